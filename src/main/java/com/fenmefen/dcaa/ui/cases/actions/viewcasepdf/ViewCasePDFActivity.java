/*
 * Downloads a case's report PDF over HTTP and shows it as pages. launch passes the case id in the
 * intent, and onCreate turns that id into a URL and builds a RemotePDFViewPager that fetches
 * through download. download writes the response to the given path and reports back on the UI
 * thread. There onSuccess opens the file in a PDFPagerAdapter and puts the pager on screen, while
 * onFailure shows a toast.
 */
package com.fenmefen.dcaa.ui.cases.actions.viewcasepdf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.APIService;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.utils.AppConstants;

import java.io.File;
import java.io.IOException;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Okio;

/**
 * Shows a case's report PDF, downloaded and paged as PDFViewerActivity does. No AppServices call
 * serves it, so the file is fetched from the portal through the app's client, which sends the
 * user's token as a bearer header.
 */
public class ViewCasePDFActivity extends BaseActivity implements DownloadFile.Listener {

    RemotePDFViewPager remotePDFViewPager;
    PDFPagerAdapter adapter;

    public static void launch(Context context, int caseId) {
        Intent intent = new Intent(context, ViewCasePDFActivity.class);
        intent.putExtra(AppConstants.CASE_ID, caseId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_case_pdf);
        findViewById(R.id.imgBack).setOnClickListener(v -> finish());

        // A missing extra gives -1, so the request goes to "Case/CaseReportPdf/-1" after BASE_URL.
        String url = AppConstants.BASE_URL + "Case/CaseReportPdf/" + getIntent().getIntExtra(AppConstants.CASE_ID, -1);
        // The pager is not yet on screen; onSuccess adds it once the file exists.
        remotePDFViewPager = new RemotePDFViewPager(this, this::download, url, this);
        remotePDFViewPager.setId(R.id.pdfViewer);
    }

    private void download(String url, String destinationPath) {
        // Enqueued, so both callbacks run off the UI thread and must hop to it before touching
        // views.
        APIService.getInstance(this).getOkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ViewCasePDFActivity.this.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The try-with-resources closes the response body on both the success and the
                // error path.
                try (ResponseBody body = response.body()) {
                    // A non-2xx status becomes an IOException, which the catch below sends to the
                    // same failure path as a network error.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    try (okio.BufferedSink sink = Okio.buffer(Okio.sink(new File(destinationPath)))) {
                        sink.writeAll(body.source());
                    }
                    runOnUiThread(() -> onSuccess(url, destinationPath));
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        ViewGroup container = findViewById(R.id.pdfContainer);
        // Clearing the container first means a second success does not add the pager to a parent
        // it already has.
        container.removeAllViews();
        container.addView(remotePDFViewPager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Toast.makeText(this, getString(R.string.download_pdf_complete), Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        if (adapter != null) {
            // The adapter is null when no download succeeded, so there is nothing to close.
            adapter.close();
        }
        super.onDestroy();
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(this, getString(R.string.report_not_found), Toast.LENGTH_LONG).show();
    }

    /**
     * download never reports progress, so there is nothing to show here.
     */
    @Override
    public void onProgressUpdate(int progress, int total) {
    }
}
