/*
 * Shows a list of images in a two-column grid, lets the user add more from the gallery or camera,
 * and hands the final list back over EventBus. launch stores the list, and optionally a flag that
 * hides the add button, in the Intent; onCreate restores any pending camera path and builds
 * ImageHandlerAdapter over imageHelperList. Tapping an image opens FullImageHandlerActivity, whose
 * deletions come back as an ImageHelperContainer handled by onMessageEvent, while picked or
 * captured photos are appended as local ImageHelper entries in onActivityResult. Pressing back
 * posts a copy of the current list before finishing.
 */
package com.fenmefen.dcaa.ui.viewer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.ImageHelper;
import com.fenmefen.dcaa.data.remote.models.ImageHelperContainer;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.AttachImageListener;
import com.fenmefen.dcaa.helper.views.AttachImageDialog;
import com.fenmefen.dcaa.utils.AppConstants;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ImagesHandlerActivity extends BaseActivity implements View.OnClickListener, ImageHandlerAdapter.AttachImagesClickListener, AttachImageListener {
    @BindView(R.id.rvImagesHtml)
    RecyclerView rvImagesHtml;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tvAddImage)
    ImageView tvAddImage;
    /**
     * The same list object is passed to the adapter in initRV and is later appended to in
     * onActivityResult, which then only calls notifyDataSetChanged.
     */
    ArrayList<ImageHelper> imageHelperList;
    private ImageHandlerAdapter imageHelperAdapter;
    /**
     * Set by createImageFile just before the camera starts and read back in onActivityResult; it
     * is saved in onSaveInstanceState because the activity can be recreated while the camera app
     * is in front, which would otherwise lose the path.
     */
    private String cameraFilePath;
    private AttachImageDialog attachImageDialog;
    private boolean disableAttach = false;


    public static void launch(Context context, ArrayList<ImageHelper> imageHelperList) {
        Intent intent = new Intent(context, ImagesHandlerActivity.class);
        intent.putExtra(AppConstants.IMAGES_LIST, imageHelperList);
        context.startActivity(intent);
    }

    /**
     * Overload that also sets DISABLE_ATTACH; the other overload leaves the extra out, so onCreate
     * reads false.
     */
    public static void launch(Context context, ArrayList<ImageHelper> imageHelperList, boolean disableAttach) {
        Intent intent = new Intent(context, ImagesHandlerActivity.class);
        intent.putExtra(AppConstants.IMAGES_LIST, imageHelperList);
        intent.putExtra(AppConstants.DISABLE_ATTACH, disableAttach);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before anything else so a camera result arriving after recreation still finds
        // its file path.
        if (savedInstanceState != null)
            cameraFilePath = savedInstanceState.getString("cameraFilePath");
        setContentView(R.layout.activity_images_handler);
        ButterKnife.bind(this);
        imageHelperList = (ArrayList<ImageHelper>) getIntent().getSerializableExtra(AppConstants.IMAGES_LIST);
        disableAttach = getIntent().getBooleanExtra(AppConstants.DISABLE_ATTACH, false);
        if (disableAttach)
            tvAddImage.setVisibility(View.GONE);
        initRV();
        imgBack.setOnClickListener(this);
        tvAddImage.setOnClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraFilePath", cameraFilePath);
    }

    private void initRV() {
        // Two columns per row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2);
        rvImagesHtml.setLayoutManager(linearLayoutManager);
        rvImagesHtml.setNestedScrollingEnabled(false);
        imageHelperAdapter = new ImageHandlerAdapter(imageHelperList, this);
        rvImagesHtml.setAdapter(imageHelperAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == imgBack.getId()) {
            // A new ArrayList is posted so subscribers do not share this activity's list object.
            EventBus.getDefault().post(new ImageHelperContainer(new ArrayList<>(imageHelperList)));
            finish();
        } else if (v.getId() == tvAddImage.getId()) {
            onAddImage();
        }
    }

    private void onAddImage() {
        // The dialog is created on first use and reused on later taps.
        if (attachImageDialog == null) {
            attachImageDialog = new AttachImageDialog(this);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        attachImageDialog.show(ft, AttachImageDialog.TAG);
    }

    @Subscribe
    public void onMessageEvent(ImageHelperContainer imageHelperContainer) {
        // Clearing and refilling keeps the same list object, so the adapter and later indexOf
        // lookups see the updated contents.
        imageHelperList.clear();
        imageHelperList.addAll(imageHelperContainer.getList());
        imageHelperAdapter.updateData(imageHelperContainer.getList());
    }

    @Override
    public void onImageClicked(ImageHelper imageHelper) {
        // indexOf matches with ImageHelper.equals, so when entries are equal the first match's
        // position is passed.
        FullImageHandlerActivity.launch(this, imageHelperList, imageHelperList.indexOf(imageHelper));
    }

    @Override
    public void onGalleryClicked() {
        attachImageDialog.dismiss();
        // Storage read and write permissions are requested first, and the picker starts only from
        // onGranted.
        Permissions.check(this/*context*/, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}/*permissions*/, null/*rationale*/, null/*options*/, new PermissionHandler() {
            @Override
            public void onGranted() {
                // ACTION_PICK over external image content; the result arrives in onActivityResult
                // under ACTION_REQUEST_GALLERY.
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                i.setType("image/*");
                Intent chooser = Intent.createChooser(i, getString(R.string.choose_picture));
                ImagesHandlerActivity.this.startActivityForResult(chooser, AppConstants.ACTION_REQUEST_GALLERY);
            }
        });

    }

    @Override
    public void onCameraClicked() {
        attachImageDialog.dismiss();
        Permissions.check(this/*context*/, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}/*permissions*/, null/*rationale*/, null/*options*/, new PermissionHandler() {
            @Override
            public void onGranted() {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File photoFile = null;
                try {
                    // The file is created first so its path is recorded in cameraFilePath;
                    // FileProvider then wraps it in a content URI whose authority must match a
                    // provider declared for the app.
                    photoFile = createImageFile();
                    Uri photoURI = FileProvider.getUriForFile(ImagesHandlerActivity.this, "com.fenmefen.dcaa.provider", photoFile);

                    // With EXTRA_OUTPUT set the camera writes the photo into that file, which is
                    // why the result handler uses cameraFilePath instead of the returned Intent.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(takePictureIntent, AppConstants.ACTION_REQUEST_CAMERA);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private File createImageFile() throws IOException {
        // Names take the form JPEG_<yyyyMMdd_HHmmss>_<random>.jpg; createTempFile inserts the
        // random part, so two photos in the same second still get different files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), "Camera");
        // Creates DCIM/Camera in public external storage when it does not exist yet.
        if (!storageDir.exists()) storageDir.mkdirs();
        File imageFile = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        cameraFilePath = imageFile.getAbsolutePath();
        return imageFile;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so nothing is added to the list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case AppConstants.ACTION_REQUEST_GALLERY:
                    Uri selectedImageUri = data.getData();
                    // A URI whose path cannot be resolved gives null and is skipped without adding
                    // an entry.
                    String selectedPath = getPath(selectedImageUri);
                    if (selectedPath != null) {
                        imageHelperList.add(new ImageHelper(selectedPath, true));
                        imageHelperAdapter.notifyDataSetChanged();
                    }
                    break;
                case AppConstants.ACTION_REQUEST_CAMERA:
                    imageHelperList.add(new ImageHelper(cameraFilePath, true));
                    imageHelperAdapter.notifyDataSetChanged();
                    break;

            }
        }
    }

    /**
     * Looks up the media DATA column for the URI and returns the file path from the first row; it
     * returns null when the query yields no cursor, the column is missing or there are no rows.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) return null;
        String columnIndex = projection[0];
        int index = cursor.getColumnIndex(columnIndex);
        String picturePath = null;
        if (cursor.moveToFirst() && index >= 0)
            picturePath = cursor.getString(index);
        cursor.close();
        return picturePath;
    }
}
