/*
 * Shows a form for one custody item, either blank or filled from an existing item passed in the
 * launch intent, and saves it through FlightRecorderViewModel. Saving validates the fields, then
 * adds a new item when none was passed or updates the passed one in place. After an add succeeds,
 * the linked checklist is marked "Checked" and saved, and the screen closes once that save reports
 * back; after an update it closes directly. The view model's loading, error and session-expiry
 * signals drive a progress dialog, a snackbar and an expiration dialog.
 */
package com.fenmefen.dcaa.ui.occurence.forms.shared.flightrecorder;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.CheckList;
import com.fenmefen.dcaa.data.remote.models.CustodyItem;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class FlightRecoveryActivity extends BaseActivity implements View.OnClickListener, SessionExpirationListener {
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.edtPartNumber)
    EditText edtPartNumber;
    @BindView(R.id.edtPartName)
    EditText edtPartName;
    @BindView(R.id.edtSerialNumber)
    EditText edtSerialNumber;
    @BindView(R.id.edtDescription)
    EditText edtDescription;
    @BindView(R.id.edtCompanyName)
    EditText edtCompanyName;
    @BindView(R.id.edtCompanyEmail)
    EditText edtCompanyEmail;
    @BindView(R.id.edtContactPersonName)
    EditText edtContactPersonName;
    @BindView(R.id.tvDateReceived)
    TextView tvDateReceived;
    @BindView(R.id.tvDateReturned)
    TextView tvDateReturned;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.dateReceivedLayout)
    LinearLayout dateReceivedLayout;
    @BindView(R.id.dateReturnedLayout)
    LinearLayout dateReturnedLayout;
    FlightRecorderViewModel viewModel;
    LoadingProgressBar loadingProgressBar;
    DatePickerDialog datePickerDialog;
    CheckList checkList;
    String title = "";
    /**
     * Both ids fall back to -1 when the extra is missing; they are copied onto the checklist and
     * onto the custody item's case id.
     */
    int checkListID;
    int occurrenceId;
    /**
     * Null means the form creates a new item; otherwise this item is edited in place and sent as
     * an update.
     */
    CustodyItem custodyItem = null;
    int custodyType;
    /**
     * Tells the shared date dialog which field to fill; onClick sets it before every show.
     */
    boolean isDateReceived = true;
    private SessionExpirationDialog expirationDialog;

    /**
     * The extra keys written here must match those read in onCreate, where the checklist and the
     * custody item are read back with getSerializableExtra.
     */
    public static void launch(Context context, CheckList checkList, String title, int checkListId, int occurenceId, int custodyType, CustodyItem custodyItem) {

        Intent intent = new Intent(context, FlightRecoveryActivity.class);
        intent.putExtra("checklist", checkList);
        intent.putExtra("title", title);
        intent.putExtra("checklist_id", checkListId);
        intent.putExtra("occurence_id", occurenceId);
        intent.putExtra("custody_type", custodyType);
        intent.putExtra("custody_item", custodyItem);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_recovery);
        ButterKnife.bind(this);
        loadingProgressBar = new LoadingProgressBar();
        // Observers are registered before the extras are read; every request result reaches the
        // screen through them later.
        viewModel = ViewModelProviders.of(this).get(FlightRecorderViewModel.class);
        viewModel.getLoadingRequest().observe(this, loadingRequest -> onLoadingStatusChanged(loadingRequest));
        viewModel.getErrorMessage().observe(this, error -> onErrorReceived(error));
        viewModel.getUserExpired().observe(this, isExpired -> onUserExpired(isExpired));
        viewModel.getAddCustodyLiveData().observe(this,isAdded->onAddCustodySuccess(isAdded));
        viewModel.getUpdateCustodyLiveData().observe(this,isAdded->onEditCustodySuccess(isAdded));
        viewModel.getSaveCheckListLiveData().observe(this,list->onCheckListSaved(list));
        checkList = (CheckList) getIntent().getSerializableExtra("checklist");
        title = getIntent().getStringExtra("title");
        checkListID = getIntent().getIntExtra("checklist_id", -1);
        occurrenceId = getIntent().getIntExtra("occurence_id", -1);
        // The fallback is the field's current value, which is still 0 at this point.
        custodyType = getIntent().getIntExtra("custody_type", custodyType);
        custodyItem = (CustodyItem) getIntent().getSerializableExtra("custody_item");
        tvTitle.setText(title);
        initDatePicker();
        // Fields are prefilled only when an existing item is being edited.
        if (custodyItem != null)
            fillData();
        dateReceivedLayout.setOnClickListener(this);
        dateReturnedLayout.setOnClickListener(this);
        tvSave.setOnClickListener(this);

    }

    /**
     * The view model sets this only to true, after a successful update, so in practice it shows
     * the toast and closes.
     */
    private void onEditCustodySuccess(Boolean isSaved) {
        if(isSaved)
            Toast.makeText(this, getString(R.string.save_suuccessfully),Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * The response text is not inspected: its arrival alone means the checklist save that follows
     * an add has succeeded, so the screen closes.
     */
    private void onCheckListSaved(String response) {
        Toast.makeText(this,getString(R.string.save_suuccessfully),Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Copies the stored item's values, date strings included, straight into the fields so a save
     * without edits sends them back unchanged.
     */
    private void fillData() {
        edtPartNumber.setText(custodyItem.getFPartNumber());
        edtPartName.setText(custodyItem.getFPartName());
        edtCompanyName.setText(custodyItem.getFCompanyName());
        edtCompanyEmail.setText(custodyItem.getFCompanyEmail());
        edtContactPersonName.setText(custodyItem.getFContactPersonName());
        edtSerialNumber.setText(custodyItem.getFSerialNumber());
        edtDescription.setText(custodyItem.getFDescription());
        tvDateReceived.setText(custodyItem.getFDateRecieved());
        tvDateReturned.setText(custodyItem.getFDateReturned());
    }

    /**
     * Second step of an add: once the custody item is stored, the intent's checklist (or a new one
     * if none came) gets the checklist and occurrence ids and the note "Checked", and is then
     * saved; the reply lands in onCheckListSaved.
     */
    private void onAddCustodySuccess(Boolean isAdded) {
        if (isAdded) {
            if (checkList == null)
                checkList = new CheckList();
            checkList.setAssignedChecklistID(checkListID);
            checkList.setOccuranceID(occurrenceId);
            checkList.setChecklistNotepad("Checked");
            viewModel.saveChecklist(checkList);


        }

    }

    /**
     * Builds the dialog once, opening on today's date; the listener writes into this same Calendar
     * each time a date is picked.
     */
    private void initDatePicker() {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        // One dialog serves both date fields; isDateReceived tells which one to fill
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                calendar.set(year, month, day);
                // The month arrives zero-based, matching Calendar.set; the output uses English
                // short weekday and month names, a two-digit day and a four-digit year.
                DateFormat dateFormat = new SimpleDateFormat("E, MMM dd, yyyy", Locale.ENGLISH);
                String selectedDate = dateFormat.format(calendar.getTime());
                if (isDateReceived)
                    tvDateReceived.setText(selectedDate);
                else
                    tvDateReturned.setText(selectedDate);
            }
        }, year, month, day);


    }

    private void onErrorReceived(String errorMessage) {
        CommonUtils.showSnackBar(parent, errorMessage);
    }

    /**
     * Shows the progress dialog for true and dismisses it with state loss allowed for false, so a
     * dismissal after the activity has saved its state does not throw.
     */
    private void onLoadingStatusChanged(Boolean isLoadingRequest) {
        if (isLoadingRequest) {
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        } else {
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    /**
     * Ignores false, reuses one dialog instance across expiry signals and shows it under
     * LogoutDialog's tag.
     */
    private void onUserExpired(Boolean userExpired) {
        if (!userExpired)
            return;
        if (expirationDialog == null)
            expirationDialog = new SessionExpirationDialog(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        expirationDialog.show(ft, LogoutDialog.TAG);
    }


    /**
     * Dispatches by view id; the date flag is set before the shared dialog is shown so that its
     * listener fills the right field.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == dateReceivedLayout.getId()) {
            isDateReceived = true;
            datePickerDialog.show();
        }
        else if (view.getId() == dateReturnedLayout.getId()) {
            isDateReceived = false;
            datePickerDialog.show();
        }
        else if (view.getId() == tvSave.getId()) {
            onSaveForm();
        }

    }

    /**
     * Reads every field as text; only the description is required, and the email is checked only
     * when one was typed.
     */
    private void onSaveForm() {
        String partNumber = edtPartNumber.getText().toString();
        String partName = edtPartName.getText().toString();
        String serialNumber = edtSerialNumber.getText().toString();
        String description = edtDescription.getText().toString();
        String companyName = edtCompanyName.getText().toString();
        String companyEmail = edtCompanyEmail.getText().toString();
        String contactPersonName = edtContactPersonName.getText().toString();
        String dateReceived = tvDateReceived.getText().toString();
        String dateReturned = tvDateReturned.getText().toString();
        // Dates that were not picked default to today
        if(dateReceived.isEmpty())
            dateReceived= CommonUtils.getInstance().getCurrentDate();
        if(dateReturned.isEmpty())
            dateReturned= CommonUtils.getInstance().getCurrentDate();
        // Validation stops at the first failing field, shows an inline error and sends nothing.
        if (TextUtils.isEmpty(description)) {
            edtDescription.setError(getString(R.string.empty_field));
            return;

        }
        if(!TextUtils.isEmpty(companyEmail) && !CommonUtils.getInstance().isEmailValid(companyEmail)){
            edtCompanyEmail.setError(getString(R.string.error_invalid_email));
            return;
        }
        // A new item gets the type and occurrence ids but no user id; the update branch below also
        // stamps the current user's id before sending.
        if (custodyItem == null) {
            CustodyItem item = new CustodyItem();
            item.setFPartNumber(partNumber);
            item.setFPartName(partName);
            item.setFSerialNumber(serialNumber);
            item.setFDescription(description);
            item.setFCompanyName(companyName);
            item.setFCompanyEmail(companyEmail);
            item.setFContactPersonName(contactPersonName);
            item.setFDateRecieved(dateReceived);
            item.setFDateReturned(dateReturned);
            item.setFTypeID(custodyType);
            item.setFCaseID(occurrenceId);
            viewModel.addCustodyItem(item);
        } else {
            custodyItem.setFPartNumber(partNumber);
            custodyItem.setFPartName(partName);
            custodyItem.setFSerialNumber(serialNumber);
            custodyItem.setFDescription(description);
            custodyItem.setFCompanyName(companyName);
            custodyItem.setFCompanyEmail(companyEmail);
            custodyItem.setFContactPersonName(contactPersonName);
            custodyItem.setFDateRecieved(dateReceived);
            custodyItem.setFDateReturned(dateReturned);
            custodyItem.setFTypeID(custodyType);
            custodyItem.setFCaseID(occurrenceId);
            custodyItem.setFUserID(viewModel.getCurrentUserID());
            viewModel.updateCustodyItem(custodyItem);
        }

    }

    /**
     * Called from the expiration dialog: it opens the login screen and closes this form.
     */
    @Override
    public void onConfirmSessionExpiration() {
        LoginActivity.launch(this);
        finish();
    }
}
