package com.fenmefen.dcaa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.fenmefen.dcaa.data.local.APIService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.Dispatcher;

/**
 * The app's start: {@code mvn -q test -Dtest=LaunchApp [-Demail=... -Dpassword=...]}. Starts the
 * backend replacement, launches the launcher activity, signs in when asked, then prints the screen
 * reached and writes target/launch/screenshot.png. Not a test (its name misses surefire's pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        String email = System.getProperty("email");
        Activity screen = email == null ? Screens.start() : Screens.signIn(email, System.getProperty("password", ""));
        // The screen has settled once no call is in flight and no reply waits on the main looper.
        Dispatcher calls = APIService.getInstance(screen).getOkHttpClient().dispatcher();
        Screens.waitUntil("the screen to settle", () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : Screens.texts(screen)) {
            System.out.println("  " + text.replace('\n', ' '));
        }
        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/launch/screenshot.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }
}
