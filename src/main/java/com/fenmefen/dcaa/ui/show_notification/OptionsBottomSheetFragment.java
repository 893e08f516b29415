/*
 * Shows a bottom sheet of three actions for one notification passed in through the constructor:
 * take it over, close it, or go back. Clicks call the view model, and results return through its
 * LiveData. Loading toggles a progress dialog, errors show a snack bar, and success shows a toast
 * and dismisses the sheet. An expired session opens a confirmation dialog whose callback clears
 * the cache, starts the login screen and finishes the host activity. Views are bound by
 * ButterKnife in onCreateView, so the listener and observer setup there must run after the bind
 * call.
 */
package com.fenmefen.dcaa.ui.show_notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.response.NotificationResponse;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

public class OptionsBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener,
        SessionExpirationListener {

    /**
     * Set only by the one-argument constructor; with the no-argument constructor it stays null and
     * onCreate dismisses the sheet.
     */
    private NotificationResponse notification;

    @BindView(R.id.bottom_sheet)
    LinearLayout parent;

    @BindView(R.id.tvTakeOver)
    TextView tvTakeOver;

    @BindView(R.id.tvNotInterested)
    TextView tvNotInterested;

    @BindView(R.id.tvBack)
    TextView tvBack;

    ShowNotificationViewModel viewModel;

    LoadingProgressBar loadingProgressBar;

    private SessionExpirationDialog expirationDialog;


    public OptionsBottomSheetFragment() {

    }


    public OptionsBottomSheetFragment(NotificationResponse notification) {
        this.notification = notification;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a notification neither action has anything to send to the view model, so the
        // sheet closes at once.
        if (notification == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_options_bottom_sheet, container, false);

        // Fills parent and the three TextViews; the setOnClickListener calls below would hit null
        // fields if run before this.
        ButterKnife.bind(this, view);

        loadingProgressBar = new LoadingProgressBar();

        // Scoped to this fragment, so the view model lives as long as the sheet and not the host
        // activity.
        viewModel = ViewModelProviders.of(this).get(ShowNotificationViewModel.class);

        // The fragment is the lifecycle owner, so these callbacks stop arriving once it is
        // destroyed.
        viewModel.getLoadingRequest().observe(this, this::onLoadingStatusChanged);
        viewModel.getErrorMessage().observe(this, this::onErrorReceived);
        viewModel.getUserExpired().observe(this, this::onUserExpired);

        viewModel.getTakeOverLiveData().observe(this, this::onTakeOverSuccess);
        viewModel.getCloseNotificationLiveData().observe(this, this::onNotificationClosed);

        tvTakeOver.setOnClickListener(this);
        tvNotInterested.setOnClickListener(this);
        tvBack.setOnClickListener(this);


        return view;
    }

    /**
     * The Boolean value is not read; any emission counts as a closed notification and ends the
     * sheet.
     */
    private void onNotificationClosed(Boolean closed) {
        Toast.makeText(getActivity(), getString(R.string.notification_closed),
                Toast.LENGTH_LONG).show();
        dismiss();
    }

    /**
     * As with closing, any emission is treated as success regardless of the Boolean it carries.
     */
    private void onTakeOverSuccess(Boolean success) {
        Toast.makeText(getActivity(), getString(R.string.take_over_succes),
                Toast.LENGTH_LONG).show();
        dismiss();
    }

    private void onErrorReceived(String message) {
        CommonUtils.showSnackBar(parent, message);
    }

    private void onLoadingStatusChanged(Boolean show) {
        if (show) {
            // The progress dialog is added to the activity's fragment manager rather than this
            // sheet's child manager.
            loadingProgressBar.show(getActivity().getSupportFragmentManager(), "show");
        } else {
            // Allowing state loss lets the dialog close even if the activity has already saved its
            // state.
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    private void onUserExpired(Boolean isExpired) {
        // False means the session is still valid, so no dialog is shown.
        if (!isExpired) {
            return;
        }
        // Created once and reused on later expirations, with this fragment as its listener.
        if (expirationDialog == null) {
            expirationDialog = new SessionExpirationDialog(this);
        }
        FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                .beginTransaction();

        expirationDialog.show(transaction,
                LogoutDialog.TAG);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Compares against ids read from the bound views, so the branches follow whatever ids the
        // layout assigns.
        if (id == tvBack.getId()) {
            dismiss();
        } else if (id == tvTakeOver.getId()) {
            onTakeOverNotification();

        } else if (id == tvNotInterested.getId()) {
            onNotInterested();
        }
    }

    private void onNotInterested() {
        viewModel.closeNotification(notification);
    }

    private void onTakeOverNotification() {
        viewModel.takeOverNotification(notification);
    }

    @Override
    public void onConfirmSessionExpiration() {
        // The dialog is dismissed and cached data cleared before the login screen starts and the
        // current activity finishes.
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(getActivity());
        getActivity().finish();
    }
}
