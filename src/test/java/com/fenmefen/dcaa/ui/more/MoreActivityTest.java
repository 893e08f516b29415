/*
 * Robolectric tests for the logout and about parts of the "more" area. For each account type the
 * logout control first gets "no" and then "yes". After "yes", the test checks the local session,
 * the server's token map and the user's isOnline field. A second test checks the version label and
 * that the support link builds a mail intent.
 */
package com.fenmefen.dcaa.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.TestDcaaApplication;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.server.Store;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    /**
     * Finds the logout dialog by its tag and clicks the given button in it. It then drains the
     * main looper so work posted by the click runs before the caller asserts. A dialog that is not
     * showing fails here with a null dialog.
     */
    private static void answer(FragmentActivity screen, int button) {
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(LogoutDialog.TAG);
        dialog.requireView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachPlaceLogsOut() {
        // Each row is email, the user id expected in the server store, and the id of that
        // account's logout control. The notifier home uses tvLogout and the rest use logoutLayout.
        Object[][] places = {
                {"gcaa@gcaa.example", 8, R.id.logoutLayout},
                {"head@dcaa.example", 2, R.id.logoutLayout},
                {"duty@dcaa.example", 3, R.id.logoutLayout},
                {"entity@falconair.example", 5, R.id.logoutLayout},
                {"notifier@falconair.example", 10, R.id.tvLogout},
        };
        AppDataManager data = AppDataManager.getInstance(RuntimeEnvironment.getApplication());
        for (Object[] place : places) {
            Activity screen = Screens.signIn((String) place[0], "Passw0rd!");
            // The gcaa account reaches logout only on the screen opened from imgMore.
            if (place[0].equals("gcaa@gcaa.example")) {
                Screens.click(screen, R.id.imgMore);
                screen = Screens.next();
            }
            // The token is read before logging out, so the server can afterwards be checked to
            // have forgotten it.
            String token = data.getUserAccessToken();
            Screens.click(screen, (int) place[2]);
            answer((FragmentActivity) screen, R.id.tvNo);
            // Answering "no" must keep the session.
            assertTrue(data.isUserLogged());
            Screens.click(screen, (int) place[2]);
            answer((FragmentActivity) screen, R.id.tvYes);

            assertTrue(place[0] + " back at login", Screens.next() instanceof LoginActivity);
            assertTrue(screen.isFinishing());
            assertFalse(data.isUserLogged());
            assertNull(TestDcaaApplication.server.userForToken(token));
            JsonObject user = TestDcaaApplication.server.store.find("users", "userID", place[1]);
            // The default of -1 makes a missing isOnline field fail, rather than pass as 0.
            assertEquals(0, Store.num(user, "isOnline", -1));
        }
    }

    @Test
    public void theSupportLinkWritesAMailAndTheVersionShows() {
        Activity home = Screens.signIn("head@dcaa.example", "Passw0rd!");
        assertEquals("Version 1.0.8 (13)", ((TextView) home.findViewById(R.id.tv_dcaa_version_build)).getText().toString());
        Screens.click(home, R.id.tv_support_link);
        // The support link starts a chooser whose wrapped intent is an ACTION_SENDTO with a mailto
        // address.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@portal.example", mail.getDataString());
    }
}
