/*
 * Second page of the audit checklist form, showing the safety recommendation and action plan as
 * received. The user can edit observations, auditor comments and findings text, and pick a
 * findings choice from a spinner. An AuditCheckList event from EventBus fills the views, and
 * saveFields writes the editable values into the checklist held by AuditCheckListActivity, turning
 * empty text into null. The spinner choice enables or disables the findings text, and the event
 * handler parses the stored index back into a spinner selection.
 */
package com.fenmefen.dcaa.ui.cases.audit.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.AuditCheckList;
import com.fenmefen.dcaa.ui.cases.audit.AuditCheckListActivity;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Second page of the audit checklist. The selected findings spinner index is stored in the
 * checklist's cat field (the findings category) as a string.
 */
public class AuditCheckListSecondFragment extends Fragment implements AdapterView.OnItemSelectedListener {
    @BindView(R.id.edtChecklistSafetyRec)
    EditText edtChecklistSafetyRec;
    @BindView(R.id.edtActionPlan)
    EditText edtActionPlan;
    @BindView(R.id.spnFindings)
    Spinner spnFindings;
    @BindView(R.id.edtFindings)
    EditText edtFindings;
    @BindView(R.id.edtAuthorComments)
    EditText edtAuthorComments;
    @BindView(R.id.edtObservation)
    EditText edtObservation;

    public static AuditCheckListSecondFragment newInstance() {
        return new AuditCheckListSecondFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audit_check_list_second, container, false);

        // Views must be bound before initFindingSpinner attaches the adapter to spnFindings.
        ButterKnife.bind(this, view);

        initFindingSpinner();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Same guard as on the first page: EventBus rejects a second registration of this
        // subscriber, and onResume runs after every pause.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initFindingSpinner() {
        // Spinner positions follow the order of the audit_findings string array, so the position
        // numbers checked below depend on that order.
        List<String> items = Arrays.asList(getResources().getStringArray(R.array.audit_findings));

        ArrayAdapter<String> dataAdapter;
        dataAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, items);

        // The drop-down rows use the same simple item layout as the closed spinner.
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);

        spnFindings.setAdapter(dataAdapter);
        spnFindings.setOnItemSelectedListener(this);
    }

    /**
     * Colours the closed spinner's displayed row (child 0) white, then applies the rule for the
     * findings field.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        ((TextView) adapterView.getChildAt(0)).setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

        // Positions 0, 1 and 5 lock the findings text and any other position unlocks it; a locked
        // field keeps its text, and saveFields still stores that text.
        if (position == 0 || position == 1 || position == 5) {
            edtFindings.setEnabled(false);
        } else {
            edtFindings.setEnabled(true);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Each text field is saved as null when empty, so a blank field clears the stored value
     * instead of storing an empty string. Nothing is saved if the activity has no checklist.
     */
    public void saveFields() {
        String observations = edtObservation.getText().toString();
        String auditComments = edtAuthorComments.getText().toString();
        String findings = edtFindings.getText().toString();

        if (((AuditCheckListActivity) getActivity()).getAuditCheckList() != null) {
            if (observations.length() == 0)
                ((AuditCheckListActivity) getActivity()).getAuditCheckList().setObservations(null);
            else
                ((AuditCheckListActivity) getActivity()).getAuditCheckList().setObservations(observations);

            if (auditComments.length() == 0)
                ((AuditCheckListActivity) getActivity()).getAuditCheckList().setAuditorComments(null);
            else
                ((AuditCheckListActivity) getActivity()).getAuditCheckList().setAuditorComments(auditComments);

            if (findings.length() == 0)
                ((AuditCheckListActivity) getActivity()).getAuditCheckList().setFindings(null);
            else
                ((AuditCheckListActivity) getActivity()).getAuditCheckList().setFindings(findings);

            // Positions 0 and 5 clear cat; any other position is stored as its decimal index, so
            // position 3 becomes "3". Position 1 disables the text in onItemSelected but is still
            // stored here as "1".
            if (spnFindings.getSelectedItemPosition() == 0 || spnFindings.getSelectedItemPosition() == 5)
                ((AuditCheckListActivity) getActivity()).getAuditCheckList().setCat(null);
            else
                ((AuditCheckListActivity) getActivity()).getAuditCheckList().setCat("" + spnFindings.getSelectedItemPosition());

        }
    }

    /**
     * Receive the events from eventbus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AuditCheckList auditCheckList) {
        // Recommendation and action plan are set unconditionally; the other fields change only
        // when the event carries a non-null value.
        edtChecklistSafetyRec.setText(auditCheckList.getChecklistRecommendation());
        edtActionPlan.setText(auditCheckList.getActionPlan());

        if (auditCheckList.getFindings() != null) {
            edtFindings.setText(auditCheckList.getFindings());
        }

        if (auditCheckList.getAuditorComments() != null) {
            edtAuthorComments.setText(auditCheckList.getAuditorComments());
        }

        if (auditCheckList.getObservations() != null) {
            edtObservation.setText(auditCheckList.getObservations());
        }

        if (auditCheckList.getCat() != null) {
            try {
                // cat is read through String.valueOf and Double.parseDouble, so both "3" and "3.0"
                // select position 3, with any fraction cut off by the int cast. A value that is
                // not a number is caught and logged, and the current selection stays.
                spnFindings.setSelection((int) Double.parseDouble(String.valueOf(auditCheckList.getCat())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering only here keeps this page receiving checklist events while it is paused.
        EventBus.getDefault().unregister(this);
    }

}
