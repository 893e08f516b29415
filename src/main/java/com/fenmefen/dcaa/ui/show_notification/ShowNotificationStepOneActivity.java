/*
 * Loads an existing notification by id through ShowNotificationViewModel, fills the first page of
 * its form, and lets the user edit it before launching ShowNotificationStepTwoActivity with the
 * same NotificationResponse object. LiveData observers registered in onCreate drive the flow: the
 * details callback stores the response, fills fields and only then requests nationalities,
 * manufacturers and operators, whose callbacks build spinners and preselect the stored values.
 * Spinner selections, the date and time pickers and LatLng events write straight into the shared
 * response, while onNextClicked copies text fields into it after validation. The user type passed
 * at launch decides whether the text inputs are disabled.
 */
package com.fenmefen.dcaa.ui.show_notification;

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
import com.fenmefen.dcaa.data.remote.response.NotificationResponse;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.ui.map.CoordiantesActivity;
import com.fenmefen.dcaa.utils.AppConstants;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

public class ShowNotificationStepOneActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, View.OnTouchListener {

    /**
     * Scoped to this activity through ViewModelProviders, so all LiveData observed below comes
     * from one instance.
     */
    ShowNotificationViewModel viewModel;
    LoadingProgressBar loadingProgressBar;
    DatePickerDialog datePickerDialog;
    TimePickerDialog timePickerDialog;


    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvCoordinates)
    TextView tvCoordinates;
    @BindView(R.id.tvFlightDate)
    TextView tvFlightDate;
    @BindView(R.id.tvFlightTime)
    TextView tvFlightTime;


    @BindView(R.id.edtHeading)
    EditText edtHeading;
    @BindView(R.id.edtDescription)
    EditText edtDescription;
    @BindView(R.id.edtLocation)
    EditText edtLocation;
    @BindView(R.id.edtflightNo)
    EditText edtflightNo;
    @BindView(R.id.edtRegisteration)
    EditText edtRegisteration;
    @BindView(R.id.edtModel)
    EditText edtModel;


    @BindView(R.id.spnType)
    Spinner spnType;
    @BindView(R.id.spnFlightStatus)
    Spinner spnFlightStatus;
    @BindView(R.id.spnOperator)
    Spinner spnOperator;
    @BindView(R.id.spnNationality)
    Spinner spnNationality;
    @BindView(R.id.spnManufacturer)
    Spinner spnManufacturer;

    @BindView(R.id.parent)
    LinearLayout parent;


    /**
     * Display names for spnType; a spinner position indexes straight into
     * notificationTypesModelList, so both lists must keep the same order and length.
     */
    List<String> notificationTypesList;
    List<NotificationType> notificationTypesModelList;

    /**
     * Built from operatorsModelList in the same order, so a spinner position picks the matching
     * Operator.
     */
    List<String> operatorsNamesList;
    List<Operator> operatorsModelList;


    /**
     * Read from the launch intent; -1 when the extra is missing.
     */
    int notificationId;
    /**
     * The single object edited across this screen and handed to step two; null until the details
     * request returns, which is why several callbacks check it first.
     */
    private NotificationResponse notificationResponse;
    int userType;

    /**
     * The model lists hold a placeholder at index 0 and stay index-aligned with their name lists
     * used by the spinners.
     */
    private List<Nationality> nationalitiesList;
    private List<String> nationalitiesNamesList;
    private List<Manufacturer> manufacturersList;
    private List<String> manufacturersNamesList;


    /**
     * Packs the notification id and user type as the "notification_id" and "user_type" extras that
     * onCreate reads back.
     */
    public static void launch(Context context, int notificationId,int userType) {
        Intent starter = new Intent(context, ShowNotificationStepOneActivity.class);
        starter.putExtra("notification_id", notificationId);
        starter.putExtra("user_type", userType);

        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_notification_step_one);

        ButterKnife.bind(this);


        // Both extras default to -1; that id is still passed to getNotificationDetails below.
        notificationId = getIntent().getIntExtra("notification_id", -1);
        userType= getIntent().getIntExtra("user_type",-1);

        loadingProgressBar = new LoadingProgressBar();

        final ShowNotificationStepOneActivity activity = this;
        viewModel = ViewModelProviders.of(this).get(ShowNotificationViewModel.class);
        // Observers are attached before any request so each LiveData result reaches its handler;
        // LiveData delivers them only while the activity is at least started.
        viewModel.getLoadingRequest().observe(this, aBoolean -> {
            activity.onLoadingStatusChanged(aBoolean);
        });
        viewModel.getErrorMessage().observe(this, errorText -> {
            activity.onErrorReceived(errorText);
        });

        viewModel.getNotificationResponseLiveData().observe(this, notificationResponse -> {
            activity.onNotificationDetailsReceived(notificationResponse);
        });


        viewModel.getOperatorLiveData().observe(this, operatorList -> {
            activity.onOperatorsReceived(operatorList);
        });

        viewModel.getNationalitiesLiveData().observe(this, nationalities -> {
            activity.onNationalitiesReceived(nationalities);
        });
        viewModel.getManufacturersLiveData().observe(this, manufacturers -> {
            activity.onManufacturersReceived(manufacturers);
        });
        // Starts the chain: its result triggers the lookup requests in
        // onNotificationDetailsReceived.
        viewModel.getNotificationDetails(notificationId);


        // onNotificationDetailsReceived reads notificationTypesModelList to preselect the alert
        // type, so this spinner must already be set up when details arrive.
        initNotificationTypesSpinner();
        initFlightStatusSpinner();
        initDatePicker();
        initTimePicker();

        tvNext.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        tvCoordinates.setOnClickListener(this);
        tvFlightDate.setOnClickListener(this);
        tvFlightTime.setOnClickListener(this);


    }

    /**
     * Copies the received list, inserts a placeholder with id 0 at index 0, builds a parallel name
     * list for the spinner and then selects the row whose id equals the stored manufacturer. With
     * three manufacturers from the server the spinner shows four rows and row 0 means none chosen.
     */
    private void onManufacturersReceived(List<Manufacturer> manufacturers) {
        manufacturersList = new ArrayList<>();
        manufacturersList.addAll(manufacturers);
        Manufacturer modelObject = new Manufacturer();
        modelObject.setManufacturerID(0);
        modelObject.setManufacturerName(getString(R.string.select_manufacturer));
        manufacturersList.add(0, modelObject);
        manufacturersNamesList = new ArrayList<>();
        for (int i = 0; i < manufacturersList.size(); i++) {
            manufacturersNamesList.add(manufacturersList.get(i).getManufacturerName());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, manufacturersNamesList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spnManufacturer.setAdapter(dataAdapter);
        spnManufacturer.setOnItemSelectedListener(this);
        spnManufacturer.setOnTouchListener(this);

        // The loop does not break, so if ids repeat the last matching row stays selected; no match
        // leaves the placeholder selected.
        if (notificationResponse != null && notificationResponse.getAircraftManufacturer() != null) {

            for (int i = 0; i < manufacturersList.size(); i++) {
                if (manufacturersList.get(i).getManufacturerID() == notificationResponse.getAircraftManufacturer())
                    spnManufacturer.setSelection(i);
            }
        }

    }

    /**
     * Same pattern as onManufacturersReceived: placeholder with id 0 at index 0, parallel name
     * list, then preselection of the stored nationality id.
     */
    private void onNationalitiesReceived(List<Nationality> nationalities) {
        nationalitiesList = new ArrayList<>();
        nationalitiesList.addAll(nationalities);
        Nationality modelObject = new Nationality();
        modelObject.setNationalityID(0);
        modelObject.setNationalityName(getString(R.string.select_nationality));
        nationalitiesList.add(0, modelObject);
        nationalitiesNamesList = new ArrayList<>();
        for (int i = 0; i < nationalitiesList.size(); i++) {
            nationalitiesNamesList.add(nationalitiesList.get(i).getNationalityName());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, nationalitiesNamesList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spnNationality.setAdapter(dataAdapter);
        spnNationality.setOnItemSelectedListener(this);
        spnNationality.setOnTouchListener(this);


        if (notificationResponse != null && notificationResponse.getAircraftNationality() != null) {

            for (int i = 0; i < nationalitiesList.size(); i++) {
                if (nationalitiesList.get(i).getNationalityID() == notificationResponse.getAircraftNationality())
                    spnNationality.setSelection(i);
            }
        }

    }


    /**
     * Validates in a fixed order and stops at the first failure: heading, description, alert type,
     * location, then operator. Only after all pass are the optional aircraft and flight fields
     * copied in and step two launched.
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
        // Without loaded details there is nothing to edit or pass on, so the click is ignored.
        if (notificationResponse == null)
            return;
        // Each value is written as soon as it passes, so if a later check fails the response
        // already holds the earlier edits.
        notificationResponse.setNotificationHeading(heading);

        if (description.trim().equals("")) {
            edtDescription.setError(getString(R.string.error_field_required));
            edtDescription.requestFocus();
            return;
        }
        notificationResponse.setNotificationDescription(description);

        // The alert type is set only through spnType; the placeholder row sets it to an empty
        // string, which this check rejects.
        if (TextUtils.isEmpty(notificationResponse.getTypeOfAlert())) {
            CommonUtils.showSnackBar(parent, getString(R.string.choose_type_alert));
            return;
        }

        if (location.trim().equals("")) {
            edtLocation.setError(getString(R.string.error_field_required));
            return;
        }
        notificationResponse.setLocation(location);

        // All three operator fields are emptied together when the operator placeholder is chosen,
        // so this catches a missing operator choice.
        if (notificationResponse.getOperatorName().equals("") &&
                notificationResponse.getOperatorEmail().equals("") &&
                notificationResponse.getOperatorPhoneNumber().equals("")) {
            CommonUtils.showSnackBar(parent, getString(R.string.choose_operator));
            return;
        }
        // Optional fields overwrite the stored value only when filled; clearing a field keeps
        // whatever the response already had.
        if (!TextUtils.isEmpty(registeration)) {
            notificationResponse.setAircraftRegistration(registeration);
        }
        // Row 0 is the placeholder, so choosing it leaves the stored manufacturer id unchanged
        // rather than clearing it.
        if (spnManufacturer.getSelectedItemPosition() != 0) {
            int id = manufacturersList.get(spnManufacturer.getSelectedItemPosition()).getManufacturerID();
            notificationResponse.setAircraftManufacturer(id);
        }
        if (spnNationality.getSelectedItemPosition() != 0) {
            int id = nationalitiesList.get(spnNationality.getSelectedItemPosition()).getNationalityID();
            notificationResponse.setAircraftNationality(id);
        }
        String model = edtModel.getText().toString().trim();
        if (!model.equals(""))
            notificationResponse.setAircraftModel(model);
        String flightNumber = edtflightNo.getText().toString().trim();
        if (!flightNumber.equals(""))
            notificationResponse.setFlightDetailsFlightNumber(flightNumber);


        // Passes the edited response object and the user type on to the second step.
        ShowNotificationStepTwoActivity.launch(ShowNotificationStepOneActivity.this, notificationResponse,userType);


    }


    /**
     * Stores the response, fills text fields and labels from it, selects the stored alert type and
     * flight status, then requests the lookup lists and applies the user-type restrictions.
     */
    private void onNotificationDetailsReceived(NotificationResponse notificationResponseFromApi
    ) {
        this.notificationResponse = notificationResponseFromApi;
        edtHeading.setText(notificationResponseFromApi.getNotificationHeading());
        edtDescription.setText(notificationResponse.getNotificationDescription());
        edtLocation.setText(notificationResponse.getLocation());
        // Date and time labels are filled from the same occurred timestamp through CommonUtils; a
        // null timestamp leaves both labels as laid out.
        if (notificationResponse.getNotificationOccuredDateTime() != null) {
            tvDate.setText(CommonUtils.getInstance().getDateFromDateTime(notificationResponse.getNotificationOccuredDateTime()));
            tvTime.setText(CommonUtils.getInstance().getTimeFromDateTime(notificationResponse.getNotificationOccuredDateTime()));
        }
        if (notificationResponse.getFlightDetailsDepartureDate() != null)
            tvFlightDate.setText(CommonUtils.getInstance().getDateFromDateTime(notificationResponse.getFlightDetailsDepartureDate()));
        if (notificationResponse.getFlightDetailsDepartureTime() != null)
            tvFlightTime.setText(CommonUtils.getInstance().getTimeFromDateTime(notificationResponse.getFlightDetailsDepartureTime()));
        if (notificationResponse.getCoordinates() != null)
            tvCoordinates.setText(notificationResponse.getCoordinates());
        if (notificationResponse.getAircraftRegistration() != null) {
            edtRegisteration.setText(notificationResponse.getAircraftRegistration());
        }
        if (notificationResponse.getFlightDetailsFlightNumber() != null) {
            edtflightNo.setText(notificationResponse.getFlightDetailsFlightNumber());
        }
        if (notificationResponse.getAircraftModel() != null) {
            edtModel.setText(notificationResponse.getAircraftModel());
        }

        // Matches the stored alert value against each type's value; no match leaves the current
        // selection.
        String type = notificationResponse.getTypeOfAlert();
        if (type != null && !type.equals("")) {
            for (int i = 0; i < notificationTypesModelList.size(); i++) {
                if (notificationTypesModelList.get(i).getValue().equals(type)) {
                    spnType.setSelection(i);
                }
            }
        }

        // Flight status rows are fixed: 1 means arrival and 2 means departure, matching how
        // onItemSelected maps positions back to the flag.
        if (notificationResponse.getFlightDetailsIsArrival() != null) {

            if (notificationResponse.getFlightDetailsIsArrival()) {
                spnFlightStatus.setSelection(1);
            } else {
                spnFlightStatus.setSelection(2);
            }
        }

        // Requested only now so that their callbacks find notificationResponse set and can
        // preselect stored values.
        viewModel.getNationalities();
        viewModel.getManufacturers();
        viewModel.getOperators();

        prepareView();

    }


    /**
     * Adds a placeholder Operator carrying only the select label as its name at index 0, then
     * builds the spinner.
     */
    private void onOperatorsReceived(List<Operator> operatorList) {
        operatorsModelList = new ArrayList<>();
        operatorsModelList.addAll(operatorList);

        Operator modelObject = new Operator();
        modelObject.setFName(getString(R.string.select_operator));
        operatorsModelList.add(0, modelObject);
        initOperatorsSpinner();
    }


    /**
     * The names and models both come from the view model; their index alignment is what
     * onItemSelected relies on.
     */
    private void initNotificationTypesSpinner() {

        notificationTypesList = viewModel.getNotificationsTypeList();
        notificationTypesModelList = viewModel.getTypesModelList();
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, notificationTypesList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spnType.setAdapter(dataAdapter);
        spnType.setOnItemSelectedListener(this);
    }

    /**
     * Builds the spinner from operator names and selects the row whose company id, turned into a
     * string, equals the stored operator name, for example id 12 matching "12".
     */
    private void initOperatorsSpinner() {

        operatorsNamesList = new ArrayList<>();
        for (int i = 0; i < operatorsModelList.size(); i++) {
            operatorsNamesList.add(operatorsModelList.get(i).getFName());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, operatorsNamesList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spnOperator.setAdapter(dataAdapter);
        spnOperator.setOnItemSelectedListener(this);
        spnOperator.setOnTouchListener(this);

        // The operator name field holds the operator's company id
        String id = notificationResponse.getOperatorName();
        // A null stored operator leaves the placeholder selected.
        if (id == null)
            return;
        for (int i = 0; i < operatorsNamesList.size(); i++) {
            if (id.equals("" + operatorsModelList.get(i).getFCompanyID())) {
                spnOperator.setSelection(i);
            }
        }
    }

    /**
     * The list order must match the positions used elsewhere: 0 placeholder, 1 arrival, other rows
     * departure.
     */
    private void initFlightStatusSpinner() {

        List<String> flightStatusList = viewModel.getFlightStatusList();
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, flightStatusList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spnFlightStatus.setAdapter(dataAdapter);
        spnFlightStatus.setOnItemSelectedListener(this);
        spnFlightStatus.setOnTouchListener(this);
    }

    /**
     * The dialog opens on the current hour and minute in 24-hour mode.
     */
    private void initTimePicker() {

        final Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Hour and minute are joined without padding, so 9 and 5 give "9:5"; the same text
                // goes to the label and the response.
                tvFlightTime.setText(hourOfDay + ":" + minute);
                notificationResponse.setFlightDetailsDepartureTime(hourOfDay + ":" + minute);

            }
        }, hour, minute, true);
    }

    /**
     * The dialog opens on today's date; the captured Calendar is reused and updated on each pick.
     */
    private void initDatePicker() {

        final Calendar calendar = Calendar.getInstance();
        int mDay = calendar.get(Calendar.DATE);
        int mMonth = calendar.get(Calendar.MONTH);
        int mYear = calendar.get(Calendar.YEAR);
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(year, monthOfYear, dayOfMonth);
                // Pattern yields an abbreviated weekday, abbreviated month, two-digit day and
                // four-digit year in English regardless of device locale; this formatted string is
                // also what gets stored.
                SimpleDateFormat sdf = new SimpleDateFormat("E, MMM dd, yyyy", Locale.ENGLISH);
                String date = sdf.format(calendar.getTime());
                tvFlightDate.setText(date);
                notificationResponse.setFlightDetailsDepartureDate(date);

            }
        }, mYear, mMonth, mDay);
    }


    // User types 9 and 7 get a read-only form; type 3 only when another user investigates it
    private void prepareView() {

        // There is no default branch, so every other user type keeps the form editable.
        switch (userType) {
            case AppConstants.USER_NOTIFIER_TYPE:
            case AppConstants.USER_GCAA_TYPE:
                diableActions();
                break;
            case AppConstants.USER_DUTY_TYPE:
                if (notificationResponse.getInvestigatedBy() != null &&
                        notificationResponse.getInvestigatedBy() != viewModel.getCurrentUser().getUserID()) {
                    diableActions();
                }
                // For the duty type, inputs are disabled only when the notification has an
                // investigator who is not the current user; an unassigned notification stays
                // editable.
                return;
        }


    }

    /**
     * Only the five text inputs are disabled; spinners and the clickable labels keep their
     * listeners.
     */
    private void diableActions() {
        edtHeading.setEnabled(false);
        edtDescription.setEnabled(false);
        edtflightNo.setEnabled(false);
        edtLocation.setEnabled(false);
        edtModel.setEnabled(false);
    }


    private void onErrorReceived(String errorText) {
        CommonUtils.showSnackBar(parent, errorText);
    }

    /**
     * Shows or hides the LoadingProgressBar dialog fragment according to the view model's loading
     * flag.
     */
    private void onLoadingStatusChanged(Boolean isLoading) {

        if (isLoading) {
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        } else {
            // dismissAllowingStateLoss lets the dialog close even after the activity state has
            // been saved.
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }


    /**
     * Called by EventBus when a LatLng is posted to this subscriber; it updates both the label and
     * the stored coordinates.
     */
    @Subscribe
    public void onMessageEvent(LatLng latLng) {

        // The label puts spaces around the comma while the stored coordinates do not: 25.2 and 55.3
        // show as "25.2 , 55.3" and are stored as "25.2,55.3".
        tvCoordinates.setText(latLng.latitude + " , " + latLng.longitude);
        notificationResponse.setCoordinates(latLng.latitude + "," + latLng.longitude);

    }


    /**
     * Shared by all four spinners; the spinner is identified by comparing view ids. Row 0 is
     * always the placeholder and clears or resets the matching field.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


        ((TextView) parent.getChildAt(0)).setTextColor(ContextCompat.getColor(this, R.color.white));


        // Spinners fire an initial selection when their adapter is set, which can be before
        // details arrive; those calls are ignored here apart from the text colour above.
        if (notificationResponse == null)
            return;

        // Placeholder handling: the operator spinner empties every operator field, the type
        // spinner sets an empty alert type, and flight status reverts to departure.
        if (position == 0) {

            if (parent.getId() == spnOperator.getId()) {
                tvEmail.setText("");
                tvPhone.setText("");
                notificationResponse.setOperatorName("");
                notificationResponse.setOperatorEmail("");
                notificationResponse.setOperatorPhoneNumber("");
                notificationResponse.setOperatorOrganization("");
            } else if (parent.getId() == spnType.getId()) {

                notificationResponse.setTypeOfAlert("");
                // position is 0 here, so the level id becomes 0.
                notificationResponse.setNotificationLevelID(position);
            } else if (parent.getId() == spnFlightStatus.getId()) {

                notificationResponse.setFlightDetailsIsArrival(false);
            }

            return;
        }

        // A real row: the model at the same position supplies the values, which relies on the name
        // and model lists being index-aligned.
        if (parent.getId() == spnType.getId()) {


            NotificationType type = notificationTypesModelList.get(position);

            // The level label shows the type's colour name, drawn in that colour.
            tvLevel.setText(type.getColorName());
            tvLevel.setTextColor(type.getColorValue());
            notificationResponse.setTypeOfAlert(type.getValue());
            notificationResponse.setNotificationLevelID(type.getLevel());

        } else if (parent.getId() == spnOperator.getId()) {

            Operator operator = operatorsModelList.get(position);

            tvEmail.setText(operator.getFEmail());
            tvPhone.setText(operator.getFContact());
            // Stores the company id as a string in the name field, for example 12 becomes "12",
            // which initOperatorsSpinner matches on reload.
            notificationResponse.setOperatorName("" + operator.getFCompanyID());
            notificationResponse.setOperatorEmail(operator.getFEmail());
            notificationResponse.setOperatorPhoneNumber(operator.getFContact());

        } else if (parent.getId() == spnFlightStatus.getId()) {

            // Row 1 is arrival; any other non-placeholder row counts as departure.
            if (position == 1) {
                notificationResponse.setFlightDetailsIsArrival(true);
            } else {
                notificationResponse.setFlightDetailsIsArrival(false);
            }
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * Opens the map screen with -1 for both arguments; the chosen point comes back through
     * onMessageEvent.
     */
    private void onCoordinatesClicked() {

        CoordiantesActivity.launch(ShowNotificationStepOneActivity.this, -1, -1);
    }


    @Override
    public void onClick(View v) {

        // All clickable views share this listener, dispatched by comparing view ids.
        if (v.getId() == imgBack.getId()) {

            finish();
        } else if (v.getId() == tvNext.getId()) {


            onNextClicked();
        } else if (v.getId() == tvCoordinates.getId()) {

            onCoordinatesClicked();
        } else if (v.getId() == tvFlightDate.getId()) {

            // The pickers were built once in onCreate, so reopening keeps the last picked value as
            // the starting point.
            datePickerDialog.show();
        } else if (v.getId() == tvFlightTime.getId()) {

            timePickerDialog.show();
        }

    }

    /**
     * Hides the soft keyboard whenever a spinner is touched; returning false lets the spinner
     * still handle the touch and open its list.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocusedView = getCurrentFocus();
        if (currentFocusedView != null) {
            inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
        }
        return false;
    }


}
