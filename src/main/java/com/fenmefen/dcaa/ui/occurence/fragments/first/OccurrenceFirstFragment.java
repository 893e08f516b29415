/*
 * Shows and edits the first page of one occurrence record, loading it from the view model when the
 * device is online and from the Storo "occurrence_list" cache when it is not. Once an occurrence
 * arrives, its fields fill the form, the cache is updated, and the operator, manufacturer and
 * nationality lists are fetched from the network or cache to build spinners whose index 0 is a
 * placeholder. Spinner callbacks and the date and time pickers write straight into the shared
 * occurence object. saveFields validates the text fields and hands that object back to the hosting
 * OccurenceActivity. The notification-type and flight-status spinners must be set up before an
 * occurrence is shown, because showing it selects items in them.
 */
package com.fenmefen.dcaa.ui.occurence.fragments.first;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Manufacturer;
import com.fenmefen.dcaa.data.remote.models.Nationality;
import com.fenmefen.dcaa.data.remote.models.NotificationType;
import com.fenmefen.dcaa.data.remote.models.Occurence;
import com.fenmefen.dcaa.data.remote.models.Operator;
import com.fenmefen.dcaa.helper.ShowBottomSheetHelper;
import com.fenmefen.dcaa.helper.containers.ManufacturerListItemsContainer;
import com.fenmefen.dcaa.helper.containers.NationalitiesListItemsContainer;
import com.fenmefen.dcaa.helper.containers.OccurrenceListItemsContainer;
import com.fenmefen.dcaa.helper.containers.OperatorsListItemsContainer;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.ui.occurence.OccurenceActivity;
import com.fenmefen.dcaa.utils.AppConstants;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;
import com.fenmefen.dcaa.utils.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import st.lowlevel.storo.Storo;

/**
 * Serves as its own listener for spinner selections, clicks, touches on the manufacturer and
 * nationality spinners, and confirmation of session expiry; each callback tells its views apart by
 * comparing view ids.
 */
public class OccurrenceFirstFragment extends Fragment implements SessionExpirationListener, AdapterView.OnItemSelectedListener, View.OnClickListener, View.OnTouchListener {

    @BindView(R.id.tvOccurrenceId)
    TextView tvOccurrenceId;
    @BindView(R.id.edtHeading)
    EditText edtHeading;
    @BindView(R.id.edtDescription)
    EditText edtDescription;
    @BindView(R.id.tvOccurrenceDate)
    TextView tvOccurrenceDate;
    @BindView(R.id.tvOccurrenceTime)
    TextView tvOccurrenceTime;
    @BindView(R.id.edtLocation)
    EditText edtLocation;
    @BindView(R.id.edtRegisteration)
    EditText edtRegisteration;
    @BindView(R.id.spnManufacturer)
    Spinner spnManufacturer;
    @BindView(R.id.spnNationality)
    Spinner spnNationality;
    @BindView(R.id.spnType)
    Spinner spnType;
    @BindView(R.id.spnOperator)
    Spinner spnOperator;
    @BindView(R.id.spnFlightStatus)
    Spinner spnFlightStatus;
    @BindView(R.id.tvFlightDate)
    TextView tvFlightDate;
    @BindView(R.id.tvFlightTime)
    TextView tvFlightTime;
    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.edtflightNo)
    EditText edtflightNo;
    @BindView(R.id.parent)
    ScrollView parent;
    @BindView(R.id.edtModel)
    EditText edtModel;
    @BindView(R.id.edtCoordinates)
    EditText edtCoordinates;
    @BindView(R.id.edtNotifiedBy)
    EditText edtNotifiedBy;
    @BindView(R.id.optionsBtn)
    ImageView optionsBtn;

    /**
     * Shows the recorded on-site timestamp when one exists; otherwise it is made visible and
     * clickable so the user can record the on-site time.
     */
    @BindView(R.id.btnOnsite)
    TextView btnOnsite;

    /**
     * Both dialogs are built once in onActivityCreated and reused by onClick; their callbacks
     * write the picked value into the label and, when it is loaded, into occurence.
     */
    DatePickerDialog datePickerDialog;
    TimePickerDialog timePickerDialog;


    private OccurrenceFirstViewModel mViewModel;
    private LoadingProgressBar loadingProgressBar;
    private SessionExpirationDialog expirationDialog;

    /**
     * Any value other than AppConstants.USER_DUTY_TYPE makes most fields read-only through
     * disableFields.
     */
    private int userType;

    /**
     * Index 0 is a placeholder operator that holds only a display name; operatorsNamesList is
     * rebuilt from it with the same indices, so a spinner position maps straight to a model.
     */
    List<Operator> operatorsModelList;
    List<String> operatorsNamesList;

    /**
     * Parallel lists from the view model: the names feed the adapter, and onItemSelected indexes
     * the models by spinner position, so both must have the same length and order.
     */
    private List<String> notificationTypesList;
    private List<NotificationType> notificationTypesModelList;

    /**
     * Like the operator lists, these hold a placeholder with id 0 at index 0 ahead of the fetched
     * items.
     */
    private List<Manufacturer> manufacturersList;
    private List<String> manufacturersNamesList;

    private List<Nationality> nationalitiesList;
    private List<String> nationalitiesNamesList;

    /**
     * The record being edited, shared by every callback; it stays null until onOccurrenceReceived
     * or onSiteRecorded sets it, and selections made before that are ignored.
     */
    private Occurence occurence;


    public static OccurrenceFirstFragment newInstance() {
        return new OccurrenceFirstFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife binds the annotated fields to this view, so the fields are usable only after
        // this call.
        View v = inflater.inflate(R.layout.occurrence_first_fragment, container, false);
        ButterKnife.bind(this, v);
        loadingProgressBar = new LoadingProgressBar();
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment, and each LiveData below routes its results
        // into one handler here.
        mViewModel = ViewModelProviders.of(this).get(OccurrenceFirstViewModel.class);
        mViewModel.getLoadingRequest().observe(this, this::onLoadingStatusChanged);
        mViewModel.getErrorMessage().observe(this, this::onErrorReceived);
        mViewModel.getUserExpired().observe(this, this::onUserExpired);
        mViewModel.getOccurenceLiveData().observe(this, this::onOccurrenceReceived);
        mViewModel.getOnsiteRecordLiveData().observe(this,this::onSiteRecorded);
        mViewModel.getOperatorLiveData().observe(this, this::onOperatorsReceived);
        mViewModel.getManufacturersLiveData().observe(this, this::onManufacturersReceived);
        mViewModel.getNationalitiesLiveData().observe(this, this::onNationalitiesReceived);


        // These two spinners must have adapters before the occurrence is shown, because
        // onOccurrenceReceived selects items in them and reads notificationTypesModelList.
        initNotificationTypesSpinner();
        initFlightStatusSpinner();
        initDatePicker();
        initTimePicker();

        // Requires the host to be OccurenceActivity, which supplies the id of the occurrence to
        // show.
        int occurrenceId = ((OccurenceActivity) getActivity()).getOccurenceId();
        // When online, the result comes back asynchronously through onOccurrenceReceived.
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            mViewModel.showOccurrence(occurrenceId);

        } else {
            // When offline, the cached list is searched by id; on a hit the occurrence is shown
            // and also posted as an ordinary event, on top of the sticky post that
            // onOccurrenceReceived makes itself.
            if (Storo.contains("occurrence_list")) {

                OccurrenceListItemsContainer occurrenceModelListCaching = Storo.get("occurrence_list", OccurrenceListItemsContainer.class).execute();
                int occurrenceIndex = getOccurrenceIndexInCache(occurrenceId, occurrenceModelListCaching.getOccurrenceList());
                if (occurrenceIndex != -1) {
                    onOccurrenceReceived(occurrenceModelListCaching.getOccurrenceList().get(occurrenceIndex));
                    EventBus.getDefault().post(occurrenceModelListCaching.getOccurrenceList().get(occurrenceIndex));
                } else {
                    Toast.makeText(getActivity(), getString(R.string.no_data_cache), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getActivity(), getString(R.string.no_data_cache), Toast.LENGTH_LONG).show();
            }
        }

        // Editing is restricted by role once, when the fragment is created.
        userType = ((OccurenceActivity) getActivity()).getUserType();
        if (userType != AppConstants.USER_DUTY_TYPE)
            disableFields();


        // btnOnsite gets its click listener in onOccurrenceReceived only when no on-site date
        // exists yet.
        tvFlightDate.setOnClickListener(this);
        tvFlightTime.setOnClickListener(this);
        optionsBtn.setOnClickListener(this);

    }

    /**
     * If the server returns no on-site date, the button shows the value from
     * getCurrentShownDateTime instead.
     */
    private void onSiteRecorded(Occurence occurence) {
        Toast.makeText(getActivity(),getString(R.string.onsite_success),Toast.LENGTH_LONG).show();
        // The listener is removed so the on-site time cannot be recorded twice from this screen.
        btnOnsite.setOnClickListener(null);
        // The server's returned record replaces the local one, so any unsaved changes in the old
        // object are no longer referenced here.
        this.occurence = occurence;
        if(occurence.getFOnSiteDate()!=null){
            btnOnsite.setText(CommonUtils.getInstance().getDateTimeFromStrDateTime(occurence.getFOnSiteDate()));
        }else{
            btnOnsite.setText(CommonUtils.getInstance().getCurrentShownDateTime());
        }
    }

    /**
     * Called with both network results and cached lists; it rewrites the cache each time and then
     * builds a copy with a placeholder in front. For example, three operators become four spinner
     * items, and position 2 maps to operators.get(1).
     */
    private void onOperatorsReceived(List<Operator> operators) {

        if (Storo.contains("operators_list")) {
            Storo.delete("operators_list");
        }
        OperatorsListItemsContainer operatorsListItemsContainer = new OperatorsListItemsContainer(operators);
        Storo.put("operators_list", operatorsListItemsContainer).execute();

        operatorsModelList = new ArrayList<>();
        operatorsModelList.addAll(operators);
        Operator operator = new Operator();
        operator.setFName(getString(R.string.select_operator));
        operatorsModelList.add(0, operator);

        initOperatorsSpinner();

    }

    /**
     * Fills the form from the occurrence, records it in the activity and on a sticky EventBus
     * event, starts the lookup lists loading, and inserts or replaces it in the occurrence cache.
     */
    private void onOccurrenceReceived(Occurence occurence) {
        ((OccurenceActivity) getActivity()).setOccurence(occurence);
        this.occurence = occurence;
        EventBus.getDefault().postSticky(occurence);
        // With an existing on-site date the button becomes a read-only label; otherwise it is
        // shown and wired to onClick.
        if(occurence.getFOnSiteDate()!=null && !TextUtils.isEmpty(occurence.getFOnSiteDate())){
            btnOnsite.setOnClickListener(null);
            btnOnsite.setText(CommonUtils.getInstance().getDateTimeFromStrDateTime(occurence.getFOnSiteDate()));
        }else {
            btnOnsite.setVisibility(View.VISIBLE);
            btnOnsite.setOnClickListener(this);
        }
        // The label shows the external id, while cache lookups further down use FOccuranceID.
        tvOccurrenceId.setText("" + occurence.getFOccurenceExternalID());
        edtHeading.setText(occurence.getFOccuranceHeader());
        edtDescription.setText(occurence.getFOccurrenceDesc());
        tvOccurrenceDate.setText(CommonUtils.getInstance().getDateFromDateTime(occurence.getFOccuranceDate()));
        tvOccurrenceTime.setText(occurence.getFOccuranceTime());
        edtLocation.setText(occurence.getFLocation());
        if (occurence.getFCoordinates() != null)
            edtCoordinates.setText(occurence.getFCoordinates());

        if (occurence.getFFlightDetailsDepartureDate() != null) {
            tvFlightDate.setText(CommonUtils.getInstance().getDateFromDateTime(occurence.getFFlightDetailsDepartureDate()));
        }
        if (occurence.getFFlightDetailsDepartureTime() != null) {
            tvFlightTime.setText(CommonUtils.getInstance().getTimeFromDateTime(occurence.getFFlightDetailsDepartureTime()));
        }

        if (occurence.getFFlightDetailsFlightNumber() != null) {
            edtflightNo.setText(occurence.getFFlightDetailsFlightNumber());
        }

        if (occurence.getNotifiedByName() != null) {
            edtNotifiedBy.setText(occurence.getNotifiedByName());
        }

        if (occurence.getFAircraftRegistration() != null) {
            edtRegisteration.setText(occurence.getFAircraftRegistration());
        }
        if (occurence.getFAircraftModel() != null) {
            edtModel.setText(occurence.getFAircraftModel());
        }

        // The loop has no break, so if several types share a value the last one is selected; if
        // none matches, the spinner keeps its current item.
        if (occurence.getFTypeOfAlert()!=null && !occurence.getFTypeOfAlert().equals("")) {

            String alertType = occurence.getFTypeOfAlert();
            for(int i = 0; i < notificationTypesModelList.size(); i++){
                if(notificationTypesModelList.get(i).getValue().equals(alertType)){
                    spnType.setSelection(i);
                }
            }


        }

        // Matches onItemSelected, where position 1 means arrival; any other record is shown at
        // position 2.
        if (occurence.isFFlightDetailsIsArrival()) {
            spnFlightStatus.setSelection(1);
        } else {
            spnFlightStatus.setSelection(2);
        }



        // The lookup lists are requested only here, after occurence is set, because
        // initOperatorsSpinner reads occurence to preselect an operator.
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            mViewModel.getOperators();
            mViewModel.getManufacturers();
            mViewModel.getNationalities();
        } else {
            getOperatorsFromCache();
            getManufacturerFromCache();
            getNationalitiesFromCache();
        }

        // Inserts or replaces by FOccuranceID, so the cache holds one copy per occurrence, and the
        // whole container is written back.
        if (Storo.contains("occurrence_list")) {

            OccurrenceListItemsContainer occurrenceModelListCaching = Storo.get("occurrence_list", OccurrenceListItemsContainer.class).execute();
            List<Occurence> occurrencesListCache = occurrenceModelListCaching.getOccurrenceList();
            int occurrenceIndex = getOccurrenceIndexInCache(occurence.getFOccuranceID(), occurrenceModelListCaching.getOccurrenceList());
            if (occurrenceIndex == -1) {
                occurrencesListCache.add(occurence);
            } else {
                occurrencesListCache.set(occurrenceIndex, occurence);
            }

            occurrenceModelListCaching.setOccurrenceList(occurrencesListCache);
            Storo.put("occurrence_list", occurrenceModelListCaching).execute();
        } else {
            List<Occurence> occurenceArrayList = new ArrayList<>();
            occurenceArrayList.add(occurence);
            OccurrenceListItemsContainer occurrenceListItemsContainer = new OccurrenceListItemsContainer(occurenceArrayList);
            Storo.put("occurrence_list", occurrenceListItemsContainer).execute();
        }

    }

    /**
     * Caches the list, adds a placeholder with id 0 at index 0, and preselects the occurrence's
     * nationality by id; with duplicate ids the last match wins.
     */
    private void onNationalitiesReceived(List<Nationality> nationalities) {
        if (Storo.contains("nationalities_list")) {
            Storo.delete("nationalities_list");
        }
        NationalitiesListItemsContainer nationalitiesListItemsContainer = new NationalitiesListItemsContainer(nationalities);
        Storo.put("nationalities_list", nationalitiesListItemsContainer).execute();

        nationalitiesList = new ArrayList<>();
        nationalitiesList.addAll(nationalities);
        Nationality nationality = new Nationality();
        nationality.setNationalityID(0);
        nationality.setNationalityName(getString(R.string.select_nationality));
        nationalitiesList.add(0, nationality);
        nationalitiesNamesList = new ArrayList<>();
        for (int i = 0; i < nationalitiesList.size(); i++) {
            nationalitiesNamesList.add(nationalitiesList.get(i).getNationalityName());
        }
        ArrayAdapter<String> nationalitiesArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, nationalitiesNamesList);
        nationalitiesArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spnNationality.setAdapter(nationalitiesArrayAdapter);
        spnNationality.setOnItemSelectedListener(this);
        // The touch listener hides the soft keyboard before the spinner opens.
        spnNationality.setOnTouchListener(this);
        if (occurence != null) {
            if (occurence.getFAircraftNationality() != null) {
                for (int i = 0; i < nationalitiesList.size(); i++) {
                    if (nationalitiesList.get(i).getNationalityID() == occurence.getFAircraftNationality()) {
                        spnNationality.setSelection(i);
                    }
                }
            }
        }

    }

    /**
     * Mirrors onNationalitiesReceived: it caches the list, adds a placeholder with id 0, and
     * preselects the aircraft manufacturer by id.
     */
    private void onManufacturersReceived(List<Manufacturer> manufacturers) {
        if (Storo.contains("manufacturer_list")) {
            Storo.delete("manufacturer_list");
        }
        ManufacturerListItemsContainer manufacturerListItemsContainer = new ManufacturerListItemsContainer(manufacturers);
        Storo.put("manufacturer_list", manufacturerListItemsContainer).execute();

        manufacturersList = new ArrayList<>();
        manufacturersList.addAll(manufacturers);
        Manufacturer manufacturer = new Manufacturer();
        manufacturer.setManufacturerID(0);
        manufacturer.setManufacturerName(getString(R.string.select_manufacturer));
        manufacturersList.add(0, manufacturer);
        manufacturersNamesList = new ArrayList<>();
        for (int i = 0; i < manufacturersList.size(); i++) {
            manufacturersNamesList.add(manufacturersList.get(i).getManufacturerName());
        }
        ArrayAdapter<String> manufacturersArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, manufacturersNamesList);
        manufacturersArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spnManufacturer.setAdapter(manufacturersArrayAdapter);
        spnManufacturer.setOnItemSelectedListener(this);
        spnManufacturer.setOnTouchListener(this);
        if (occurence != null) {
            if (occurence.getFAircraftManufacturer() != null) {
                for (int i = 0; i < manufacturersList.size(); i++) {
                    if (manufacturersList.get(i).getManufacturerID() == occurence.getFAircraftManufacturer()) {
                        spnManufacturer.setSelection(i);
                    }
                }
            }

        }

    }

    /**
     * Offline fallback that replays the cached list through the same handler the network path
     * uses; when no cache exists, only a toast is shown and the spinner gets no adapter.
     */
    private void getManufacturerFromCache() {
        if (Storo.contains("manufacturer_list")) {
            ManufacturerListItemsContainer manufacturerListItemsContainer = Storo.get("manufacturer_list", ManufacturerListItemsContainer.class).execute();
            List<Manufacturer> manufacturerList = manufacturerListItemsContainer.getManufacturerList();
            onManufacturersReceived(manufacturerList);
        } else {
            Toast.makeText(getActivity(), getString(R.string.no_manufacturer_found), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Offline fallback for nationalities; it behaves the same way as the manufacturer fallback.
     */
    private void getNationalitiesFromCache() {
        if (Storo.contains("nationalities_list")) {
            NationalitiesListItemsContainer nationalitiesListItemsContainer = Storo.get("nationalities_list", NationalitiesListItemsContainer.class).execute();
            List<Nationality> nationalitiesList = nationalitiesListItemsContainer.getNationalitiesList();
            onNationalitiesReceived(nationalitiesList);
        } else {
            Toast.makeText(getActivity(), getString(R.string.no_nationalities_found), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Offline fallback for operators; it behaves the same way as the other two fallbacks.
     */
    private void getOperatorsFromCache() {
        if (Storo.contains("operators_list")) {
            OperatorsListItemsContainer operatorsListItemsContainer = Storo.get("operators_list", OperatorsListItemsContainer.class).execute();
            List<Operator> operatorsListModel = operatorsListItemsContainer.getOperatorsList();
            onOperatorsReceived(operatorsListModel);
        } else {
            Toast.makeText(getActivity(), getString(R.string.no_operators_found), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Linear search that returns the first index whose FOccuranceID equals the id, or -1 when none
     * does; both callers check for -1.
     */
    private int getOccurrenceIndexInCache(int occurrenceId, List<Occurence> occurrenceList) {
        for (int i = 0; i < occurrenceList.size(); i++) {
            if (occurrenceId == (occurrenceList.get(i).getFOccuranceID())) {
                return i;
            }
        }
        return -1;
    }

    private void initNotificationTypesSpinner() {

        // Unlike the fetched lists, these come ready-made from the view model, and no placeholder
        // is added here.
        notificationTypesList = mViewModel.getNotificationsTypeList();
        notificationTypesModelList = mViewModel.getTypesModelList();
        ArrayAdapter<String> notificationTypesArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, notificationTypesList);
        notificationTypesArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spnType.setAdapter(notificationTypesArrayAdapter);
        spnType.setOnItemSelectedListener(this);

    }

    /**
     * Rebuilds the names list from operatorsModelList, which already has its placeholder at index
     * 0, and preselects the operator whose company id, as a string, equals the stored value. For
     * example, company id 42 matches the string "42".
     */
    private void initOperatorsSpinner() {

        operatorsNamesList = new ArrayList<>();
        for (int i = 0; i < operatorsModelList.size(); i++) {
            operatorsNamesList.add(operatorsModelList.get(i).getFName());
        }
        ArrayAdapter<String> operatorsArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, operatorsNamesList);
        operatorsArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spnOperator.setAdapter(operatorsArrayAdapter);
        spnOperator.setOnItemSelectedListener(this);
        // the occurrence stores the operator's company id in its operator name field
        String operatorName = occurence.getFOperatorName();

        for(int i= 0 ; i < operatorsNamesList.size();i++){
            if((""+operatorsModelList.get(i).getFCompanyID()).equals(operatorName))
                spnOperator.setSelection(i);
        }

    }

    /**
     * The positions in this list carry meaning: onItemSelected treats position 1 as arrival and
     * every other position as not arrival.
     */
    private void initFlightStatusSpinner() {

        List<String> flightStatusList = mViewModel.getFlightStatusList();
        ArrayAdapter<String> flightStatusArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, flightStatusList);
        flightStatusArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spnFlightStatus.setAdapter(flightStatusArrayAdapter);
        spnFlightStatus.setOnItemSelectedListener(this);
    }

    /**
     * The picker opens at the current hour and minute in 24-hour mode. The picked time is stored
     * without zero padding, so 9 hours and 5 minutes becomes "9:5".
     */
    private void initTimePicker() {

        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        timePickerDialog = new TimePickerDialog(getActivity(),
                new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {
                        tvFlightTime.setText(hourOfDay + ":" + minute);
                        if (occurence != null)
                            occurence.setFFlightDetailsDepartureTime(hourOfDay + ":" + minute);
                    }
                }, hour, minute, true);
    }

    /**
     * The picker opens at today's date, and Calendar's zero-based month matches the picker's
     * monthOfYear.
     */
    private void initDatePicker() {

        Calendar calendar = Calendar.getInstance();
        int dd = calendar.get(Calendar.DAY_OF_MONTH);
        int mm = calendar.get(Calendar.MONTH);
        int yy = calendar.get(Calendar.YEAR);


        datePickerDialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {

                        // The captured calendar is updated in place, so only year, month and day
                        // change and its time fields keep their values from creation.
                        calendar.set(year, monthOfYear, dayOfMonth);
                        // Stores a formatted text such as an abbreviated weekday and month with a
                        // two-digit day and four-digit year, using English names whatever the
                        // device locale.
                        SimpleDateFormat fmt = new SimpleDateFormat("E, MMM dd, yyyy", Locale.ENGLISH);
                        String output = fmt.format(calendar.getTime());
                        tvFlightDate.setText(output);
                        if (occurence != null)
                            occurence.setFFlightDetailsDepartureDate(output);
                    }
                }, yy, mm, dd);


    }

    private void onErrorReceived(String errorMessage) {
        CommonUtils.showSnackBar(parent, errorMessage);
    }

    private void onLoadingStatusChanged(Boolean isLoadingDisplayed) {
        if (isLoadingDisplayed) {
            // The progress bar is a dialog fragment shown on the activity's fragment manager.
            loadingProgressBar.show(getActivity().getSupportFragmentManager(), "show");
        } else {
            // Allowing state loss lets the dismissal go through even if a result arrives after the
            // activity has saved its state.
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    /**
     * A false value is ignored; a true value opens the expiry dialog, which calls back
     * onConfirmSessionExpiration.
     */
    private void onUserExpired(Boolean isUserExpired) {
        if (!isUserExpired) {
            return;
        }
        expirationDialog = new SessionExpirationDialog(this);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        expirationDialog.show(ft, LogoutDialog.TAG);
    }

    /**
     * Only these text fields and spinners are disabled; registration, model, notified-by,
     * coordinates, the date and time labels, and the manufacturer and nationality spinners stay
     * usable.
     */
    private void disableFields() {

        edtHeading.setEnabled(false);
        edtDescription.setEnabled(false);
        edtLocation.setEnabled(false);
        edtPhone.setEnabled(false);
        edtEmail.setEnabled(false);
        edtflightNo.setEnabled(false);

        spnType.setEnabled(false);
        spnType.setClickable(false);
        spnOperator.setEnabled(false);
        spnOperator.setClickable(false);
        spnFlightStatus.setEnabled(false);
        spnFlightStatus.setClickable(false);

    }

    /**
     * Clears cached data through the view model, then sends the user to login and closes this
     * activity so the back button cannot return to it.
     */
    @Override
    public void onConfirmSessionExpiration() {
        expirationDialog.dismiss();
        mViewModel.clearCache();
        LoginActivity.launch(getActivity());
        getActivity().finish();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {


        // Child 0 is the view showing the current selection, and it is recoloured white on every
        // selection.
        if (adapterView != null) {
            ((TextView) adapterView.getChildAt(0)).setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        }
        // Adapters fire a selection when they are attached, so before an occurrence is loaded
        // nothing is written.
        if (occurence == null)
            return;

        // Position 0 is the placeholder, so choosing it clears the related fields in the record,
        // and for operators the email and phone boxes too.
        if (position == 0) {
            if (adapterView.getId() == spnOperator.getId()) {
                edtEmail.setText("");
                edtPhone.setText("");
                occurence.setFOperatorName("");
                occurence.setFOperatorEmail("");
                occurence.setFOperatorPhoneNumber("");
                occurence.setFOperatorOrganization("");

            } else if (adapterView.getId() == spnType.getId()) {
                occurence.setFTypeOfAlert("");
            } else if (adapterView.getId() == spnFlightStatus.getId()) {
                occurence.setFFlightDetailsIsArrival(false);
            }


        } else {


            // The manufacturer and nationality spinners also arrive here but have no branch;
            // saveFields reads their positions instead.
            if (adapterView.getId() == spnType.getId()) {

                // The same position indexes the model list because the adapter was built from the
                // parallel names list.
                NotificationType notificationType = notificationTypesModelList.get(position);

                occurence.setFTypeOfAlert(notificationType.getValue());
                occurence.setFSeverityLevelID(notificationType.getLevel());
            } else if (adapterView.getId() == spnOperator.getId()) {

                Operator operator = operatorsModelList.get(position);

                edtEmail.setText(operator.getFEmail());
                edtPhone.setText(operator.getFPhone());
                // Stores the company id as text in the operator name field, which is the form
                // initOperatorsSpinner matches against.
                occurence.setFOperatorName(""+operator.getFCompanyID());
                occurence.setFOperatorEmail(operator.getFEmail());
                occurence.setFOperatorPhoneNumber(operator.getFPhone());
            } else if (adapterView.getId() == spnFlightStatus.getId()) {
                if (position == 1) {
                    occurence.setFFlightDetailsIsArrival(true);
                } else {
                    occurence.setFFlightDetailsIsArrival(false);
                }
            }


        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Validates required input in this order: heading, description, alert type, location and
     * operator. It returns at the first failure and hands the record to the activity only when
     * every check passes. Fields already validated stay written into occurence even when a later
     * check fails.
     */
    public void saveFields() {
        String heading = edtHeading.getText().toString();
        String description = edtDescription.getText().toString();
        String location = edtLocation.getText().toString();


        String aircraftRegisteration = edtRegisteration.getText().toString();
        String notifiedBy = edtNotifiedBy.getText().toString();

        // Without a loaded occurrence there is nothing to save into, so a message is shown
        // instead.
        if (occurence == null) {
            CommonUtils.showSnackBar(parent, getString(R.string.no_data_cache));
            return;
        }

        if (heading.trim().equals("")) {
            edtHeading.setError(getString(R.string.error_field_required));
            edtHeading.requestFocus();
            return;
        } else {
            occurence.setFOccuranceHeader(heading);
        }

        if (description.trim().equals("")) {
            edtDescription.setError(getString(R.string.error_field_required));
            edtDescription.requestFocus();
            return;
        } else {
            occurence.setFOccurrenceDesc(description);
        }

        if (occurence.getFTypeOfAlert() == null || occurence.getFTypeOfAlert().equals("")) {
            CommonUtils.showSnackBar(parent, getString(R.string.choose_type_alert));
            return;
        }

        if (location.trim().equals("")) {
            edtLocation.setError(getString(R.string.error_field_required));

            return;
        } else {
            occurence.setFLocation(location);
        }


        // Optional fields overwrite the record only when they are non-empty, so clearing a box
        // leaves the earlier value in place.
        if (!TextUtils.isEmpty(aircraftRegisteration))
            occurence.setFAircraftRegistration(aircraftRegisteration);

        if (!TextUtils.isEmpty(notifiedBy))
            occurence.setNotifiedByName(notifiedBy);

        // Position 0 is the placeholder, so only a real choice is copied, by indexing the list the
        // adapter was built from.
        if (spnManufacturer.getSelectedItemPosition() != 0)
            occurence.setFAircraftManufacturer(manufacturersList.get(spnManufacturer.getSelectedItemPosition()).getManufacturerID());

        if (spnNationality.getSelectedItemPosition() != 0) {
            occurence.setFAircraftNationality(nationalitiesList.get(spnNationality.getSelectedItemPosition()).getNationalityID());
        }

        String aircraftModel = edtModel.getText().toString().trim();
        if (!aircraftModel.equals(""))
            occurence.setFAircraftModel(aircraftModel);

        // The operator is required, but it is set through spinner selection rather than read from
        // a view here.
        if (occurence.getFOperatorName() == null || occurence.getFOperatorName().trim().equals("")) {
            CommonUtils.showSnackBar(parent,getString(R.string.choose_operator));
           return;
        }

        String flightNo = edtflightNo.getText().toString().trim();
        if (!flightNo.equals(""))
            occurence.setFFlightDetailsFlightNumber(flightNo);

        ((OccurenceActivity) getActivity()).setOccurence(occurence);
    }

    /**
     * Dispatches by view id; btnOnsite reaches here only while its listener is attached.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == tvFlightTime.getId()) {
            timePickerDialog.show();
        } else if (view.getId() == tvFlightDate.getId()) {
            datePickerDialog.show();
        } else if (view.getId() == optionsBtn.getId()) {
            // Asks listeners on the default EventBus to show the bottom sheet.
            EventBus.getDefault().post(new ShowBottomSheetHelper(true));
        } else if (view.getId() == btnOnsite.getId()) {
            onSiteClicked();
        }

    }

    /**
     * Uses the activity's occurrence id, and the server's reply arrives through onSiteRecorded.
     */
    private void onSiteClicked() {
        mViewModel.updateOnsiteOccurrence(((OccurenceActivity)getActivity()).getOccurenceId());
    }

    /**
     * Hides the soft keyboard when a spinner is touched and returns false so the spinner still
     * handles the touch and opens.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (getActivity().getCurrentFocus() != null)
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        return false;


    }
}
