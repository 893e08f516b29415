/*
 * Shows the pending users returned by UsersToApproveViewModel in a vertical list and lets the
 * signed-in user approve or reject each one. onCreate registers observers for loading, error,
 * session expiry and the three results before asking for the first fetch, so the reply has a
 * listener waiting. Approve and reject clicks reach this activity through the adapter's listener
 * callbacks and go to the view model by user ID. Each success shows a snack bar and reloads the
 * whole list. A 401 from any call opens the expiration dialog, whose confirmation clears stored
 * data and returns to login.
 */
package com.fenmefen.dcaa.ui.more.approve;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.UsersToApprove;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.util.ArrayList;
import java.util.List;

public class UsersToApproveActivity extends BaseActivity implements SessionExpirationListener,
        UsersToApproveAdapter.UsersToApproveListener {

    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.rvUsersToApprove)
    RecyclerView rvUsersToApprove;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    LoadingProgressBar loadingProgressBar;
    private SessionExpirationDialog expirationDialog;
    UsersToApproveViewModel viewModel;
    UsersToApproveAdapter usersToApproveAdapter;
    /**
     * Created once in initRV and handed to the adapter; later results clear and refill this same
     * instance instead of assigning a new list, then notify the adapter.
     */
    List<UsersToApprove> usersToApproveList;

    /**
     * Starts the screen with no extras; the list is fetched in onCreate rather than passed in.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, UsersToApproveActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_users_to_approve);
        ButterKnife.bind(this);

        loadingProgressBar = new LoadingProgressBar();
        // ViewModelProviders.of(this) scopes the view model to this activity, so it survives
        // configuration changes while the observers below are registered again on each create.
        viewModel = ViewModelProviders.of(this).get(UsersToApproveViewModel.class);
        viewModel.getLoadingRequest().observe(this, show -> onLoadingStatusChanged(show));
        viewModel.getErrorMessage().observe(this, message -> onErrorReceived(message));
        viewModel.getUserExpired().observe(this, isExpired -> onUserExpired(isExpired));
        viewModel.getUsersToApproveLiveData().observe(this, usersToApproves -> onUsersToApproveReceived(usersToApproves));
        viewModel.getApproveUserLiveData().observe(this, success -> onApproveUserSuccess(success));
        viewModel.getRejectUserLiveData().observe(this, success -> onRejectUserSuccess(success));

        // The list and adapter must exist before any result is delivered, since
        // onUsersToApproveReceived writes into them.
        initRV();

        // Runs on every onCreate, including after rotation, so the list is fetched again rather
        // than restored.
        viewModel.getUsersToApprove();

        imgBack.setOnClickListener(v -> finish());
    }

    private void initRV() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvUsersToApprove.setLayoutManager(manager);

        usersToApproveList = new ArrayList<>();
        usersToApproveAdapter = new UsersToApproveAdapter(usersToApproveList, this);
        rvUsersToApprove.setAdapter(usersToApproveAdapter);
    }

    /**
     * The parameter shadows the field: the this-qualified lines refill the adapter's list, while
     * the size check reads the fetched list. An empty result hides the RecyclerView and shows the
     * no-data text.
     */
    private void onUsersToApproveReceived(List<UsersToApprove> usersToApproveList) {
        this.usersToApproveList.clear();
        this.usersToApproveList.addAll(usersToApproveList);
        usersToApproveAdapter.notifyDataSetChanged();

        if (usersToApproveList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            rvUsersToApprove.setVisibility(View.GONE);
        }
    }

    /**
     * The response body is not used; a fixed success string is shown, then the list is fetched
     * again so the rows match the server's current pending set.
     */
    private void onRejectUserSuccess(String message) {
        CommonUtils.showSnackBar(parent, getString(R.string.user_reject_success));
        viewModel.getUsersToApprove();
    }

    private void onApproveUserSuccess(String message) {
        CommonUtils.showSnackBar(parent, getString(R.string.user_approved_success));
        viewModel.getUsersToApprove();
    }

    private void onErrorReceived(String errorMessage) {
        CommonUtils.showSnackBar(parent, errorMessage);
    }

    /**
     * True shows the loading dialog under tag "show" and false dismisses it;
     * dismissAllowingStateLoss lets the dismiss go through even when the callback arrives after
     * the activity state has been saved.
     */
    private void onLoadingStatusChanged(Boolean isLoading) {
        if (isLoading) {
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        } else {
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    /**
     * A false value is ignored; only true builds and shows the expiration dialog, using
     * LogoutDialog.TAG as its fragment tag.
     */
    private void onUserExpired(Boolean isExpired) {
        if (!isExpired) {
            return;
        }

        expirationDialog = new SessionExpirationDialog(this);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        expirationDialog.show(ft, LogoutDialog.TAG);
    }

    /**
     * Called by the expiration dialog once the user confirms: it clears stored data through the
     * view model, opens login and finishes, so back does not return here.
     */
    @Override
    public void onConfirmSessionExpiration() {
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(this);
        finish();
    }

    /**
     * Only the row's user ID is sent; the outcome comes back through the approve or reject
     * LiveData observed in onCreate.
     */
    @Override
    public void onApproveClicked(UsersToApprove usersToApprove) {
        viewModel.approveUser(usersToApprove.getFUsersID());
    }

    @Override
    public void onRejectClicked(UsersToApprove usersToApprove) {
        viewModel.rejectUser(usersToApprove.getFUsersID());
    }
}
