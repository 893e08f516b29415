/*
 * Tests the wreckage distribution map of occurrence 2: dropping a pin from a map click, the marker
 * sheet's photo and edit actions, deleting a pin, and keeping the marker and distance sheets when
 * the map is recreated. A marker tap is imitated by showing MarkerBottomSheetFragment directly,
 * with the pin parsed from its stored JSON. Pins are plain JSON objects in the server store, and
 * edits are checked through the objects the tests already hold.
 */
package com.fenmefen.dcaa.ui.occurence.forms.shared.wreckagedistribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.TestDcaaApplication;
import com.fenmefen.dcaa.data.remote.models.ImageHelper;
import com.fenmefen.dcaa.data.remote.models.WreckagePinMap;
import com.fenmefen.dcaa.ui.occurence.OccurenceActivityTest;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WreckageDistributionActivityTest {

    /** What a marker tap shows: the pin's sheet (the map itself never becomes ready here). */
    static void showMarker(Activity map, JsonObject pin) {
        // Gson maps the stored JSON onto WreckagePinMap. The "marker" tag lets the first test find
        // and dismiss this sheet later.
        new MarkerBottomSheetFragment(new Gson().fromJson(pin, WreckagePinMap.class), null, 5).show(((FragmentActivity) map).getSupportFragmentManager(), "marker");
    }

    /**
     * Shows the pin's sheet, then clicks the view with the given id inside it.
     */
    static void tapMarker(Activity map, JsonObject pin, int id) {
        showMarker(map, pin);
        OccurenceActivityTest.sheet(map, MarkerBottomSheetFragment.class, id).performClick();
    }

    /** Stores a pin with one photo on occurrence 2. */
    static JsonObject leftEngine() {
        // The store keys the record by wreckageMapID, which the delete check reads back from the
        // returned object; attachmentIDs '40' later becomes the path "Attachments/ViewImage/40".
        return TestDcaaApplication.server.store.insert("wreckagePins", "wreckageMapID", JsonParser.parseString(
                "{occID:2,coordinates:'25.3301,55.5201',pinLabel:'Left engine',pinIcon:'wm-plane',attachmentIDs:'40'}").getAsJsonObject());
    }

    /** Opens the wreckage map of occurrence 2 as its investigator. */
    static Activity openMap() {
        Activity hub = OccurenceActivityTest.fromSheet("investigator@dcaa.example", 3, R.id.tvWreckage);
        Screens.click(hub, R.id.initialWreckageLayout);
        return Screens.next();
    }

    @Test
    public void pinsAreDroppedOnTheMapEditedAndDeleted() {
        JsonObject pin = leftEngine();
        Activity map = openMap();
        Screens.waitUntil("the pins", () -> !TestDcaaApplication.server.store.all("wreckagePins").isEmpty());

        ((WreckageDistributionActivity) map).onMapClick(new LatLng(25.34, 55.53));
        Activity drop = Screens.next();
        Screens.click(drop, R.id.tvSave);
        // Saving with no name sets the empty-field error on the name.
        assertEquals(drop.getString(R.string.empty_field), ((EditText) drop.findViewById(R.id.edtPinName)).getError().toString());
        Screens.type(drop, R.id.edtPinName, "Nose gear");
        Screens.click(drop, R.id.tvSave);
        // With a name but no icon chosen, saving shows the select-pin message and keeps the form
        // open.
        Screens.waitForText(drop, drop.getString(R.string.select_drop_pin));
        Screens.click(drop, R.id.icon2);
        Screens.click(drop, R.id.tvSave);
        Screens.waitUntil("the pin", drop::isFinishing);
        assertEquals(drop.getString(R.string.drop_pin_saved), ShadowToast.getTextOfLatestToast());
        JsonObject dropped = TestDcaaApplication.server.store.find("wreckagePins", "pinLabel", "Nose gear");
        // The clicked LatLng is stored as "lat,lng" text, and choosing icon2 stores "wm-truck".
        assertEquals("25.34,55.53", dropped.get("coordinates").getAsString());
        assertEquals("wm-truck", dropped.get("pinIcon").getAsString());
        // Dropping a pin also marks checklist 5 as "Checked".
        assertEquals("Checked", TestDcaaApplication.server.store.find("checklists", "assignedChecklistID", 5).get("checklistNotepad").getAsString());

        tapMarker(map, dropped, R.id.tvViewPhotos);
        // The new pin has no attachment ids, so View photos only shows the no-photos toast.
        assertEquals(map.getString(R.string.no_photos), ShadowToast.getTextOfLatestToast());
        ((MarkerBottomSheetFragment) ((FragmentActivity) map).getSupportFragmentManager().findFragmentByTag("marker")).dismiss();
        tapMarker(map, pin, R.id.tvViewPhotos);
        // Attachment id 40 becomes a single ImageHelper in the images_list extra, holding its view
        // path.
        ArrayList<?> photos = (ArrayList<?>) Screens.started().getSerializableExtra("images_list");
        assertEquals("Attachments/ViewImage/40", ((ImageHelper) photos.get(0)).getImage());
        tapMarker(map, pin, R.id.imgEditWreckage);
        Activity edit = Screens.next();
        Screens.type(edit, R.id.edtPinName, "Left engine cowling");
        Screens.click(edit, R.id.tvSave);
        Screens.waitUntil("the edit", edit::isFinishing);
        // Changing the label leaves the pin's icon, photos and coordinates as they were.
        assertEquals("Left engine cowling", pin.get("pinLabel").getAsString());
        assertEquals("wm-plane", pin.get("pinIcon").getAsString());
        assertEquals("40", pin.get("attachmentIDs").getAsString());
        assertEquals("25.3301,55.5201", pin.get("coordinates").getAsString());

        tapMarker(map, pin, R.id.imgEditWreckage);
        Activity delete = Screens.next();
        Screens.click(delete, R.id.btnDeletePin);
        Screens.waitUntil("the deletion", delete::isFinishing);
        // After deletion, no pin with that wreckageMapID is left in the store.
        assertNull(TestDcaaApplication.server.store.find("wreckagePins", "wreckageMapID", pin.get("wreckageMapID").getAsInt()));
    }

    @Test
    public void thePinAndDistanceSheetsKeepTheirValuesWhenTheMapIsRecreated() {
        JsonObject pin = leftEngine();
        FragmentActivity map = (FragmentActivity) openMap();
        // Both sheets are shown before recreation, so the test can check that they come back with
        // their values rather than empty.
        showMarker(map, pin);
        new DistanceBottomSheetFragment(1234.567f).show(map.getSupportFragmentManager(), "distance");
        Activity again = Screens.recreate(map);
        // 1234.567 shown with two decimals rounds to 1234.57, followed by the meter unit string.
        assertEquals("1234.57" + again.getString(R.string.meter),
                ((TextView) OccurenceActivityTest.sheet(again, DistanceBottomSheetFragment.class, R.id.tvDistance)).getText().toString());
        // The restored marker sheet still holds its pin, so View photos again passes attachment
        // 40.
        OccurenceActivityTest.sheet(again, MarkerBottomSheetFragment.class, R.id.tvViewPhotos).performClick();
        ArrayList<?> photos = (ArrayList<?>) Screens.started().getSerializableExtra("images_list");
        assertEquals("Attachments/ViewImage/40", ((ImageHelper) photos.get(0)).getImage());
    }
}
