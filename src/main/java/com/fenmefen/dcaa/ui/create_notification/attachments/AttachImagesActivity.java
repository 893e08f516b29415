/*
 * Lets the user collect images for a notification from the gallery or the camera, shows them in a
 * two-column grid and posts the collected files on EventBus when the screen is closed. Tapping the
 * add button opens AttachImageDialog, and its gallery and camera callbacks check storage
 * permissions and start a picker or capture activity. onActivityResult then appends the resulting
 * File to fileList, a list shared by reference with ImageAttachAdapter. The camera's target file
 * must be chosen before capture, so its path is kept in cameraFilePath and carried across activity
 * recreation through the saved instance state.
 */
package com.fenmefen.dcaa.ui.create_notification.attachments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Occurence;
import com.fenmefen.dcaa.data.remote.request.CreateNotificationRequest;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.AttachImageListener;
import com.fenmefen.dcaa.helper.views.AttachImageDialog;
import com.fenmefen.dcaa.utils.AppConstants;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class AttachImagesActivity extends BaseActivity implements ImageAttachAdapter.AttachImagesClickListener, AttachImageListener {
    @BindView(R.id.tvAddImage)
    ImageView tvAddImage;
    @BindView(R.id.rvImagesHtml)
    RecyclerView rvImagesHtml;
    ImageAttachAdapter imageAttachAdapter;
    List<File> fileList;
    AttachImageDialog attachImageDialog;
    private String cameraFilePath = "";
    @BindView(R.id.imgBack)
    ImageView imgBack;
    AttachImageViewModel viewModel;
    CreateNotificationRequest createNotificationRequest;
    Occurence occurence;
    boolean isOccurrence;

    /**
     * The extra keys here must match the ones read in onCreate, and both request objects travel as
     * Serializable extras.
     */
    public static void launch(Context context, CreateNotificationRequest createNotificationRequest, Occurence occurence, boolean isOccurrence) {
        Intent intent = new Intent(context, AttachImagesActivity.class);
        intent.putExtra("create_notification_request",createNotificationRequest);
        intent.putExtra("occurrence_item", occurence);
        intent.putExtra("is_occurrence",isOccurrence);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity can be destroyed while the camera app is in front. Restoring the path lets
        // the camera result still find the file that createImageFile made.
        if (savedInstanceState != null) {
            cameraFilePath = savedInstanceState.getString("camera_file_path", "");
        }
        setContentView(R.layout.activity_attach_images);
        ButterKnife.bind(this);
        viewModel = ViewModelProviders.of(this).get(AttachImageViewModel.class);
        createNotificationRequest = (CreateNotificationRequest) getIntent().getSerializableExtra("create_notification_request");
        occurence = (Occurence) getIntent().getSerializableExtra("occurrence_item");
        isOccurrence = getIntent().getBooleanExtra("is_occurrence", false);
        initRV();
        if(isOccurrence && occurence.getFFlightDetailsDeparture() != null && !occurence.getFFlightDetailsDeparture().equals("")){
            CommonUtils.getInstance().extractImagesURLs(occurence.getFFlightDetailsDeparture());
        }

        tvAddImage.setOnClickListener(v -> onAddImage());
        imgBack.setOnClickListener(v -> onBackClicked());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("camera_file_path", cameraFilePath);
    }

    @Override
    public void onBackPressed() {
        onBackClicked();
    }

    /**
     * Posts the same list instance the adapter displays, so a subscriber receives every file added
     * so far, or an empty list if none were added. Both system back and the back icon come through
     * here.
     */
    private void onBackClicked() {
        // Hand the selected files back to the caller
        EventBus.getDefault().post(fileList);
        finish();
    }

    /**
     * Creates the dialog once and reuses it. The gallery and camera handlers call dismiss on this
     * field, so they depend on this method having run first.
     */
    private void onAddImage() {
        if (attachImageDialog == null)
            attachImageDialog = new AttachImageDialog(this);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        attachImageDialog.show(fragmentTransaction, AttachImageDialog.TAG);
    }


    /**
     * fileList is created here and handed to the adapter by reference, so onActivityResult only
     * has to add to it and call notifyDataSetChanged. This must run before anything reads
     * fileList, including onBackClicked.
     */
    private void initRV() {
        fileList = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvImagesHtml.setLayoutManager(gridLayoutManager);
        rvImagesHtml.setNestedScrollingEnabled(false);
        imageAttachAdapter = new ImageAttachAdapter(fileList, this);
        rvImagesHtml.setAdapter(imageAttachAdapter);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                // ACTION_REQUEST_GALLERY and ACTION_REQUEST_CAMERA must match the request codes passed to startActivityForResult in
                // onGalleryClicked and onCameraClicked.
                case AppConstants.ACTION_REQUEST_GALLERY://image from Gallery
                    // The gallery returns a content Uri, and getPath turns it into a filesystem
                    // path. If no path can be resolved, the pick is dropped.
                    Uri imageUri = data.getData();
                    String imagePath = getPath(imageUri);
                    if (imagePath != null) {
                        File imageFile = new File(imagePath);
                        fileList.add(imageFile);
                        imageAttachAdapter.notifyDataSetChanged();
                    }
                    break;
                case AppConstants.ACTION_REQUEST_CAMERA: //image from camera
                    // The camera writes to the file it was given instead of returning data, so the
                    // saved cameraFilePath identifies the new image.
                    File imageCameraFile = new File(cameraFilePath);
                    fileList.add(imageCameraFile);
                    imageAttachAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Resolves a MediaStore content Uri to a file path by querying its DATA column. Returns null
     * when the resolver gives no cursor, the cursor has no rows or the column is absent. Any
     * cursor that was opened is closed before returning.
     */
    public String getPath(Uri uri) {
        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) return null;
        String picturePath = null;
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(projection[0]);
            if (columnIndex >= 0) picturePath = cursor.getString(columnIndex);
        }
        cursor.close();
        return picturePath;
    }

    @Override
    public void onGalleryClicked() {
        attachImageDialog.dismiss();
        // The picker is started only from onGranted, which runs after both storage permissions are
        // granted.
        Permissions.check(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, null, /*Options*/null, new PermissionHandler() {
            @Override
            public void onGranted() {
                Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                galleryIntent.setType("image/*");
                Intent chooser = Intent.createChooser(galleryIntent,getString(R.string.choose_picture));
                startActivityForResult(chooser, AppConstants.ACTION_REQUEST_GALLERY);
            }
        });
    }

    @Override
    public void onCameraClicked() {
        attachImageDialog.dismiss();
        Permissions.check(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, null, /*Options*/null, new PermissionHandler() {
            @Override
            public void onGranted() {
                try {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // FileProvider wraps the new file in a content Uri under this authority, which
                    // must match the provider declared for the app. EXTRA_OUTPUT makes the camera
                    // write the full-size image there.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                            AttachImagesActivity.this,
                            "com.fenmefen.dcaa.provider",
                            createImageFile()));
                    startActivityForResult(intent, AppConstants.ACTION_REQUEST_CAMERA);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(AttachImagesActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Creates an empty JPEG in DCIM/Camera on shared external storage, named JPEG_yyyyMMdd_HHmmss_
     * plus a suffix and ".jpg". createTempFile adds the suffix, so two captures in the same second
     * still get distinct files. The result of mkdirs is ignored, because createTempFile throws
     * IOException if the folder still cannot be used.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File imagePath = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), "Camera");
        imagePath.mkdirs();
        File file = File.createTempFile(imageFileName, ".jpg", imagePath);
        // Case ACTION_REQUEST_CAMERA in onActivityResult reads this path. Only the latest capture's path is kept.
        cameraFilePath = file.getAbsolutePath();
        return file;
    }

    @Override
    public void onImageClicked(File file) {

    }
}
