/*
 * Collects the first page of a new notification form and hands the filled request to the next
 * step. onCreate builds an empty CreateNotificationRequest, asks the view model for operators,
 * nationalities and manufacturers, and fills each spinner as its LiveData arrives. Spinner
 * selections, the date and time pickers and the coordinates event each write straight into that
 * one shared request. onNextClicked checks the required fields in a fixed order, copies the
 * optional ones, and passes the request to CreateNotificationStepTwoActivity. EventBus delivers
 * picked coordinates and a "notification_created" message that closes the screen, so the activity
 * registers in onCreate and unregisters in onDestroy.
 */
package com.fenmefen.dcaa.ui.create_notification;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Manufacturer;
import com.fenmefen.dcaa.data.remote.models.Nationality;
import com.fenmefen.dcaa.data.remote.models.NotificationType;
import com.fenmefen.dcaa.data.remote.models.Operator;
import com.fenmefen.dcaa.data.remote.request.CreateNotificationRequest;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.ui.map.CoordiantesActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class    CreateNotificationStepOneActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, View.OnTouchListener {


    @BindView(R.id.tvLevel) TextView tvLevel;
    @BindView(R.id.tvDate) TextView tvDate;
    @BindView(R.id.tvTime) TextView tvTime;
    @BindView(R.id.spnType) Spinner spnType;
    @BindView(R.id.spnOperator) Spinner spnOperator;
    @BindView(R.id.spnFlightStatus) Spinner spnFlightStatus;
    @BindView(R.id.spnManufacturer) Spinner spnManufacturer;
    @BindView(R.id.spnNationality) Spinner spnNationality;
    @BindView(R.id.tvPhone) TextView tvPhone;
    @BindView(R.id.tvEmail) TextView tvEmail;
    @BindView(R.id.tvCoordinates) TextView tvCoordinates;
    @BindView(R.id.tvFlightTime) TextView tvFlightTime;
    @BindView(R.id.tvFlightDate) TextView tvFlightDate;
    @BindView(R.id.tvNext) TextView tvNext;
    @BindView(R.id.imgBack) ImageView imgBack;
    @BindView(R.id.parent) LinearLayout parent;
    @BindView(R.id.edtflightNo) EditText edtflightNo;
    @BindView(R.id.edtModel) EditText edtModel;
    @BindView(R.id.edtRegisteration) EditText edtRegisteration;
    @BindView(R.id.edtHeading) EditText edtHeading;
    @BindView(R.id.edtDescription) EditText edtDescription;
    @BindView(R.id.edtLocation) EditText edtLocation;

    DatePickerDialog datePickerDialog ;
    TimePickerDialog timePickerDialog ;

    CreateNotificationViewModel viewModel;
    LoadingProgressBar loadingProgressBar;

    /**
     * Names shown in the type spinner; index i here is meant to match index i of
     * notificationTypesModelList, which onItemSelected reads by spinner position.
     */
    List<String> notificationTypesList;
    List<NotificationType> notificationTypesModelList;
    /**
     * Each model list below is filled alongside a name list of the same order, so a spinner
     * position can be used directly as an index into the model list.
     */
    List<Operator> operatorsModelList;
    List<String> operatorsNamesList;
    private List<Manufacturer> manufacturersList;
    private List<String> manufacturersNamesList;
    private List<Nationality> nationalitiesList;
    private List<String> nationalitiesNamesList;

    /**
     * Read from the "user_type" extra written by launch; stays -1 when the extra is absent.
     */
    int userType = -1;
    /**
     * Single request object that every listener and onNextClicked write into; it lives as long as
     * this activity and is passed on to step two.
     */
    CreateNotificationRequest createNotificationRequest;

    public static void launch(Context context, int userType) {
        Intent intent = new Intent(context, CreateNotificationStepOneActivity.class);
        intent.putExtra("user_type", userType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_notification_step_one);
        ButterKnife.bind(this);
        loadingProgressBar = new LoadingProgressBar();
        createNotificationRequest = new CreateNotificationRequest();
        // The key must match the one launch uses, or the default -1 is returned.
        userType = getIntent().getIntExtra("user_type", -1);
        viewModel = ViewModelProviders.of(this).get(CreateNotificationViewModel.class);
        viewModel.getLoadingRequest().observe(this, isLoading -> onLoadingStatusChanged(isLoading));
        viewModel.getErrorMessage().observe(this, error -> onErrorReceived(error));
        viewModel.getOperatorLiveData().observe(this,list ->  onOperatorsReceived(list));
        viewModel.getNationalitiesLiveData().observe(this,list ->  onNationalitiesReceived(list));
        viewModel.getManufacturersLiveData().observe(this,list ->  onManufacturersReceived(list));
        viewModel.getOperators();
        viewModel.getNationalities();
        viewModel.getManufacturers();
        // The date and time labels start at the current moment, and the occurred time is stored in
        // the request so it is set even if the user changes nothing.
        tvDate.setText(CommonUtils.getInstance().getCurrentDate());
        tvTime.setText(CommonUtils.getInstance().getCurrentTime());
        createNotificationRequest.setNotificationOccuredDateTime(CommonUtils.getInstance().getCurrentDateTime());
        initNotificationTypesSpinner();
        initFlightStatus();
        initDatePicker();
        initTimePicker();
        imgBack.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        tvCoordinates.setOnClickListener(this);
        tvFlightDate.setOnClickListener(this);
        tvFlightTime.setOnClickListener(this);
        // The guard avoids registering twice, which EventBus rejects with an exception for a
        // subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Builds the manufacturer spinner from the loaded list with a "select" placeholder at position
     * 0 and ID 0, so a position of 0 means nothing chosen. For example, with three manufacturers
     * the spinner holds four entries, and position 2 maps to the second real manufacturer.
     */
    private void onManufacturersReceived(List<Manufacturer> list) {
        manufacturersList = new ArrayList<>();
        manufacturersList.addAll(list);
        Manufacturer m = new Manufacturer();
        m.setManufacturerID(0);
        m.setManufacturerName(getString(R.string.select_manufacturer));
        manufacturersList.add(0, m);
        manufacturersNamesList = new ArrayList<>();
        for (int i = 0; i < manufacturersList.size(); ++i)
            manufacturersNamesList.add(manufacturersList.get(i).getManufacturerName());
        ArrayAdapter dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, manufacturersNamesList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spnManufacturer.setAdapter(dataAdapter);
        spnManufacturer.setOnItemSelectedListener(this);
        spnManufacturer.setOnTouchListener(this);
    }

    /**
     * Same layout as the manufacturer spinner: placeholder with ID 0 at index 0, then the loaded
     * nationalities in order, with a name list of the same order for the adapter.
     */
    private void onNationalitiesReceived(List<Nationality> list) {
        nationalitiesList = new ArrayList<>();
        nationalitiesList.addAll(list);
        Nationality n = new Nationality();
        n.setNationalityID(0);
        n.setNationalityName(getString(R.string.select_nationality));
        nationalitiesList.add(0, n);
        nationalitiesNamesList = new ArrayList<>();
        for (int i = 0; i < nationalitiesList.size(); ++i)
            nationalitiesNamesList.add(nationalitiesList.get(i).getNationalityName());
        ArrayAdapter dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, nationalitiesNamesList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spnNationality.setAdapter(dataAdapter);
        spnNationality.setOnItemSelectedListener(this);
        spnNationality.setOnTouchListener(this);
    }

    /**
     * The flight status list comes from the view model; onItemSelected treats position 1 as
     * arrival, 2 as departure and 0 as not chosen.
     */
    private void initFlightStatus() {
        List<String> flightStatusList = viewModel.getFlightStatusList();
        ArrayAdapter dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, flightStatusList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spnFlightStatus.setAdapter(dataAdapter);
        spnFlightStatus.setOnItemSelectedListener(this);
        spnFlightStatus.setOnTouchListener(this);
    }

    /**
     * Inserts a placeholder operator that has only a display name set, so position 0 carries no
     * email, contact or company ID.
     */
    private void onOperatorsReceived(List<Operator> list) {
        operatorsModelList = new ArrayList<>();
        operatorsModelList.addAll(list);
        Operator operator = new Operator();
        operator.setFName(getString(R.string.select_operator));
        operatorsModelList.add(0, operator);
        initOperatorsSpinner();
    }

    /**
     * The names list is rebuilt from operatorsModelList each time, keeping spinner positions
     * aligned with that model list.
     */
    private void initOperatorsSpinner() {
        operatorsNamesList = new ArrayList<>();
        for (int i = 0; i < operatorsModelList.size(); ++i)
            operatorsNamesList.add(operatorsModelList.get(i).getFName());
        ArrayAdapter dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, operatorsNamesList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spnOperator.setAdapter(dataAdapter);
        spnOperator.setOnItemSelectedListener(this);
        spnOperator.setOnTouchListener(this);
    }

    /**
     * The dialog opens at the hour and minute when it was built, in 24-hour mode.
     */
    private void initTimePicker() {
        Calendar calendar = Calendar.getInstance();
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        final int minute = calendar.get(Calendar.MINUTE);
        timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int sHour, int sMinute) {
                // Hour and minute are joined without zero padding, so a pick of 9 and 5 is shown
                // and stored as "9:5".
                tvFlightTime.setText(sHour + ":" + sMinute);
                createNotificationRequest.setFlightDetailsDepartureTime(sHour + ":" + sMinute);
            }
        }, hour, minute, true);
    }

    /**
     * The captured calendar is changed on every pick and reused; the dialog first shows the date
     * when this method ran.
     */
    private void initDatePicker() {
        final Calendar calendar = Calendar.getInstance();
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        int mMonth = calendar.get(Calendar.MONTH);
        int mYear = calendar.get(Calendar.YEAR);
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(year, monthOfYear, dayOfMonth);
                // The pattern gives an abbreviated weekday, an abbreviated month, a two-digit day
                // and a four-digit year, always in English whatever the device locale; the same
                // string goes to the label and to the request.
                String dateStr = new SimpleDateFormat("E, MMM dd, yyyy", Locale.ENGLISH).format(calendar.getTime());
                tvFlightDate.setText(dateStr);
                createNotificationRequest.setFlightDetailsDepartureDate(dateStr);
            }
        }, mYear, mMonth, mDay);
    }

    private void initNotificationTypesSpinner() {
        notificationTypesList = viewModel.getNotificationsTypeList();
        notificationTypesModelList = viewModel.getTypesModelList();
        ArrayAdapter dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, notificationTypesList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spnType.setAdapter(dataAdapter);
        spnType.setOnItemSelectedListener(this);
        spnType.setOnTouchListener(this);
    }

    /**
     * The argument is shown as the message text, not looked up as a resource.
     */
    private void onErrorReceived(String stringId) {
        CommonUtils.showSnackBar(parent, stringId);
    }

    /**
     * The progress dialog fragment is shown under the tag "show"; dismissing with state loss
     * allowed avoids an exception if the activity state has already been saved.
     */
    private void onLoadingStatusChanged(Boolean isLoading) {
        if (isLoading)
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        else
            loadingProgressBar.dismissAllowingStateLoss();
    }

    /**
     * Routes clicks by view ID; the date and time labels open their dialogs, which write results
     * back through the listeners set up in initDatePicker and initTimePicker.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == imgBack.getId())
            finish();
        else if (view.getId() == tvNext.getId())
            onNextClicked();
        else if (view.getId() == tvCoordinates.getId())
            onCoordinatesClicked();
        else if (view.getId() == tvFlightDate.getId())
            datePickerDialog.show();
        else if (view.getId() == tvFlightTime.getId())
            timePickerDialog.show();
    }

    /**
     * Opens the map screen with -1.0 for both values; the chosen point comes back through the
     * LatLng EventBus event, not as an activity result.
     */
    private void onCoordinatesClicked() {
        CoordiantesActivity.launch(CreateNotificationStepOneActivity.this, -1.0, -1.0);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        ((TextView) adapterView.getChildAt(0)).setTextColor(ContextCompat.getColor(this, R.color.white));
       // Position 0 is the placeholder in the type, operator and flight status spinners, so it
       // clears the related request fields. The manufacturer and nationality spinners share this
       // listener but are read only in onNextClicked.
       if (i == 0) {
            if (adapterView.getId() == spnOperator.getId()) {
                tvEmail.setText("");
                tvPhone.setText("");
                createNotificationRequest.setOperatorName("");
                createNotificationRequest.setOperatorEmail("");
                createNotificationRequest.setOperatorPhoneNumber("");
                createNotificationRequest.setOperatorOrganization("");
            } else if (adapterView.getId() == spnType.getId()) {
                // An empty alert type is what onNextClicked checks to demand a type, and the level
                // ID is set to i, which is 0 here.
                createNotificationRequest.setTypeOfAlert("");
                createNotificationRequest.setNotificationLevelID(i);
            } else if (adapterView.getId() == spnFlightStatus.getId())
                createNotificationRequest.setFlightDetailsIsArrival(false);
        } else {
           if (adapterView.getId() == spnType.getId()) {
                // Assumes the model list from the view model is in the same order as the names
                // given to the adapter.
                NotificationType type = notificationTypesModelList.get(i);
                tvLevel.setText(type.getColorName());
                tvLevel.setTextColor(type.getColorValue());
                createNotificationRequest.setTypeOfAlert(type.getValue());
                createNotificationRequest.setNotificationLevelID(type.getLevel());
            } else if (adapterView.getId() == spnOperator.getId()) {
                Operator operator = operatorsModelList.get(i);
                tvEmail.setText(operator.getFEmail());
                tvPhone.setText(operator.getFContact());
                // The company ID, not a name, is stored as the operator name, turned into a string
                // by joining it with an empty string.
                createNotificationRequest.setOperatorName(operator.getFCompanyID() + "");
                createNotificationRequest.setOperatorEmail(operator.getFEmail());
                createNotificationRequest.setOperatorPhoneNumber(operator.getFContact());
            } else if (adapterView.getId() == spnFlightStatus.getId()) {
               // Selecting position 0 stores false above, but onNextClicked replaces it with null
               // for position 0, so an unchosen status is sent as null.
               if (i == 1)
                    createNotificationRequest.setFlightDetailsIsArrival(true);
                else if (i == 2)
                    createNotificationRequest.setFlightDetailsIsArrival(false);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Receives the point picked on the map screen. The label puts spaces around the comma, while
     * the request stores "lat,lng" with none.
     */
    @Subscribe
    public void onMessageEvent(LatLng latLng) {
        tvCoordinates.setText(latLng.latitude + " , " + latLng.longitude);
        createNotificationRequest.setCoordinates(latLng.latitude + "," + latLng.longitude);
    }

    /**
     * Any posted String equal to "notification_created" closes this screen, so it leaves the back
     * stack once the notification exists.
     */
    @Subscribe
    public void onMessageEvent(String event) {
        if (event.equals("notification_created"))
            finish();
    }

    /**
     * Checks run in a fixed order and stop at the first failure: heading, description, alert type,
     * location, then operator. Heading and description are written before the later checks, so
     * they stay in the request even when a later check fails.
     */
    private void onNextClicked() {
        String heading = edtHeading.getText().toString();
        String description = edtDescription.getText().toString();
        String location = edtLocation.getText().toString();
        String registeration = edtRegisteration.getText().toString();

        if (heading.trim().equals("")) {
            edtHeading.setError(getString(R.string.error_field_required));
            edtHeading.requestFocus();
            return;
        }


        createNotificationRequest.setNotificationHeading(heading);

        if (description.trim().equals("")) {
            edtDescription.setError(getString(R.string.error_field_required));
            edtDescription.requestFocus();
            return;
        }

        createNotificationRequest.setNotificationDescription(description);

        // The type spinner's listener sets this to an empty string at position 0, and a chosen
        // type sets its value.
        if (createNotificationRequest.getTypeOfAlert().equals("")) {
            CommonUtils.showSnackBar(parent, getString(R.string.choose_type_alert));
            return;
        }


        // Unlike the other text checks, this one sets an error without moving focus.
        if (location.trim().equals("")) {
            edtLocation.setError(getString(R.string.error_field_required));
            return;
        }

        createNotificationRequest.setLocation(location);

        // A null operator name means the operator spinner's listener has not yet run; all three
        // fields empty means the placeholder is selected.
        if (createNotificationRequest.getOperatorName() == null || (createNotificationRequest.getOperatorName().equals("") &&
                createNotificationRequest.getOperatorEmail().equals("") &&
                createNotificationRequest.getOperatorPhoneNumber().equals(""))) {
            CommonUtils.showSnackBar(parent, getString(R.string.choose_operator));
            return;
        }
        // Optional fields are written only when they hold a value; an empty field leaves what the
        // request already holds.
        if (!TextUtils.isEmpty(registeration))
            createNotificationRequest.setAircraftRegistration(registeration);

        // Position 0 is the inserted placeholder, so only a real choice is copied, using the same
        // position as an index into the model list.
        if (spnManufacturer.getSelectedItemPosition() > 0)
            createNotificationRequest.setAircraftManufacturer(manufacturersList.get(spnManufacturer.getSelectedItemPosition()).getManufacturerID());
        if (spnNationality.getSelectedItemPosition() > 0)
            createNotificationRequest.setAircraftNationality(nationalitiesList.get(spnNationality.getSelectedItemPosition()).getNationalityID());
        String model = edtModel.getText().toString().trim();
        if (!model.equals(""))
            createNotificationRequest.setAircraftModel(model);
        String flightNo = edtflightNo.getText().toString().trim();
        if (!flightNo.equals(""))
            createNotificationRequest.setFlightDetailsFlightNumber(flightNo);
        // Changes the false stored for the placeholder into null, so no flight direction is sent.
        if (spnFlightStatus.getSelectedItemPosition() == 0)
            createNotificationRequest.setFlightDetailsIsArrival(null);

        //end of request
        CreateNotificationStepTwoActivity.launch(this, createNotificationRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the destroyed activity gets no more events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Attached to every spinner: touching one hides the soft keyboard left open by a text field.
     * Returning false lets the spinner still handle the touch and open its list.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager inputManager = (InputMethodManager)
                getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null)
            inputManager.hideSoftInputFromWindow((null == getCurrentFocus()) ? null :
                    getCurrentFocus().getWindowToken(), 0);
        return false;
    }

}
