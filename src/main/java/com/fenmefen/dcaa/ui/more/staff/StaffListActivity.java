/*
 * Shows the staff list fetched through StaffViewModel and lets the user assign duty to a staff
 * member from a row. onCreate subscribes to the view model's loading, error, session-expiry,
 * staff-list and assignment LiveData, builds the RecyclerView over a list the activity owns, and
 * then requests the list. A duty tap sends the member's id to assignDutyInvestigator, and a
 * successful assignment requests the list again so the rows show the server's new state. When the
 * view model reports an expired session, a dialog appears; confirming it clears stored data,
 * keeping the FCM token, and opens login.
 */
package com.fenmefen.dcaa.ui.more.staff;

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
import com.fenmefen.dcaa.data.remote.models.Staff;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.util.ArrayList;
import java.util.List;

public class StaffListActivity extends BaseActivity implements SessionExpirationListener, StaffListAdapter.onDutyChangeListener {

    public static void launch(Context context) {
        Intent intent = new Intent(context, StaffListActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.rvStaff)
    RecyclerView rvStaff;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.imgBack)
    ImageView imgBack;

    StaffViewModel viewModel;
    LoadingProgressBar loadingProgressBar;
    private SessionExpirationDialog expirationDialog;
    StaffListAdapter staffListAdapter;
    /**
     * Shared by reference with staffListAdapter, so it must be changed in place; assigning a new
     * list would leave the adapter showing the old one.
     */
    List<Staff> staffList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_list);
        ButterKnife.bind(this);
        loadingProgressBar = new LoadingProgressBar();
        StaffListActivity activity = this;
        // ViewModelProviders keeps the same StaffViewModel across configuration changes, so a
        // request in flight still reports to the recreated activity.
        viewModel = ViewModelProviders.of(this).get(StaffViewModel.class);
        viewModel.getLoadingRequest().observe(this, activity::onLoadingStatusChanged);
        viewModel.getErrorMessage().observe(this, activity::onErrorReceived);
        viewModel.getUserExpired().observe(this, activity::onUserExpired);
        viewModel.getStaffListLiveData().observe(this, activity::onStaffListReceived);
        viewModel.getAssignInvestigatorLiveData().observe(this, activity::onAssignDutySuccess);
        initRV();
        viewModel.getStaffList();
        imgBack.setOnClickListener(view -> finish());

    }

    /**
     * The returned status string is ignored; any successful assignment just reloads the whole
     * list.
     */
    private void onAssignDutySuccess(String s) {
        viewModel.getStaffList();
    }

    private void initRV() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvStaff.setLayoutManager(mLayoutManager);
        staffList = new ArrayList<>();
        // Each row's duty action calls back into onDutyChangeClicked on this activity.
        staffListAdapter = new StaffListAdapter(staffList, this::onDutyChangeClicked);
        rvStaff.setAdapter(staffListAdapter);
    }


    private void onStaffListReceived(List<Staff> received) {
        // Clearing and refilling the existing list keeps the adapter's reference valid before
        // notifyDataSetChanged redraws every row.
        staffList.clear();
        staffList.addAll(received);
        staffListAdapter.notifyDataSetChanged();
    }

    private void onErrorReceived(String msg) {
        CommonUtils.showSnackBar(parent, msg);
    }

    /**
     * The view model sets true before each call and false in each callback, so show and dismiss
     * alternate per request.
     */
    private void onLoadingStatusChanged(Boolean isLoading) {
        if (isLoading)
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        else {
            // dismissAllowingStateLoss lets the dismissal go through even when the response
            // arrives after the activity's state has been saved.
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    private void onUserExpired(Boolean isExpired) {
        // The view model only ever sets true, but the guard keeps a false value from opening the
        // dialog.
        if (!isExpired) {
            return;
        }
        // A new dialog is built for each expiry signal and stored in the field so
        // onConfirmSessionExpiration can dismiss that same instance.
        expirationDialog = new SessionExpirationDialog(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        expirationDialog.show(ft, LogoutDialog.TAG);
    }

    @Override
    public void onConfirmSessionExpiration() {
        // The dialog is dismissed before finish, then stored data is cleared before login is
        // launched, so login starts with an empty session.
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(this);
        finish();
    }

    @Override
    public void onDutyChangeClicked(Staff staff) {
        // The result comes back through assignInvestigatorLiveData to onAssignDutySuccess, or as a
        // 401 through userExpired.
        viewModel.assignDutyInvestigator(staff.getFUsersID());
    }
}
