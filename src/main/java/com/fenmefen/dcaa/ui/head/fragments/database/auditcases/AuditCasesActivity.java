/*
 * Shows the audit cases loaded by HeadDatabaseViewModel as a vertical list, in the reverse of the
 * order the view model delivers them, and opens CaseActivity for a tapped row. onCreate registers
 * LiveData observers for errors, loading state, session expiry and the case list, builds the
 * RecyclerView, and only then asks the view model to load the list. The activity and
 * AuditCasesAdapter share one list instance, which is refilled in place whenever new data arrives.
 * A session-expiry signal shows a dialog, and confirming it clears the cache, opens login and
 * closes this screen.
 */
package com.fenmefen.dcaa.ui.head.fragments.database.auditcases;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.AuditCase;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.cases.CaseActivity;
import com.fenmefen.dcaa.ui.head.fragments.database.HeadDatabaseViewModel;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AuditCasesActivity extends BaseActivity implements SessionExpirationListener, AuditCasesAdapter.AuditCaseClickListner {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.rvAuditCaseList)
    RecyclerView rvAuditCaseList;
    @BindView(R.id.parent)
    LinearLayout parent;

    /**
     * Created once in onCreate and reused for every loading toggle, so show and dismiss always act
     * on the same dialog instance.
     */
    LoadingProgressBar loadingProgressBar;
    /**
     * Set only by onUserExpired; onConfirmSessionExpiration dismisses it, so that callback depends
     * on an expiry having been shown first.
     */
    private SessionExpirationDialog expirationDialog;

    HeadDatabaseViewModel viewModel;
    AuditCasesAdapter auditCasesAdapter;
    /**
     * Same instance the adapter holds; it must be mutated in place, never reassigned, or the
     * adapter would keep showing the old list.
     */
    List<AuditCase> auditCaseList;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, AuditCasesActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_cases);
        ButterKnife.bind(this);

        loadingProgressBar = new LoadingProgressBar();

        viewModel = ViewModelProviders.of(this).get(HeadDatabaseViewModel.class);
        viewModel.getErrorMessage().observe(this, this::onErrorMessageReceived);
        viewModel.getLoadingRequest().observe(this, this::onLoadingChanged);
        viewModel.getUserExpired().observe(this, this::onUserExpired);
        viewModel.getAuditCasesListLiveData().observe(this, this::onAuditCasesListReceived);

        // The adapter and its backing list must exist before the list observer can fire, since
        // onAuditCasesListReceived dereferences both.
        initRV();

        viewModel.getAuditCasesList();

        imgBack.setOnClickListener(v -> finish());
    }

    private void initRV() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvAuditCaseList.setLayoutManager(layoutManager);
        auditCaseList = new ArrayList<>();
        auditCasesAdapter = new AuditCasesAdapter(auditCaseList, this);
        rvAuditCaseList.setAdapter(auditCasesAdapter);

    }

    /**
     * Replaces the contents rather than the reference so the adapter sees the change, then
     * reverses the order; e.g. a delivered [A, B, C] is shown as C, B, A.
     */
    private void onAuditCasesListReceived(List<AuditCase> auditCaseList) {
        this.auditCaseList.clear();
        this.auditCaseList.addAll(auditCaseList);
        Collections.reverse(this.auditCaseList);
        auditCasesAdapter.notifyDataSetChanged();
    }

    /**
     * A false value is ignored, so only a true signal opens the expiration dialog.
     */
    private void onUserExpired(Boolean expired) {
        if (!expired)
            return;

        expirationDialog = new SessionExpirationDialog(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The dialog is tagged with LogoutDialog's tag rather than one of its own.
        expirationDialog.show(fragmentTransaction, LogoutDialog.TAG);
    }

    private void onLoadingChanged(Boolean loading) {
        if (loading)
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        else
            loadingProgressBar.dismissAllowingStateLoss();
    }

    private void onErrorMessageReceived(String message) {
        CommonUtils.showSnackBar(parent, message);
    }

    /**
     * Called from the expiration dialog; after clearing the cache it sends the user to login and
     * removes this screen from the back stack.
     */
    @Override
    public void onConfirmSessionExpiration() {
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(this);
        finish();
    }


    @Override
    public void onViewClicked(AuditCase auditCase) {
        // The case ID and header come from the tapped row, and the current user type comes from
        // the view model.
        CaseActivity.launch(this, auditCase.getCaseID(), auditCase.getCaseHeader(), viewModel.getCurrentUserType());

    }
}
