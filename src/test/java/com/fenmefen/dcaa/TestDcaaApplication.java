package com.fenmefen.dcaa;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenmefen.dcaa.data.local.APIService;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.local.prefs.AppPreferencesHelper;
import com.fenmefen.dcaa.server.StubServer;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

import okhttp3.Dispatcher;

/**
 * The app as each test runs it: a fresh backend replacement on a free loopback port that the app is
 * pointed at (dcaa.server), and the app's process-wide singletons cleared, since Robolectric keeps
 * static state from one test to the next.
 */
public class TestDcaaApplication extends DcaaApplication {
    public static StubServer server;

    @Override
    public void onCreate() {
        clear(AppDataManager.class, "INSTANCE");
        clear(AppPreferencesHelper.class, "INSTANCE");
        clear(APIService.class, "INSTANCE");
        clear(Picasso.class, "singleton");
        clear(EventBus.class, "defaultInstance");
        clear("com.google.android.material.snackbar.SnackbarManager", "snackbarManager");
        try {
            server = new StubServer(0).start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("dcaa.server", server.baseUrl());
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        // The calls still in flight end within this test: their replies, posted to the main looper,
        // would otherwise run in the next test (an old screen starting another one there).
        Dispatcher calls = APIService.getInstance(this).getOkHttpClient().dispatcher();
        long deadline = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (calls.runningCallsCount() + calls.queuedCallsCount() > 0 && System.currentTimeMillis() < deadline);
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        super.onTerminate();
    }

    private static void clear(Class<?> type, String field) {
        clear(type.getName(), field);
    }

    private static void clear(String type, String field) {
        try {
            Field f = Class.forName(type).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
