/*
 * Robolectric tests of the login screen against the stub server. They check that the app starts on
 * login, and that each account type lands on its own home activity. They also cover the server's
 * wrong-password message, the local field checks, and that a push token reported before sign-in is
 * sent to the server. Stored app data is cleared between sign-ins in the loop, so each round
 * begins from the login screen.
 */
package com.fenmefen.dcaa.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.TestDcaaApplication;
import com.fenmefen.dcaa.data.fcm.DcaaFirebaseMessagingService;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.server.Store;
import com.fenmefen.dcaa.ui.gcaa.GcaaActivity;
import com.fenmefen.dcaa.ui.head.HeadActivity;
import com.fenmefen.dcaa.ui.investigator.InvestigatorActivity;
import com.fenmefen.dcaa.ui.involved.InvolvedEntityActivity;
import com.fenmefen.dcaa.ui.notifier.NotifierActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void theAppStartsOnTheLoginScreen() {
        Activity screen = Screens.start();
        assertTrue(screen instanceof LoginActivity);
        assertTrue(screen.findViewById(R.id.edt_email).isShown());
    }

    @Test
    public void signingInOpensTheHomeOfEachUserType() {
        // Each row pairs an account email with the class name of the home activity expected after
        // sign-in. Several accounts share HeadActivity, and the vip account shares
        // InvestigatorActivity.
        String[][] homes = {
                {"notifier@falconair.example", NotifierActivity.class.getName()},
                {"investigator@dcaa.example", InvestigatorActivity.class.getName()},
                {"vip@dcaa.example", InvestigatorActivity.class.getName()},
                {"director@dcaa.example", HeadActivity.class.getName()},
                {"head@dcaa.example", HeadActivity.class.getName()},
                {"collaborator@dcaa.example", HeadActivity.class.getName()},
                {"admin@dcaa.example", HeadActivity.class.getName()},
                {"entity@falconair.example", InvolvedEntityActivity.class.getName()},
                {"gcaa@gcaa.example", GcaaActivity.class.getName()},
        };
        for (String[] home : homes) {
            // Clears the session left by the previous round's sign-in, so Screens.start shows the
            // login screen again rather than a home.
            AppDataManager.getInstance(RuntimeEnvironment.getApplication()).clearAll();
            Activity login = Screens.start();
            Screens.type(login, R.id.edt_email, home[0]);
            Screens.type(login, R.id.edt_password, "Passw0rd!");
            Screens.click(login, R.id.email_sign_in_button);
            // The wait description includes the email, so a timeout names the account that failed
            // to leave login.
            Screens.waitUntil(home[0] + " to leave the login screen", login::isFinishing);
            // The email is the assertion message, so a wrong home says which account produced it.
            assertEquals(home[0], home[1], Screens.next().getClass().getName());
        }
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        Activity login = Screens.start();
        Screens.type(login, R.id.edt_email, "head@dcaa.example");
        Screens.type(login, R.id.edt_password, "wrong-password");
        Screens.click(login, R.id.email_sign_in_button);
        // The expected text is the server's reply, not a local string resource, so it only shows
        // if the error body reaches the screen.
        Screens.waitForText(login, "Invalid email or password");
    }

    @Test
    public void signingInSendsThePushTokenTheAppWasGiven() {
        Activity login = Screens.start();
        // The token is handed over through the messaging service before sign-in. After sign-in it
        // must appear on the server's user 3 row, which is the duty account, and the local
        // isFCMUpdated flag must be set.
        Robolectric.buildService(DcaaFirebaseMessagingService.class).create().get().onNewToken("push-duty");
        Screens.type(login, R.id.edt_email, "duty@dcaa.example");
        Screens.type(login, R.id.edt_password, "Passw0rd!");
        Screens.click(login, R.id.email_sign_in_button);
        assertTrue(Screens.next() instanceof InvestigatorActivity);
        assertEquals("push-duty", Store.str(TestDcaaApplication.server.store.find("users", "userID", 3), "deviceFCMToken"));
        assertTrue(AppDataManager.getInstance(login).isFCMUpdated());
    }

    @Test
    public void theSignInFieldsAreChecked() {
        Activity login = Screens.start();
        // Each row is email, password, the field expected to carry the error, and that error's
        // string id. The rows cover an empty email, "head@" as an invalid email, an empty
        // password, and "12345" as an invalid password.
        Object[][] cases = {
                {"", "Passw0rd!", R.id.edt_email, R.string.error_field_required},
                {"head@", "Passw0rd!", R.id.edt_email, R.string.error_invalid_email},
                {"head@dcaa.example", "", R.id.edt_password, R.string.error_field_required},
                {"head@dcaa.example", "12345", R.id.edt_password, R.string.error_invalid_password},
        };
        for (Object[] c : cases) {
            // Both fields are retyped every round, so a value from the previous case never carries
            // over.
            Screens.type(login, R.id.edt_email, (String) c[0]);
            Screens.type(login, R.id.edt_password, (String) c[1]);
            Screens.click(login, R.id.email_sign_in_button);
            EditText field = login.findViewById((int) c[2]);
            assertEquals(login.getString((int) c[3]), String.valueOf(field.getError()));
        }
        // After all four rejected attempts the screen is still open and no user is stored as
        // logged in.
        assertTrue(!login.isFinishing() && !AppDataManager.getInstance(login).isUserLogged());
    }
}
