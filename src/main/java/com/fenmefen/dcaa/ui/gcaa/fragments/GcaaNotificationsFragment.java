/*
 * Lists the GCAA notifications that come from GcaaViewModel and opens the first step of the
 * notification viewer when one is tapped. In onCreateView the views are bound, observers are
 * attached for loading state, error text, session expiry and the notification list, and the
 * RecyclerView is prepared. The fetch through getGcaaNotifications comes last. The context kept
 * from onAttach drives the layout manager and the launches. When the session expires, the dialog
 * stored in expirationDialog leads to onConfirmSessionExpiration, which clears the cache, starts
 * login and closes the host activity.
 */
package com.fenmefen.dcaa.ui.gcaa.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Notification;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.gcaa.GcaaViewModel;
import com.fenmefen.dcaa.ui.head.fragments.database.notifications.HeadNotificationsAdapter;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.ui.show_notification.ShowNotificationStepOneActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.util.ArrayList;
import java.util.List;

public class GcaaNotificationsFragment extends Fragment implements SessionExpirationListener, HeadNotificationsAdapter.NotificationsClickListner {
    /**
     * Null until an expiry is reported; onConfirmSessionExpiration calls dismiss on it without a
     * check.
     */
    private SessionExpirationDialog expirationDialog;

    /**
     * Stored in onAttach, which runs before onCreateView, so initRV can build its layout manager
     * from it.
     */
    private Context context;
    GcaaViewModel viewModel;
    LoadingProgressBar loadingProgressBar;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.rvNotifications)
    RecyclerView rvNotifications;
    List<Notification> notificationList;
    HeadNotificationsAdapter notificationsAdapter;

    public static GcaaNotificationsFragment newInstance() {
        return new GcaaNotificationsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gcaa_notifications, container, false);
        ButterKnife.bind(this, view);

        loadingProgressBar = new LoadingProgressBar();

        // Obtained for this fragment's own ViewModelStore, so this screen's loading, error and
        // list streams are its own.
        viewModel = ViewModelProviders.of(this).get(GcaaViewModel.class);
        viewModel.getLoadingRequest().observe(this, this::onLoadingStatusChanged);

        viewModel.getErrorMessage().observe(this, this::onErrorReceived);

        viewModel.getUserExpired().observe(this, this::onUserExpired);

        viewModel.getNotificationsLiveData().observe(this, this::onNotificationsReceived);

        // The list and adapter are created before the request so a notification update cannot
        // reach a null list.
        initRV();

        viewModel.getGcaaNotifications();

        return view;
    }

    /**
     * Clears and refills the same list instance given to the adapter, then notifies a full data
     * change; passing null would throw in addAll.
     */
    private void onNotificationsReceived(List<Notification> notifications) {

        notificationList.clear();
        notificationList.addAll(notifications);
        notificationsAdapter.notifyDataSetChanged();
    }

    private void initRV() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvNotifications.setLayoutManager(layoutManager);
        notificationList = new ArrayList<>();
        notificationsAdapter = new HeadNotificationsAdapter(notificationList, this::onViewClicked);
        rvNotifications.setAdapter(notificationsAdapter);
    }

    private void onErrorReceived(String s) {
        CommonUtils.showSnackBar(parent, s);
    }


    /**
     * Shows the progress bar through the activity's fragment manager with tag "show" on true and
     * dismisses it on false; a null Boolean throws on unboxing.
     */
    private void onLoadingStatusChanged(Boolean aBoolean) {
        if (aBoolean) {
            loadingProgressBar.show(getActivity().getSupportFragmentManager(), "show");
        } else {
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }


    private void onUserExpired(Boolean aBoolean) {
        // Only a true value acts: a fresh SessionExpirationDialog is built with this fragment,
        // replacing any previous reference, and shown under LogoutDialog.TAG.
        if (aBoolean) {
            expirationDialog = new SessionExpirationDialog(this);
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            expirationDialog.show(ft, LogoutDialog.TAG);
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onConfirmSessionExpiration() {
        // Dismissing, clearing the view model cache, launching login and then finishing the
        // activity leaves only the login screen, so back does not lead to the expired session.
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(context);
        getActivity().finish();
    }

    @Override
    public void onViewClicked(Notification item) {
        // The tapped notification's ID and the view model's user type are the two values passed to
        // the first viewer step.
        ShowNotificationStepOneActivity.launch(context,item.getNotificationID(),viewModel.getUserType());
    }
}
