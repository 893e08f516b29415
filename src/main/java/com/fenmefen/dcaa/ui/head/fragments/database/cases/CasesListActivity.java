/*
 * Shows a vertical list of cases from HeadDatabaseViewModel, fetching either head cases or
 * assigned cases according to the "is_head" extra that launch puts on the intent. onCreate binds
 * the views, subscribes to the view model's error, loading, expiry and case-list LiveData, and
 * builds the adapter over a list that this activity owns. onResume then requests the list, so it
 * is fetched again each time the screen comes back to the foreground. Each list that arrives
 * replaces the shared list's contents in reverse order. Tapping a row opens CaseActivity, and a
 * session-expiry signal leads through a dialog back to login.
 */
package com.fenmefen.dcaa.ui.head.fragments.database.cases;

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
import com.fenmefen.dcaa.data.remote.models.CaseHead;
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

public class CasesListActivity extends BaseActivity implements SessionExpirationListener, HeadCasesAdapter.CaseClickListner {

    @BindView(R.id.imgBack)         ImageView       imgBack;
    @BindView(R.id.parent)          LinearLayout    parent;
    @BindView(R.id.rvCaseList)      RecyclerView    rvCaseList;
    
    HeadDatabaseViewModel               viewModel;
    LoadingProgressBar                  loadingProgressBar;
    private SessionExpirationDialog     expirationDialog;
    HeadCasesAdapter                    headCasesAdapter;
    List<CaseHead>                      caseHeadList;
    boolean isHead;
    
    /**
     * The extra key must match the one read in onCreate; when the extra is absent, onCreate falls
     * back to false and the assigned-cases list is loaded.
     */
    public static void launch(Context context, boolean isHead)
    {
        Intent intent = new Intent(context, CasesListActivity.class);
        intent.putExtra("is_head",isHead);
        context.startActivity(intent);
    }
    
    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cases_list);
        ButterKnife.bind(this);
        
        isHead = getIntent().getBooleanExtra("is_head",false);
        
        loadingProgressBar = new LoadingProgressBar();
        viewModel = ViewModelProviders.of(this).get(HeadDatabaseViewModel.class);
        // LiveData only delivers once the activity is started, which happens after onCreate
        // returns, so initRV has already created caseHeadList and the adapter before
        // onCaseListReceived can run.
        viewModel.getErrorMessage().observe(this, this::onErrorMessageReceived);
        viewModel.getLoadingRequest().observe(this, this::onLoadingChanged);
        viewModel.getUserExpired().observe(this, this::onUserExpired);
        viewModel.getCaseListLiveData().observe(this, this::onCaseListReceived);
        
        initRV();
        
        imgBack.setOnClickListener(v -> finish());
    }
    
    @Override protected void onResume()
    {
        super.onResume();
        // Requesting here rather than in onCreate reloads the list after returning from
        // CaseActivity, so changes made there show up.
        if(isHead)
            viewModel.getHeadCasesList();
        else
            viewModel.getAssignedCasesList();
    }
    
    /**
     * The list is cleared and refilled in place because the adapter holds this same instance;
     * assigning a new list would leave the adapter showing the old one. For example, a received
     * [A, B, C] is displayed as C, B, A.
     */
    private void onCaseListReceived(List<CaseHead> caseHeadList)
    {
        this.caseHeadList.clear();
        this.caseHeadList.addAll(caseHeadList);
        Collections.reverse(this.caseHeadList);
        headCasesAdapter.notifyDataSetChanged();
    }
    
    private void initRV()
    {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvCaseList.setLayoutManager(linearLayoutManager);
        caseHeadList = new ArrayList<>();
        // caseHeadList is passed by reference, and the activity's own onViewClicked serves as the
        // click listener.
        headCasesAdapter = new HeadCasesAdapter(caseHeadList, this::onViewClicked);
        rvCaseList.setAdapter(headCasesAdapter);
    }
    
    private void onUserExpired(Boolean userExpired)
    {
        // A false value does nothing, so only a true signal opens the dialog.
        if (!userExpired)
            return;
        expirationDialog = new SessionExpirationDialog(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        expirationDialog.show(ft, LogoutDialog.TAG);
    }

    private void onLoadingChanged(Boolean loading)
    {
        if (loading)
        {
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        } else
        {
            // dismissAllowingStateLoss lets the spinner be hidden even if the loading flag turns
            // false after the activity's state has been saved.
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    private void onErrorMessageReceived(String message)
    {
        CommonUtils.showSnackBar(parent, message);
    }
    
    /**
     * expirationDialog is only assigned in onUserExpired, so this callback depends on that dialog
     * having been shown first. The cache is cleared before LoginActivity starts, and finish
     * removes this screen from the back stack.
     */
    @Override public void onConfirmSessionExpiration()
    {
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(this);
        finish();
    }
    
    @Override public void onViewClicked(CaseHead caseHead)
    {
        // The case id, header and the view model's current user type are forwarded to the case
        // screen.
        CaseActivity.launch(this, caseHead.getCaseID(), caseHead.getCaseHeader(), viewModel.getCurrentUserType());
    }
    
}
