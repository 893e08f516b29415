/*
 * Opens an audit report in a WebView. launch passes a report ID and an entity ID, and onCreate
 * sends both to AuditCheckListViewModel.getAuditReport. When the report response arrives, the page
 * address is built from the current user's auth token and the report ID in the response, then
 * loaded in the WebView with JavaScript enabled. Error, loading and session-expiry observers
 * mirror those in AuditCasesActivity, and confirming expiry clears the cache, opens login and
 * finishes this screen.
 */
package com.fenmefen.dcaa.ui.head.fragments.database.auditcases;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.response.AuditReportResponse;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.cases.audit.AuditCheckListViewModel;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

public class ViewAuditReportActivity extends BaseActivity implements SessionExpirationListener {

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.parent)
    LinearLayout parent;

    SessionExpirationDialog expirationDialog;

    LoadingProgressBar loadingProgressBar;
    AuditCheckListViewModel viewModel;

    /**
     * Holds the auditReportID given to launch, which is stored under the "case_id" extra.
     */
    int caseId;
    int entityId;

    /**
     * The caller's auditReportID travels as "case_id" and is read back into caseId in onCreate.
     */
    public static void launch(Context context, int auditReportID, int entityId) {
        Intent intent = new Intent(context, ViewAuditReportActivity.class);
        intent.putExtra("case_id", auditReportID);
        intent.putExtra("entity_id", entityId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_audit_report);
        ButterKnife.bind(this);

        loadingProgressBar = new LoadingProgressBar();


        viewModel = ViewModelProviders.of(this).get(AuditCheckListViewModel.class);
        viewModel.getErrorMessage().observe(this, this::onErrorMessageReceived);
        viewModel.getLoadingRequest().observe(this, this::onLoadingChanged);
        viewModel.getUserExpired().observe(this, this::onUserExpired);
        viewModel.getAuditReportLiveData().observe(this, this::onAuditReportReceived);

        // Falls back to -1 when the extra is absent, and that value goes to the view model
        // unchanged.
        caseId = getIntent().getIntExtra("case_id", -1);

        entityId = getIntent().getIntExtra("entity_id", -1);


        // Observers are registered before the request so the result, errors and loading state all
        // have handlers.
        viewModel.getAuditReport(caseId, entityId);

        imgBack.setOnClickListener(v -> finish());
    }

    private void onUserExpired(Boolean expired) {
        if (!expired)
            return;

        expirationDialog = new SessionExpirationDialog(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        expirationDialog.show(fragmentTransaction, LogoutDialog.TAG);
    }

    private void onLoadingChanged(Boolean loading) {
        if (loading)
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        else
            loadingProgressBar.dismissAllowingStateLoss();
    }

    private void onErrorMessageReceived(String message) {
        CommonUtils.showSnackBar(parent, message);
    }

    /**
     * A null response leaves the WebView empty, and each non-null response reconfigures and
     * reloads the page.
     */
    private void onAuditReportReceived(AuditReportResponse auditReportResponse) {
        if(auditReportResponse != null){
            AppDataManager dataManager = AppDataManager.getInstance(this);
            String reportUrl = "https://portal.example/mservices/authviatoken/?token=" +
                    CommonUtils.getInstance().getCurrentUser(dataManager).getAuthToken() +
                    "&service=GenerateAuditPdfView&LinkID=" + auditReportResponse.getFAuditReportID();
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            // This plain client is replaced a few lines below, and the replacement handles every
            // callback from then on.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(reportUrl);
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loads each navigated URL in this WebView and returns true, so links stay in
                    // the app rather than opening another app.
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // Only delegates to the default behaviour and adds no extra handling.
                    super.onPageStarted(view, url, favicon);
                }
            });
        }


    }

    /**
     * Depends on onUserExpired having created expirationDialog before the dialog calls back here.
     */
    @Override
    public void onConfirmSessionExpiration() {
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(this);
        finish();
    }
}
