/*
 * Shows the investigator's "more" menu, whose rows open the general library, the task list, the
 * admin dashboard, the language screen, an invite-user dialog, a support email and a logout
 * confirmation. Views are bound in onCreateView; onActivityCreated then obtains the view model,
 * observes its logout result and attaches this fragment as the click listener of each row. Logout
 * runs in steps: the dialog calls back into this fragment, the fragment asks the view model to log
 * out, and the observed result sends the user to the login screen.
 */
package com.fenmefen.dcaa.ui.investigator.fragments.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.response.LogoutResponse;
import com.fenmefen.dcaa.helper.listeners.LogoutListener;
import com.fenmefen.dcaa.helper.views.InviteUserDialog;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.ui.more.dashboard.AdminDashboardActivity;
import com.fenmefen.dcaa.ui.more.generallib.GeneralLibraryActivity;
import com.fenmefen.dcaa.ui.more.language.LanguageActivity;
import com.fenmefen.dcaa.ui.more.taskslist.TasksListActivity;
import com.fenmefen.dcaa.utils.CommonUtils;

public class InvestigatorMoreFragment extends Fragment implements View.OnClickListener, LogoutListener {

    @BindView(R.id.generalLibraryLayout)
    LinearLayout generalLibraryLayout;
    @BindView(R.id.tasksListLayout)
    LinearLayout tasksListLayout;
    @BindView(R.id.adminBoardLayout)
    LinearLayout adminBoardLayout;
    @BindView(R.id.inviteUserLayout)
    LinearLayout inviteUserLayout;
    @BindView(R.id.languageLayout)
    LinearLayout languageLayout;
    @BindView(R.id.logoutLayout)
    LinearLayout logoutLayout;
    @BindView(R.id.tv_dcaa_version_build)
    TextView tvDCAAVersionBuild;
    @BindView(R.id.tv_support_link)
    TextView tvSupportLink;

    /**
     * Scoped to this fragment by ViewModelProviders.of(this), so it survives configuration changes
     * together with its logout LiveData.
     */
    private InvestigatorMoreViewModel mViewModel;

    /**
     * Kept so the dialog's yes and no callbacks can dismiss it; it is set only in onLogout.
     */
    private LogoutDialog logoutDialog;

    public static InvestigatorMoreFragment newInstance() {
        return new InvestigatorMoreFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_investigator_more, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run after ButterKnife.bind in onCreateView, because the listeners below are
        // attached to the bound views.
        mViewModel = ViewModelProviders.of(this).get(InvestigatorMoreViewModel.class);

        mViewModel.getLogoutResponseLiveData().observe(this, logoutResponse -> onLogoutReceived(logoutResponse));

        generalLibraryLayout.setOnClickListener(this);
        tasksListLayout.setOnClickListener(this);
        adminBoardLayout.setOnClickListener(this);
        inviteUserLayout.setOnClickListener(this);
        languageLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
        tvSupportLink.setOnClickListener(this);


        // Fills the dcaa_version format string with a version name and a build number.
        tvDCAAVersionBuild.setText(String.format(getString(R.string.dcaa_version),
                "1.0.8", 13));
    }

    @Override
    public void onClick(View v) {
        // Dispatches by comparing the clicked view's id with each bound view's id; an id matching
        // none of them does nothing.
        final int id = v.getId();
        if (id == generalLibraryLayout.getId()) {
            GeneralLibraryActivity.launch(getActivity());
        } else if (id == tasksListLayout.getId()) {
            TasksListActivity.launch(getActivity());
        } else if (id == adminBoardLayout.getId()) {
            AdminDashboardActivity.launch(getActivity());
        } else if (id == inviteUserLayout.getId()) {
            onShowInviteUserDialog();
        } else if (id == languageLayout.getId()) {
            LanguageActivity.launch(getActivity());
        } else if (id == logoutLayout.getId()) {
            onLogout();
        } else if (id == tvSupportLink.getId()) {
            CommonUtils.getInstance().openGmail(requireActivity());
        }
    }

    private void onShowInviteUserDialog() {
        InviteUserDialog inviteUserDialog = new InviteUserDialog();
        inviteUserDialog.show(getActivity().getSupportFragmentManager().beginTransaction(),
                InviteUserDialog.TAG);
    }

    private void onLogout() {
        logoutDialog = new LogoutDialog(this);
        FragmentTransaction fragmentTransaction =
                getActivity().getSupportFragmentManager().beginTransaction();
        logoutDialog.show(fragmentTransaction, LogoutDialog.TAG);
    }

    /**
     * Only a response whose status is true opens the login screen and finishes the host activity;
     * a false status leaves the user on this screen.
     */
    private void onLogoutReceived(LogoutResponse logoutResponse) {
        if (logoutResponse.getStatus()) {
            LoginActivity.launch(getActivity());
            getActivity().finish();
        }
    }

    /**
     * Dismisses the dialog before the request starts; the result arrives later through the
     * observed LiveData and onLogoutReceived.
     */
    @Override
    public void onLogoutYesClicked() {
        logoutDialog.dismiss();
        mViewModel.onLogout();
    }

    @Override
    public void onLogoutNoClicked() {
        logoutDialog.dismiss();
    }
}
