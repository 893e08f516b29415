/*
 * Shows one attachment image by ID and, below it, the analysis returned for that attachment.
 * onCreate loads the image with Picasso and wires observers on the ViewModel's loading, error,
 * session and analysis LiveData. It then starts the analysis request, and the analysis observer
 * turns the returned JSON into two text blocks. A 401 during the request opens a session dialog
 * whose confirmation clears stored data and returns to login.
 */
package com.fenmefen.dcaa.ui.more.generallib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;
import com.squareup.picasso.Picasso;

public class ImageAnalyzerActivity extends BaseActivity
        implements View.OnClickListener, SessionExpirationListener {

    GeneralLibraryViewModel viewModel;
    LoadingProgressBar loadingProgressBar;
    private SessionExpirationDialog expirationDialog;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.imgMain)
    ImageView imgMain;
    @BindView(R.id.tvResults)
    TextView tvResults;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.imgBack)
    ImageView imgBack;

    int attachmentID;

    public static void launch(Context context, int attachmentID) {
        Intent intent = new Intent(context, ImageAnalyzerActivity.class);
        intent.putExtra("attachment_id", attachmentID);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_analyzer);
        ButterKnife.bind(this);

        // Defaults to 0 when the extra is absent.
        attachmentID = getIntent().getIntExtra("attachment_id", 0);

        Picasso.get().load("https://portal.example/Attachments/ViewImage/" + attachmentID).into(imgMain);

        loadingProgressBar = new LoadingProgressBar();
        viewModel = ViewModelProviders.of(this).get(GeneralLibraryViewModel.class);

        //loading progress bar
        viewModel.getLoadingRequest().observe(this, this::onLoadingStatusChanged);
        //error message
        viewModel.getErrorMessage().observe(this, this::onErrorReceived);
        //user expired
        viewModel.getUserExpired().observe(this, this::onUserExpired);

        viewModel.getAnalyzeImageLiveData().observe(this, this::onImageAnalyzeResponse);

        viewModel.analyzeImage(attachmentID);
        imgBack.setOnClickListener(this);

    }

    /**
     * Builds each block as a heading line followed by entries. A label's value is read as a string
     * and suffixed with %, so {"labels":{"cat":"97"}} adds "cat 97%". Entities contribute only
     * their keys, each followed by ", ", so keys a and b give "a, b, ". A block is written only
     * when its key is present; otherwise the view keeps its current text.
     */
    private void onImageAnalyzeResponse(JsonObject analyzeImageResponse) {

        String labels = getString(R.string.results) + "\n";
        String entities = getString(R.string.additional_info_2) + "\n";

        if (analyzeImageResponse.has("labels")) {
            JsonObject labelsObj = analyzeImageResponse.getAsJsonObject("labels");
            for (String key : labelsObj.keySet()) {
                labels += key + " " + labelsObj.get(key).getAsString() + "%\n";
            }
            tvResults.setText(labels);
        }
        if (analyzeImageResponse.has("entities")) {
            JsonObject entitiesObj = analyzeImageResponse.getAsJsonObject("entities");
            for (String key : entitiesObj.keySet()) {
                entities += key + ", " ;
            }
            tvInfo.setText(entities);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == imgBack.getId()) {
            finish();
        }
    }

    private void onErrorReceived(String errorMsg) {
        CommonUtils.showSnackBar(parent, errorMsg);
    }

    /**
     * Shows the progress dialog on true and dismisses it on false. The state-loss-tolerant
     * dismissal lets it close even when the response arrives after the activity has saved its
     * state.
     */
    private void onLoadingStatusChanged(Boolean isLoading) {
        if (isLoading) {
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        } else {
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    /**
     * Ignores false. On true it builds the dialog and keeps it in a field so the confirmation
     * callback can dismiss it.
     */
    private void onUserExpired(Boolean userExpired) {
        if (!userExpired) {
            return;
        }
        expirationDialog = new SessionExpirationDialog(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        expirationDialog.show(ft, LogoutDialog.TAG);
    }

    /**
     * Clears stored data, keeping the push token, before opening login. It then finishes this
     * screen so back does not return to it.
     */
    @Override
    public void onConfirmSessionExpiration() {
        expirationDialog.dismiss();

        viewModel.clearCache();

        LoginActivity.launch(this);
        finish();

    }
}
