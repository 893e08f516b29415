/*
 * Shows the head user's More menu: entries that open other screens, an invite dialog, a support
 * mail action and a logout flow. Views are bound in onCreateView. Then onActivityCreated gets
 * HeadMoreViewModel, subscribes to its logout result, hides entries by user type and sends every
 * click through onClick. Logout takes three steps: the confirmation dialog calls back into this
 * fragment, the view model sends the request, and a successful LogoutResponse opens LoginActivity
 * and finishes the host activity.
 */
package com.fenmefen.dcaa.ui.head.fragments.more;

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
import com.fenmefen.dcaa.ui.more.approve.UsersToApproveActivity;
import com.fenmefen.dcaa.ui.more.companies.CompanyListActivity;
import com.fenmefen.dcaa.ui.more.dashboard.AdminDashboardActivity;
import com.fenmefen.dcaa.ui.more.generallib.GeneralLibraryActivity;
import com.fenmefen.dcaa.ui.more.language.LanguageActivity;
import com.fenmefen.dcaa.ui.more.staff.StaffListActivity;
import com.fenmefen.dcaa.ui.more.taskslist.TasksListActivity;
import com.fenmefen.dcaa.utils.AppConstants;
import com.fenmefen.dcaa.utils.CommonUtils;

public class HeadMoreFragment extends Fragment implements View.OnClickListener, LogoutListener {
    private HeadMoreViewModel mViewModel;

    @BindView(R.id.generalLibraryLayout)
    LinearLayout generalLibraryLayout;
    @BindView(R.id.tasksListLayout)
    LinearLayout tasksListLayout;
    @BindView(R.id.adminBoardLayout)
    LinearLayout adminBoardLayout;
    @BindView(R.id.inviteUserLayout)
    LinearLayout inviteUserLayout;
    @BindView(R.id.usersToApproveLayout)
    LinearLayout usersToApproveLayout;
    @BindView(R.id.staffListLayout)
    LinearLayout staffListLayout;
    @BindView(R.id.companyListLayout)
    LinearLayout companyListLayout;
    @BindView(R.id.languageLayout)
    LinearLayout languageLayout;
    @BindView(R.id.logoutLayout)
    LinearLayout logoutLayout;
    @BindView(R.id.tvUserRelated)
    TextView tvUserRelated;
    @BindView(R.id.tv_dcaa_version_build)
    TextView tvDCAAVersionBuild;
    @BindView(R.id.tv_support_link)
    TextView tvSupportLink;
    /**
     * Kept in a field so the yes and no callbacks can dismiss the same dialog instance that
     * onLogout showed.
     */
    private LogoutDialog logoutDialog;

    public static HeadMoreFragment newInstance() {
        return new HeadMoreFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_head_more, container, false);
        // Fills the @BindView fields from the inflated view; they must be set before
        // onActivityCreated attaches listeners to them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model must exist before setupView runs, because setupView asks it for the user
        // type.
        mViewModel = ViewModelProviders.of(this).get(HeadMoreViewModel.class);

        // Observed with the fragment as lifecycle owner, so results stop arriving once the
        // fragment is destroyed.
        mViewModel.getLogoutResponseLiveData().observe(this,
                this::onLogoutReceived);

        setupView();

        generalLibraryLayout.setOnClickListener(this);
        tasksListLayout.setOnClickListener(this);
        adminBoardLayout.setOnClickListener(this);
        inviteUserLayout.setOnClickListener(this);
        usersToApproveLayout.setOnClickListener(this);
        staffListLayout.setOnClickListener(this);
        companyListLayout.setOnClickListener(this);
        languageLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
        tvSupportLink.setOnClickListener(this);
    }

    private void setupView() {

        // Directors keep the invite entry and the user-related heading but lose the approval,
        // staff and company entries. Collaborators and admins lose all five. Any other user type
        // sees every entry.
        if (mViewModel.getCurrentUserType() == AppConstants.USER_DIRECTOR_TYPE) {

            usersToApproveLayout.setVisibility(View.GONE);
            staffListLayout.setVisibility(View.GONE);
            companyListLayout.setVisibility(View.GONE);
        } else if (mViewModel.getCurrentUserType() == AppConstants.USER_COLLABORATOR_TYPE
                || mViewModel.getCurrentUserType() == AppConstants.USER_ADMIN_TYPE) {

            tvUserRelated.setVisibility(View.GONE);
            inviteUserLayout.setVisibility(View.GONE);
            usersToApproveLayout.setVisibility(View.GONE);
            staffListLayout.setVisibility(View.GONE);
            companyListLayout.setVisibility(View.GONE);
        }

        // The version and build are fixed literals substituted into the dcaa_version format
        // string.
        tvDCAAVersionBuild.setText(String.format(getString(R.string.dcaa_version), "1.0.8", 13));
    }

    @Override
    public void onClick(View view) {
        // Branches on the bound views' ids, so each entry needs a distinct id in the layout; a
        // click whose id matches none of them is ignored.
        int id = view.getId();
        if (id == generalLibraryLayout.getId()) {
            GeneralLibraryActivity.launch(getActivity());
        } else if (id == tasksListLayout.getId()) {
            TasksListActivity.launch(getActivity());
        } else if (id == adminBoardLayout.getId()) {
            AdminDashboardActivity.launch(getActivity());
        } else if (id == inviteUserLayout.getId()) {
            onShowInviteUserDialog();
        } else if (id == usersToApproveLayout.getId()) {
            UsersToApproveActivity.launch(getActivity());
        } else if (id == staffListLayout.getId()) {
            StaffListActivity.launch(getActivity());
        } else if (id == companyListLayout.getId()) {
            CompanyListActivity.launch(getActivity());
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

        // Shows the dialog through a new transaction on the host activity's fragment manager, so
        // the fragment must be attached when this runs.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

        inviteUserDialog.show(transaction, InviteUserDialog.TAG);
    }

    private void onLogout() {
        // Passes this fragment as the LogoutListener, so the dialog's buttons call
        // onLogoutYesClicked or onLogoutNoClicked.
        logoutDialog = new LogoutDialog(this);

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

        logoutDialog.show(transaction, LogoutDialog.TAG);
    }

    private void onLogoutReceived(LogoutResponse logoutResponse) {

        // A response with a false status leaves the user on this screen; nothing else here reacts
        // to it.
        if (logoutResponse.getStatus()) {
            LoginActivity.launch(getActivity());
            getActivity().finish();
        }
    }

    @Override
    public void onLogoutYesClicked() {
        logoutDialog.dismiss();
        // Dismisses first, then starts the request; the outcome arrives later through
        // onLogoutReceived.
        mViewModel.onLogout();
    }

    @Override
    public void onLogoutNoClicked() {
        logoutDialog.dismiss();
    }
}
