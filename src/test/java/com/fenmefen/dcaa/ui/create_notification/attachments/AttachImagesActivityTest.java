/*
 * Robolectric test of the screen that attaches images to a new notification. It signs in, grants
 * the storage permissions and launches the screen with an empty request. It then opens the attach
 * dialog, takes its gallery option and feeds one temporary JPEG file through the gallery pick.
 * Finally it checks that the image grid holds exactly one item and that the back button finishes
 * the screen.
 */
package com.fenmefen.dcaa.ui.create_notification.attachments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.data.remote.request.CreateNotificationRequest;
import com.fenmefen.dcaa.helper.views.AttachImageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AttachImagesActivityTest {

    @Test
    public void aPictureFromTheGalleryJoinsTheGrid() throws Exception {
        Activity home = Screens.signIn("notifier@falconair.example", "Passw0rd!");
        // Both storage permissions are granted on the shadow application before the screen is
        // launched, so the gallery pick runs with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AttachImagesActivity.launch(home, new CreateNotificationRequest(), null, false);
        Activity attach = Screens.next();
        // The add-image click must show the dialog before it is looked up by its tag. If it is not
        // shown, findFragmentByTag returns null and the cast chain throws.
        Screens.click(attach, R.id.tvAddImage);
        ((DialogFragment) ((FragmentActivity) attach).getSupportFragmentManager().findFragmentByTag(AttachImageDialog.TAG))
                .getDialog().findViewById(R.id.tvGallery).performClick();
        // The pick must follow the gallery click, because the picked file is handed back to the
        // attach activity.
        Screens.pickFromGallery(attach, File.createTempFile("wing", ".jpg"));
        assertEquals(1, ((RecyclerView) attach.findViewById(R.id.rvImagesHtml)).getAdapter().getItemCount());
        Screens.click(attach, R.id.imgBack);
        assertTrue(attach.isFinishing());
    }
}
