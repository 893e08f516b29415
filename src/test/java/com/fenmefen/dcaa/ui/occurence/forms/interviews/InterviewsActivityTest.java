/*
 * Covers the interview form from two entry points: an occurrence's sheet and a case's checklist
 * sheet. Each test checks the fields the form prefills from its parent record, submits, and reads
 * the stored interview from the server store. The first test also reopens the interview from the
 * resumed list, changes the time and checks that the single stored record changes in place. The
 * second shows that a case interview stores the case id and an occurrence id of 0.
 */
package com.fenmefen.dcaa.ui.occurence.forms.interviews;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.TestDcaaApplication;
import com.fenmefen.dcaa.ui.cases.CaseActivity;
import com.fenmefen.dcaa.ui.cases.CaseActivityTest;
import com.fenmefen.dcaa.ui.cases.CaseCheckListBottomSheetFragment;
import com.fenmefen.dcaa.ui.occurence.OccurenceActivityTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InterviewsActivityTest {

    /**
     * Reads the shown text of any TextView, EditText included, as a String.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void anInterviewIsAddedFromThePrefilledFormAndEdited() {
        Activity list = OccurenceActivityTest.fromSheet("investigator@dcaa.example", 3, R.id.tvInterviews);
        Screens.click(list, R.id.tvAdd);
        Activity add = Screens.next();
        // The prefill arrives after the screen opens, so the test polls on the interviewer name
        // before it checks the other prefilled fields.
        Screens.waitUntil("the prefill", () -> text(add, R.id.edtInterviewerName).equals("Sara Haddad"));
        assertEquals("DCAA", text(add, R.id.edtOrganizationName));
        assertEquals("Thu, Apr 10, 2025", text(add, R.id.tvDateOfAccident));
        assertEquals("14:15", text(add, R.id.tvAccidentTime));
        // Clearing the prefilled location must block the submit and show the location-required
        // message.
        Screens.type(add, R.id.edtAccidentLocation, "");
        Screens.click(add, R.id.tvSubmit);
        Screens.waitForText(add, add.getString(R.string.accident_location_required));
        Screens.type(add, R.id.edtAccidentLocation, "Runway 12");
        Screens.type(add, R.id.edtIntervieweeName, "Tower controller");
        Screens.type(add, R.id.edtStatement, "I saw birds over the runway.");
        Screens.click(add, R.id.tvSubmit);
        Screens.waitUntil("the interview", add::isFinishing);
        assertEquals(add.getString(R.string.save_suuccessfully), ShadowToast.getTextOfLatestToast());
        JsonObject saved = TestDcaaApplication.server.store.all("interviews").get(0);
        // The shown date "Thu, Apr 10, 2025" and time "14:15" are stored as one local timestamp,
        // "2025-04-10T14:15:00", with the seconds at 00.
        assertEquals("2025-04-10T14:15:00", saved.get("dateOfAccident").getAsString());
        assertEquals(2, saved.get("occuranceID").getAsInt());
        assertEquals(4, saved.get("interviewerID").getAsInt());

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        // The list reloads on resume, so the new interview is found by its interviewee name.
        Screens.row(list.findViewById(R.id.rvInterviews), R.id.tvName, "Tower controller").performClick();
        Activity edit = Screens.next();
        Screens.waitUntil("the interview details", () -> text(edit, R.id.edtStatement).equals("I saw birds over the runway."));
        Screens.click(edit, R.id.tvAccidentTime);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime takes a 24-hour hour and minute, so confirming moves the time from 14:15 to
        // 14:20 and keeps the date.
        picker.updateTime(14, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.click(edit, R.id.tvSubmit);
        Screens.waitUntil("the edit", edit::isFinishing);
        // The edit must leave one stored interview, and saved, the same object, now carries the
        // new time.
        assertEquals(1, TestDcaaApplication.server.store.all("interviews").size());
        assertEquals("2025-04-10T14:20:00", saved.get("dateOfAccident").getAsString());
    }

    @Test
    public void aCaseInterviewIsPrefilledFromTheCasesOccurrenceAndListedWithTheCase() {
        // Adds a case tied to occurrence 1 for user 4; row 0 of the investigator's case list is
        // then opened.
        CaseActivityTest.add("cases", "caseID", "{caseExternalReferenceID:'CASE-2025-0002',occuranceID:1,caseHeader:'Second look',userId:4}");
        CaseActivity screen = CaseActivityTest.openRow(CaseActivityTest.caseList("investigator@dcaa.example"), 0);
        Screens.click(screen, R.id.optionsBtn);
        CaseActivityTest.shown(screen, CaseCheckListBottomSheetFragment.class).getView().findViewById(R.id.tvInterviews).performClick();
        Screens.click(Screens.next(), R.id.tvAdd);
        Activity add = Screens.next();
        // The location and date come from the case's occurrence, not from occurrence 2 used by the
        // first test.
        Screens.waitUntil("the prefill", () -> text(add, R.id.edtAccidentLocation).equals("Dubai International Airport"));
        assertEquals("Sat, Mar 01, 2025", text(add, R.id.tvDateOfAccident));
        Screens.type(add, R.id.edtIntervieweeName, "Ground handler");
        Screens.click(add, R.id.tvSubmit);
        Screens.waitUntil("the interview", add::isFinishing);
        JsonObject saved = TestDcaaApplication.server.store.all("interviews").get(0);
        assertEquals(2, saved.get("caseID").getAsInt());
        // A case interview keeps occuranceID at 0 and records the added case's id, expected to be
        // 2.
        assertEquals(0, saved.get("occuranceID").getAsInt());
    }
}
