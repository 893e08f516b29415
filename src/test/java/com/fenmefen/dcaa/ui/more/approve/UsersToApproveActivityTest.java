/*
 * Robolectric tests of the head's approval list for pending users. One user is invited through the
 * invite dialog and approved, and must then be able to sign in. Another user is inserted as
 * pending, rejected, and then refused at login with the server's message. Both tests check the
 * status field on the server's user row.
 */
package com.fenmefen.dcaa.ui.more.approve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.TestDcaaApplication;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.helper.views.InviteUserDialogTest;
import com.fenmefen.dcaa.server.Store;
import com.fenmefen.dcaa.ui.investigator.InvestigatorActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UsersToApproveActivityTest {

    /**
     * Looks the user up by email in the stub store and returns its status string.
     */
    static String status(String email) {
        return Store.str(TestDcaaApplication.server.store.find("users", "email", email), "status");
    }

    @Test
    public void anInvitedUserIsApprovedAndSignsIn() {
        Activity home = Screens.signIn("head@dcaa.example", "Passw0rd!");
        // Uses the invite dialog test's helper to create the pending user that the list should
        // then show.
        InviteUserDialogTest.invite(home, "noura.saeed@dcaa.example");
        Screens.click(home, R.id.usersToApproveLayout);
        Activity list = Screens.next();
        View row = Screens.row(list.findViewById(R.id.rvUsersToApprove), R.id.tvEmail, "noura.saeed@dcaa.example");
        // The row's role label is checked by text anywhere on the screen.
        assertTrue(Screens.texts(list).contains("Duty Investigator"));
        row.findViewById(R.id.tvApprove).performClick();
        Screens.waitForText(list, list.getString(R.string.user_approved_success));
        assertEquals("active", status("noura.saeed@dcaa.example"));
        // The approved user is the only one pending, so after approval the list falls back to its
        // no-data view.
        Screens.waitUntil("the empty list", () -> list.findViewById(R.id.tvNoData).isShown());

        // Clears the head's session, so signIn goes through the login screen as the new user, who
        // must land on the investigator home.
        AppDataManager.getInstance(list).clearAll();
        assertTrue(Screens.signIn("noura.saeed@dcaa.example", "Passw0rd!") instanceof InvestigatorActivity);
    }

    @Test
    public void aRejectedUserCannotSignIn() {
        // A pending user inserted directly, with userType 5 and invitedByID 3; the store assigns
        // its userID.
        JsonObject u = new JsonObject();
        u.addProperty("email", "omar.k@dcaa.example");
        u.addProperty("password", "Passw0rd!");
        u.addProperty("firstName", "omar");
        u.addProperty("userType", 5);
        u.addProperty("invitedByID", 3);
        u.addProperty("status", "pending");
        TestDcaaApplication.server.store.insert("users", "userID", u);
        Activity home = Screens.signIn("head@dcaa.example", "Passw0rd!");
        Screens.click(home, R.id.usersToApproveLayout);
        Activity list = Screens.next();
        RecyclerView rv = list.findViewById(R.id.rvUsersToApprove);
        Screens.row(rv, R.id.tvEmail, "omar.k@dcaa.example").findViewById(R.id.tvReject).performClick();
        Screens.waitForText(list, list.getString(R.string.user_reject_success));
        // Waits for the success message to go away before reading the store.
        Screens.waitUntilGone(list, list.getString(R.string.user_reject_success));
        assertEquals("rejected", status("omar.k@dcaa.example"));

        AppDataManager.getInstance(list).clearAll();
        Activity login = Screens.start();
        Screens.type(login, R.id.edt_email, "omar.k@dcaa.example");
        Screens.type(login, R.id.edt_password, "Passw0rd!");
        Screens.click(login, R.id.email_sign_in_button);
        // The refusal text comes from the server, not from a local string.
        Screens.waitForText(login, "Your account is not active");
    }
}
