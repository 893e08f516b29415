/*
 * Shows the user's library of attachments as a searchable list and lets the user add files from a
 * file picker or the camera. The view model reports loading, errors, session expiry, the list and
 * upload results as LiveData observed in onCreate, and onResume asks it for the list each time the
 * screen comes back. Text typed in the search box goes to the adapter's filter. Adding opens an
 * attach dialog; its gallery or camera callback checks storage permissions and starts an activity
 * for result, and onActivityResult turns the outcome into a File for the view model to upload.
 */
package com.fenmefen.dcaa.ui.more.generallib;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.GeneralLibrary;
import com.fenmefen.dcaa.data.remote.response.UploadFileResponse;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.AttachImageListener;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.AttachImageDialog;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.AppConstants;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.FileUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the adapter's row click listener, the attach dialog's gallery and camera listener, and
 * the session-expiry dialog's listener.
 */
public class GeneralLibraryActivity extends BaseActivity implements SessionExpirationListener, GeneralLibraryAdapter.OnLibItemClickListener, AttachImageListener {

    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.imgAdd)
    ImageView imgAdd;
    @BindView(R.id.parent)
    LinearLayout parent;

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.rvGeneralLibrary)
    RecyclerView rvGeneralLibrary;
    LoadingProgressBar loadingProgressBar;
    GeneralLibraryViewModel viewModel;
    /**
     * The same list object the adapter holds, so onGeneralLibraryReceived refills it in place
     * instead of replacing it.
     */
    ArrayList<GeneralLibrary> libraryList;
    GeneralLibraryAdapter libraryAdapter;

    /**
     * Created on the first tap on the add icon and reused afterwards; onGalleryClicked and
     * onCameraClicked dismiss this instance, which only onAddFile creates and shows.
     */
    private AttachImageDialog attachImageDialog;

    private SessionExpirationDialog expirationDialog;

    public static void launch(Context context) {
        Intent intent = new Intent(context, GeneralLibraryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the path of a pending camera capture, so the ACTION_REQUEST_CAMERA result can
        // still find the photo if the activity was recreated while the camera app was open.
        if (savedInstanceState != null)
            cameraFilePath = savedInstanceState.getString("cameraFilePath", "");
        setContentView(R.layout.activity_general_library);
        ButterKnife.bind(this);
        loadingProgressBar = new LoadingProgressBar();
        viewModel = ViewModelProviders.of(this).get(GeneralLibraryViewModel.class);

        // Observers are bound to this activity's lifecycle, so updates only arrive while it is
        // started.
        viewModel.getLoadingRequest().observe(this, this::onLoadingStatusChanged);
        viewModel.getErrorMessage().observe(this, this::onErrorReceived);

        viewModel.getUserExpired().observe(this, this::onUserExpired);
        viewModel.getGeneralLibLiveData().observe(this, this::onGeneralLibraryReceived);
        viewModel.getUploadFileLiveData().observe(this, this::onFileUploadedSuccess);

        // Builds libraryList and libraryAdapter, which onGeneralLibraryReceived and performSearch
        // use.
        initRV();

        imgAdd.setOnClickListener(view -> onAddFile());
        imgBack.setOnClickListener(view -> finish());

        /******************** Perform Search *******************/
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, including clearing the box; an empty query gives back the
                // full list.
                performSearch(editable.toString());
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches each time the screen comes to the front, for example after returning from a
        // viewer or from the camera.
        viewModel.getGeneralLib();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the path of the photo being taken across recreation; onCreate reads it back under
        // the same key.
        outState.putString("cameraFilePath", cameraFilePath);
    }


    private void initRV() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvGeneralLibrary.setLayoutManager(layoutManager);
        rvGeneralLibrary.setNestedScrollingEnabled(false);
        // The list only changes its contents, not the RecyclerView's own size, so layout passes
        // can skip measuring it again.
        rvGeneralLibrary.setHasFixedSize(true);

        libraryList = new ArrayList<>();
        // Passing this activity makes row taps and analyze taps call onLibItemClicked and
        // onAnalyzeClicked below.
        libraryAdapter = new GeneralLibraryAdapter(libraryList, this);
        rvGeneralLibrary.setAdapter(libraryAdapter);
    }

    /********************************* Search Library Items in Adapter ******************************/
    private void performSearch(final String searchTxt) {
        // Filtering runs asynchronously, and the adapter swaps in the result when it is published.
        libraryAdapter.getFilter().filter(searchTxt);
    }

    private void onFileUploadedSuccess(UploadFileResponse uploadFileResponse) {
        // Only shows a confirmation; the list itself is fetched in onResume.
        CommonUtils.showSnackBar(parent, getString(R.string.file_uploaded_successfully));
    }

    private void onAddFile() {
        if (attachImageDialog == null)
            attachImageDialog = new AttachImageDialog(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        attachImageDialog.show(transaction, AttachImageDialog.TAG);
    }

    /********************************************************** On General Library Receive ***************************************************/
    private void onGeneralLibraryReceived(List<GeneralLibrary> generalLibraries) {
        // Clears and refills the shared list rather than assigning a new one, so the adapter,
        // which holds the same object, sees the new rows.
        libraryList.clear();
        libraryList.addAll(generalLibraries);
        libraryAdapter.notifyDataSetChanged();
        // An empty result hides the list and shows the no-data text; any rows do the reverse.
        if (libraryList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            rvGeneralLibrary.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            rvGeneralLibrary.setVisibility(View.VISIBLE);
        }
    }

    /********************************************************************** Error Response ***************************************/
    private void onErrorReceived(String message) {
        CommonUtils.showSnackBar(parent, message);
    }

    /************* Loading Change ********************************************************/
    private void onLoadingStatusChanged(Boolean isLoading) {
        // Dismissing with state loss allowed avoids an exception when loading ends after the
        // activity has saved its state.
        if (isLoading) {
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        } else {
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    /************************************************* On User Expired *****************************************************/
    private void onUserExpired(Boolean isExpired) {
        // A false value means the session is still valid, so nothing is shown.
        if (!isExpired)
            return;

        expirationDialog = new SessionExpirationDialog(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        expirationDialog.show(transaction, LogoutDialog.TAG);
    }

    @Override
    public void onConfirmSessionExpiration() {
        // Clears cached data before opening login, then finishes so Back does not return to this
        // screen.
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(this);
        finish();
    }

    @Override
    public void onLibItemClicked(GeneralLibrary generalLibrary) {
        // Routes by file type, ignoring case: jpg and png open the image viewer, pdf opens the PDF
        // viewer and mp4 opens the video player; any other type does nothing.
        if (generalLibrary.getAttachmentFileType().equalsIgnoreCase("jpg") || generalLibrary.getAttachmentFileType().equalsIgnoreCase("png")) {
            MediaPlayerActivity.launch(this, "" + generalLibrary.getAttachmentID(), "media_image");
        } else if (generalLibrary.getAttachmentFileType().equalsIgnoreCase("pdf")) {
            PDFViewerActivity.launch(this, generalLibrary.getAttachmentID());

        } else if (generalLibrary.getAttachmentFileType().equalsIgnoreCase("mp4")) {
            MediaPlayerActivity.launch(this, "" + generalLibrary.getAttachmentID(), "media_video");
        }
    }

    @Override
    public void onAnalyzeClicked(GeneralLibrary generalLibrary) {
        // Only reachable for jpg and png rows, since the adapter hides the analyze icon for other
        // types.
        ImageAnalyzerActivity.launch(this, generalLibrary.getAttachmentID());
    }

    /************************************ FILE ************************************************/
    /****************************** On Attached files Response **********************************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or camera returns a non-OK code, and nothing is uploaded.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            // ACTION_REQUEST_GALLERY matches the request from onGalleryClicked. The picked URI is turned into a local
            // file before upload.
            case AppConstants.ACTION_REQUEST_GALLERY:
                File file = FileUtils.getFile(GeneralLibraryActivity.this, data.getData());
                // If the picked content could not be turned into an existing file, a generic error
                // is shown instead of uploading.
                if (file.exists()) {
                    viewModel.uploadNotificationImages(file);
                } else {
                    Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                }
                break;
            // ACTION_REQUEST_CAMERA matches the request from onCameraClicked. With EXTRA_OUTPUT the photo is written
            // to the file whose path createImageFile saved, so the result intent is not used.
            case AppConstants.ACTION_REQUEST_CAMERA:
                File imagefile = new File(cameraFilePath);
                if (imagefile.exists()) {
                    viewModel.uploadNotificationImages(imagefile);
                } else {
                    Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                }

                break;
        }

    }

    /** Real Path **/
    private String getRealPath(Uri uri)
    {
        String realPath=null;
        if (uri.toString().startsWith("content://media"))
        {
            realPath = getDataColumn(this, uri, null, null);
        }
        else if (uri.toString().startsWith("file"))
        {
            realPath = uri.getPath();
        }
        else if (uri.toString().startsWith("content://com"))
        {
            String wholeID = DocumentsContract.getDocumentId(uri);
            // Split at colon, use second item in the array
            String id = wholeID.split(":")[1];
            // where id is equal to
            String sel = MediaStore.Video.Media._ID + "=?";
            realPath = getDataColumn(this, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, sel, new String[] { id });
        }
        return realPath;
    }
    private String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs)
    {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = { column };
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst())
            {
                int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        }
        catch (Exception ex)
        {
            Log.e("getRealPath error ","exception: "+ex);
        }
        finally
        {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    @Override
    public void onGalleryClicked() {
        // Closes the attach dialog before the permission prompt or the picker appears.
        attachImageDialog.dismiss();
        Permissions.check(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, null, null, new PermissionHandler() {
            @Override
            public void onGranted() {

                Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
                // Any MIME type may be picked; the chooser lets the user choose which app supplies
                // the file.
                galleryIntent.setType("*/*");
                Intent chooser = Intent.createChooser(galleryIntent, getString(R.string.select_with));
                startActivityForResult(chooser, AppConstants.ACTION_REQUEST_GALLERY);
            }
        });
    }

    @Override
    public void onCameraClicked() {
        attachImageDialog.dismiss();
        Permissions.check(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, null, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                try {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The authority must match the app's declared FileProvider. createImageFile
                    // runs first and sets cameraFilePath, which request ACTION_REQUEST_CAMERA later reads.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(GeneralLibraryActivity.this,
                            "com.fenmefen.dcaa.provider", createImageFile()));
                    startActivityForResult(takePictureIntent, AppConstants.ACTION_REQUEST_CAMERA);
                } catch (IOException e) {
                    // If the image file cannot be created, the camera is not started and a generic
                    // error is shown.
                    e.printStackTrace();
                    Toast.makeText(GeneralLibraryActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Path of the photo file for the current camera request; it is empty until createImageFile
     * runs.
     */
    private String cameraFilePath = "";

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storegeDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        if (!storegeDir.exists()) {
            storegeDir.mkdirs();
        }
        // createTempFile adds random characters between the prefix and ".jpg", so two captures in
        // the same second still get distinct files.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storegeDir      /* directory */
        );

        // Saved before returning, so the camera result handler and onSaveInstanceState can find
        // the file.
        cameraFilePath = image.getAbsolutePath();
        return image;
    }

}
