/*
 * Robolectric tests of the company list and its add/edit form, signed in as the head account. The
 * save helper taps save and can check the first required field's error. The row helper opens an
 * existing company's form from the home screen. The first test fills the required fields one at a
 * time, saves, then edits the new company and checks the store. The second drops the server
 * session before saving and expects the logout dialog, leaving the store unchanged.
 */
package com.fenmefen.dcaa.ui.more.companies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CompanyListActivityTest {

    /**
     * A field of 0 means no error check, which is used for saves expected to succeed. Otherwise
     * the named field must show the given error string.
     */
    static void save(Activity form, int field, int expectError) {
        Screens.click(form, R.id.tvSave);
        if (field != 0)
            assertEquals(form.getString(expectError), ((EditText) form.findViewById(field)).getError().toString());
    }

    /**
     * Goes home, opens the list, taps the company row whose name matches, and returns the form
     * started by that tap.
     */
    static Activity row(Activity home, String name) {
        Screens.click(home, R.id.companyListLayout);
        Activity list = Screens.next();
        Screens.row(list.findViewById(R.id.rvCompanies), R.id.tvCompanyName, name).performClick();
        return Screens.next();
    }

    @Test
    public void aHeadAddsThenEditsACompany() {
        Activity home = Screens.signIn("head@dcaa.example", "Passw0rd!");
        Screens.click(home, R.id.companyListLayout);
        Activity list = Screens.next();
        // The result is not used; the row is only looked up so the seeded list must be on screen
        // before adding.
        Screens.row(list.findViewById(R.id.rvCompanies), R.id.tvCompanyName, "Desert Cargo");
        Screens.click(list, R.id.imgAdd);
        Activity form = Screens.next();
        // The required fields are checked in order: name, contact, then email. Each save fails on
        // the first one still empty, so each is filled just before the next check. Phone is typed
        // without any error check.
        save(form, R.id.edtCompanyName, R.string.error_field_required);
        Screens.type(form, R.id.edtCompanyName, "Sky Cargo");
        save(form, R.id.edtContact, R.string.error_field_required);
        Screens.type(form, R.id.edtContact, "Sky Cargo Ops");
        save(form, R.id.edtEmail, R.string.error_field_required);
        Screens.type(form, R.id.edtEmail, "ops@skycargo.example");
        Screens.type(form, R.id.edtPhone, "+97142000006");
        save(form, 0, 0);
        Screens.waitUntil("the company to be added", form::isFinishing);
        assertEquals(form.getString(R.string.company_added), ShadowToast.getTextOfLatestToast());
        // The stored company is found by name, and its email must match the one typed.
        JsonObject c = TestDcaaApplication.server.store.find("companies", "fName", "Sky Cargo");
        assertEquals("ops@skycargo.example", Store.str(c, "fEmail"));

        Activity edit = row(home, "Sky Cargo");
        assertEquals("Sky Cargo Ops", ((EditText) edit.findViewById(R.id.edtContact)).getText().toString());
        Screens.type(edit, R.id.edtCompanyAddress, "Cargo Village, Dubai");
        save(edit, 0, 0);
        Screens.waitUntil("the company to be updated", edit::isFinishing);
        assertEquals(edit.getString(R.string.company_updated), ShadowToast.getTextOfLatestToast());
        // The same c is read again after the edit and must show the new address. It must also show
        // 6 as its fCompanyID.
        assertEquals("Cargo Village, Dubai", Store.str(c, "fAddress"));
        assertEquals(6, Store.num(c, "fCompanyID", 0));
    }

    @Test
    public void anExpiredSessionEndsOnTheLoginScreen() {
        Activity home = Screens.signIn("head@dcaa.example", "Passw0rd!");
        Activity edit = row(home, "Falcon Air");
        // Dropping the token on the server makes the next save fail as an expired session.
        TestDcaaApplication.server.dropSession(AppDataManager.getInstance(edit).getUserAccessToken());
        Screens.type(edit, R.id.edtPhone, "+97142009999");
        save(edit, 0, 0);
        // The dialog is found by LogoutDialog's tag, and tapping OK must return to the login
        // screen.
        Screens.waitUntil("the session-expired dialog",
                () -> ((FragmentActivity) edit).getSupportFragmentManager().findFragmentByTag(LogoutDialog.TAG) != null);
        ((DialogFragment) ((FragmentActivity) edit).getSupportFragmentManager().findFragmentByTag(LogoutDialog.TAG))
                .requireView().findViewById(R.id.tvOk).performClick();
        assertTrue(Screens.next() instanceof LoginActivity);
        // Company 3's phone still has its seeded value, so the rejected save wrote nothing.
        assertEquals("+97142000003", Store.str(TestDcaaApplication.server.store.find("companies", "fCompanyID", 3), "fPhone"));
    }
}
