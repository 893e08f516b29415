package com.fenmefen.dcaa;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenmefen.dcaa.ui.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Drives the app as a person would under Robolectric: starts it from its launcher activity, opens
 * each screen the app starts, types and clicks, and waits for the server's replies.
 */
public final class Screens {

    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new WeakHashMap<>();

    private Screens() {
    }

    /**
     * Runs the main looper (advancing its clock a little each round, for animations and delays)
     * until the condition holds; fails after thirty seconds of real time.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Starts the app from its launcher activity and returns the screen it moves on to. */
    public static Activity start() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return next();
    }

    /** Opens the next activity the app started, once it has started one. */
    public static Activity next() {
        return open(started(), null);
    }

    /**
     * Builds the screen as a device shows it: created, resumed and laid out (its first frame making
     * its views and pages) before any network reply is handled, the server holding its replies
     * until then. `before`, when given, readies the device for the screen before it is created.
     */
    private static Activity open(Intent intent, Consumer<Activity> before) {
        try {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            if (before != null) before.accept(screen.get());
            synchronized (TestDcaaApplication.server.store) {
                CONTROLLERS.put(screen.setup().get(), screen);
                return screen.get();
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Re-creates an opened screen from its saved state, as a rotation does, and returns the new one. */
    public static Activity recreate(Activity activity) {
        ActivityController<? extends Activity> screen = CONTROLLERS.remove(activity).recreate();
        CONTROLLERS.put(screen.get(), screen);
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    /** Starts the app, signs in on the login screen and returns the screen that follows. */
    public static Activity signIn(String email, String password) {
        Activity login = start();
        type(login, R.id.edt_email, email);
        type(login, R.id.edt_password, password);
        click(login, R.id.email_sign_in_button);
        return next();
    }

    public static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        assertNotNull("no field " + id, field);
        field.setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown TextViews on the activity's window, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** Waits until the activity's window shows the text. */
    public static void waitForText(Activity activity, String text) {
        waitUntil("\"" + text + "\" on " + activity.getClass().getSimpleName(), () -> texts(activity).contains(text));
    }

    /**
     * Waits until the activity's window no longer shows the text (a snackbar timing out). A snackbar
     * asked for while another shows is held only weakly until that one has gone, so a garbage
     * collection in between can drop it; tests wait for the first to go before causing the next.
     */
    public static void waitUntilGone(Activity activity, String text) {
        waitUntil("\"" + text + "\" to go", () -> !texts(activity).contains(text));
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The next activity the app started, without opening it. */
    public static Intent started() {
        waitUntil("a started screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The shown row of the list whose view `id` reads `text`. */
    public static View row(androidx.recyclerview.widget.RecyclerView list, int id, String text) {
        waitUntil("a row \"" + text + "\"", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return rowOf(list, id, text) != null;
        });
        return rowOf(list, id, text);
    }

    private static View rowOf(androidx.recyclerview.widget.RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null && text.equals(t.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    /** Plays the gallery for the activity's pending pick: hands the file back as Android's MediaStore does. */
    public static void pickFromGallery(Activity activity, java.io.File file) {
        waitUntil("a gallery pick", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        android.net.Uri uri = android.net.Uri.parse("content://gallery.test/images/" + file.getName());
        shadowOf(activity.getContentResolver()).setCursor(uri, new org.robolectric.fakes.BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String column) {
                return 0;
            }

            @Override
            public String getString(int column) {
                return file.getPath();
            }

            @Override
            public void close() {
            }
        });
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the next started screen on a device whose last known GPS location is the given point. */
    public static Activity nextAt(double latitude, double longitude) {
        return open(started(), screen -> {
            android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
            here.setLatitude(latitude);
            here.setLongitude(longitude);
            shadowOf((android.location.LocationManager) screen.getSystemService(android.content.Context.LOCATION_SERVICE))
                    .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, here);
        });
    }

    /** Like next(), but the screen gets a copy of its extras, parcelled as Android hands them between activities. */
    public static Activity nextParcelled() {
        android.os.Parcel p = android.os.Parcel.obtain();
        started().writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return open(intent, null);
    }

    /** Opens a home's reminders drawer with its bell and waits until it is open. */
    public static void openReminders(Activity home) {
        click(home, R.id.imgNotificationIcon);
        androidx.drawerlayout.widget.DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        waitUntil("the drawer", () -> {
            drawer.computeScroll(); // the frame Robolectric does not draw
            return drawer.isDrawerOpen(androidx.core.view.GravityCompat.END);
        });
    }
}
