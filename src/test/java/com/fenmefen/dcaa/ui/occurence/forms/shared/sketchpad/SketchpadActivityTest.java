package com.fenmefen.dcaa.ui.occurence.forms.shared.sketchpad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.CheckBox;

import androidx.test.platform.app.InstrumentationRegistry;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.TestDcaaApplication;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.ui.occurence.OccurenceActivityTest;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class SketchpadActivityTest {

    /** A sketch saved earlier: uploaded as the pad uploads it, and its checklist item. */
    static void savedSketch(String token) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("AttachmentFileValue", "DCAA1.png", RequestBody.create(MediaType.parse("image/png"), png.toByteArray()))
                .addFormDataPart("LinkedType", "1").addFormDataPart("linkedId", "2").addFormDataPart("AttachmentFileType", ".png")
                .addFormDataPart("Field", "Sketch").build();
        String id = new OkHttpClient().newCall(new Request.Builder().url(TestDcaaApplication.server.baseUrl() + "MServices/UploadFile")
                .header("Authorization", "Bearer " + token).post(body).build()).execute().body().string().replaceAll("\\D*(\\d+).*", "$1");
        TestDcaaApplication.server.store.insert("checklists", "investigationChecklistID", JsonParser.parseString(
                "{occuranceID:2,assignedChecklistID:17,checklistNotepad:'Checked',checklistPhoto:'" + id + "'}").getAsJsonObject());
    }

    @Test
    public void onlyTheInvestigatorDrawsAndTheSavedSketchIsShown() throws Exception {
        Activity hub = OccurenceActivityTest.fromSheet("investigator@dcaa.example", 3, R.id.tvWreckage);
        Screens.click(hub, R.id.sketchpadLayout);
        Activity pad = Screens.next();
        assertTrue(pad.findViewById(R.id.tvSave).isShown());
        assertTrue(pad.findViewById(R.id.drawingView).isEnabled());
        SketchpadActivity.launch(hub, null, 2, 17, 3);
        Activity other = Screens.next();
        assertFalse(other.findViewById(R.id.tvSave).isShown());
        assertFalse(other.findViewById(R.id.drawingView).isEnabled());

        savedSketch(AppDataManager.getInstance(hub).getUserAccessToken());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(hub);
        Screens.waitUntil("the tick", () -> ((CheckBox) hub.findViewById(R.id.cbSketchpad)).isChecked());
        Screens.click(hub, R.id.sketchpadLayout);
        Activity again = Screens.next();
        Screens.waitUntil("the sketch", () -> again.findViewById(R.id.drawingView).getBackground() instanceof BitmapDrawable);
    }
}
