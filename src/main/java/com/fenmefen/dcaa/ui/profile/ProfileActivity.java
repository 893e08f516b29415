/*
 * Shows the signed-in user's profile: the user name, the user type and two lists, rating items and
 * objectives, each in its own RecyclerView. onCreate wires the ProfileViewModel observers, builds
 * the adapters over two lists that the activity owns, and then requests the profile. When the
 * response arrives, onProfileReceived refills those same lists in place and notifies the adapters.
 * Errors appear as a snackbar. A 401 opens the session-expiration dialog, whose confirmation
 * clears stored data and opens the login screen. The change-password link opens
 * ChangePasswordActivity.
 */
package com.fenmefen.dcaa.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.fenmefen.dcaa.data.remote.models.ObjectivesItem;
import com.fenmefen.dcaa.data.remote.models.ProfileUserRatingItem;
import com.fenmefen.dcaa.data.remote.response.ProfileResponse;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.util.ArrayList;
import java.util.List;

public class ProfileActivity extends BaseActivity implements SessionExpirationListener {
    @BindView(R.id.tvUsername)
    TextView tvUsername;
    @BindView(R.id.tvUserType)
    TextView tvUserType;
    @BindView(R.id.rvAsais)
    RecyclerView rvAsais;
    @BindView(R.id.rvObjectives)
    RecyclerView rvObjectives;
    ProfileViewModel viewModel;
    LoadingProgressBar loadingProgressBar;
    @BindView(R.id.tvChangePassword)
    TextView tvChangePassword;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.parent)
    LinearLayout parent;
    /**
     * This list and objectivesItems are passed to the adapters by reference. Updates must mutate
     * these instances and call notifyDataSetChanged; assigning a new list here would leave the
     * adapters showing the old one.
     */
    List<ProfileUserRatingItem> ratingItemList;
    List<ObjectivesItem> objectivesItems;
    ProfileAsaisAdapter profileAsaisAdapter;
    ProfileObjectiveAdapter profileObjectiveAdapter;
    private SessionExpirationDialog expirationDialog;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ProfileActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        loadingProgressBar = new LoadingProgressBar();

        viewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);

        viewModel.getLoadingRequest().observe(this, aBoolean -> onLoadingStatusChanged(aBoolean));
        viewModel.getErrorMessage().observe(this, s -> onErrorReceived(s));
        viewModel.getUserExpired().observe(this, aBoolean -> onUserExpired(aBoolean));
        viewModel.getProfileResponseLiveData().observe(this, profileResponse -> onProfileReceived(profileResponse));
        // initRV must run before the profile arrives so that the lists and adapters exist. The
        // observer cannot fire earlier, because LiveData delivers only once the activity is
        // started.
        initRV();
        // A new request is issued on every onCreate, including after rotation. The retained view
        // model also redelivers its last profile to the new observer.
        viewModel.getUserProfile();
        imgBack.setOnClickListener(view -> finish());
        tvChangePassword.setOnClickListener(view -> onChangePassword());
    }

    /**
     * Both lists use a vertical LinearLayoutManager and stay empty until the first profile
     * response fills them.
     */
    private void initRV() {
        LinearLayoutManager ratingLayoutManager = new LinearLayoutManager(this);
        ratingLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAsais.setLayoutManager(ratingLayoutManager);
        ratingItemList = new ArrayList<>();
        profileAsaisAdapter = new ProfileAsaisAdapter(ratingItemList);
        rvAsais.setAdapter(profileAsaisAdapter);

        LinearLayoutManager objectiveLayoutManager = new LinearLayoutManager(this);
        objectiveLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvObjectives.setLayoutManager(objectiveLayoutManager);
        objectivesItems = new ArrayList<>();
        profileObjectiveAdapter = new ProfileObjectiveAdapter(objectivesItems);
        rvObjectives.setAdapter(profileObjectiveAdapter);
    }

    /**
     * ChangePasswordActivity gets its own ProfileViewModel, so its loading and error state do not
     * reach this screen.
     */
    private void onChangePassword() {
        ChangePasswordActivity.launch(this);
    }

    /**
     * Expects a non-null response with a profile and both lists; a null list makes addAll throw.
     * The lists are cleared before items are added, so a second value replaces what is shown.
     */
    private void onProfileReceived(ProfileResponse profileResponse) {
        tvUsername.setText(profileResponse.getProfile().getFUsername());
        tvUserType.setText(profileResponse.getProfile().getUserType());
        ratingItemList.clear();
        ratingItemList.addAll(profileResponse.getUserRating());
        profileAsaisAdapter.notifyDataSetChanged();
        objectivesItems.clear();
        objectivesItems.addAll(profileResponse.getObjectives());
        profileObjectiveAdapter.notifyDataSetChanged();
    }

    private void onErrorReceived(String s) {
        CommonUtils.showSnackBar(parent, s);
    }

    /**
     * The progress dialog is shown under the tag "show". dismissAllowingStateLoss allows closing
     * it after the activity has saved its state.
     */
    private void onLoadingStatusChanged(Boolean aBoolean) {
        if (aBoolean)
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        else
            loadingProgressBar.dismissAllowingStateLoss();
    }

    /**
     * A false value is ignored. Each true value creates and shows a new dialog and replaces the
     * stored reference.
     */
    private void onUserExpired(Boolean aBoolean) {
        if (!aBoolean)
            return;
        expirationDialog = new SessionExpirationDialog(ProfileActivity.this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        expirationDialog.show(fragmentTransaction, LogoutDialog.TAG);
    }

    /**
     * This runs only after onUserExpired has set expirationDialog. It dismisses the dialog, keeps
     * the FCM token while wiping stored data, opens login and finishes this screen.
     */
    @Override
    public void onConfirmSessionExpiration() {
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(this);
        finish();
    }
}
