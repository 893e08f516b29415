/*
 * Login screen that checks the email and password on the device, then hands them to the view
 * model. It observes four view model LiveData values. Errors show a snackbar, the loading flag
 * shows or dismisses a progress dialog, and a login response starts the FCM token update. The
 * token update result opens the home screen for the user's type and closes this screen, so
 * navigation waits for the token step whether or not a token was sent.
 */
package com.fenmefen.dcaa.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.response.LoginResponse;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.ui.forgotpass.ForgotPasswordActivity;
import com.fenmefen.dcaa.ui.gcaa.GcaaActivity;
import com.fenmefen.dcaa.ui.head.HeadActivity;
import com.fenmefen.dcaa.ui.investigator.InvestigatorActivity;
import com.fenmefen.dcaa.ui.involved.InvolvedEntityActivity;
import com.fenmefen.dcaa.ui.notifier.NotifierActivity;
import com.fenmefen.dcaa.utils.AppConstants;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

/**
 * A login screen that offers login via email/password.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * CLEAR_TASK with NEW_TASK starts the login screen as the only activity in a new task, so
     * logout leaves no earlier screen on the back stack.
     */
    public static void launch(Context context) {
        Intent i = new Intent(context, LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @BindView(R.id.edt_email)
    EditText emailEdt;

    @BindView(R.id.edt_password)
    EditText passwordEdt;

    @BindView(R.id.email_sign_in_button)
    Button submitBtn;

    @BindView(R.id.tv_forgot_pass)
    TextView tvForgotPassword;

    @BindView(R.id.parent)
    LinearLayout parent;

    /**
     * One dialog instance is created in onCreate and reused for every show and dismiss.
     */
    LoadingProgressBar loadingProgressBar;

    private LoginViewModel viewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        ButterKnife.bind(this);

        loadingProgressBar = new LoadingProgressBar();

        this.viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);

        // The observers are tied to this activity's lifecycle, so a value set while it is stopped
        // reaches it when it becomes active again.
        this.viewModel.getErrorMessage().observe(this, this::onErrorReceived);
        this.viewModel.getLoadingRequest().observe(this, this::onLoadingStatusChanged);
        this.viewModel.getLoginResponseLiveData().observe(this, this::onLoginSuccessed);
        this.viewModel.getUpdateFCMLiveData().observe(this, this::onFCMTokenUpdated);


        submitBtn.setOnClickListener(this);
        tvForgotPassword.setOnClickListener(this);

    }

    /**
     * The Boolean is not read: a false value, sent when no FCM token is stored, still leads to
     * routing.
     */
    private void onFCMTokenUpdated(Boolean isUpdated) {

        // Open the home screen that matches the signed-in user's type
        try {
            // getCurrentUserType is called anew for each comparison; if reading the stored user
            // throws, the catch logs it and no screen opens. A type matching none of the branches
            // also opens nothing.
            if (viewModel.getCurrentUserType() == AppConstants.USER_NOTIFIER_TYPE)
                NotifierActivity.launch(this);

            else if (viewModel.getCurrentUserType() == AppConstants.USER_DUTY_TYPE
                    || viewModel.getCurrentUserType() == AppConstants.USER_VIP_TYPE)
                InvestigatorActivity.launch(this);

            else if (viewModel.getCurrentUserType() == AppConstants.USER_HEAD_TYPE
                    || viewModel.getCurrentUserType() == AppConstants.USER_DIRECTOR_TYPE
                    || viewModel.getCurrentUserType() == AppConstants.USER_COLLABORATOR_TYPE
                    || viewModel.getCurrentUserType() == AppConstants.USER_ADMIN_TYPE)
                HeadActivity.launch(this);

            else if (viewModel.getCurrentUserType() == AppConstants.USER_INVOLVED_TYPE)
                InvolvedEntityActivity.launch(this);

            else if (viewModel.getCurrentUserType() == AppConstants.USER_GCAA_TYPE)
                GcaaActivity.launch(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs in every case, so the login screen leaves the back stack once the token step
        // reports.
        finish();
    }

    private void onLoginSuccessed(LoginResponse object) {
        viewModel.updateFCMToken();
    }

    private void onLoadingStatusChanged(Boolean isLoading) {
        // dismissAllowingStateLoss lets the dialog close even after the activity has saved its
        // state, where a plain dismiss would throw.
        if (isLoading)
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        else
            loadingProgressBar.dismissAllowingStateLoss();
    }

    private void onErrorReceived(String error) {

        CommonUtils.showSnackBar(parent, error);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == submitBtn.getId())
            onSubmitClicked();
        else if (v.getId() == tvForgotPassword.getId())
            onForgotPasswordClicked();


    }

    private void onSubmitClicked() {
        // Store values at the time of the login attempt.
        String email = emailEdt.getText().toString();

        String password = passwordEdt.getText().toString();

        // Checks run in order and stop at the first failure, which gets the error and focus; for
        // example, an empty email reports the required-field error and the password is not
        // examined.
        if (email.equals("")) {
            emailEdt.setError(getString(R.string.error_field_required));
            emailEdt.requestFocus();

        } else if (!CommonUtils.getInstance().isEmailValid(email)) {
            emailEdt.setError(getString(R.string.error_invalid_email));
            emailEdt.requestFocus();

        } else if (password.equals("")) {
            passwordEdt.setError(getString(R.string.error_field_required));
            passwordEdt.requestFocus();

        } else if (!CommonUtils.getInstance().isValidPassword(password)) {
            passwordEdt.setError(getString(R.string.error_invalid_password));
            passwordEdt.requestFocus();

        } else {
            // Reached only when both fields pass every check.
            viewModel.login(email, password);
        }
    }

    private void onForgotPasswordClicked() {

        ForgotPasswordActivity.launch(this);
    }


}
