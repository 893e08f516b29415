/*
 * Exercises the custody forms of occurrence 2: the flight recorder form reached from the wreckage
 * hub, and the custody item list with its edit and add screens. The test walks through the
 * validation errors, a date picker and the saves, and checks each saved JSON record in the server
 * store. The hub and the list are resumed by hand through the instrumentation, so their refresh on
 * return can be observed. The edit is checked on the same JsonObject found after the first save,
 * so the store must update that record in place.
 */
package com.fenmefen.dcaa.ui.occurence.forms.custody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.TestDcaaApplication;
import com.fenmefen.dcaa.ui.occurence.OccurenceActivityTest;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustodyItemsActivityTest {

    /**
     * Returns the error text set on the EditText, or null when the field has no error, so it can
     * be compared with a string resource.
     */
    static String error(Activity a, int id) {
        CharSequence e = ((EditText) a.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    @Test
    public void flightRecordersAndCustodyItemsAreRecordedAndEdited() {
        Activity hub = OccurenceActivityTest.fromSheet("investigator@dcaa.example", 3, R.id.tvWreckage);
        Screens.click(hub, R.id.flightRecoveryLayout);
        Activity recorder = Screens.next();
        Screens.type(recorder, R.id.edtPartName, "Flight data recorder");
        Screens.click(recorder, R.id.tvSave);
        // With a part name but no description, saving sets the empty-field error on the
        // description and leaves the form open.
        assertEquals(recorder.getString(R.string.empty_field), error(recorder, R.id.edtDescription));
        Screens.type(recorder, R.id.edtDescription, "Recovered from the tail");
        Screens.type(recorder, R.id.edtCompanyEmail, "lab@");
        Screens.click(recorder, R.id.tvSave);
        // "lab@" has no domain, so the email check rejects it and the form stays open.
        assertEquals(recorder.getString(R.string.error_invalid_email), error(recorder, R.id.edtCompanyEmail));
        Screens.type(recorder, R.id.edtCompanyEmail, "lab@recorders.example");
        Screens.click(recorder, R.id.dateReceivedLayout);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so (2025, 3, 11) is 11 April 2025, which the form
        // shows as "Fri, Apr 11, 2025" once the positive button confirms it.
        picker.updateDate(2025, 3, 11);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitUntil("the date", () -> ((TextView) recorder.findViewById(R.id.tvDateReceived)).getText().toString().equals("Fri, Apr 11, 2025"));
        Screens.click(recorder, R.id.tvSave);
        Screens.waitUntil("the recorder to be saved", recorder::isFinishing);
        assertEquals(recorder.getString(R.string.save_suuccessfully), ShadowToast.getTextOfLatestToast());
        JsonObject item = TestDcaaApplication.server.store.find("custodyItems", "fPartName", "Flight data recorder");
        assertEquals("Fri, Apr 11, 2025", item.get("fDateRecieved").getAsString());
        // The form has no input for the return date, so the stored record carries today's date as
        // CommonUtils formats it.
        assertEquals(CommonUtils.getInstance().getCurrentDate(), item.get("fDateReturned").getAsString());
        assertEquals(1, item.get("fTypeID").getAsInt());
        assertEquals(2, item.get("fCaseID").getAsInt());
        // Resuming the hub by hand makes it reload, and the recorder tick must then appear.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(hub);
        Screens.waitUntil("the tick", () -> ((CheckBox) hub.findViewById(R.id.cbFlightRecovery)).isChecked());

        // Opens the custody item list directly with the arguments 2 and true; 2 matches the
        // fCaseID stored above.
        CustodyItemsActivity.launch(hub, 2, true);
        Activity list = Screens.next();
        Screens.row(list.findViewById(R.id.rvCustodyItems), R.id.tvPartName, "Flight data recorder").performClick();
        Activity edit = Screens.next();
        assertEquals("Recovered from the tail", ((TextView) edit.findViewById(R.id.edtDescription)).getText().toString());
        Screens.type(edit, R.id.edtPartNumber, "FDR-2100");
        Screens.click(edit, R.id.tvSave);
        Screens.waitUntil("the edit to be saved", edit::isFinishing);
        // The record found after the first save reflects the edit, so the edit screen updated that
        // stored record rather than adding another.
        assertEquals("FDR-2100", item.get("fPartNumber").getAsString());
        assertEquals(4, item.get("fUserID").getAsInt());

        Screens.click(list, R.id.tvAdd);
        Activity add = Screens.next();
        Screens.type(add, R.id.edtPartName, "Cockpit voice recorder");
        Screens.type(add, R.id.edtDescription, "Found in the wreck");
        Screens.click(add, R.id.tvSave);
        Screens.waitUntil("the item to be added", add::isFinishing);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        RecyclerView rows = list.findViewById(R.id.rvCustodyItems);
        Screens.row(rows, R.id.tvPartName, "Cockpit voice recorder");
        // A count of 2 shows that the new item joined the edited recorder rather than replacing
        // it.
        assertEquals(2, rows.getAdapter().getItemCount());
        // Adding an item also stores a record for checklist 9, which is checked only for presence.
        assertTrue(TestDcaaApplication.server.store.find("checklists", "assignedChecklistID", 9) != null);
    }
}
