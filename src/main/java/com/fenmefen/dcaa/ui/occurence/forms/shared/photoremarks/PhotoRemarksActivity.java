/*
 * Lets the user attach photos and remarks to one checklist of an occurrence, upload newly picked
 * images and save the checklist through PhotoRemarksViewModel. onCreate reads the extras that
 * launch writes, then seeds the image list and the uploaded file ids from the checklist's stored
 * photo markup. Tapping the photos area opens ImagesHandlerActivity with the current list. An
 * EventBus ImageHelperContainer event replaces that list and queues its local images. Saving
 * uploads the queued images one at a time, each response triggering the next, and after the last
 * one builds photo markup from all file ids and saves the checklist.
 */
package com.fenmefen.dcaa.ui.occurence.forms.shared.photoremarks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.CheckList;
import com.fenmefen.dcaa.data.remote.models.ImageHelper;
import com.fenmefen.dcaa.data.remote.models.ImageHelperContainer;
import com.fenmefen.dcaa.data.remote.response.UploadFileResponse;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.ui.viewer.ImagesHandlerActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PhotoRemarksActivity extends BaseActivity implements View.OnClickListener, SessionExpirationListener {

    int checkListID, occurrenceId;
    CheckList checkList;
    String title = "";
    /**
     * The currently attached images; entries taken from the stored markup are created as
     * non-local, and only local ones are queued for upload.
     */
    ArrayList<ImageHelper> imageHelperList;

    //View binding
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.photosLayout)
    RelativeLayout photosLayout;
    @BindView(R.id.imgAttach)
    ImageView imgAttach;
    @BindView(R.id.photosCountLayout)
    LinearLayout photosCountLayout;
    @BindView(R.id.tvPhotosCount)
    TextView tvPhotosCount;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.edtRemarks)
    EditText edtRemarks;

    private PhotoRemarksViewModel viewModel;
    LoadingProgressBar loadingProgressBar;
    /**
     * File ids that go into the saved markup: filled from the stored photos at start and appended
     * to by each upload response. It is also passed to refillStoredImageIds before uploads begin.
     */
    private List<UploadFileResponse> uploadFileResponseList;
    /**
     * Index of the next entry of imagesToUpload to send; reset to 0 on each save.
     */
    private int uploadIndex = 0;
    /**
     * Paths of local images waiting to be uploaded, rebuilt on each image-list event.
     */
    private ArrayList<String> imagesToUpload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_remarks);
        ButterKnife.bind(this);
        loadingProgressBar = new LoadingProgressBar();
        viewModel = ViewModelProviders.of(this).get(PhotoRemarksViewModel.class);
        viewModel.getLoadingRequest().observe(this, this::onLoadingStatusChanged);
        viewModel.getErrorMessage().observe(this, this::onErrorReceived);
        viewModel.getUserExpired().observe(this, this::onUserExpired);
        viewModel.getUploadFileLiveData().observe(this, this::onUploadFileReceived);
        viewModel.getSaveNotesLiveData().observe(this, this::onNotesSaved);
        uploadFileResponseList=new ArrayList<>();
        imageHelperList=new ArrayList<>();
        imagesToUpload=new ArrayList<>();
        checkList = (CheckList) getIntent().getSerializableExtra("checklist");
        title = getIntent().getStringExtra("title");
        checkListID = getIntent().getIntExtra("checklist_id", -1);
        occurrenceId = getIntent().getIntExtra("occurence_id", -1);
        tvTitle.setText(title);
        setupPhotosView();
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        tvSave.setOnClickListener(this);
        photosLayout.setOnClickListener(this);

    }

    /**
     * Does nothing when no checklist was passed. Empty or absent photo markup, or markup with no
     * image URLs, shows the attach icon. Otherwise each URL becomes a non-local image and its last
     * path segment is parsed as the file id, so a URL ending in /ViewImage/42 yields id 42. The
     * count view then shows the number of URLs.
     */
    private void setupPhotosView() {
        if (checkList == null) return;
        if (checkList.getChecklistPhoto() == null || checkList.getChecklistPhoto().equals("")){
            photosCountLayout.setVisibility(View.GONE);
            imgAttach.setVisibility(View.VISIBLE);
        }else {
            List<String> list = CommonUtils.getInstance().extractImagesURLs(checkList.getChecklistPhoto());
            if(list.size()==0){
                photosCountLayout.setVisibility(View.GONE);
                imgAttach.setVisibility(View.VISIBLE);
            }else {
                for (int i = 0; i < list.size(); i++) {
                    imageHelperList.add(new ImageHelper(list.get(i), false));
                    String imageUrl=list.get(i);
                    String imageId=imageUrl.substring(imageUrl.lastIndexOf("/") + 1);
                    uploadFileResponseList.add(new UploadFileResponse(Integer.valueOf(imageId)));
                }
                photosCountLayout.setVisibility(View.VISIBLE);
                imgAttach.setVisibility(View.GONE);
                tvPhotosCount.setText("" + list.size());
            }
        }

    }

    private void onNotesSaved(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        finish();
    }

    private SessionExpirationDialog expirationDialog;

    private void onUserExpired(Boolean isExpired) {
        if (!isExpired) return;

        if (expirationDialog == null) {
            expirationDialog = new SessionExpirationDialog(this);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        expirationDialog.show(ft, LogoutDialog.TAG);
    }


    @Override
    public void onConfirmSessionExpiration() {
        LoginActivity.launch(this);
        finish();
    }

    private void onLoadingStatusChanged(Boolean isLoading) {

        if (isLoading) {
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        } else {
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    private void onErrorReceived(String msg) {
        CommonUtils.showSnackBar(parent, msg);
    }

    /**
     * Each response is one finished upload; its id is kept, and while images remain the next one
     * is sent. With two queued images: the click sends image 0 and sets the index to 1, the first
     * response sends image 1 and sets it to 2, and the second response finds 2 not below 2 and
     * saves.
     */
    private void onUploadFileReceived(UploadFileResponse fileResponse) {
        uploadFileResponseList.add(fileResponse);
        if (uploadIndex < imagesToUpload.size()) {
            viewModel.uploadNotificationImages(new File(imagesToUpload.get(uploadIndex)));
            uploadIndex++;
        } else {
            onSaveCheckList();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id, since the photos area and the save button share this listener.
        if (v.getId() == photosLayout.getId()) {
            ImagesHandlerActivity.launch(this, imageHelperList);
        } else if (v.getId() == tvSave.getId()) {
            onSaveClicked();
        }
    }

    private void onSaveClicked() {
        uploadIndex = 0;
        // Runs before any upload starts, so it sees the id list as it was before this save's new
        // responses are appended.
        CommonUtils.getInstance().refillStoredImageIds(imageHelperList, uploadFileResponseList);
        // With nothing new to upload, the checklist is saved at once using the existing ids.
        if (imagesToUpload.size() > 0) {
            viewModel.uploadNotificationImages(new File(imagesToUpload.get(uploadIndex)));
            uploadIndex++;
        } else {
            onSaveCheckList();
        }

    }

    /**
     * Reached only after every queued upload has responded, or directly when none were queued, so
     * the markup includes all new ids.
     */
    private void onSaveCheckList() {
        String images = prepareImages();
        String remarks = edtRemarks.getText().toString();
        if (checkList == null) {
            checkList = new CheckList();
        }
        checkList.setAssignedChecklistID(checkListID);
        checkList.setOccuranceID(occurrenceId);
        // Unlike the photo markup, an empty remarks field leaves the checklist's existing remarks
        // unchanged.
        if (remarks.length() > 0) {
            checkList.setRemarks(remarks);
        }
        checkList.setChecklistPhoto(images);
        viewModel.saveChecklist(checkList);

    }

    /**
     * Concatenates one img tag per file id in list order and wraps them in a paragraph; an empty
     * list gives just "<p></p>".
     */
    private String prepareImages() {
        String images = "";
        for (int i = 0; i < uploadFileResponseList.size(); i++) {
            images = images + " <img  src=\"Attachments/ViewImage/" + uploadFileResponseList.get(i).getfID() + "\" height=\"533\" width=\"800\" </img>";
        }

        return "<p>" + images + "</p>";
    }

    public static void launch(Context context, CheckList checkList, String title, int checkListID, int occurrenceId) {
        Intent intent = new Intent(context, PhotoRemarksActivity.class);
        intent.putExtra("checklist", checkList);
        intent.putExtra("title", title);
        intent.putExtra("checklist_id", checkListID);
        intent.putExtra("occurence_id", occurrenceId);
        context.startActivity(intent);
    }
    /**
     * EventBus calls this for every posted ImageHelperContainer while the activity is registered.
     * The incoming list replaces the current one, and the count view replaces the attach icon.
     * Only images flagged local are queued, so images already stored remotely are not uploaded
     * again.
     */
    @Subscribe

    public void onMessageEvent(ImageHelperContainer event) {
        imageHelperList.clear();
        imageHelperList.addAll(event.getList());
        //show number of images instead of images layout
        photosCountLayout.setVisibility(View.VISIBLE);
        imgAttach.setVisibility(View.GONE);
        tvPhotosCount.setText("" + imageHelperList.size());
        imagesToUpload.clear();
        for (int i = 0; i < imageHelperList.size(); i++) {
            if (imageHelperList.get(i).isLocal()) {
                imagesToUpload.add(imageHelperList.get(i).getImage());
            }
        }
    }

}
