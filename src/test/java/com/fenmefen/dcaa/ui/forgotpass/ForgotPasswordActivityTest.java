/*
 * Robolectric tests of the password-reset screen, reached through the forgot-password link on the
 * login screen. One test submits a known address, waits for the success text and checks that the
 * user stored under userID 4 now has a reset token. The other checks the field errors for an empty
 * and a malformed address. It then checks the failure text for a well-formed address the server
 * does not know.
 */
package com.fenmefen.dcaa.ui.forgotpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.EditText;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.TestDcaaApplication;
import com.fenmefen.dcaa.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    /**
     * Each test starts from the login screen and returns the activity that the forgot-password
     * link opens.
     */
    private static Activity open() {
        Activity login = Screens.start();
        Screens.click(login, R.id.tv_forgot_pass);
        return Screens.next();
    }

    @Test
    public void aForgottenPasswordIsReset() {
        Activity forgot = open();
        Screens.type(forgot, R.id.edt_email, "investigator@dcaa.example");
        Screens.click(forgot, R.id.email_reset_button);
        Screens.waitForText(forgot, forgot.getString(R.string.forgot_password_success));
        assertNotNull(Store.str(TestDcaaApplication.server.store.find("users", "userID", 4), "resetToken"));
    }

    @Test
    public void theAddressIsCheckedAndAnUnknownOneIsRefused() {
        Activity forgot = open();
        EditText email = forgot.findViewById(R.id.edt_email);
        // Each row pairs an input with the error expected on the email field after a submit. Both
        // are read from resources, so the check follows the active locale.
        String[][] cases = {{"", forgot.getString(R.string.error_field_required)},
                {"nobody", forgot.getString(R.string.error_invalid_email)}};
        for (String[] c : cases) {
            Screens.type(forgot, R.id.edt_email, c[0]);
            Screens.click(forgot, R.id.email_reset_button);
            // getError returns a CharSequence, so it goes through String.valueOf before it is
            // compared with the resource string.
            assertEquals(c[1], String.valueOf(email.getError()));
        }
        Screens.type(forgot, R.id.edt_email, "nobody@dcaa.example");
        Screens.click(forgot, R.id.email_reset_button);
        Screens.waitForText(forgot, forgot.getString(R.string.forgot_password_failure));
    }
}
