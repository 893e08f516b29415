/*
 * Covers an occurrence report saved without a network. While the active network is null, the
 * edited report and its new photo are queued in Storo under "occurrence_list_upload", and the
 * server's copy keeps its old description. Restoring the network and broadcasting
 * CONNECTIVITY_ACTION from the home sends the queue. The test then checks the server's new
 * description, its ready-for-review flag, and that both the old image link and the new one are
 * there.
 */
package com.fenmefen.dcaa.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.TestDcaaApplication;
import com.fenmefen.dcaa.ui.investigator.InvestigatorActivity;
import com.fenmefen.dcaa.ui.occurence.OccurenceActivityTest;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

import st.lowlevel.storo.Storo;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void aReportSavedOfflineIsSentWithItsPhotoWhenTheNetworkReturns() throws Exception {
        // This is the server's own JsonObject, so reading it later shows whatever the requests
        // wrote into it.
        JsonObject stored = TestDcaaApplication.server.store.find("occurrences", "fOccuranceID", 2);
        // An empty attachment row gives a real id for the image already in the departure text;
        // that link must still come first after the upload.
        int oldId = TestDcaaApplication.server.store.insert("attachments", "attachmentID", new JsonObject()).get("attachmentID").getAsInt();
        stored.addProperty("fFlightDetailsDeparture", "<p>Climbing <img src=\"Attachments/ViewImage/" + oldId + "\"></p>");
        Activity oa = OccurenceActivityTest.launch("investigator@dcaa.example", 2, 3);
        ConnectivityManager cm = (ConnectivityManager) oa.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so the offline part can be undone later with the same
        // object.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network is what makes the app treat itself as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Screens.type(oa, R.id.edtDescription, "Written on the apron without a network.");
        Screens.click(oa, R.id.tvNext);
        Screens.click(oa, R.id.photosLayout);
        // Tapping the photos area starts a new screen; addPhoto acts on that screen, not on the
        // report.
        OccurenceActivityTest.addPhoto(Screens.next());
        for (int i = 0; i < 3; i++) Screens.click(oa, R.id.tvNext);
        OccurenceActivityTest.waitForToast(oa, R.string.occurrence_saved);
        assertTrue(Storo.contains("occurrence_list_upload"));
        // The server still holding the original description proves nothing was sent while offline.
        assertEquals("A bird hit the left engine on take-off.", stored.get("fOccurrenceDesc").getAsString());

        Activity home = Screens.next();
        assertTrue(home instanceof InvestigatorActivity);
        shadowOf(cm).setActiveNetworkInfo(online);
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The upload is treated as done once the queue key has been removed from Storo.
        Screens.waitUntil("the queue to be sent", () -> !Storo.contains("occurrence_list_upload"));
        assertEquals("Written on the apron without a network.", stored.get("fOccurrenceDesc").getAsString());
        assertTrue(stored.get("fReadyForReview").getAsBoolean());
        List<String> images = CommonUtils.getInstance().extractImagesURLs(stored.get("fFlightDetailsDeparture").getAsString());
        assertEquals(2, images.size());
        assertEquals("Attachments/ViewImage/" + oldId, images.get(0));
        // The new link's last path segment is taken as the attachment id; for example,
        // "Attachments/ViewImage/7" gives 7, and that stored row must have the file type jpg.
        assertEquals("jpg", TestDcaaApplication.server.store.get("attachments", "attachmentID",
                Integer.parseInt(images.get(1).replaceAll(".*/", ""))).get("attachmentFileType").getAsString());
    }
}
