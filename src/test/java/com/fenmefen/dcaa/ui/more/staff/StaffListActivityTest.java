/*
 * Checks that a head, on the staff list, can hand the duty role from Omar to Sara. The test checks
 * this both on the rows and in the server's users collection. duty() reads the stored flag for one
 * user.
 */
package com.fenmefen.dcaa.ui.more.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.TestDcaaApplication;
import com.fenmefen.dcaa.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StaffListActivityTest {

    /**
     * Returns fIsDutyInvestigator for the user, or -1 if the user or the field is missing, so an
     * absent value never passes as 0 or 1.
     */
    static int duty(int userId) {
        return Store.num(TestDcaaApplication.server.store.find("users", "userID", userId), "fIsDutyInvestigator", -1);
    }

    @Test
    public void aHeadMakesAnotherInvestigatorTheDutyInvestigator() {
        Activity home = Screens.signIn("head@dcaa.example", "Passw0rd!");
        Screens.click(home, R.id.staffListLayout);
        Activity list = Screens.next();
        RecyclerView rv = list.findViewById(R.id.rvStaff);
        assertTrue(Screens.row(rv, R.id.tvName, "Omar Al Suwaidi").findViewById(R.id.tvDuty).isShown());
        View sara = Screens.row(rv, R.id.tvName, "Sara Haddad");
        // At least one listed staff member must be shown with the online label.
        assertTrue(Screens.texts(list).contains(list.getString(R.string.adapter_online)));
        sara.findViewById(R.id.tvMakeDuty).performClick();
        // Looks the row up again on each check instead of reusing sara, because rows can be
        // rebound after the list refreshes.
        Screens.waitUntil("Sara on duty", () -> Screens.row(rv, R.id.tvName, "Sara Haddad").findViewById(R.id.tvDuty).isShown());
        // User 4 now holds the flag and user 3 has lost it, so only one investigator is on duty
        // after the change.
        assertEquals(1, duty(4));
        assertEquals(0, duty(3));
        assertTrue(Screens.row(rv, R.id.tvName, "Omar Al Suwaidi").findViewById(R.id.tvMakeDuty).isShown());
    }
}
