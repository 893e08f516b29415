/*
 * Drives the general library screen under Robolectric against the stub server held by
 * TestDcaaApplication. Files reach the server over real HTTP through upload, and then the
 * signed-in duty investigator browses, searches, opens, analyses and deletes them, or adds new
 * ones through the file picker and the camera. Each test checks both what the screen shows and
 * what the server's store holds afterwards. In every test here the uploads come before library(),
 * so the list the screen loads already holds them.
 */
package com.fenmefen.dcaa.ui.more.generallib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.TestDcaaApplication;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.helper.views.AttachImageDialog;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.server.Store;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class GeneralLibraryActivityTest {

    /** A picture, half red and half blue. */
    static byte[] image(String format) throws Exception {
        // The picture is 40 by 20 pixels, so it is wider than it is tall, which the analysis test
        // reads back as "40x20 pixels, Landscape".
        BufferedImage img = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        // Columns 0 to 19 are red and columns 20 to 39 are blue, so each colour covers 20 × 20 =
        // 400 of the 800 pixels. That is the "Red 50.0%" and "Blue 50.0%" the analyser must
        // report.
        for (int x = 0; x < 40; x++) for (int y = 0; y < 20; y++) img.setRGB(x, y, x < 20 ? 0xFF0000 : 0x0000FF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The format string picks the encoder, "png" or "jpg", so the same picture can stand in
        // for a picked file or a camera photo.
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    /** Stores a file in the library of the duty investigator, as an upload from another device. */
    static int upload(String name, byte[] data) throws Exception {
        // The multipart form sends the bytes as an octet-stream part named AttachmentFileValue and
        // repeats the name as a plain AttachmentName field. The file name travels in both parts.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("AttachmentFileValue", name, RequestBody.create(MediaType.parse("application/octet-stream"), data))
                .addFormDataPart("AttachmentName", name).build();
        // The bearer token is the first element of the pair newSession(3) returns. User 3 is also
        // the userID that the camera test expects on the app's own upload.
        Request request = new Request.Builder().url(TestDcaaApplication.server.baseUrl() + "MServices/UploadFile")
                .header("Authorization", "Bearer " + TestDcaaApplication.server.newSession(3)[0]).post(body).build();
        // The server's JSON reply is parsed for fID, the new attachment's ID. Tests compare this
        // ID with the extras the viewers receive.
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string())
                .getAsJsonObject().get("fID").getAsInt();
    }

    static Activity library() {
        // Signs in as the duty investigator and taps the general library entry on the home screen.
        // Screens.next() then returns the activity that tap started.
        Screens.click(Screens.signIn("duty@dcaa.example", "Passw0rd!"), R.id.generalLibraryLayout);
        return Screens.next();
    }

    @Test
    public void browseSearchAndOpenImageVideoAndPdf() throws Exception {
        // Only the names and extensions of these three files matter for how the list routes them:
        // image, video and PDF.
        int png = upload("hangar.png", image("png"));
        int mp4 = upload("approach.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        int pdf = upload("report.pdf", "%PDF-1.4\n%%EOF\n".getBytes());
        Activity lib = library();
        RecyclerView rv = lib.findViewById(R.id.rvGeneralLibrary);
        Screens.row(rv, R.id.tvItemTitle, "hangar.png");
        // Exactly the three uploads must be listed. The row lookup just before it means the count
        // is taken once hangar.png is on screen.
        assertEquals(3, rv.getAdapter().getItemCount());
        // The lower-case file name report.pdf must match the query "PDF", so the search ignores
        // case and narrows the three rows to one.
        Screens.type(lib, R.id.edtSearch, "PDF");
        Screens.waitUntil("the search", () -> rv.getAdapter().getItemCount() == 1);
        Screens.row(rv, R.id.tvItemTitle, "report.pdf").performClick();
        Activity viewer = Screens.next();
        assertTrue(viewer instanceof PDFViewerActivity);
        // The PDF viewer gets the attachment ID as an int extra, while the video and picture
        // screens below get it as the string extra media_path.
        assertEquals(pdf, viewer.getIntent().getIntExtra("attachment_id", 0));

        // Clearing the query brings back all three rows so the video and the picture can be
        // tapped.
        Screens.type(lib, R.id.edtSearch, "");
        Screens.row(rv, R.id.tvItemTitle, "approach.mp4").performClick();
        Activity video = Screens.next();
        assertTrue(video.findViewById(R.id.videoview).isShown());
        assertEquals("" + mp4, video.getIntent().getStringExtra("media_path"));
        Screens.row(rv, R.id.tvItemTitle, "hangar.png").performClick();
        Activity picture = Screens.next();
        assertTrue(picture.findViewById(R.id.imageView).isShown());
        assertEquals("" + png, picture.getIntent().getStringExtra("media_path"));
    }

    @Test
    public void uploadFromTheFilePickerAndTheCamera() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted up front so that neither the picker nor the camera
        // stops at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity lib = library();
        ShadowActivity shadow = shadowOf(lib);

        pick(lib, R.id.tvGallery);
        // Tapping the gallery item starts a chooser for a result rather than opening a picker
        // directly.
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        File picked = new File(app.getFilesDir(), "runway.png");
        Files.write(picked.toPath(), image("png"));
        // Answers the chooser as if the user had chosen runway.png, passing a file Uri to a real
        // PNG written in the app's files directory.
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Screens.waitForText(lib, lib.getString(R.string.file_uploaded_successfully));
        // No file was uploaded beforehand in this test, so exactly one png attachment means the
        // picked file reached the server.
        assertEquals(1, TestDcaaApplication.server.store.filter("attachments", "attachmentFileType", "png").size());

        // Points Robolectric's external storage at the parent of the public DCIM directory, so
        // that paths under it resolve to real files on the test machine.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toPath().getParent());
        // Clears FileProvider's static cache of path settings through reflection. The camera Uri
        // is then built against the external storage set just above, not against a root cached
        // earlier.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        pick(lib, R.id.tvCamera);
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Maps the output Uri back to a file by dropping its "/external/" path prefix under
        // external storage. A JPEG is then written there, as the camera app would.
        Files.write(new File(Environment.getExternalStorageDirectory(), photo.getPath().replaceFirst("/external/", "")).toPath(), image("jpg"));
        // The data Intent is null because the photo is already at EXTRA_OUTPUT.
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
        Screens.waitUntil("the photo upload", () -> TestDcaaApplication.server.store.filter("attachments", "attachmentFileType", "jpg").size() == 1);
        // The app's own upload must carry userID 3. The default of 0 makes a missing field fail
        // the check instead of passing it.
        assertEquals(3, Store.num(TestDcaaApplication.server.store.find("attachments", "attachmentFileType", "jpg"), "userID", 0));
    }

    static void pick(Activity lib, int source) {
        // imgAdd opens the attach dialog, which is then found by its tag, and the gallery or
        // camera item in it is tapped.
        Screens.click(lib, R.id.imgAdd);
        DialogFragment d = (DialogFragment) ((FragmentActivity) lib).getSupportFragmentManager().findFragmentByTag(AttachImageDialog.TAG);
        d.requireView().findViewById(source).performClick();
        // The check uses peek so the started Intent stays queued for the caller's
        // getNextStartedActivityForResult.
        Screens.waitUntil("the other app", () -> shadowOf(lib).peekNextStartedActivityForResult() != null);
    }

    @Test
    public void deleteAFileAndAnalyseAnImage() throws Exception {
        int png = upload("hangar.png", image("png"));
        // A second file is uploaded so the deletion can be checked as the store dropping from two
        // attachments to one.
        upload("wing.png", image("png"));
        Activity lib = library();
        RecyclerView rv = lib.findViewById(R.id.rvGeneralLibrary);
        Screens.row(rv, R.id.tvItemTitle, "hangar.png").findViewById(R.id.imgAnalyze).performClick();
        Activity analyzer = Screens.next();
        TextView results = analyzer.findViewById(R.id.tvResults);
        // The wait needs the analysis to finish. The 50% values follow from the half red, half
        // blue picture.
        Screens.waitUntil("the analysis", () -> results.getText().toString().contains("Red 50.0%"));
        assertTrue(results.getText().toString().contains("Blue 50.0%"));
        assertTrue(((TextView) analyzer.findViewById(R.id.tvInfo)).getText().toString().contains("PNG image, 40x20 pixels, Landscape, "));
        Screens.click(analyzer, R.id.imgBack);
        // Pressing back must finish the analyser so that the library list is in front again for
        // the deletion below.
        assertTrue(analyzer.isFinishing());

        Screens.row(rv, R.id.tvItemTitle, "hangar.png").performClick();
        Activity picture = Screens.next();
        Screens.click(picture, R.id.imgDelete);
        // Deleting from the picture viewer closes it once the server has answered. The toast and
        // the store are checked only after that.
        Screens.waitUntil("the deletion", picture::isFinishing);
        assertEquals(picture.getString(R.string.file_deleted_successfully), ShadowToast.getTextOfLatestToast());
        assertNull(TestDcaaApplication.server.store.find("attachments", "attachmentID", png));
        assertEquals(1, TestDcaaApplication.server.store.all("attachments").size());
    }

    @Test
    public void anExpiredSessionEndsOnTheLoginScreen() {
        Activity home = Screens.signIn("duty@dcaa.example", "Passw0rd!");
        // The token is dropped on the server while the app keeps it. Opening the library then
        // starts a request that the server no longer accepts.
        TestDcaaApplication.server.dropSession(AppDataManager.getInstance(home).getUserAccessToken());
        Screens.click(home, R.id.generalLibraryLayout);
        FragmentActivity lib = (FragmentActivity) Screens.next();
        Screens.waitUntil("the session-expired dialog", () -> lib.getSupportFragmentManager().findFragmentByTag(LogoutDialog.TAG) != null);
        ((DialogFragment) lib.getSupportFragmentManager().findFragmentByTag(LogoutDialog.TAG)).requireView().findViewById(R.id.tvOk).performClick();
        // Confirming the session-expired dialog must lead to the login screen and clear the stored
        // token; the empty string checked next is the cleared state.
        assertTrue(Screens.next() instanceof LoginActivity);
        assertTrue(AppDataManager.getInstance(lib).getUserAccessToken().isEmpty());
    }
}
