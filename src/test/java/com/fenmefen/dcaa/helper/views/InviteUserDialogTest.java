/*
 * Tests the invite-user dialog that a home opens from its invite row. open taps the row, finds the
 * dialog fragment by its tag and waits until the user-type spinner holds its nine entries from the
 * server. invite uses it to pick position 2, type the email, send and wait for the success toast.
 * One test checks the pending user the stub server stores. The other checks that an empty email is
 * refused on the spot, and that a request sent after the session was dropped ends on the login
 * screen with no user stored.
 */
package com.fenmefen.dcaa.helper.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.TestDcaaApplication;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.server.Store;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InviteUserDialogTest {

    /**
     * Returns the dialog's root view only after the types have loaded, so callers can select a
     * position straight away.
     */
    static View open(Activity home) {
        Screens.click(home, R.id.inviteUserLayout);
        DialogFragment d = (DialogFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag(InviteUserDialog.TAG);
        Spinner types = d.requireView().findViewById(R.id.spnUserType);
        // The spinner is filled from a network reply; any count other than nine never satisfies
        // the wait, and the test fails after thirty seconds.
        Screens.waitUntil("the user types", () -> types.getAdapter() != null && types.getAdapter().getCount() == 9);
        return d.requireView();
    }

    /** A head invites a duty investigator: the server stores a pending user of that type. */
    public static void invite(Activity home, String email) {
        // Spinner position 2 is the type that aHeadInvitesANewUser expects to be stored as
        // userType 3.
        View dialog = open(home);
        ((Spinner) dialog.findViewById(R.id.spnUserType)).setSelection(2);
        ((EditText) dialog.findViewById(R.id.edtEmail)).setText(email);
        dialog.findViewById(R.id.tvSend).performClick();
        // The latest toast has to equal the user_invited string, so an error toast or no toast
        // keeps the wait running.
        Screens.waitUntil("the invite toast", () -> home.getString(R.string.user_invited).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aHeadInvitesANewUser() {
        Activity home = Screens.signIn("head@dcaa.example", "Passw0rd!");
        invite(home, "noura.saeed@dcaa.example");
        // The user is looked up by email in the stub server's store, which is where the invite
        // request writes.
        JsonObject u = TestDcaaApplication.server.store.find("users", "email", "noura.saeed@dcaa.example");
        assertEquals("pending", Store.str(u, "status"));
        // The inviter's id 2 is the head who signed in, and the stored first name must be the
        // email's text before its first dot.
        assertEquals(3, Store.num(u, "userType", 0));
        assertEquals(2, Store.num(u, "invitedByID", 0));
        assertEquals("noura", Store.str(u, "firstName"));
    }

    @Test
    public void anEmptyEmailIsRefusedAndAnExpiredSessionEndsOnTheLoginScreen() {
        Activity home = Screens.signIn("duty@dcaa.example", "Passw0rd!");
        View dialog = open(home);
        EditText email = dialog.findViewById(R.id.edtEmail);
        // With the field left empty, the click only sets the required-field error on it.
        dialog.findViewById(R.id.tvSend).performClick();
        assertEquals(home.getString(R.string.error_field_required), email.getError().toString());

        // Dropping the stored access token on the server makes the next request fail as an expired
        // session.
        TestDcaaApplication.server.dropSession(AppDataManager.getInstance(home).getUserAccessToken());
        email.setText("late@dcaa.example");
        dialog.findViewById(R.id.tvSend).performClick();
        Screens.waitUntil("the session-expired dialog",
                () -> ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag(LogoutDialog.TAG) != null);
        DialogFragment expired = (DialogFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag(LogoutDialog.TAG);
        // Pressing OK in the dialog must take the user to the login screen.
        expired.requireView().findViewById(R.id.tvOk).performClick();
        assertTrue(Screens.next() instanceof LoginActivity);
        // The request that failed must not have created the user.
        assertNull(TestDcaaApplication.server.store.find("users", "email", "late@dcaa.example"));
    }
}
