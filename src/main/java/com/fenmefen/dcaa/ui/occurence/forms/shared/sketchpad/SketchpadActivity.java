/*
 * Shows a drawing surface where the assigned investigator sketches over an occurrence's existing
 * sketch and saves the result back. On creation it reads the checklist and ids from the intent and
 * loads the current sketch image as the view's background. It enables drawing and the save button
 * only when the investigator id equals the logged-in user's id. Saving runs a chain driven by the
 * view model's LiveData: a storage permission check, writing the drawing into MediaStore,
 * resolving its file path, uploading the file, and finally saving the checklist with the returned
 * file id and closing the screen. Loading, error and session-expiry states from the view model
 * drive a progress dialog, a snackbar and a re-login dialog.
 */
package com.fenmefen.dcaa.ui.occurence.forms.shared.sketchpad;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.CheckList;
import com.fenmefen.dcaa.data.remote.models.Sketch;
import com.fenmefen.dcaa.data.remote.response.UploadFileResponse;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.DrawingView;
import com.fenmefen.dcaa.utils.LoadingProgressBar;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.util.UUID;

public class SketchpadActivity extends BaseActivity implements SessionExpirationListener {

    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.tvSave)
    TextView tvSave;

    /**
     * The swatch whose color the drawing view is currently using; clicking it again does nothing.
     */
    private ImageView currPaint;

    @BindView(R.id.drawingView)
    DrawingView drawingView;

    @BindView(R.id.paintLayout)
    LinearLayout paintLayout;

    SketchpadViewModel viewModel;

    LoadingProgressBar loadingProgressBar;
    private SessionExpirationDialog expirationDialog;

    /**
     * Values read from the intent in onCreate; each id defaults to -1 when its extra is missing.
     */
    int mInvestigatorId;
    CheckList checkList;
    int occurrenceId;
    int checkListId;

    /**
     * Starts the screen with the extras that onCreate reads back. The keys here and there must
     * stay identical, including the "occurence_id" spelling.
     */
    public static void launch(Context context, CheckList checkList, int occurence_id, int checkListId, int investigatorId) {
        Intent intent = new Intent(context, SketchpadActivity.class);
        intent.putExtra("checklist", checkList);
        intent.putExtra("occurence_id", occurence_id);
        intent.putExtra("checklist_id", checkListId);
        intent.putExtra("investigator_id", investigatorId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sketchpad);

        ButterKnife.bind(this);
        mInvestigatorId = getIntent().getIntExtra("investigator_id", -1);
        // Null when the screen is launched without a checklist. In that case no existing sketch is
        // fetched, and a fresh CheckList is built after the upload.
        checkList = (CheckList) getIntent().getSerializableExtra("checklist");
        occurrenceId = getIntent().getIntExtra("occurence_id", -1);
        checkListId = getIntent().getIntExtra("checklist_id", -1);

        loadingProgressBar = new LoadingProgressBar();

        // The ViewModel outlives configuration changes, so a recreated activity re-attaches to the
        // same LiveData and any calls still pending.
        viewModel = ViewModelProviders.of(this).get(SketchpadViewModel.class);
        viewModel.getLoadingRequest().observe(this, this::onLoadingStatusChanged);
        viewModel.getErrorMessage().observe(this, this::onErrorReceived);
        viewModel.getUserExpired().observe(this, this::onUserExpired);
        viewModel.getSketchLiveData().observe(this, this::onSketchReceived);
        viewModel.getUploadFileLiveData().observe(this, this::onSketchFileUploaded);
        viewModel.getSaveCheckListLiveData().observe(this, this::onCheckListSaved);

        if (checkList != null)
            viewModel.getSketchImg(checkList.getOccuranceID());
        // The first child of the palette is the starting swatch. Each swatch's tag holds its color
        // string, which DrawingView takes as it is.
        currPaint = (ImageView) paintLayout.getChildAt(0);
        drawingView.setColor(currPaint.getTag().toString());

        // Only the user whose id matches the investigator id passed in may edit. Everyone else
        // sees the sketch read-only, with drawing disabled and no save button.
        if (mInvestigatorId == viewModel.getUserId()) {
            tvSave.setVisibility(View.VISIBLE);
            drawingView.setEnabled(true);
            drawingView.setDrawingCacheEnabled(true);
        } else {
            tvSave.setVisibility(View.GONE);
            drawingView.setEnabled(false);
            drawingView.setDrawingCacheEnabled(false);
        }

        // Saving waits for read storage permission. When the permission is missing, the outcome of
        // the request is handled in onRequestPermissionsResult, which restarts onSaveImage.
        tvSave.setOnClickListener(v -> {
            if (checkPermissionREAD_EXTERNAL_STORAGE()) {
                onSaveImage();
            }
        });
    }

    /**
     * Last step of the save chain: the checklist is stored, so the screen confirms this and
     * closes.
     */
    private void onCheckListSaved(String response) {
        Toast.makeText(this, getString(R.string.save_suuccessfully), Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Stores the server's file id in the checklist as text (fID 57 becomes "57"), ties the
     * checklist to this occurrence and assigned checklist, and marks its notepad "Checked" before
     * saving.
     */
    private void onSketchFileUploaded(UploadFileResponse response) {
        if (checkList == null) {
            checkList = new CheckList();
        }
        checkList.setChecklistPhoto("" + response.getfID());
        checkList.setOccuranceID(occurrenceId);
        checkList.setAssignedChecklistID(checkListId);
        checkList.setChecklistNotepad("Checked");

        viewModel.saveChecklist(checkList);
    }

    /**
     * Writes the current drawing into the media store, then looks up the stored file's path so it
     * can be uploaded as a File. If insertImage returns null or no file exists at the path, the
     * generic error toast shows and nothing is uploaded.
     */
    private void onSaveImage() {
        // getDrawingCache returns the rendered bitmap only while the drawing cache is enabled.
        drawingView.setDrawingCacheEnabled(true);
        String imgSaved = MediaStore.Images.Media.insertImage(
                getContentResolver(), drawingView.getDrawingCache(),
                UUID.randomUUID().toString() + ".png", "drawing");
        if (imgSaved == null) {
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
            return;
        }

        grantUriPermission("com.android.systemui",
                Uri.parse(imgSaved),
                Intent.FLAG_GRANT_READ_URI_PERMISSION);

        File file = new File(getRealPathFromURI(Uri.parse(imgSaved)));
        boolean exist = file.exists();
        if (exist) {
            viewModel.uploadSketchImage(file, occurrenceId);
        } else {
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Queries the URI for MediaStore's DATA column and returns the first row's value, which is the
     * file path MediaStore recorded. The cursor is closed in finally, even when the lookup throws.
     */
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * The existing sketch becomes the drawing view's background, so new strokes are drawn on top
     * of it rather than replacing it.
     */
    private void onSketchReceived(Sketch sketch) {
        Picasso.get().load("https://app.example/Attachments/ViewImage/" + sketch.getAttachmentID()).into(target);
    }

    /**
     * Kept in a field because Picasso holds targets only weakly, and a local target could be
     * collected before the bitmap arrives. A failed load leaves the view without a background.
     */
    private Target target = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

            setBitmapCompat(bitmap);
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };

    private void setBitmapCompat(Bitmap bitmap) {
        BitmapDrawable bm =new BitmapDrawable (drawingView.getContext().getResources(),bitmap );
        // setBackground exists from API 16 on; older devices use setBackgroundDrawable instead.
        if (Build.VERSION.SDK_INT >= 16){
            drawingView.setBackground(bm);
        } else {
            drawingView.setBackgroundDrawable(bm);
        }
    }

    /**
     * A false value is ignored. A single dialog is created and reused for later expiry events, and
     * it is shown under LogoutDialog's tag.
     */
    private void onUserExpired(Boolean aBoolean) {
        if (!aBoolean) return;
        if (expirationDialog == null) {
            expirationDialog = new SessionExpirationDialog(this);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        expirationDialog.show(transaction, LogoutDialog.TAG);
    }

    /**
     * Runs when the user confirms the expiry dialog; it opens the login screen and closes this
     * one.
     */
    @Override
    public void onConfirmSessionExpiration() {
        LoginActivity.launch(this);
        finish();
    }

    private void onLoadingStatusChanged(Boolean aBoolean) {
        if (aBoolean) {
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        } else {
            // Dismissing with state loss allowed avoids an exception if a response arrives after
            // the activity has saved its state.
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    private void onErrorReceived(String error) {
        CommonUtils.showSnackBar(parent, error);
    }

    /**
     * Public with a View argument so the palette swatches can call it on click. The clicked view
     * must be an ImageView whose tag is a color string.
     */
    public void onPaintClicked(View view) {
        if (view != currPaint) {
            ImageView imgView = (ImageView) view;
            String color = view.getTag().toString();
            drawingView.setColor(color);
            currPaint = imgView;
        }
    }

    /**
     * Below Android 6.0 permissions are granted at install, so this returns true. Otherwise it
     * returns true only if read storage access is already granted. If it is not, the method shows
     * a rationale dialog or asks directly, then returns false and leaves the save to
     * onRequestPermissionsResult.
     */
    public boolean checkPermissionREAD_EXTERNAL_STORAGE() {
        int currentAPIVersion = Build.VERSION.SDK_INT;
        if (currentAPIVersion >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    showDialog(getString(R.string.external_storage), this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                }
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Request code used both by the direct request and by the rationale dialog's request, so both
     * results are matched in onRequestPermissionsResult.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;

    /**
     * The message is msg followed by the permission_required text. The positive button asks for
     * the permission again, and the context must be an Activity because it is cast for that
     * request.
     */
    public void showDialog(final String msg, final Context context, final String permission) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setCancelable(true);
        alertBuilder.setTitle(getString(R.string.permission_required));
        alertBuilder.setMessage(msg + getString(R.string.permission_required));
        alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
            }
        });
        AlertDialog alert = alertBuilder.create();
        alert.show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A grant resumes the save that the click started.
                    onSaveImage();
                } else {
                    Toast.makeText(this, getString(R.string.cant_save), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                // Any other request code goes to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
