package com.fenmefen.dcaa.ui.cases.actions.viewcasepdf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.utils.AppConstants;
import com.fenmefen.dcaa.utils.CommonUtils;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

/**
 * Shows a case's report PDF, downloaded and paged as PDFViewerActivity does. No AppServices call
 * serves it, so the file is fetched from the portal with the user's token in the query.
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

        String url = AppConstants.BASE_URL + "Case/CaseReportPdf/" + getIntent().getIntExtra(AppConstants.CASE_ID, -1)
                + "?token=" + CommonUtils.getInstance().getCurrentUser(AppDataManager.getInstance(this)).getAuthToken();
        remotePDFViewPager = new RemotePDFViewPager(this, url, this);
        remotePDFViewPager.setId(R.id.pdfViewer);
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        ViewGroup container = findViewById(R.id.pdfContainer);
        container.removeAllViews();
        container.addView(remotePDFViewPager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Toast.makeText(this, getString(R.string.download_pdf_complete), Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        if (adapter != null) {
            adapter.close();
        }
        super.onDestroy();
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(this, getString(R.string.report_not_found), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
    }
}
