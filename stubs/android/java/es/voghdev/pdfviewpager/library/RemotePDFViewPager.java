// Small stand-in for the PdfViewPager library, written for this build (not the library's code).
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RemotePDFViewPager extends ViewPager {

    public RemotePDFViewPager(Context context, String url, DownloadFile.Listener listener) {
        super(context);
        Handler main = new Handler(Looper.getMainLooper());
        File dest = new File(context.getCacheDir(), FileUtil.extractFileNameFromURL(url));
        // The download follows the app's network setting dcaa.server, as the app's own client does.
        HttpUrl server = HttpUrl.parse(System.getProperty("dcaa.server", ""));
        // HttpUrl.parse gives null when dcaa.server is unset or not an http or https URL, and the
        // url is then fetched as given; otherwise only scheme, host and port change, so
        // a/docs/x.pdf?v=1 keeps its path and query, unlike the library, which always fetches the
        // url as given.
        HttpUrl target = server == null ? HttpUrl.get(url)
                : HttpUrl.get(url).newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(target).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                int total = (int) body.contentLength();
                int done = 0;
                byte[] buf = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(dest)) {
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        done += n;
                        int progress = done;
                        main.post(() -> listener.onProgressUpdate(progress, total));
                    }
                }
                main.post(() -> listener.onSuccess(url, dest.getAbsolutePath()));
            } catch (Exception e) {
                main.post(() -> listener.onFailure(e));
            }
        }).start();
    }

    /** Leaves the download to the given DownloadFile, which reports to its own listener. */
    public RemotePDFViewPager(Context context, DownloadFile downloadFile, String url, DownloadFile.Listener listener) {
        super(context);
        downloadFile.download(url, new File(context.getCacheDir(), FileUtil.extractFileNameFromURL(url)).getAbsolutePath());
    }
}
