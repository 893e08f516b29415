/*
 * Provides a screen with language, logout and support-mail entries plus a build label. A logout
 * click opens a confirmation dialog that calls back into this fragment, and Yes asks the view
 * model to log out. The fragment observes the view model's logout LiveData and returns to the
 * login screen when the response status is true. Views are bound in onCreateView and used in
 * onActivityCreated, so the listeners and the observer depend on that lifecycle order.
 */
package com.fenmefen.dcaa.ui.involved.fragments.logout;

import android.content.Context;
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
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.ui.more.language.LanguageActivity;
import com.fenmefen.dcaa.utils.CommonUtils;

public class InvolvedLogoutFragment extends Fragment  implements View.OnClickListener, LogoutListener {


    @BindView(R.id.logoutLayout)
    LinearLayout logoutLayout;

    @BindView(R.id.languageLayout)
    LinearLayout languageLayout;

    @BindView(R.id.tv_dcaa_version_build)
    TextView tvDCAAVersionBuild;

    @BindView(R.id.tv_support_link)
    TextView tvSupportLink;


    /**
     * Created anew on every logout click; the Yes and No callbacks dismiss it, so they rely on
     * onLogout having run first.
     */
    private LogoutDialog logoutDialog;

    public static InvolvedLogoutFragment newInstance() {
        return new InvolvedLogoutFragment();
    }

    InvolvedLogoutViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_involved_logout, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment, so the same view model and its LiveData survive configuration
        // changes while the fragment stays.
        viewModel = ViewModelProviders.of(this).get(InvolvedLogoutViewModel.class);

        viewModel.getLogoutResponseLiveData().observe(this, this::onLogoutReceived);

        languageLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
        tvSupportLink.setOnClickListener(this);

        // Formats the version string resource with a fixed version name and build number.
        tvDCAAVersionBuild.setText(String.format(getString(R.string.dcaa_version), "1.0.8", 13));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void onLogout() {

        logoutDialog = new LogoutDialog(this);
        // Back presses and outside touches cannot close the dialog, so only the Yes or No
        // callbacks dismiss it.
        logoutDialog.setCancelable(false);
        FragmentTransaction f = getActivity().getSupportFragmentManager().beginTransaction();
        logoutDialog.show(f, LogoutDialog.TAG);
    }

    private void onLogoutReceived(LogoutResponse logoutResponse) {


        // A false status leaves the user on this screen with no message.
        if (logoutResponse.getStatus()) {

            LoginActivity.launch(getActivity());
            // Finishing the host activity removes it even though the login launch already clears
            // the task.
            getActivity().finish();
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onLogoutYesClicked() {
        logoutDialog.dismiss();
        // Dismisses first, then starts the request; the result arrives later through the observer
        // set in onActivityCreated.
        viewModel.onLogout();

    }

    @Override
    public void onLogoutNoClicked() {
        logoutDialog.dismiss();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == languageLayout.getId())
            LanguageActivity.launch(getActivity());
        else if (v.getId() == logoutLayout.getId()) {
            onLogout();
        } else if (v.getId() == tvSupportLink.getId())
            CommonUtils.getInstance().openGmail(requireActivity());
    }


}
