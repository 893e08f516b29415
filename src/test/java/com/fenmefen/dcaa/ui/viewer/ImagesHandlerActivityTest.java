/*
 * Robolectric test of the photo list reached from step two. Flight details are seeded with one
 * inline image; the test adds a gallery photo and deletes the first image. It then checks that
 * acknowledging uploads the new photo and rewrites the details to point at the new attachment in
 * place of image 7.
 */
package com.fenmefen.dcaa.ui.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.TestDcaaApplication;
import com.fenmefen.dcaa.helper.views.AttachImageDialog;
import com.fenmefen.dcaa.ui.show_notification.ShowNotificationTest;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImagesHandlerActivityTest {

    /** As on a device, a spinner reports its selection after layout, not inside setSelection. */
    private static void tap(Activity a, int position) {
        // The list creates view holders only after measure and layout. Without this pass at 1080
        // px wide and up to 4000 px high, findViewHolderForAdapterPosition returns null.
        RecyclerView list = a.findViewById(R.id.rvImagesHtml);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imgItem).performClick();
    }

    private static int count(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.rvImagesHtml)).getAdapter().getItemCount();
    }

    @Test
    public void anInvestigatorAddsAPhotoReviewsAndDeletesOneThenSendsIt() throws Exception {
        JsonObject n = TestDcaaApplication.server.store.get("notifications", "notifcationID", 2);
        // One img tag pointing at attachment 7 is what step two counts as a single photo.
        n.addProperty("flightDetailsDeparture", "<p>Climbing <img src=\"Attachments/ViewImage/7\" height=\"533\" width=\"800\" </img></p>");
        // With storage permissions already granted, the gallery pick goes ahead with no request
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity one = ShowNotificationTest.stepOne("investigator@dcaa.example", 2, 3);
        Screens.click(one, R.id.tvNext);
        Activity two = Screens.nextParcelled();
        assertEquals("1", ((TextView) two.findViewById(R.id.tvPhotosCount)).getText().toString());

        Screens.click(two, R.id.photosLayout);
        Activity images = Screens.nextParcelled();
        assertEquals(1, count(images));
        Screens.click(images, R.id.tvAddImage);
        ((DialogFragment) ((FragmentActivity) images).getSupportFragmentManager().findFragmentByTag(AttachImageDialog.TAG))
                .getDialog().findViewById(R.id.tvGallery).performClick();
        Screens.pickFromGallery(images, File.createTempFile("engine", ".jpg"));
        assertEquals(2, count(images));

        // Position 0 holds the seeded image 7; the final assertions show it is the one deleted.
        tap(images, 0);
        Activity full = Screens.nextParcelled();
        Screens.click(full, R.id.imgDelete);
        assertTrue(full.isFinishing());
        assertEquals(1, count(images));
        Screens.click(images, R.id.imgBack);
        // Going back, step two shows the new count: 1 seeded + 1 added − 1 deleted.
        assertEquals("1", ((TextView) two.findViewById(R.id.tvPhotosCount)).getText().toString());

        Screens.click(two, R.id.btnBottomAction);
        Screens.waitForText(two, two.getString(R.string.acknowledge_success));
        // The upload is stored as an attachment whose field is FlightDetails.
        JsonObject photo = TestDcaaApplication.server.store.find("attachments", "field", "FlightDetails");
        assertEquals("jpg", photo.get("attachmentFileType").getAsString());
        assertTrue(n.get("flightDetailsDeparture").getAsString().contains("Attachments/ViewImage/" + photo.get("attachmentID").getAsInt()));
        // The closing quote stops the check from matching longer ids such as 70.
        assertFalse(n.get("flightDetailsDeparture").getAsString().contains("Attachments/ViewImage/7\""));
    }
}
