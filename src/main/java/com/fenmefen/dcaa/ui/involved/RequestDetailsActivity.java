/*
 * Shows one information request and lets the involved entity answer it, while
 * RequestDetailsViewModel does the network work. onCreate finds the views, subscribes to five
 * LiveData streams (one handler each), then asks for the request whose id came in the intent. The
 * loaded request is kept so that submit can write the answer into it and send it back. A 401
 * raises a session dialog whose confirmation wipes local data and returns to login.
 */
package com.fenmefen.dcaa.ui.involved;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Request;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.AppConstants;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

/**
 * One information request sent to the involved entity, who reads it and types the answer.
 * A closed request shows its answer read-only.
 */
public class RequestDetailsActivity extends BaseActivity implements SessionExpirationListener {

    LinearLayout parent;
    TextView tvRequestId;
    TextView tvRequestHeading;
    TextView tvDate;
    TextView tvDescription;
    EditText edtAnswerRequest;
    TextView tvSubmit;

    RequestDetailsViewModel viewModel;
    LoadingProgressBar loadingProgressBar;
    private SessionExpirationDialog expirationDialog;
    /**
     * Null until the first successful load, and onSubmit does nothing while it is null.
     */
    Request request;

    public static void launch(Context context, int requestId) {
        Intent intent = new Intent(context, RequestDetailsActivity.class);
        intent.putExtra(AppConstants.REQUEST_ID, requestId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_details);
        parent = findViewById(R.id.parent);
        tvRequestId = findViewById(R.id.tvRequestId);
        tvRequestHeading = findViewById(R.id.tvRequestHeading);
        tvDate = findViewById(R.id.tvDate);
        tvDescription = findViewById(R.id.tvDescription);
        edtAnswerRequest = findViewById(R.id.edtAnswerRequest);
        tvSubmit = findViewById(R.id.tvSubmit);

        loadingProgressBar = new LoadingProgressBar();
        // Scoped to this activity, so the ViewModel and its LiveData outlive a rotation, but each
        // new onCreate still asks for the request again.
        viewModel = ViewModelProviders.of(this).get(RequestDetailsViewModel.class);
        viewModel.getLoadingRequest().observe(this, this::onLoadingStatusChanged);
        viewModel.getErrorMessage().observe(this, message -> CommonUtils.showSnackBar(parent, message));
        viewModel.getUserExpired().observe(this, this::onUserExpired);
        viewModel.getRequestLiveData().observe(this, this::onRequestReceived);
        viewModel.getUpdateRequestLiveData().observe(this, this::onAnswerSent);

        findViewById(R.id.imgBack).setOnClickListener(v -> finish());
        tvSubmit.setOnClickListener(v -> onSubmit());

        // Without the extra the id is -1, which is sent to the server as it is.
        viewModel.getRequestDetails(getIntent().getIntExtra(AppConstants.REQUEST_ID, -1));
    }

    private void onRequestReceived(Request request) {
        // A successful response with an empty body arrives as null and leaves the screen blank.
        if (request == null)
            return;
        this.request = request;
        tvRequestId.setText(request.getRequestExternalID());
        tvRequestHeading.setText(request.getRequestHeading());
        String date = request.getRequestDateCreated();
        tvDate.setText(date == null ? "" : CommonUtils.getInstance().getDateFromDateTime(date));
        tvDescription.setText(request.getRequestDetailsDescription());
        edtAnswerRequest.setText(request.getIeAnswerRequest());
        // A true status marks the request closed: the answer stays visible but cannot be edited or
        // resubmitted.
        if (request.isRequestStatus()) {
            edtAnswerRequest.setEnabled(false);
            tvSubmit.setVisibility(View.GONE);
        }
    }

    private void onSubmit() {
        if (request == null)
            return;
        // Trimming first means an answer of only spaces, such as "   ", becomes empty and is
        // rejected.
        String answer = edtAnswerRequest.getText().toString().trim();
        if (answer.isEmpty()) {
            edtAnswerRequest.setError(getString(R.string.empty_field));
            return;
        }
        // The answer is written into the held request before sending. After a failed send it stays
        // there, and the next tap resends the same object.
        request.setIeAnswerRequest(answer);
        viewModel.updateRequest(request);
    }

    private void onAnswerSent(Boolean sent) {
        // The ViewModel only ever posts true here; on it the screen confirms and closes.
        if (sent) {
            Toast.makeText(this, getString(R.string.answer_submitted), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    private void onLoadingStatusChanged(Boolean showLoading) {
        // The same dialog instance is shown on true and dismissed on false.
        // dismissAllowingStateLoss avoids the exception a plain dismiss raises after state is
        // saved.
        if (showLoading)
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        else
            loadingProgressBar.dismissAllowingStateLoss();
    }

    private void onUserExpired(Boolean expired) {
        if (!expired)
            return;
        expirationDialog = new SessionExpirationDialog(this);
        expirationDialog.show(getSupportFragmentManager().beginTransaction(), LogoutDialog.TAG);
    }

    /**
     * Closes the dialog, wipes stored data while keeping the FCM token, opens login, and finishes
     * this screen so that Back cannot return to it.
     */
    @Override
    public void onConfirmSessionExpiration() {
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(this);
        finish();
    }
}
