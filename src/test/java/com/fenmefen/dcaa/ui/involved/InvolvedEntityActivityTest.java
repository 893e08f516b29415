/*
 * Robolectric tests for the involved-entity account, run against the in-process stub server. Each
 * test seeds rows straight into the server's store with put, signs in through Screens, drives the
 * home lists and then checks either the started intent or the stored row. One test answers an
 * information request. The other opens a case from the case list and from the reminders list.
 */
package com.fenmefen.dcaa.ui.involved;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.TestDcaaApplication;
import com.fenmefen.dcaa.server.Store;
import com.fenmefen.dcaa.server.StubServer;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InvolvedEntityActivityTest {
    /**
     * Captured once when the class loads from StubServer.now(), then spliced into the seeded
     * JSON's date fields.
     */
    static final String NOW = StubServer.now();

    /**
     * Gson's JsonParser accepts the single-quoted, unquoted-key JSON used here. The id is read
     * back as an int from the object that insert returns, so a missing or non-numeric idKey fails
     * the test here.
     */
    static int put(String coll, String idKey, String json) {
        return TestDcaaApplication.server.store.insert(coll, idKey, JsonParser.parseString(json).getAsJsonObject()).get(idKey).getAsInt();
    }

    @Test
    public void iAnswerAnInformationRequest() {
        // The heading is the text the home list row is later matched on, and the description and
        // external id are the texts expected on the details screen.
        int req = put("requests", "requestID", "{requestHeading:'Maintenance records of A6-FAL',requestExternalID:'REQ-2025-0007',requestDetailsDescription:'Send the last A-check',requestInfoToID:5,userID:3,requestStatus:false,requestDateCreated:'" + NOW + "'}");
        Activity home = Screens.signIn("entity@falconair.example", "Passw0rd!");
        Screens.row(home.findViewById(R.id.rvRequests), R.id.tvRequestHeading, "Maintenance records of A6-FAL").findViewById(R.id.tvView).performClick();
        Activity details = Screens.next();
        Screens.waitForText(details, "Send the last A-check");
        assertTrue(Screens.texts(details).contains("REQ-2025-0007"));
        // Submitting with the answer still empty must leave the empty_field error on the field
        // instead of sending anything.
        Screens.click(details, R.id.tvSubmit);
        assertEquals(details.getString(R.string.empty_field), ((EditText) details.findViewById(R.id.edtAnswerRequest)).getError().toString());
        Screens.type(details, R.id.edtAnswerRequest, "Attached to the reply e-mail");
        Screens.click(details, R.id.tvSubmit);
        // The details screen finishes only once the answer has been sent, so the test polls for
        // that before checking the toast and the store.
        Screens.waitUntil("the answer to be sent", details::isFinishing);
        assertEquals(details.getString(R.string.answer_submitted), ShadowToast.getTextOfLatestToast());
        // Reads the request row back by the id put returned and expects the typed text in its
        // ieAnswerRequest field.
        assertEquals("Attached to the reply e-mail", Store.str(TestDcaaApplication.server.store.get("requests", "requestID", req), "ieAnswerRequest"));
    }

    @Test
    public void myCasesAndTheirRemindersOpenTheCase() {
        // The two cases differ only in announcedCompanyIDs, [3] against [4], and only the first is
        // expected to be listed for this account.
        int hard = put("cases", "caseID", "{caseHeader:'Hard landing',userId:3,announcedCompanyIDs:[3],createdAt:'" + NOW + "'}");
        put("cases", "caseID", "{caseHeader:'Not for us',userId:3,announcedCompanyIDs:[4],createdAt:'" + NOW + "'}");
        Activity home = Screens.signIn("entity@falconair.example", "Passw0rd!");
        Screens.row(home.findViewById(R.id.rvCases), R.id.tvCaseHeading, "Hard landing").findViewById(R.id.tvView).performClick();
        // The case screen is not driven further; only the extras of the intent that was started
        // are checked, including user_type 4.
        Intent kase = Screens.started();
        assertEquals(hard, kase.getIntExtra("case_id", 0));
        assertEquals("Hard landing", kase.getStringExtra("notifier_note"));
        assertEquals(4, kase.getIntExtra("user_type", 0));
        assertTrue(!Screens.texts(home).contains("Not for us"));

        // The notification icon opens the reminders list, and its row for the same case must start
        // an intent with the same case_id.
        Screens.click(home, R.id.imgNotificationIcon);
        Screens.row(home.findViewById(R.id.rvReminders), R.id.tvReminderTitle, "Hard landing").findViewById(R.id.tvViewReminder).performClick();
        assertEquals(hard, Screens.started().getIntExtra("case_id", 0));
    }
}
