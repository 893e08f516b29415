/*
 * Screen that asks for an email and requests a password reset. A click on the reset button is
 * checked locally, then passed to ForgotPasswordViewModel.forgotPassword, whose three LiveData
 * streams drive the UI. Error and result strings appear as snackbars on the parent layout, and the
 * loading flag shows or dismisses a progress dialog. The observers are tied to this activity's
 * lifecycle, so they stop delivering once it is destroyed.
 */
package com.fenmefen.dcaa.ui.forgotpass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

public class ForgotPasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.email_reset_button)
    Button resetBtn;

    @BindView(R.id.edt_email)
    EditText emailEdt;

    @BindView(R.id.parent)
    LinearLayout parent;

    private ForgotPasswordViewModel viewModel;
    private LoadingProgressBar loadingProgressBar;

    public static void launch(Context context) {
        Intent intent = new Intent(context, ForgotPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);

        // Created once per activity instance and reused for every loading toggle, so show and
        // dismiss act on the same dialog.
        loadingProgressBar = new LoadingProgressBar();

        ForgotPasswordActivity activity = this;
        // ViewModelProviders scopes the view model to this activity, so a rotation while a request
        // is running keeps the same view model and its LiveData.
        viewModel = ViewModelProviders.of(this).get(ForgotPasswordViewModel.class);
        viewModel.getErrorMessage().observe(this, s -> activity.onErrorReceived(s));
        viewModel.getLoadingRequest().observe(this, aBoolean -> activity.onLoadingStatusChanged(aBoolean));
        viewModel.getForgotPasswordLiveData().observe(this, response -> activity.onResetDone(response));

        resetBtn.setOnClickListener(this);

    }

    private void onResetDone(String response) {
        CommonUtils.showSnackBar(parent, response);
    }

    /**
     * A true value shows the dialog under the tag "show". False dismisses it with state loss
     * allowed, so a dismiss that arrives after the activity has saved its state does not throw.
     */
    private void onLoadingStatusChanged(Boolean aBoolean) {
        if (aBoolean)
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        else
            loadingProgressBar.dismissAllowingStateLoss();
    }

    private void onErrorReceived(String s) {
        CommonUtils.showSnackBar(parent, s);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == resetBtn.getId()) {
            onResetClicked();
        }
    }

    /**
     * The empty check runs before the format check, so a blank field reports the required-field
     * error rather than the invalid-email one. Either error focuses the field and returns before
     * any request is sent.
     */
    private void onResetClicked() {
        String email = emailEdt.getText().toString();
        if (email.equals("")) {
            emailEdt.setError(getString(R.string.error_field_required));
            emailEdt.requestFocus();
            return;
        } else {
            if (!CommonUtils.getInstance().isEmailValid(email)) {
                emailEdt.setError(getString(R.string.error_invalid_email));
                emailEdt.requestFocus();
                return;
            }
        }
        viewModel.forgotPassword(email);
    }
}
