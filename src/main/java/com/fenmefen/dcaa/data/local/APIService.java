/*
 * Holds one process-wide OkHttp client and the Retrofit AppServices built on it, both created by
 * the first getInstance call. Interceptors run in the order they are added: the optional server
 * rewrite first, then the bearer header. DcaaApplication hands the same client to Picasso.
 */
package com.fenmefen.dcaa.data.local;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenmefen.dcaa.data.remote.AppServices;
import com.fenmefen.dcaa.utils.AppConstants;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the one Retrofit client of the app on {@link AppConstants#API_BASE_URL}. Each request carries
 * the stored access token as a bearer token; callbacks run on the main thread. When the system
 * property {@code dcaa.server} names a server (e.g. {@code http://127.0.0.1:8123}), every request,
 * the absolute upload and image URLs included, goes to it instead.
 */
public class APIService {
    /**
     * volatile, so a thread that sees a non-null INSTANCE also sees its fully built fields; the
     * double-checked locking in getInstance relies on this.
     */
    private static volatile APIService INSTANCE;

    private final OkHttpClient okHttpClient;
    private final AppServices appServices;

    private APIService(Context context) {
        // Only the application context is kept, so the singleton never holds on to an activity.
        Context appContext = context.getApplicationContext();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // HttpUrl.parse returns null for text that is not an http or https URL, and then no
        // rewrite is installed.
        HttpUrl server = HttpUrl.parse(System.getProperty("dcaa.server", ""));
        if (server != null) {
            builder.addInterceptor(chain -> {
                // Only scheme, host and port change; a request for /users?id=5 keeps that path and
                // query on the new server.
                HttpUrl url = chain.request().url().newBuilder()
                        .scheme(server.scheme()).host(server.host()).port(server.port()).build();
                return chain.proceed(chain.request().newBuilder().url(url).build());
            });
        }
        builder.addInterceptor(chain -> {
            // The token is read on every request, so a login or logout applies from the next call
            // on.
            String token = AppDataManager.getInstance(appContext).getUserAccessToken();
            Request request = chain.request();
            if (token != null && !token.isEmpty()) {
                request = request.newBuilder().header("Authorization", "Bearer " + token).build();
            }
            return chain.proceed(request);
        });
        okHttpClient = builder.build();
        // Main-thread callbacks let ViewModels call LiveData.setValue, which must run on the main
        // thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        appServices = new Retrofit.Builder()
                .baseUrl(AppConstants.API_BASE_URL)
                .client(okHttpClient)
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AppServices.class);
    }

    public static APIService getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (APIService.class) {
                if (INSTANCE == null) {
                    INSTANCE = new APIService(context);
                }
            }
        }
        return INSTANCE;
    }

    public AppServices getAppServices() {
        return appServices;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
