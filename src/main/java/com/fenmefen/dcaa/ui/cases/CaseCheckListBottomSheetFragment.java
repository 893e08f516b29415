/*
 * Shows a two-item checklist sheet for a case that opens either the interviews screen or the
 * custody items screen for it. Unlike the action sheet, the case id is written to saved state and
 * read back in onCreate, so a re-created sheet keeps it. Cancel only closes the sheet.
 */
package com.fenmefen.dcaa.ui.cases;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.ui.occurence.forms.custody.CustodyItemsActivity;
import com.fenmefen.dcaa.ui.occurence.forms.interviews.InterviewsActivity;
import com.fenmefen.dcaa.utils.AppConstants;

public class CaseCheckListBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    @BindView(R.id.tvInterviews)
    TextView tvInterviews;
    @BindView(R.id.tvCustody)
    TextView tvCustody;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    /**
     * The only state the sheet needs. Both launched screens receive it.
     */
    int caseID;

    /**
     * caseID stays at 0 unless the int constructor is used, or the sheet is re-created from its
     * saved state.
     */
    public CaseCheckListBottomSheetFragment() {

    }

    public CaseCheckListBottomSheetFragment(int caseID) {
        this.caseID = caseID;
    }

    /**
     * A bundle is present only when the sheet is being re-created. Its stored id replaces the 0
     * left by the no-arg constructor.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            caseID = savedInstanceState.getInt(AppConstants.CASE_ID);
        }
    }

    /**
     * Stores caseID under the same key that onCreate reads, so the value survives re-creation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(AppConstants.CASE_ID, caseID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_case_checklist_bottom_sheet, container, false);

        ButterKnife.bind(this, contentView);

        tvInterviews.setOnClickListener(this);
        tvCustody.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        return contentView;
    }

    @Override
    public void onClick(View v) {
        // Opening either screen leaves the sheet on screen. Only the cancel item dismisses it.
        int id = v.getId();
        if (id == tvInterviews.getId()) {
            InterviewsActivity.launch(getActivity(), caseID, false);
        } else if (id == tvCustody.getId()) {
            CustodyItemsActivity.launch(getActivity(), caseID, false);
        } else if (id == tvCancel.getId()) {
            dismiss();
        }
    }
}
