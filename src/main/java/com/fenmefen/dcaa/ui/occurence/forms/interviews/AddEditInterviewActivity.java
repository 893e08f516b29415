/*
 * Shows a form for one interview linked either to an occurrence or to a case, and sends it to
 * InterviewsViewModel for saving. launch packs the target id, an optional Interview and the
 * occurrence flag into the intent, and onCreate reads them back, subscribes to the view model's
 * streams, then asks either for the existing interview's details or for prefill data. Values that
 * reach the details stream fill the form and the interview field, the pickers write interviewDate
 * and interviewTime, and onSubmitClicked validates, copies the form into interview and saves it. A
 * true save result closes the screen, and an expired session leads to the login screen.
 */
package com.fenmefen.dcaa.ui.occurence.forms.interviews;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Interview;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AddEditInterviewActivity extends BaseActivity implements View.OnClickListener,
        SessionExpirationListener {

    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.edtInterviewerName)
    EditText edtInterviewerName;
    @BindView(R.id.edtPhoneNumber)
    EditText edtPhoneNumber;
    @BindView(R.id.tvDateOfAccident)
    TextView tvDateOfAccident;
    @BindView(R.id.tvAccidentTime)
    TextView tvAccidentTime;
    @BindView(R.id.edtOrganizationName)
    EditText edtOrganizationName;
    @BindView(R.id.edtDesignation)
    EditText edtDesignation;
    @BindView(R.id.edtAccidentLocation)
    EditText edtAccidentLocation;
    @BindView(R.id.edtIntervieweeName)
    EditText edtIntervieweeName;
    @BindView(R.id.edtStatement)
    EditText edtStatement;

    LoadingProgressBar loadingProgressBar;
    private SessionExpirationDialog expirationDialog;
    InterviewsViewModel viewModel;

    /**
     * Id of the occurrence or, when isOccurrence is false, of the case; -1 if the launching intent
     * carried none.
     */
    int occurrenceId;
    /**
     * Null until an existing interview is passed in or a value arrives on the details stream;
     * onSubmitClicked fills and saves this same object, creating a new one only while it is still
     * null.
     */
    Interview interview = null;

    TimePickerDialog timePickerDialog;
    DatePickerDialog datePickerDialog;
    /**
     * Date and time are kept as display text; both must be non-empty before a save, and they are
     * joined with a single space into the accident date-time.
     */
    String interviewDate;
    String interviewTime;

    boolean isAdding = false;
    /**
     * Selects whether occurrenceId is sent as the occurrence id or the case id, and which prefill
     * request runs.
     */
    boolean isOccurrence;


    /**
     * Starts this screen; a null interview opens it in add mode. The extra keys, including the
     * spelling occurence_id, must match the reads in onCreate.
     */
    public static void launch(Context context, int occurrenceId, Interview interview, boolean isOccurrence) {
        Intent intent = new Intent(context, AddEditInterviewActivity.class);
        intent.putExtra("occurence_id", occurrenceId);
        intent.putExtra("interview", interview);
        intent.putExtra("is_occurrence", isOccurrence);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_interview);
        ButterKnife.bind(this);
        // The interview extra is read back as Serializable, so Interview has to stay serializable
        // for edit mode to work.
        interview = (Interview) getIntent().getSerializableExtra("interview");
        occurrenceId = getIntent().getIntExtra("occurence_id", -1);
        isOccurrence = getIntent().getBooleanExtra("is_occurrence", false);
        loadingProgressBar = new LoadingProgressBar();

        AddEditInterviewActivity activity = this;
        viewModel = ViewModelProviders.of(this).get(InterviewsViewModel.class);
        // Observers are registered before any request below is made, and with this activity as
        // owner they stop when it is destroyed.
        viewModel.getLoadingRequest().observe(this, show -> activity.onLoadingStatusChanged(show));
        viewModel.getErrorMessage().observe(this, message -> activity.onErrorReceived(message));
        viewModel.getUserExpired().observe(this, isExpired -> activity.onUserExpired(isExpired));
        viewModel.getInterviewSaveLiveData().observe(this, saveLiveData -> activity.onInterviewSaved(saveLiveData));
        viewModel.getInterviewDetailsLiveData().observe(this, interview -> activity.onInterviewDetailsReceived(interview));

        // An existing interview is reloaded by its id rather than shown as passed; without one,
        // prefill is requested for the occurrence or the case.
        if (interview != null) {
            isAdding = false;
            viewModel.getInterviewDetails(interview.getInterviewID());
        } else {
            isAdding = true;
            if (isOccurrence) {
                viewModel.getOccurrenceInterviewPreFill(occurrenceId);
            } else {
                viewModel.getCaseInterviewPreFill(occurrenceId);
            }
        }

        // Both pickers are built once here, starting at the current date and time, and the same
        // instances are shown on each tap.
        initDatePicker();
        initTimePicker();

        tvAccidentTime.setOnClickListener(this::onClick);
        tvDateOfAccident.setOnClickListener(this::onClick);
        tvSubmit.setOnClickListener(this::onClick);
    }

    /**
     * Replaces the held interview with the received one, so a later submit updates it, and copies
     * its fields into the form. The stored accident date-time is split by CommonUtils into the
     * date and time parts that onSubmitClicked joins again.
     */
    private void onInterviewDetailsReceived(Interview interviewReceived) {
        interview = interviewReceived;
        edtInterviewerName.setText(interview.getInterviewerName());
        edtPhoneNumber.setText(interview.getUserPhoneNumber());
        edtOrganizationName.setText(interview.getOrgName());
        edtAccidentLocation.setText(interview.getLocationOfAccident());
        edtIntervieweeName.setText(interview.getIntervieweeName());
        edtDesignation.setText(interview.getDesignation());
        edtStatement.setText(interview.getStatement());

        String dateTimeAccident = interview.getDateOfAccident();
        interviewDate = CommonUtils.getInstance().getDateFromDateTime(dateTimeAccident);
        interviewTime = CommonUtils.getInstance().getTimeFromDateTime(dateTimeAccident);
        tvDateOfAccident.setText(interviewDate);
        tvAccidentTime.setText(interviewTime);
    }

    /**
     * Only a true result shows the toast and closes the screen; false leaves the form open for
     * another attempt.
     */
    private void onInterviewSaved(Boolean saved) {
        if (saved) {
            Toast.makeText(AddEditInterviewActivity.this, getString(R.string.save_suuccessfully), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * 24-hour picker; choosing 9 and 7 yields "09:07", because %02d pads each part to two digits
     * and Locale.ENGLISH keeps ASCII digits on any device locale.
     */
    private void initTimePicker() {
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);

        timePickerDialog = new TimePickerDialog(AddEditInterviewActivity.this,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int sHour, int sMinute) {
                        tvAccidentTime.setText(String.format(Locale.ENGLISH, "%02d:%02d", sHour, sMinute));
                        interviewTime = String.format(Locale.ENGLISH, "%02d:%02d", sHour, sMinute);
                    }
                }, hour, minute, true);
    }

    /**
     * DatePicker and Calendar both count months from zero, so monthOfYear goes straight into
     * calendar.set. The chosen day is written with the pattern "E, MMM dd, yyyy": short English
     * weekday and month names, two-digit day and four-digit year.
     */
    private void initDatePicker() {
        final Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        datePickerDialog = new DatePickerDialog(this
                , new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(year, monthOfYear, dayOfMonth);
                String date = new SimpleDateFormat("E, MMM dd, yyyy", Locale.ENGLISH).
                        format(calendar.getTime());
                tvDateOfAccident.setText(date);
                interviewDate = date;
            }
        }, year, month, day);
    }


    private void onErrorReceived(String message) {
        CommonUtils.showSnackBar(parent, message);
    }

    /**
     * dismissAllowingStateLoss lets the loader be hidden even after the activity state has been
     * saved, where a plain dismiss would throw.
     */
    private void onLoadingStatusChanged(Boolean show) {
        if (show) {
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        } else {
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    /**
     * false is ignored; on true one dialog is created lazily, reused afterwards, and shown under
     * LogoutDialog.TAG.
     */
    private void onUserExpired(Boolean isExpired) {
        if (!isExpired) {
            return;
        }
        if (expirationDialog == null) {
            expirationDialog = new SessionExpirationDialog(this);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        expirationDialog.show(ft, LogoutDialog.TAG);
    }

    /**
     * Called when the session-expiry dialog is confirmed: opens the login screen and finishes this
     * one so it does not stay in the back stack.
     */
    @Override
    public void onConfirmSessionExpiration() {
        LoginActivity.launch(this);
        finish();
    }

    /**
     * Shared by the three clickable views and dispatched by view id.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == tvSubmit.getId()) {
            onSubmitClicked();
        } else if (view.getId() == tvDateOfAccident.getId()) {
            datePickerDialog.show();
        } else if (view.getId() == tvAccidentTime.getId()) {
            timePickerDialog.show();
        }
    }

    /**
     * Checks date, then time, then location, stopping at the first missing one with a snackbar;
     * every other field may be empty.
     */
    private void onSubmitClicked() {
        if (TextUtils.isEmpty(interviewDate)) {
            CommonUtils.showSnackBar(parent, getString(R.string.interview_date_required));
            return;
        }
        if (TextUtils.isEmpty(interviewTime)) {
            CommonUtils.showSnackBar(parent, getString(R.string.interview_time_required));
            return;
        }
        String accidentLocation = edtAccidentLocation.getText().toString();
        if (TextUtils.isEmpty(accidentLocation)) {
            CommonUtils.showSnackBar(parent, getString(R.string.accident_location_required));
            return;
        }

        if (interview == null) {
            interview = new Interview();
        }
        // The single id field is routed by isOccurrence, so this screen sets only one of the two
        // ids.
        if (isOccurrence) {
            interview.setOccuranceID(occurrenceId);
        } else {
            interview.setCaseID(occurrenceId);
        }

        interview.setInterviewerName(edtInterviewerName.getText().toString());
        // The interviewer id comes from the current user held by the view model, not from the
        // form.
        interview.setInterviewerID(viewModel.getCurrentUserId());
        interview.setUserPhoneNumber(edtPhoneNumber.getText().toString());
        interview.setOrgName(edtOrganizationName.getText().toString());
        interview.setDesignation(edtDesignation.getText().toString());
        interview.setLocationOfAccident(accidentLocation);
        // For a picked date D and time 09:07 this stores "D 09:07".
        interview.setDateOfAccident(interviewDate + " " + interviewTime);
        interview.setIntervieweeName(edtIntervieweeName.getText().toString());
        interview.setStatement(edtStatement.getText().toString());

        viewModel.saveInterview(interview);
    }
}
