/*
 * Settings screen offering a language change, logout and a support email link, plus a version
 * line. Logout takes two steps. The logout row opens a LogoutDialog, and only its yes callback
 * asks MoreViewModel to log out. The result comes back through LiveData. A true status sends the
 * user to LoginActivity and closes this screen.
 */
package com.fenmefen.dcaa.ui.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.response.LogoutResponse;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.LogoutListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.ui.more.language.LanguageActivity;
import com.fenmefen.dcaa.utils.CommonUtils;

public class MoreActivity extends BaseActivity implements View.OnClickListener,LogoutListener {

    MoreViewModel mViewModel;

    @BindView(R.id.languageLayout)
    LinearLayout languageLayout;

    @BindView(R.id.logoutLayout)
    LinearLayout logoutLayout;

    @BindView(R.id.tv_dcaa_version_build)
    TextView tvDCAAVersionBuild;

    @BindView(R.id.tv_support_link)
    TextView tvSupportLink;

    private LogoutDialog logoutDialog;


    public static void launch(Context context) {
        context.startActivity(new Intent(context, MoreActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        ButterKnife.bind(this);

        mViewModel = ViewModelProviders.of(this).get(MoreViewModel.class);
        mViewModel.getLogoutResponseLiveData().observe(this, this::onLogoutReceived);

        languageLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
        tvSupportLink.setOnClickListener(this);

        // Fills the two placeholders of the R.string.dcaa_version format with the literal values
        // shown.
        tvDCAAVersionBuild.setText(String.format(getString(R.string.dcaa_version), "1.0.8", 13));
    }

    private void onLogoutReceived(LogoutResponse response) {
        // A false status leaves the user on this screen with no message from this method.
        if(response.getStatus()) {
            LoginActivity.launch(this);
            finish();
        }
    }

    @Override
    public void onLogoutYesClicked() {
        // logoutDialog is non-null here, because these callbacks come from the dialog created in
        // onLogout.
        logoutDialog.dismiss();
        mViewModel.onLogout();
    }

    @Override
    public void onLogoutNoClicked() {
        logoutDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // All three rows share this one listener, set in onCreate. A click on any other view does
        // nothing.
        if(id == languageLayout.getId())
            LanguageActivity.launch(this);
        else if(id == logoutLayout.getId())
            onLogout();
        else if(id == tvSupportLink.getId()){
            CommonUtils.getInstance().openGmail(this);
        }
    }
    private void onLogout() {
        // A fresh dialog is built on each tap, replacing the reference that the yes and no
        // callbacks dismiss.
        logoutDialog = new LogoutDialog(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        logoutDialog.show(ft, LogoutDialog.TAG);
    }

}
