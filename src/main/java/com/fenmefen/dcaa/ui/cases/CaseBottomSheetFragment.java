/*
 * Shows a bottom sheet of actions for one case, and runs them through CaseViewModel or by opening
 * other activities. The items shown are chosen from the flags of the CaseController passed in.
 * Actions that change the case call the view model. The sheet observes the view model's LiveData
 * for loading state, errors, session expiry and each action's result, and each result closes the
 * sheet. An expired session shows a SessionExpirationDialog, which calls back here to clear the
 * cache and return to login.
 */
package com.fenmefen.dcaa.ui.cases;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Case;
import com.fenmefen.dcaa.helper.CaseController;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.cases.actions.announcements.AnnouncementsActivity;
import com.fenmefen.dcaa.ui.cases.actions.viewcasepdf.ViewCasePDFActivity;
import com.fenmefen.dcaa.ui.cases.audit.AllAuditChecklistActivity;
import com.fenmefen.dcaa.ui.cases.audit.AssignAuditorActivity;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.ui.occurence.forms.createrequest.AssociationType;
import com.fenmefen.dcaa.ui.occurence.forms.createrequest.CreateRequestActivity;
import com.fenmefen.dcaa.ui.occurence.forms.viewrequest.ViewRequestsAssociationActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

/**
 * Implements SessionExpirationListener so the expiration dialog it creates can report confirmation
 * back to this fragment.
 */
public class CaseBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener, SessionExpirationListener {
    @BindView(R.id.bottom_sheet)
    LinearLayout parent;
    @BindView(R.id.tvViewCase)
    TextView tvViewCase;
    @BindView(R.id.tvCreateRequest)
    TextView tvCreateRequest;
    @BindView(R.id.tvViewRequests)
    TextView tvViewRequests;
    @BindView(R.id.tvApproveDraft)
    TextView tvApproveDraft;
    @BindView(R.id.tvSubmitDraft)
    TextView tvSubmitDraft;
    @BindView(R.id.tvApproveFinal)
    TextView tvApproveFinal;
    @BindView(R.id.tvSendBack)
    TextView tvSendBack;
    @BindView(R.id.tvAllAudit)
    TextView tvAllAudit;
    @BindView(R.id.tvAssignAuditor)
    TextView tvAssignAuditor;
    @BindView(R.id.tvAnnouncements)
    TextView tvAnnouncements;
    @BindView(R.id.tvCancelCase)
    TextView tvCancelCase;
    @BindView(R.id.tvBack)
    TextView tvBack;

    /**
     * The case data comes only from the three-argument constructor and is not written to saved
     * state, so a re-created sheet has none of it.
     */
    int caseID;
    CaseController caseController;
    CaseViewModel viewModel;
    Case aCase;
    LoadingProgressBar loadingProgressBar;
    private SessionExpirationDialog expirationDialog;

    /**
     * With this constructor caseController stays null, so onCreateView closes the sheet at once.
     */
    public CaseBottomSheetFragment() {

    }

    /**
     * caseController decides which actions appear, while caseID and aCase are passed on to the
     * activities and view-model calls.
     */
    public CaseBottomSheetFragment(int caseID, CaseController caseController, Case aCase) {
        this.caseID = caseID;
        this.caseController = caseController;
        this.aCase = aCase;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a controller there is nothing to decide visibility from, so the sheet dismisses
        // itself and returns no view.
        if (caseController == null) {
            dismiss();
            return null;
        }
        View contentView = inflater.inflate(R.layout.dialog_case_bottom_sheet, container, false);

        // Binding must come before handleUIItemsVisibility and the listener calls, since those use
        // the bound TextViews.
        ButterKnife.bind(this, contentView);
        handleUIItemsVisibility();
        // One progress dialog is created per view and reused for every show and dismiss in
        // onLoadingStatusChanged.
        loadingProgressBar = new LoadingProgressBar();

        // The view model is scoped to this fragment, and the observers use the fragment as
        // lifecycle owner, so callbacks stop when the fragment is destroyed.
        viewModel = ViewModelProviders.of(this).get(CaseViewModel.class);
        viewModel.getLoadingRequest().observe(this, this::onLoadingStatusChanged);
        viewModel.getErrorMessage().observe(this, this::onErrorReceived);
        viewModel.getUserExpired().observe(this, this::onUserExpired);
        // These five observers receive the outcomes of the action calls made in onClick. Each one
        // shows a toast on success and then closes the sheet.
        viewModel.getApproveAsDraftLiveData().observe(this, this::onApproveAsDraftReceived);
        viewModel.getSendBackLiveData().observe(this, this::onSendBackReceived);
        viewModel.getApproveAsFinalLiveData().observe(this, this::onApproveAsFinalReceived);
        viewModel.getCancelCaseLiveData().observe(this, this::onCancelCaseReceived);
        viewModel.getSubmitAsDraftLiveData().observe(this, this::onSubmitAsDraftReceived);

        tvViewCase.setOnClickListener(this);
        tvCreateRequest.setOnClickListener(this);
        tvViewRequests.setOnClickListener(this);
        tvApproveDraft.setOnClickListener(this);
        tvSubmitDraft.setOnClickListener(this);
        tvApproveFinal.setOnClickListener(this);
        tvAllAudit.setOnClickListener(this);
        tvAssignAuditor.setOnClickListener(this);
        tvAnnouncements.setOnClickListener(this);
        tvSendBack.setOnClickListener(this);
        tvCancelCase.setOnClickListener(this);
        tvBack.setOnClickListener(this);

        return contentView;
    }

    /**
     * The sheet is dismissed whether or not the action succeeded. On failure only the message from
     * onErrorReceived is shown, on the sheet's root view.
     */
    private void onApproveAsFinalReceived(Boolean approved) {
        if (approved)
            Toast.makeText(getActivity(), getString(R.string.approved_final_successfully), Toast.LENGTH_LONG).show();
        dismiss();
    }

    private void onSubmitAsDraftReceived(Boolean submitted) {
        if (submitted)
            Toast.makeText(getActivity(), getString(R.string.submit_draft_success), Toast.LENGTH_LONG).show();
        dismiss();
    }

    private void onCancelCaseReceived(Boolean canceled) {
        if (canceled)
            Toast.makeText(getActivity(), getString(R.string.case_canceled_successfully), Toast.LENGTH_LONG).show();
        dismiss();
    }

    private void onSendBackReceived(Boolean sentBack) {
        if (sentBack)
            Toast.makeText(getActivity(), getString(R.string.send_back_successfully), Toast.LENGTH_LONG).show();
        dismiss();
    }

    private void onApproveAsDraftReceived(Boolean approved) {
        if (approved)
            Toast.makeText(getActivity(), getString(R.string.approved_draft_successfully), Toast.LENGTH_LONG).show();
        dismiss();
    }


    /**
     * The snackbar is anchored to the sheet's root layout, so it shows inside the sheet while the
     * sheet is open.
     */
    private void onErrorReceived(String error) {
        CommonUtils.showSnackBar(parent, error);
    }

    /**
     * The progress dialog goes on the host activity's fragment manager, not the sheet's.
     * dismissAllowingStateLoss avoids an exception when loading ends after the activity's state is
     * saved.
     */
    private void onLoadingStatusChanged(Boolean loading) {
        if (loading)
            loadingProgressBar.show(getActivity().getSupportFragmentManager(), "show");
        else loadingProgressBar.dismissAllowingStateLoss();
    }

    /**
     * A false value means the session is still valid, so nothing happens.
     */
    private void onUserExpired(Boolean userExpired) {
        if (!userExpired)
            return;
        // The dialog is created once and reused on later expiry signals. It gets this fragment as
        // its listener, which leads to onConfirmSessionExpiration.
        if (expirationDialog == null)
            expirationDialog = new SessionExpirationDialog(this);
        // Shown on the activity's fragment manager, so the dialog is not tied to the sheet's own
        // children.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        expirationDialog.show(ft, LogoutDialog.TAG);
    }

    /**
     * Only switches items on. An item whose flag is false keeps whatever visibility the layout
     * gives it. tvBack is not controlled here and is never changed.
     */
    private void handleUIItemsVisibility() {
        if (caseController.isViewCasePDF()) tvViewCase.setVisibility(View.VISIBLE);
        if (caseController.isRequest()) tvCreateRequest.setVisibility(View.VISIBLE);
        if (caseController.isViewRequests()) tvViewRequests.setVisibility(View.VISIBLE);
        if (caseController.isApproveAsDraft()) tvApproveDraft.setVisibility(View.VISIBLE);
        if (caseController.isSubmitDraft()) tvSubmitDraft.setVisibility(View.VISIBLE);
        if (caseController.isApproveAsFinal()) tvApproveFinal.setVisibility(View.VISIBLE);
        if (caseController.isAllAudit()) tvAllAudit.setVisibility(View.VISIBLE);
        if (caseController.isAssignAuditor()) tvAssignAuditor.setVisibility(View.VISIBLE);
        if (caseController.isAnnouncements()) tvAnnouncements.setVisibility(View.VISIBLE);
        if (caseController.isSendBack()) tvSendBack.setVisibility(View.VISIBLE);
        if (caseController.isCancelCase()) tvCancelCase.setVisibility(View.VISIBLE);
    }

    /**
     * Matches the clicked view by id against the bound items. Navigation items open an activity
     * with caseID and leave the sheet open. Case actions call the view model, and their result
     * closes the sheet through the observers.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == tvViewCase.getId()) {
            ViewCasePDFActivity.launch(getActivity(), caseID);
        } else if (id == tvCreateRequest.getId()) {
            // Both request screens receive the case's external reference id and header from aCase,
            // so these two items need aCase set as well as caseID.
            CreateRequestActivity.launch(getActivity(), caseID, aCase.getCaseExternalReferenceID(), AssociationType.CASE, aCase.getCaseHeader(), null);
        } else if (id == tvViewRequests.getId()) {
            ViewRequestsAssociationActivity.launch(getActivity(), caseID, aCase.getCaseExternalReferenceID(), AssociationType.CASE, aCase.getCaseHeader(), false);
        } else if (id == tvApproveDraft.getId()) {
            // Of the view-model actions, only approving as draft takes the numeric id. The other
            // four take the whole Case object.
            viewModel.approveAsDraft(caseID);
        } else if (id == tvSubmitDraft.getId()) {
            viewModel.submitAsDraft(aCase);
        } else if (id == tvApproveFinal.getId()) {
            viewModel.approveAsFinal(aCase);
        } else if (id == tvAllAudit.getId()) {
            AllAuditChecklistActivity.launch(getActivity(), caseID);
        } else if (id == tvAssignAuditor.getId()) {
            AssignAuditorActivity.launch(getActivity(), caseID);
        } else if (id == tvAnnouncements.getId()) {
            AnnouncementsActivity.launch(getActivity(), caseID);
        } else if (id == tvSendBack.getId()) {
            viewModel.sendCaseBack(aCase);
        } else if (id == tvCancelCase.getId()) {
            viewModel.cancelCase(aCase);
        } else if (id == tvBack.getId()) {
            dismiss();
        }
    }

    /**
     * Runs when the user confirms the expiration dialog. The steps go in order: close the dialog,
     * clear cached data, open login, then finish the host activity, so pressing back cannot return
     * to the case.
     */
    @Override
    public void onConfirmSessionExpiration() {
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(getActivity());
        getActivity().finish();
    }
}
