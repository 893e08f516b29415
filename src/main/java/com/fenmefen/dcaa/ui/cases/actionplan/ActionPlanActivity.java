/*
 * Shows one action plan for a safety record and lets the user add, edit or approve it, or open its
 * audit checklist. launch passes the record id, case id and an add flag as extras. onCreate reads
 * them, connects each ActionPlanViewModel LiveData to a handler, and in view mode asks the view
 * model to fetch the plan. The fetched plan is kept in actionPlan and fills the form; edit and
 * approve send that same object back, while add builds a new one from the form. Add, edit and
 * approve results close the screen, and a 401 from any request opens the session-expiry dialog.
 */
package com.fenmefen.dcaa.ui.cases.actionplan;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.ActionPlan;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.cases.audit.AuditCheckListActivity;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.AppConstants;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ActionPlanActivity extends BaseActivity implements View.OnClickListener, SessionExpirationListener {
    private SessionExpirationDialog expirationDialog;
    LoadingProgressBar loadingProgressBar;
    ActionPlanViewModel viewModel;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.edtActionPlan)
    EditText edtActionPlan;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.tvApprove)
    TextView tvApprove;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.tvViewAudit)
    TextView tvViewAudit;
    @BindView(R.id.dateView)
    LinearLayout selectDateView;
    DatePickerDialog datePickerDialog;
    /**
     * Stays null in add mode and until the fetch returns, so onEditActionPlan and onViewAudit do
     * nothing until then.
     */
    ActionPlan actionPlan = null;
    /**
     * Copied from the launch extras in onCreate; each falls back to 0 or false when its extra is
     * missing.
     */
    int safetyRecID;
    int caseID;
    boolean isAdd;

    /**
     * The extra keys must match the ones read in onCreate. isAdd true opens an empty form for a
     * new plan; false loads the stored plan for safetyId.
     */
    public static void launch(Context context, int safetyId, int caseID, boolean isAdd) {
        Intent intent = new Intent(context, ActionPlanActivity.class);
        intent.putExtra("safety_id", safetyId);
        intent.putExtra("case_id", caseID);
        intent.putExtra("is_add", isAdd);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_plan);
        ButterKnife.bind(this);


        //init loading progress bar
        loadingProgressBar = new LoadingProgressBar();
        //create ViewModel
        viewModel = ViewModelProviders.of(this).get(ActionPlanViewModel.class);
        //set observables
        viewModel.getErrorMessage().observe(this, this::onErrorMessageReceived);
        viewModel.getLoadingRequest().observe(this, this::onLoadingChanged);
        viewModel.getUserExpired().observe(this, this::onUserExpired);
        viewModel.getActionPlanLiveData().observe(this, this::onActionPlanReceived);
        viewModel.getAddActionPlanLiveData().observe(this, this::onActionPlanAdded);
        viewModel.getEditActionPlanLiveData().observe(this, this::onActionPlanEdited);
        viewModel.getApproveActionPlanLiveData().observe(this, this::onActionPlanApproved);
        // The observers above are registered before the fetch below, so its result reaches
        // onActionPlanReceived.
        safetyRecID = getIntent().getIntExtra("safety_id", 0);
        caseID = getIntent().getIntExtra("case_id", 0);
        isAdd = getIntent().getBooleanExtra("is_add", false);
        // View mode hides Add and fetches the plan. Add mode fetches nothing and hides the audit
        // button, because onViewAudit needs a fetched plan.
        if (!isAdd) {
            tvAdd.setVisibility(View.GONE);
            //get action plan details
            viewModel.getActionPlanDetails(safetyRecID);

        } else {
            tvViewAudit.setVisibility(View.GONE);
        }
        // The picker must exist before the date row can be clicked, because onClick shows
        // datePickerDialog directly.
        initDatePicker();
        //init click listeners
        imgBack.setOnClickListener(this::onClick);
        selectDateView.setOnClickListener(this::onClick);
        tvAdd.setOnClickListener(this::onClick);
        tvEdit.setOnClickListener(this::onClick);
        tvApprove.setOnClickListener(this::onClick);
        tvViewAudit.setOnClickListener(this::onClick);
    }

    /**
     * The view model only ever posts true here, so the toast shows and the screen closes. Failures
     * arrive through errorMessage instead and leave the screen open.
     */
    private void onActionPlanApproved(Boolean isApproved) {
        if (isApproved) {
            Toast.makeText(this, getString(R.string.action_plan_approved), Toast.LENGTH_LONG).show();
        }
        finish();
    }

    /**
     * Same pattern as onActionPlanApproved: runs only after a successful edit and closes the
     * screen.
     */
    private void onActionPlanEdited(Boolean isEdited) {
        if (isEdited) {
            Toast.makeText(this, getString(R.string.action_plan_edited), Toast.LENGTH_LONG).show();
        }
        finish();
    }

    /**
     * Same pattern: runs only after a successful add and closes the screen.
     */
    private void onActionPlanAdded(Boolean isAdded) {
        if (isAdded) {
            Toast.makeText(this, getString(R.string.action_plan_added), Toast.LENGTH_LONG).show();
        }
        finish();
    }


    @Override
    public void onClick(View view) {
        // Views are matched by id. Any other view that reaches this listener is ignored.
        if (view.getId() == imgBack.getId()) {
            finish();
        } else if (view.getId() == selectDateView.getId()) {
            datePickerDialog.show();
        } else if (view.getId() == tvAdd.getId()) {
            onAddActionPlan();
        } else if (view.getId() == tvEdit.getId()) {
            onEditActionPlan();
        } else if (view.getId() == tvViewAudit.getId()) {
            onViewAudit();
        } else if (view.getId() == tvApprove.getId()) {
            onApproveActionPlan();
        }
    }

    /**
     * Sends the fetched plan as it is; approval does not read the form fields.
     */
    private void onApproveActionPlan() {
        //request approving the action plan
        viewModel.approveActionPlan(actionPlan);
    }

    /**
     * The fetched object is changed in place before the request. If the request fails, the form's
     * values stay on actionPlan and the next tap sends them again.
     */
    private void onEditActionPlan() {
        if (actionPlan != null) {
            String desc = edtActionPlan.getText().toString();
            String date = tvDate.getText().toString();
            //update action plan
            actionPlan.setActionPlanDesc(desc);
            actionPlan.setActionPlanDate(date);
            //request to edit action plan
            viewModel.editActionPlan(actionPlan);
        }
    }

    /**
     * A successful response with an empty body arrives as null and leaves the form untouched.
     * CommonUtils reformats the server's date-time for display, and that displayed text is what an
     * edit sends back.
     */
    private void onActionPlanReceived(ActionPlan actionPlan) {
        if (actionPlan != null) {
            this.actionPlan = actionPlan;
            edtActionPlan.setText(actionPlan.getActionPlanDesc());
            if (actionPlan.getActionPlanDate() != null) {
                tvDate.setText(CommonUtils.getInstance().getDateFromDateTime(actionPlan.getActionPlanDate()));
            }
            //unapproved plan: user type 2 may approve it, user type 4 may edit it if it is theirs
            if (!isAdd && !actionPlan.isActionPlanApproved()) {
                // getCurrentUser reads the stored user on each call, and this branch makes at most
                // one of tvApprove and tvEdit visible.
                if (viewModel.getCurrentUser().getUserType() == AppConstants.USER_HEAD_TYPE) {
                    tvApprove.setVisibility(View.VISIBLE);
                } else if (viewModel.getCurrentUser().getUserType() == AppConstants.USER_INVOLVED_TYPE && viewModel.getCurrentUser().getUserID().intValue() == actionPlan.getInvolvedEntityID()) {
                    tvEdit.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Opens the checklist for the plan's own safety record id, so a fetched plan is required.
     */
    private void onViewAudit() {
        if (actionPlan != null) {
            AuditCheckListActivity.launch(this, actionPlan.getSafetyRecID());
        }
    }

    /**
     * Builds a new plan from the form. The date is whatever tvDate shows, which is the picker's
     * formatted string once a date is chosen. The current user becomes the involved entity, and
     * both flags start false.
     */
    private void onAddActionPlan() {
        String desc = edtActionPlan.getText().toString();
        String date = tvDate.getText().toString();
        ActionPlan actionPlan = new ActionPlan();
        actionPlan.setActionPlanDate(date);
        actionPlan.setActionPlanDesc(desc);
        actionPlan.setInvolvedEntityID(viewModel.getCurrentUser().getUserID());
        actionPlan.setActionPlanApproved(false);
        actionPlan.setAuditChecklistCreated(false);
        actionPlan.setCaseID(caseID);
        actionPlan.setSafetyRecID(safetyRecID);
        //request to add action plan
        viewModel.addActionPlan(actionPlan);
    }

    /**
     * The dialog opens on today's date. monthOfYear is zero-based like Calendar.MONTH, so it goes
     * into calendar.set unchanged. The result is formatted as short day name, short month name,
     * two-digit day and four-digit year, always in English whatever the device locale.
     */
    private void initDatePicker() {
        final Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // set day of month , month and year value in the date text view
                        calendar.set(year, monthOfYear, dayOfMonth);
                        String date = new SimpleDateFormat("E, MMM dd, yyyy", Locale.ENGLISH).format(calendar.getTime());
                        tvDate.setText(date);
                    }
                }, year, month, day);
    }


    /**
     * Each true value creates and shows a new dialog and replaces the reference that
     * onConfirmSessionExpiration dismisses.
     */
    private void onUserExpired(Boolean isExpired) {
        if (isExpired) {
            expirationDialog = new SessionExpirationDialog(this);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            expirationDialog.show(transaction, LogoutDialog.TAG);

        }
    }

    /**
     * dismissAllowingStateLoss lets the spinner close even when a result arrives after the
     * activity has saved its state, where a plain dismiss would throw.
     */
    private void onLoadingChanged(Boolean isLoading) {
        if (isLoading) loadingProgressBar.show(getSupportFragmentManager(), "show");
        else loadingProgressBar.dismissAllowingStateLoss();
    }

    private void onErrorMessageReceived(String errorMessage) {
        CommonUtils.showSnackBar(parent, errorMessage);
    }

    /**
     * Relies on expirationDialog having been set by onUserExpired. Local data is cleared before
     * LoginActivity starts, and finish removes this screen.
     */
    @Override
    public void onConfirmSessionExpiration() {
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(this);
        finish();
    }
}
