/*
 * Lists notifications, loading either the head list or the assigned list as chosen by the
 * "is_head" extra. onCreate binds the views, observes the view model's error, loading, expiry and
 * notification LiveData, and builds the adapter over an empty list. Each onResume asks the view
 * model to reload, and the result arrives in onNotificationsReceived, which refills that same list
 * in reverse order. Tapping a row opens ShowNotificationStepOneActivity. An expired session shows
 * a dialog, and confirming it clears the cache and returns to login.
 */
package com.fenmefen.dcaa.ui.head.fragments.database.notifications;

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
import com.fenmefen.dcaa.data.remote.models.Notification;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.head.fragments.database.HeadDatabaseViewModel;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.ui.show_notification.ShowNotificationStepOneActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NotificationsListActivity extends BaseActivity implements SessionExpirationListener, HeadNotificationsAdapter.NotificationsClickListner {

    /**
     * Set from the intent in onCreate; false selects the assigned list.
     */
    boolean isHead = false;

    /**
     * The extra key must match the one read in onCreate.
     */
    public static void launch(Context context, boolean isHead) {
        Intent intent = new Intent(context, NotificationsListActivity.class);
        intent.putExtra("is_head", isHead);
        context.startActivity(intent);
    }

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.rvNotificationsList)
    RecyclerView rvNotificationsList;

    LoadingProgressBar loadingProgressBar;
    HeadDatabaseViewModel viewModel;

    List<Notification> notificationList;
    HeadNotificationsAdapter headNotificationsAdapter;
    private SessionExpirationDialog expirationDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications_list);
        ButterKnife.bind(this);
        // A missing extra reads as false, so the assigned list is loaded.
        isHead=getIntent().getBooleanExtra("is_head",false);
        loadingProgressBar = new LoadingProgressBar();

        viewModel = ViewModelProviders.of(this).get(HeadDatabaseViewModel.class);
        viewModel.getErrorMessage().observe(this, this::onErrorMessageReceived);
        viewModel.getLoadingRequest().observe(this, this::onLoadingChanged);
        viewModel.getUserExpired().observe(this, this::onUserExpired);
        viewModel.getNotificationsLiveData().observe(this, this::onNotificationsReceived);

        // The adapter is built after the observers are registered. This is fine because LiveData
        // delivers nothing before the activity is started.
        initRV();

        imgBack.setOnClickListener(v -> finish());

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume refreshes the list after returning from a detail screen.
        if(isHead){
            viewModel.getHeadNotificationsList();
        }
        else
        {
            viewModel.getAssignedNotificationsList();

        }
    }

    private void initRV() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvNotificationsList.setLayoutManager(layoutManager);
        notificationList = new ArrayList<>();
        // The adapter holds this exact list instance. onNotificationsReceived must mutate it
        // rather than replace it.
        headNotificationsAdapter = new HeadNotificationsAdapter(notificationList, this);
        rvNotificationsList.setAdapter(headNotificationsAdapter);
    }

    private void onNotificationsReceived(List<Notification> notifierNotifications) {
        notificationList.clear();
        notificationList.addAll(notifierNotifications);
        // The received order is shown backwards; for example, [A, B, C] appears as C, B, A.
        Collections.reverse(notificationList);
        headNotificationsAdapter.notifyDataSetChanged();
    }

    private void onUserExpired(Boolean isExpired) {
        // Only a true value shows the dialog, and false is ignored.
        if (!isExpired) return;

        // Kept in a field so onConfirmSessionExpiration can dismiss it.
        expirationDialog = new SessionExpirationDialog(this);
        FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
        expirationDialog.show(ft2, LogoutDialog.TAG);
    }

    private void onLoadingChanged(Boolean show) {
        if (show) {
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        } else {
            // Dismissing while allowing state loss avoids an exception when the activity's state
            // has already been saved.
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    private void onErrorMessageReceived(String msg) {
        CommonUtils.showSnackBar(parent, msg);
    }

    @Override
    public void onConfirmSessionExpiration() {
        // This relies on onUserExpired having created the dialog first.
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(this);
        finish();
    }

    @Override
    public void onViewClicked(Notification notifierNotification) {
        // Only the notification's id and the current user type are passed on to the next screen.
        ShowNotificationStepOneActivity.launch(this, notifierNotification.getNotificationID(), viewModel.getCurrentUserType());
    }
}
