/*
 * Tests raising information requests from the request sections screen of an occurrence and of a
 * case. The occurrence test walks through the create form's validation, the loading of the entity
 * spinner and the email autofill, and checks the stored request fields. It then follows the
 * section's answered-over-total count as the stored request's status changes, and opens the
 * request as read-only details. The case test only checks that the add button passes the CASE
 * association type on.
 */
package com.fenmefen.dcaa.ui.occurence.forms.viewrequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.TestDcaaApplication;
import com.fenmefen.dcaa.ui.occurence.OccurenceActivityTest;
import com.fenmefen.dcaa.ui.occurence.forms.createrequest.AssociationType;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViewRequestsAssociationActivityTest {

    /**
     * Reads the shown text of a TextView as a String.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void select(Activity a, int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position);
        // The always-true wait lets queued work, such as the spinner's selection callback, run
        // before the caller continues.
        Screens.waitUntil("the choice", () -> true);
    }

    @Test
    public void aRequestRaisedToAnEntityIsCountedAndListedInItsSection() {
        Activity sections = OccurenceActivityTest.fromSheet("investigator@dcaa.example", 3, R.id.tvViewRequests);
        Screens.click(sections, R.id.tvAdd);
        Activity create = Screens.next();
        assertEquals("OCC-2025-0002", text(create, R.id.edtOccurrenceId));
        Spinner entities = create.findViewById(R.id.spnRequestInfo);
        // Done before the entities load shows the select-involved message. The test waits for it
        // to clear and for the entities to load, then sees the same message again while nothing is
        // chosen.
        Screens.click(create, R.id.tvDone);
        Screens.waitForText(create, create.getString(R.string.select_involved));
        Screens.waitUntilGone(create, create.getString(R.string.select_involved));
        Screens.waitUntil("the entities", () -> entities.getCount() > 1);
        Screens.click(create, R.id.tvDone);
        Screens.waitForText(create, create.getString(R.string.select_involved));
        int james = 0;
        while (!"James Carter (Falcon Air)".equals(entities.getItemAtPosition(james))) james++;
        select(create, R.id.spnRequestInfo, james);
        // Choosing the entity fills in its email address.
        assertEquals("entity@falconair.example", text(create, R.id.edtEmail));
        select(create, R.id.spnAssociatedSection, 2);
        select(create, R.id.spnRequestType, 1);
        Screens.type(create, R.id.edtDescription, "Please send the pilot's licence.");
        Screens.click(create, R.id.tvDone);
        Screens.waitUntil("the request", create::isFinishing);
        assertEquals(create.getString(R.string.request_added), ShadowToast.getTextOfLatestToast());
        JsonObject request = TestDcaaApplication.server.store.all("requests").get(0);
        // Section position 2 is stored as section 19, and the entity as id 5 with its phone.
        // reqOccID holds the numeric occurrence id, while occuranceID holds the external reference
        // text.
        assertEquals(19, request.get("requestAssociatedSection").getAsInt());
        assertEquals(5, request.get("requestInfoToID").getAsInt());
        assertEquals("+971501000005", request.get("requestInfoToPhone").getAsString());
        assertEquals(2, request.get("reqOccID").getAsInt());
        assertEquals(1, request.get("requestTypeID").getAsInt());
        assertEquals("OCC-2025-0002", request.get("occuranceID").getAsString());

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(sections);
        // "0/1" counts answered over total requests in the pilot information section. Setting
        // requestStatus on the stored object and resuming turns it into "1/1".
        Screens.waitUntil("the count", () -> text(sections, R.id.tvPilotInformationAnswers).equals("0/1"));
        request.addProperty("requestStatus", true);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(sections);
        Screens.waitUntil("the answer", () -> text(sections, R.id.tvPilotInformationAnswers).equals("1/1"));

        Screens.click(sections, R.id.pilotInformationLayout);
        Activity sub = Screens.next();
        Screens.row(sub.findViewById(R.id.rvRequests), R.id.tvRequestDescription, "Please send the pilot's licence.").performClick();
        Activity view = Screens.next();
        assertEquals(view.getString(R.string.request_details), text(view, R.id.tvTitle));
        // Opened from the section list, the request shows as details with no Done button.
        assertFalse(view.findViewById(R.id.tvDone).isShown());
    }

    @Test
    public void aCaseRequestIsRaisedForTheCase() {
        Activity home = Screens.signIn("investigator@dcaa.example", "Passw0rd!");
        // Opens the sections screen directly for case 1 with AssociationType.CASE.
        ViewRequestsAssociationActivity.launch(home, 1, "CASE-2025-0001", AssociationType.CASE, "Runway excursion", false);
        Activity sections = Screens.next();
        Screens.click(sections, R.id.tvAdd);
        Intent create = Screens.started();
        assertEquals(AssociationType.CASE, create.getSerializableExtra("association_type"));
    }
}
