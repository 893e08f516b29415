/*
 * Runs the change-password screen, which takes the current, new and confirmed password, checks
 * them on the device and hands them to ProfileViewModel.changePassword. The activity observes four
 * LiveData streams from the view model: the loading flag, the error text, the session-expired flag
 * and the change result. A successful change shows a toast and closes the screen. A 401 opens a
 * SessionExpirationDialog, and confirming that dialog clears stored data and moves to the login
 * screen.
 */
package com.fenmefen.dcaa.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

public class ChangePasswordActivity extends BaseActivity implements SessionExpirationListener {
    @BindView(R.id.edtCurrentPassword)
    EditText edtCurrentPassword;
    @BindView(R.id.edtNewPassword)
    EditText edtNewPassword;
    @BindView(R.id.edtConfirmPassword)
    EditText edtConfirmPassword;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.parent)
    LinearLayout parent;
    ProfileViewModel viewModel;
    LoadingProgressBar loadingProgressBar;
    /**
     * Assigned only in onUserExpired, so onConfirmSessionExpiration relies on that dialog having
     * been shown first.
     */
    private SessionExpirationDialog expirationDialog;
    public static void launch(Context context) {
        context.startActivity(new Intent(context, ChangePasswordActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        loadingProgressBar = new LoadingProgressBar();

        // ViewModelProviders.of(this) scopes the view model to this activity, so it survives
        // rotation and is a separate instance from the one ProfileActivity uses.
        viewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);

        // The observers are registered before any request is sent, so no emission is missed.
        // LiveData delivers values only while the activity is at least started.
        viewModel.getLoadingRequest().observe(this, aBoolean -> onLoadingStatusChanged(aBoolean));
        viewModel.getErrorMessage().observe(this, s -> onErrorReceived(s));
        viewModel.getUserExpired().observe(this, aBoolean -> onUserExpired(aBoolean));
        viewModel.getChangePasswordLiveData().observe(this, s -> onPasswordChanged(s));

        imgBack.setOnClickListener(view -> finish());
        tvSubmit.setOnClickListener(view -> onSubmitChangePassword());
    }

    /**
     * The response body is ignored, so any value posted to changePasswordLiveData counts as
     * success.
     */
    private void onPasswordChanged(String s) {
        Toast.makeText(this, getString(R.string.password_changed_successfully), Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * The checks run in a fixed order, and each failure stops at that point: all three fields must
     * be non-empty, then new must equal confirm, then each must pass isValidPassword. For example,
     * new "abc" with confirm "abd" shows the mismatch snackbar and never reaches the validity
     * check. The request is sent only when every check passes.
     */
    private void onSubmitChangePassword() {
        String oldPass = edtCurrentPassword.getText().toString();
        String newPass = edtNewPassword.getText().toString();
        String confirmPass = edtConfirmPassword.getText().toString();
        if (TextUtils.isEmpty(oldPass) || TextUtils.isEmpty(newPass) || TextUtils.isEmpty(confirmPass)) {
            CommonUtils.showSnackBar(parent, getString(R.string.all_fields_required));
        } else {
            if (!newPass.equals(confirmPass)) {
                CommonUtils.showSnackBar(parent, getString(R.string.password_match_error));
            } else {
                if (!CommonUtils.getInstance().isValidPassword(newPass)) {
                    edtNewPassword.setError(getString(R.string.error_invalid_password));
                    edtNewPassword.requestFocus();
                } else if (!CommonUtils.getInstance().isValidPassword(confirmPass)) {
                    edtConfirmPassword.setError(getString(R.string.error_invalid_password));
                    edtConfirmPassword.requestFocus();
                } else
                    viewModel.changePassword(oldPass, newPass);
            }

        }

    }

    private void onErrorReceived(String s) {
        CommonUtils.showSnackBar(parent, s);
    }

    /**
     * The progress dialog is shown under the tag "show". dismissAllowingStateLoss avoids the
     * state-loss exception if the flag turns false after the activity has saved its state.
     */
    private void onLoadingStatusChanged(Boolean aBoolean) {
        if (aBoolean)
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        else
            loadingProgressBar.dismissAllowingStateLoss();
    }
    /**
     * A false value is ignored. Each true value builds and shows a new dialog and overwrites the
     * expirationDialog field.
     */
    private void onUserExpired(Boolean aBoolean) {
        if (!aBoolean)
            return;
        expirationDialog = new SessionExpirationDialog(ChangePasswordActivity.this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        expirationDialog.show(fragmentTransaction, LogoutDialog.TAG);
    }
    /**
     * The steps run in this order: close the dialog, clear the cache while keeping the FCM token,
     * open the login screen, then finish so this screen does not stay on the back stack.
     */
    @Override
    public void onConfirmSessionExpiration() {
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(this);
        finish();
    }
}
