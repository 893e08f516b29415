/*
 * First page of the audit checklist form, showing organisation, representative, auditor and date
 * fields. An AuditCheckList event received through EventBus fills these views, and saveFields
 * writes the AIF number and both dates back into the checklist owned by the hosting
 * AuditCheckListActivity. A single DatePickerDialog serves both date fields: onClick sets the
 * isNext flag before showing it, and the flag decides which TextView receives the formatted date.
 * The fragment registers for events in onResume and unregisters in onDestroy, so it listens from
 * its first resume until it is destroyed.
 */
package com.fenmefen.dcaa.ui.cases.audit.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.AuditCheckList;
import com.fenmefen.dcaa.ui.cases.audit.AuditCheckListActivity;
import com.fenmefen.dcaa.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuditCheckListFirstFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.edtOrganizationName)
    EditText edtOrganizationName;
    @BindView(R.id.edtRepresentativeName)
    EditText edtRepresentativeName;
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.tvOrganizationContactNumber)
    TextView tvOrganizationContactNumber;
    @BindView(R.id.edtAuditorName)
    EditText edtAuditorName;
    @BindView(R.id.tvAuditorContactNumber)
    TextView tvAuditorContactNumber;
    @BindView(R.id.tvAuditDate)
    TextView tvAuditDate;
    @BindView(R.id.edtAifnNumber)
    EditText edtAifnNumber;
    @BindView(R.id.tvAuditNextDate)
    TextView tvAuditNextDate;

    /**
     * Built once in onCreateView and shared by both date fields.
     */
    DatePickerDialog datePickerDialog;

    // true when the date picker targets the next audit date
    private boolean isNext = false;

    /**
     * Takes no arguments; the form is filled later by the EventBus event.
     */
    public static AuditCheckListFirstFragment newInstance() {
        return new AuditCheckListFirstFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_audit_check_list_first, container, false);

        // Binding must happen before the listener calls below, which use the bound date views.
        ButterKnife.bind(this, view);

        initDatePicker();

        // Both date fields go to the fragment's own onClick, which tells them apart by view id.
        tvAuditDate.setOnClickListener(this::onClick);
        tvAuditNextDate.setOnClickListener(this::onClick);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The guard is needed because EventBus throws when the same subscriber is registered
        // twice, and onResume runs again after every pause.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initDatePicker() {
        // The dialog opens on the current date; the same Calendar is then reused to hold each date
        // the user picks.
        Calendar newCalender = Calendar.getInstance();

        final int day = newCalender.get(Calendar.DAY_OF_MONTH);
        final int month = newCalender.get(Calendar.MONTH);
        final int year = newCalender.get(Calendar.YEAR);

        datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // DatePickerDialog reports a zero-based month, the same as Calendar.set expects,
                // so no adjustment is needed.
                newCalender.set(year, monthOfYear, dayOfMonth);

                // Formats the date as abbreviated weekday, abbreviated month, two-digit day and
                // four-digit year, in English whatever the device locale; saveFields later stores
                // this display text.
                String dateTime = new SimpleDateFormat("E, MMM dd, yyyy", Locale.ENGLISH).format(newCalender.getTime());

                if (isNext) {
                    tvAuditNextDate.setText(dateTime);
                } else {
                    tvAuditDate.setText(dateTime);
                }
            }
        }, year, month, day);
    }

    /**
     * Copies the displayed strings without parsing them, so the dates reach the checklist in the
     * display format shown on screen. Nothing is written when the activity has no checklist yet,
     * and the other fields on this page are not written back.
     */
    public void saveFields() {
        String aifnNumber = edtAifnNumber.getText().toString();
        String auditDate = tvAuditDate.getText().toString();
        String nextAuditDate = tvAuditNextDate.getText().toString();

        if (((AuditCheckListActivity) getActivity()).getAuditCheckList() != null) {
            ((AuditCheckListActivity) getActivity()).getAuditCheckList().setAifNumber(aifnNumber);
            ((AuditCheckListActivity) getActivity()).getAuditCheckList().setDateOfAudit(auditDate);
            ((AuditCheckListActivity) getActivity()).getAuditCheckList().setNextAuditDate(nextAuditDate);

        }
    }

    /**
     * Receive the events from eventbus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AuditCheckList auditCheckList) {
        // The organisation and representative names are set unconditionally; each later field is
        // set only when non-null, so a null keeps the field's current text.
        edtOrganizationName.setText(auditCheckList.getAuditOrgName());
        edtRepresentativeName.setText(auditCheckList.getRepName());

        if (auditCheckList.getPosition() != null)
            tvPosition.setText(auditCheckList.getPosition());

        if (auditCheckList.getRepStaffNum() != null)
            tvOrganizationContactNumber.setText(auditCheckList.getRepStaffNum());

        if (auditCheckList.getAuditor() != null)
            edtAuditorName.setText(auditCheckList.getAuditor());

        if (auditCheckList.getAuditorStaffNum() != null)
            tvAuditorContactNumber.setText(auditCheckList.getAuditorStaffNum());

        // Date-times from the checklist are converted with CommonUtils.getDateFromDateTime before
        // they are displayed.
        if (auditCheckList.getDateOfAudit() != null)
            tvAuditDate.setText(CommonUtils.getInstance().getDateFromDateTime(auditCheckList.getDateOfAudit()));

        if (auditCheckList.getAifNumber() != null)
            edtAifnNumber.setText(auditCheckList.getAifNumber());

        if (auditCheckList.getNextAuditDate() != null)
            tvAuditNextDate.setText(CommonUtils.getInstance().getDateFromDateTime(auditCheckList.getNextAuditDate()));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onResume; because unregistering happens only here, the
        // fragment keeps receiving events while it is paused.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        // The flag must be set before show(), because the dialog's listener reads it when the user
        // confirms a date.
        if (view.getId() == tvAuditDate.getId()) {
            isNext = false;

            datePickerDialog.show();
        } else if (view.getId() == tvAuditNextDate.getId()) {
            isNext = true;

            datePickerDialog.show();
        }
    }
}
