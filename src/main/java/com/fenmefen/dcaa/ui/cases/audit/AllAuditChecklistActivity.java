/*
 * Lists all audits for one case and opens the audit report for the tapped entry. onCreate reads
 * the case ID from the intent extra that launch writes and connects the view model's error,
 * loading, session-expiry and audit-list streams to handlers. It then builds the list and asks the
 * view model for that case's audits. Received audits are copied into the list object the adapter
 * holds, so one notifyDataSetChanged refreshes the rows. An expired session shows a dialog, and
 * confirming it clears the view model cache and switches to login.
 */
package com.fenmefen.dcaa.ui.cases.audit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Audit;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.head.fragments.database.auditcases.ViewAuditReportActivity;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.util.ArrayList;
import java.util.List;

public class AllAuditChecklistActivity extends BaseActivity implements View.OnClickListener, SessionExpirationListener, AllAuditAdapter.AuditClickListener {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.rvAuditChecklist)
    RecyclerView rvAuditChecklist;
    SessionExpirationDialog expirationDialog;
    AuditCheckListViewModel viewModel;
    LoadingProgressBar loadingProgressBar;
    @BindView(R.id.parent)
    LinearLayout parent;
    int caseID;
    AllAuditAdapter allAuditAdapter;
    List<Audit> auditList;
    @BindView(R.id.tvNoData)
    TextView tvNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_audit_checklist);
        ButterKnife.bind(this);

        // Falls back to 0 when the extra is absent, which happens if the activity is started other
        // than through launch.
        caseID = getIntent().getIntExtra("case_id", 0);

        loadingProgressBar = new LoadingProgressBar();
        viewModel = ViewModelProviders.of(this).get(AuditCheckListViewModel.class);
        viewModel.getErrorMessage().observe(this, this::onErrorMessageReceived);
        viewModel.getLoadingRequest().observe(this, this::onLoadingChanged);
        viewModel.getUserExpired().observe(this, this::onUserExpired);
        viewModel.getAllAuditLiveData().observe(this, this::onAllAuditReceived);

        // initRV must run before the request so that auditList and the adapter already exist when
        // onAllAuditReceived is called.
        initRV();
        viewModel.getAllAuditChecklist(caseID);


        imgBack.setOnClickListener(this);


    }

    private void initRV() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvAuditChecklist.setLayoutManager(linearLayoutManager);
        auditList = new ArrayList<>();
        // The adapter gets this same auditList instance, which onAllAuditReceived refills in
        // place.
        allAuditAdapter = new AllAuditAdapter(auditList, this::onAuditClick);
        rvAuditChecklist.setAdapter(allAuditAdapter);
    }

    public static void launch(Context context, int caseID) {
        Intent intent = new Intent(context, AllAuditChecklistActivity.class);
        intent.putExtra("case_id", caseID);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == imgBack.getId()) {
            finish();
        }
    }

    private void onAllAuditReceived(List<Audit> audits) {
        // Clearing and refilling the list, rather than replacing the field, keeps the adapter
        // pointed at the list it draws from.
        this.auditList.clear();
        this.auditList.addAll(audits);
        allAuditAdapter.notifyDataSetChanged();
        if (auditList.size() == 0) {
            rvAuditChecklist.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only a true value opens the expiration dialog. onConfirmSessionExpiration relies on
     * expirationDialog having been set here.
     */
    private void onUserExpired(Boolean isExpired) {
        if (isExpired == false)
            return;
        expirationDialog = new SessionExpirationDialog(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        expirationDialog.show(ft, LogoutDialog.TAG);
    }

    private void onLoadingChanged(Boolean isLoading) {
        if (isLoading)
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        else
            loadingProgressBar.dismissAllowingStateLoss();
    }

    private void onErrorMessageReceived(String message) {
        CommonUtils.showSnackBar(parent, message);
    }


    /**
     * Dismisses the dialog and clears the view model cache, then opens login and finishes this
     * screen so it is no longer in the back stack.
     */
    @Override
    public void onConfirmSessionExpiration() {
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(this);
        finish();
    }

    /**
     * Opens the report using the tapped audit's case ID and company ID.
     */
    @Override
    public void onAuditClick(Audit audit) {
        ViewAuditReportActivity.launch(this, audit.getCaseID(), audit.getCompanyID());
    }
}
