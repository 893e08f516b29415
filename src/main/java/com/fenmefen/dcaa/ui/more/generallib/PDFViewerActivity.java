/*
 * Downloads an attachment as a PDF and shows it as pages in a view pager. onCreate starts the
 * download by building a RemotePDFViewPager with this activity as its listener. When the download
 * finishes, onSuccess creates the page adapter from the file name in the URL and swaps the content
 * view to the pager. onDestroy closes that adapter if one was created.
 */
package com.fenmefen.dcaa.ui.more.generallib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

public class PDFViewerActivity extends AppCompatActivity implements DownloadFile.Listener {

    private PDFPagerAdapter adapter;
    private RemotePDFViewPager remotePDFViewPager;
    int attachmentID;

    public static void launch(Context context, int attachmentID) {
        Intent intent = new Intent(context, PDFViewerActivity.class);
        intent.putExtra("attachment_id", attachmentID);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfviewer);
        ButterKnife.bind(this);

        // Defaults to 0 when the extra is absent.
        attachmentID = getIntent().getIntExtra("attachment_id", 0);

        String URL = "https://portal.example/Attachments/ViewImage/" + attachmentID;

        remotePDFViewPager = new RemotePDFViewPager(this, URL, this);
        remotePDFViewPager.setId(R.id.pdfViewer);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.close();
        }
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        setContentView(remotePDFViewPager);
        Toast.makeText(this, getString(R.string.download_pdf_complete), Toast.LENGTH_LONG).show();
    }

    /**
     * A failed download only shows a toast. The adapter stays null, so onDestroy has nothing to
     * close.
     */
    @Override
    public void onFailure(Exception e) {
        Toast.makeText(this, getString(R.string.download_failed), Toast.LENGTH_LONG).show();
    }

    /**
     * Progress is ignored, and no progress UI is updated.
     */
    @Override
    public void onProgressUpdate(int progress, int total) {

    }
}
