/*
 * Robolectric test of the image viewer. It builds a notification whose departure details hold HTML
 * with two image tags, launches the viewer and checks that the grid shows both images. Tapping the
 * second image opens a screen without a delete button. Launching the full-screen screen directly
 * with both paths and index 0 and pressing delete finishes it and leaves one image in the viewer's
 * grid. Back then finishes the viewer.
 */
package com.fenmefen.dcaa.ui.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.data.remote.response.NotificationResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerActivityTest {

    /**
     * A RecyclerView creates no view holders until it is measured and laid out, so the list is
     * sized 1080 pixels wide and at most 4000 tall. Without that step,
     * findViewHolderForAdapterPosition returns null and the click throws.
     */
    private static void tap(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.rvImagesHtml);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imgItem).performClick();
    }

    @Test
    public void theViewerShowsANotificationsImagesAndDeletesOneFullScreen() {
        Activity home = Screens.signIn("duty@dcaa.example", "Passw0rd!");
        NotificationResponse n = new NotificationResponse();
        // The two img tags are the only image sources in the HTML, so the grid is expected to
        // count 2.
        n.setFlightDetailsDeparture("<p>Wing <img src=\"Attachments/ViewImage/3\" > <img src=\"Attachments/ViewImage/4\" ></p>");
        ImageViewerActivity.launch(home, 2, n, null, false);
        Activity viewer = Screens.next();
        RecyclerView list = viewer.findViewById(R.id.rvImagesHtml);
        assertEquals(2, list.getAdapter().getItemCount());

        tap(viewer, 1);
        Activity head = Screens.next();
        assertEquals(View.GONE, head.findViewById(R.id.imgDelete).getVisibility());
        Screens.click(head, R.id.imgBack);

        FullScreenImageActivity.launch(viewer, 3, new java.util.ArrayList<>(java.util.List.of("Attachments/ViewImage/3", "Attachments/ViewImage/4")), 0);
        Activity full = Screens.nextParcelled();
        Screens.click(full, R.id.imgDelete);
        assertTrue(full.isFinishing());
        // The viewer's own list is checked after the full-screen screen finishes: two images less
        // the deleted one leaves 1.
        assertEquals(1, list.getAdapter().getItemCount());
        Screens.click(viewer, R.id.imgBack);
        assertTrue(viewer.isFinishing());
    }
}
