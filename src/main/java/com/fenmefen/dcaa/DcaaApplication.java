package com.fenmefen.dcaa;

import android.app.Application;

import com.fenmefen.dcaa.data.local.APIService;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import st.lowlevel.storo.Storo;

/**
 * Starts the local cache and makes image loading use the app's own HTTP client, so images reach
 * the same server, with the same token, as the API calls.
 */
public class DcaaApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Storo.init(this);
        Picasso.setSingletonInstance(new Picasso.Builder(this)
                .downloader(new OkHttp3Downloader(APIService.getInstance(this).getOkHttpClient()))
                .build());
    }
}
