/*
 * Robolectric tests of the profile screen and its change-password screen. They run the app through
 * the Screens helper against the in-process server in TestDcaaApplication.server, whose store they
 * seed beforehand and read afterwards. openProfile and openChangePassword chain the same path each
 * time: sign in, tap the user image, then take the activity that Screens.next yields. The last
 * test also covers what happens when the server stops accepting the session.
 */
package com.fenmefen.dcaa.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.TestDcaaApplication;
import com.fenmefen.dcaa.data.fcm.DcaaFirebaseMessagingService;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.server.Store;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    /**
     * Sign-in password shared by every account used here; the failed-change test reads it back
     * unchanged from user 4's stored record.
     */
    private static final String PASSWORD = "Passw0rd!";

    /**
     * Signs in, taps the user image on the screen that sign-in returns, and hands back the
     * activity that tap opened.
     */
    private static Activity openProfile(String email) {
        Screens.click(Screens.signIn(email, PASSWORD), R.id.imgviewUserImage);
        return Screens.next();
    }

    private static ChangePasswordActivity openChangePassword(String email) {
        Screens.click(openProfile(email), R.id.tvChangePassword);
        return (ChangePasswordActivity) Screens.next();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so a position
     * outside the bound rows throws NullPointerException instead of failing an assertion. The 0.01
     * tolerance absorbs float rounding in the RatingBar.
     */
    private static void assertRow(RecyclerView list, int position, String name, float rating) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(name, ((TextView) row.findViewById(R.id.tvItemName)).getText().toString());
        assertEquals(rating, ((RatingBar) row.findViewById(R.id.rbItemRate)).getRating(), 0.01);
    }

    /**
     * An empty string leaves that field blank, which is how the validation test triggers its
     * required-field check.
     */
    private static void change(Activity screen, String current, String next, String confirm) {
        Screens.type(screen, R.id.edtCurrentPassword, current);
        Screens.type(screen, R.id.edtNewPassword, next);
        Screens.type(screen, R.id.edtConfirmPassword, confirm);
        Screens.click(screen, R.id.tvSubmit);
    }

    @Test
    public void myProfileShowsMyRatingsAndObjectives() {
        // One rating of 4 by user 3. The assertions below expect it on the Communication row and
        // the Report writing objective, while the other checked rows stay at 0.
        JsonObject rating = new JsonObject();
        rating.addProperty("fTaskID", 2);
        rating.addProperty("fCategoryID", 4);
        rating.addProperty("fUserID", 3);
        rating.addProperty("fRating", 4);
        TestDcaaApplication.server.store.insert("taskRatings", "fUserRatingID", rating);

        Activity profile = openProfile("duty@dcaa.example");
        // The profile fills in after the server answers, so the lists are read only once the email
        // is shown.
        Screens.waitForText(profile, "duty@dcaa.example");
        assertTrue(Screens.texts(profile).contains("Duty Investigator"));
        RecyclerView ratings = profile.findViewById(R.id.rvAsais);
        assertEquals(12, ratings.getAdapter().getItemCount());
        assertRow(ratings, 0, "Emotional intelligence", 0);
        assertRow(ratings, 3, "Communication", 4);
        RecyclerView objectives = profile.findViewById(R.id.rvObjectives);
        assertEquals(2, objectives.getAdapter().getItemCount());
        assertRow(objectives, 0, "Investigation", 0);
        assertRow(objectives, 1, "Report writing", 4);
    }

    @Test
    public void aChangedPasswordIsTheOneSignInTakes() {
        Activity screen = openChangePassword("investigator@dcaa.example");
        change(screen, PASSWORD, "N3w-secret", "N3w-secret");
        // On success the change screen finishes, and that is the signal awaited here.
        Screens.waitUntil("the change to be confirmed", screen::isFinishing);
        assertEquals(screen.getString(R.string.password_changed_successfully), ShadowToast.getTextOfLatestToast());

        // Clearing local data drops the stored session, so Screens.start lands on the login form
        // rather than a home screen.
        AppDataManager.getInstance(screen).clearAll();
        Activity login = Screens.start();
        Screens.type(login, R.id.edt_email, "investigator@dcaa.example");
        Screens.type(login, R.id.edt_password, PASSWORD);
        Screens.click(login, R.id.email_sign_in_button);
        // The old password must now be refused with the server's message before the new one is
        // tried.
        Screens.waitForText(login, "Invalid email or password");
        Screens.type(login, R.id.edt_password, "N3w-secret");
        Screens.click(login, R.id.email_sign_in_button);
        Screens.waitUntil("the new password to sign in", login::isFinishing);
    }

    @Test
    public void theChangeIsCheckedHereAndTheOldPasswordOnTheServer() {
        ChangePasswordActivity screen = openChangePassword("investigator@dcaa.example");
        change(screen, PASSWORD, "", "");
        Screens.waitForText(screen, screen.getString(R.string.all_fields_required));
        // Waiting for the first message to disappear keeps the next waitForText from passing on a
        // message still on screen.
        Screens.waitUntilGone(screen, screen.getString(R.string.all_fields_required));
        // The two entries differ only in the case of the last letter, so the match check must be
        // case-sensitive.
        change(screen, PASSWORD, "N3w-secret", "N3w-secreT");
        Screens.waitForText(screen, screen.getString(R.string.password_match_error));
        change(screen, PASSWORD, "short", "short");
        // No wait is needed here because the length rule sets the field error at the moment Submit
        // is tapped.
        assertEquals(screen.getString(R.string.error_invalid_password),
                String.valueOf(((EditText) screen.findViewById(R.id.edtNewPassword)).getError()));

        // A wrong current password passes every local check. Only the server can reject it, so the
        // test waits for loading to end and checks the screen stays open and user 4's password is
        // untouched.
        change(screen, "not-my-password", "N3w-secret", "N3w-secret");
        Screens.waitUntil("the server's answer", () -> !screen.viewModel.getLoadingRequest().getValue());
        assertFalse(screen.isFinishing());
        assertEquals(PASSWORD, Store.str(TestDcaaApplication.server.store.find("users", "userID", 4), "password"));
    }

    @Test
    public void aDroppedSessionEndsInTheExpiredDialogAndBackAtLogin() {
        FragmentActivity home = (FragmentActivity) Screens.signIn("head@dcaa.example", PASSWORD);
        // Delivers a push token while signed in; the final assertion checks it survives the
        // logout.
        Robolectric.buildService(DcaaFirebaseMessagingService.class).create().get().onNewToken("push-head");
        AppDataManager data = AppDataManager.getInstance(home);
        // The server forgets this access token, so the profile's first request is refused.
        TestDcaaApplication.server.dropSession(data.getUserAccessToken());

        Screens.click(home, R.id.imgviewUserImage);
        FragmentActivity profile = (FragmentActivity) Screens.next();
        Screens.waitUntil("the session-expired dialog",
                () -> profile.getSupportFragmentManager().findFragmentByTag(LogoutDialog.TAG) != null);
        DialogFragment dialog = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag(LogoutDialog.TAG);
        // Both the lookup and the cast use LogoutDialog.TAG, so this line pins down that the
        // dialog under that tag is the session-expiration kind.
        assertTrue(dialog instanceof SessionExpirationDialog);
        dialog.requireView().findViewById(R.id.tvOk).performClick();

        // Pressing OK must open login, close the profile, and clear the signed-in flag while
        // keeping the stored push token.
        assertTrue(Screens.next() instanceof LoginActivity);
        assertTrue(profile.isFinishing());
        assertFalse(data.isUserLogged());
        assertEquals("push-head", data.getUserFCMToken());
    }
}
