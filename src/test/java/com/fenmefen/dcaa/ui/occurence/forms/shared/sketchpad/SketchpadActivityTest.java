/*
 * Checks that the sketchpad opened from the wreckage hub lets the investigator draw and save. A
 * pad launched directly through launch with other arguments must hide saving and disable drawing.
 * After a save, the resumed hub ticks the sketch, and reopening the pad loads the stored sketch as
 * the drawing view's background.
 */
package com.fenmefen.dcaa.ui.occurence.forms.shared.sketchpad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.CheckBox;

import androidx.test.platform.app.InstrumentationRegistry;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.TestDcaaApplication;
import com.fenmefen.dcaa.ui.occurence.OccurenceActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SketchpadActivityTest {

    @Test
    public void onlyTheInvestigatorDrawsAndTheSavedSketchIsShown() {
        Activity hub = OccurenceActivityTest.fromSheet("investigator@dcaa.example", 3, R.id.tvWreckage);
        Screens.click(hub, R.id.sketchpadLayout);
        Activity pad = Screens.next();
        assertTrue(pad.findViewById(R.id.tvSave).isShown());
        assertTrue(pad.findViewById(R.id.drawingView).isEnabled());
        // The read-storage permission is granted before the save is clicked, so the save runs with
        // it held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Screens.click(pad, R.id.tvSave);
        // Both the Sketch attachment and checklist 17 must appear in the store, and the poll waits
        // for the save to finish.
        Screens.waitUntil("the sketch stored", () -> TestDcaaApplication.server.store.find("attachments", "field", "Sketch") != null
                && TestDcaaApplication.server.store.find("checklists", "assignedChecklistID", 17) != null);
        // With these arguments, the second pad shows no save control and its drawing view is
        // disabled.
        SketchpadActivity.launch(hub, null, 2, 17, 3);
        Activity other = Screens.next();
        assertFalse(other.findViewById(R.id.tvSave).isShown());
        assertFalse(other.findViewById(R.id.drawingView).isEnabled());

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(hub);
        Screens.waitUntil("the tick", () -> ((CheckBox) hub.findViewById(R.id.cbSketchpad)).isChecked());
        Screens.click(hub, R.id.sketchpadLayout);
        Activity again = Screens.next();
        // The stored sketch loads after the screen opens, so the test waits until the background
        // becomes a BitmapDrawable.
        Screens.waitUntil("the sketch", () -> again.findViewById(R.id.drawingView).getBackground() instanceof BitmapDrawable);
    }
}
