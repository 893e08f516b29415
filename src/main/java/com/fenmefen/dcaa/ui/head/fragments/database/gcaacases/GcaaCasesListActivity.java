/*
 * Lists GCAA cases from HeadDatabaseViewModel and opens OccurenceActivity for the tapped case.
 * onCreate binds the views, subscribes to the view model's error, loading, expiry and GCAA-list
 * LiveData, and sets up the adapter over a list owned by this activity. It then requests the list
 * a single time. Each list that arrives replaces the shared list's contents in reverse order
 * before the adapter is notified. A session-expiry signal shows a dialog whose confirmation clears
 * the cache and goes to login.
 */
package com.fenmefen.dcaa.ui.head.fragments.database.gcaacases;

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
import com.fenmefen.dcaa.data.remote.models.GCAACase;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.head.fragments.database.HeadDatabaseViewModel;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.ui.occurence.OccurenceActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GcaaCasesListActivity extends BaseActivity implements SessionExpirationListener, GcaaCaseListAdapter.GcaaCaseClickListner
{

    @BindView(R.id.imgBack)                 ImageView               imgBack;
    @BindView(R.id.parent)                  LinearLayout            parent;
    @BindView(R.id.rvGcaaCaseList)          RecyclerView            rvGcaaCaseList;

    GcaaCaseListAdapter                     gcaaCaseListAdapter;
    HeadDatabaseViewModel                   viewModel;
    LoadingProgressBar                      loadingProgressBar;
    private SessionExpirationDialog         expirationDialog;
    List<GCAACase >                         gcaaCaseList;

    /**
     * No extras are needed; this screen always loads the GCAA list.
     */
    public static void launch(Context context)
    {
        Intent intent = new Intent(context, GcaaCasesListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gcaa_cases_list);
        ButterKnife.bind(this);

        loadingProgressBar = new LoadingProgressBar();
        
        // The observers are registered before the request below. LiveData only delivers after the
        // activity starts, by which time initRV has created gcaaCaseList and the adapter.
        initViewModel();
        initRV();

        // The fetch happens once here and not in onResume, so returning from OccurenceActivity
        // does not reload the list.
        viewModel.getGcaaCasesList();

        imgBack.setOnClickListener(v -> finish());
    }

    private void initViewModel()
    {
        viewModel = ViewModelProviders.of(this).get(HeadDatabaseViewModel.class);
        viewModel.getErrorMessage().observe(this, this::onErrorMessageReceived);
        viewModel.getLoadingRequest().observe(this, this::onLoadingChanged);
        viewModel.getUserExpired().observe(this, this::onUserExpired);
        viewModel.getGcaaCasesListLiveData().observe(this, this::onGcaaCasesListReceived);
    }

    private void initRV()
    {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvGcaaCaseList.setLayoutManager(linearLayoutManager);
        gcaaCaseList = new ArrayList<>();
        gcaaCaseListAdapter = new GcaaCaseListAdapter(gcaaCaseList, this::onViewClicked);
        rvGcaaCaseList.setAdapter(gcaaCaseListAdapter);
    }

    /**
     * Refilling in place keeps the adapter and this activity on the same list instance, and
     * reversing puts the last received item first. For example, [X, Y] is displayed as Y, X. An
     * empty list clears the screen.
     */
    private void onGcaaCasesListReceived(List<GCAACase> gcaaCaseList)
    {
        this.gcaaCaseList.clear();
        this.gcaaCaseList.addAll(gcaaCaseList);
        Collections.reverse(this.gcaaCaseList);
        gcaaCaseListAdapter.notifyDataSetChanged();
    }
    
    private void onUserExpired(Boolean userExpired)
    {
        // Only a true value opens the expiry dialog; false is ignored.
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
            // This form of dismiss still works if the loading flag clears after the activity's
            // state has been saved.
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }
    
    private void onErrorMessageReceived(String message)
    {
        CommonUtils.showSnackBar(parent, message);
    }
    
    /**
     * This depends on onUserExpired having assigned and shown expirationDialog. The cache is
     * cleared before LoginActivity opens, and finish drops this screen.
     */
    @Override
    public void onConfirmSessionExpiration()
    {
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(this);
        finish();
    }


    @Override
    public void onViewClicked(GCAACase gcaaCase) {
        // Only the case's occurrence-notification id and the current user type are passed on.
        OccurenceActivity.launch(this, gcaaCase.getOccNotId(), viewModel.getCurrentUserType());
    }

}
