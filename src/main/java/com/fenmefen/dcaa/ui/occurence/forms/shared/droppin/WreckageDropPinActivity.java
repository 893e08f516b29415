/*
 * Lets the user create or edit a wreckage pin for an occurrence by picking one of five icons,
 * typing a label and attaching photos, then saving; an existing pin can also be deleted. Saving is
 * a chain of asynchronous steps through WreckageDropPinViewModel. Local photos are uploaded one at
 * a time, each upload result triggering the next, and after the last one the pin is validated and
 * saved. The saved pin then triggers a checklist save, and that result shows a toast and closes
 * the screen. Photo selections come back over EventBus as an ImageHelperContainer, so the activity
 * registers in onCreate and unregisters in onDestroy.
 */
package com.fenmefen.dcaa.ui.occurence.forms.shared.droppin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.CheckList;
import com.fenmefen.dcaa.data.remote.models.ImageHelper;
import com.fenmefen.dcaa.data.remote.models.ImageHelperContainer;
import com.fenmefen.dcaa.data.remote.models.WreckagePinMap;
import com.fenmefen.dcaa.data.remote.response.UploadFileResponse;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.ui.viewer.ImagesHandlerActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WreckageDropPinActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.edtPinName)
    EditText edtPinName;
    @BindView(R.id.view1)
    RelativeLayout view1;
    @BindView(R.id.view2)
    RelativeLayout view2;
    @BindView(R.id.view3)
    RelativeLayout view3;
    @BindView(R.id.view4)
    RelativeLayout view4;
    @BindView(R.id.view5)
    RelativeLayout view5;
    @BindView(R.id.icon1)
    ImageView icon1;
    @BindView(R.id.icon2)
    ImageView icon2;
    @BindView(R.id.icon3)
    ImageView icon3;
    @BindView(R.id.icon4)
    ImageView icon4;
    @BindView(R.id.icon5)
    ImageView icon5;
    @BindView(R.id.btnAddPhoto)
    Button btnAddPhoto;
    @BindView(R.id.btnDeletePin)
    Button btnDeletePin;
    WreckageDropPinViewModel viewModel;
    /**
     * Null means a new pin, which onSaveDropPin then creates from latitude and longitude.
     */
    WreckagePinMap wreckagePinMap = null;
    double latitude, longitude;
    int occurrenceId;
    LoadingProgressBar loadingProgressBar;
    CheckList checkList;
    /**
     * selectedIcon is 0 until a tile is chosen and 1 to 5 afterwards, matching view1 to view5 and
     * the icon strings mapped in onCreate and onSaveDropPin. uploadIndex is the position in
     * imagesToUpload of the next file to send.
     */
    int checkListId, selectedIcon = 0, uploadIndex = 0;
    /**
     * File IDs to store with the pin: the IDs of existing attachments added by fetchImages, plus
     * one per completed upload.
     */
    private ArrayList<UploadFileResponse> uploadFileResponseList;
    /**
     * The full set of images, existing and local, that is handed to the image handler screen and
     * replaced by each EventBus event.
     */
    private ArrayList<ImageHelper> imageHelperList;
    /**
     * Paths of the local entries of imageHelperList, which are the only images that get uploaded.
     */
    private ArrayList<String> imagesToUpload;

    /**
     * Pass null as pin to create a new pin at latitude and longitude, or a pin to edit it. The
     * extra keys must match the ones read in onCreate.
     */
    public static void launch(Context context, WreckagePinMap pin, CheckList checkList, int checkListId, double latitude, double longitude, int occurrenceID) {
        Intent intent = new Intent(context, WreckageDropPinActivity.class);
        intent.putExtra("wreckage_item", pin);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("occurence_id", occurrenceID);
        intent.putExtra("checklist", checkList);
        intent.putExtra("checklist_id", checkListId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wreckage_drop_pin);
        ButterKnife.bind(this);
        uploadFileResponseList = new ArrayList<>();
        imageHelperList = new ArrayList<>();
        imagesToUpload = new ArrayList<>();
        loadingProgressBar = new LoadingProgressBar();
        viewModel = ViewModelProviders.of(this).get(WreckageDropPinViewModel.class);
        // Each step of the save chain reports through one of these observers, and the handlers
        // start the next step.
        viewModel.getLoadingRequest().observe(this, show -> onLoadingStatusChanged(show));
        viewModel.getErrorMessage().observe(this, message -> onErrorReceived(message));
        viewModel.getUploadFileLiveData().observe(this, uploadFileResponse -> {
            onUploadFileReceived(uploadFileResponse);
        });

        viewModel.getSaveWreckageLiveData().observe(this, res -> {
            onWreckageSaved(res);
        });

        viewModel.getDeletePinMarker().observe(this, isDeleted -> {
            onMarkerDeleted(isDeleted);
        });

        viewModel.getSaveCheckListLiveData().observe(this, res -> {
            onCheckListSaved(res);
        });

        wreckagePinMap = (WreckagePinMap) getIntent().getSerializableExtra("wreckage_item");
        // Extras that are missing fall back to -1.
        latitude = getIntent().getDoubleExtra("latitude", -1);
        longitude = getIntent().getDoubleExtra("longitude", -1);
        occurrenceId = getIntent().getIntExtra("occurence_id", -1);
        checkList = (CheckList) getIntent().getSerializableExtra("checklist");
        checkListId = getIntent().getIntExtra("checklist_id", -1);
        // An existing pin gets its attachments and label restored. A new pin has nothing to
        // delete, so the delete button is hidden.
        if (wreckagePinMap != null) {
            fetchImages();
            edtPinName.setText(wreckagePinMap.getPinLabel());
            // Highlights and selects the tile for the stored icon. An unrecognised value leaves every
            // tile unhighlighted.
            switch (wreckagePinMap.getPinIcon()) {
                case "wm-default":
                    selectedIcon = 1;
                    setViewBackground(view1);
                    break;
                case "wm-truck":
                    selectedIcon = 2;
                    setViewBackground(view2);
                    break;
                case "wm-plane":
                    selectedIcon = 3;
                    setViewBackground(view3);
                    break;
                case "wm-drone":
                    selectedIcon = 4;
                    setViewBackground(view4);
                    break;
                case "wm-passenger":
                    selectedIcon = 5;
                    setViewBackground(view5);
                    break;
            }
        } else {
            btnDeletePin.setVisibility(View.GONE);
        }

        // EventBus throws if a subscriber that is already registered registers again, hence the
        // check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        tvSave.setOnClickListener(this);
        icon1.setOnClickListener(this);
        icon2.setOnClickListener(this);
        icon3.setOnClickListener(this);
        icon4.setOnClickListener(this);
        icon5.setOnClickListener(this);
        btnAddPhoto.setOnClickListener(this);
        btnDeletePin.setOnClickListener(this);
    }

    private void onMarkerDeleted(Boolean isDeleted) {
        if (isDeleted)
            finish();
    }

    /**
     * Last step of the save chain; the response string is not inspected.
     */
    private void onCheckListSaved(String res) {
        Toast.makeText(this, getString(R.string.drop_pin_saved), Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Second step of the save chain: the checklist is tied to checkListId and occurrenceId, its
     * notepad is set to "Checked", and it is saved. A missing checklist is first created empty.
     */
    private void onWreckageSaved(String res) {
        if (checkList == null) {
            checkList = new CheckList();
        }
        checkList.setAssignedChecklistID(checkListId);
        checkList.setOccuranceID(occurrenceId);
        checkList.setChecklistNotepad("Checked");
        viewModel.saveChecklist(checkList);

    }

    private void onErrorReceived(String message) {
        CommonUtils.showSnackBar(parent, message);
    }

    private void onLoadingStatusChanged(Boolean show) {
        // The dialog is shown under the tag "show"; dismissAllowingStateLoss lets it close even
        // after the activity state has been saved.
        if (show) loadingProgressBar.show(getSupportFragmentManager(), "show");
        else loadingProgressBar.dismissAllowingStateLoss();
    }

    /**
     * Runs once per finished upload. With two local images, Save uploads index 0 and sets
     * uploadIndex to 1; the first result uploads index 1 and sets it to 2; the second result finds
     * 2 is not below 2 and calls onSaveDropPin.
     */
    private void onUploadFileReceived(UploadFileResponse uploadFileResponse) {
        uploadFileResponseList.add(uploadFileResponse);
        if (uploadIndex < imagesToUpload.size()) {
            viewModel.uploadNotificationImages(new File(imagesToUpload.get(uploadIndex)));
            uploadIndex++;
        } else {
            onSaveDropPin();
        }
    }

    /**
     * Turns the pin's comma-separated attachment IDs into relative viewer URLs. For "12, 7," the
     * blank piece is dropped, giving Attachments/ViewImage/12 and Attachments/ViewImage/7, each
     * marked not local so it is never uploaded.
     */
    private void fetchImages() {
        List<String> imagesList = new ArrayList<>();
        for (String id : wreckagePinMap.getAttachmentIDs().split(","))
            if (!id.trim().isEmpty()) imagesList.add("Attachments/ViewImage/" + id.trim());
        if (imagesList.size() != 0) {
            for (int i = 0; i < imagesList.size(); i++) {
                imageHelperList.add(new ImageHelper(imagesList.get(i), false));

                // the file id is the last path segment of the image URL
                String url = imagesList.get(i);
                String fID = url.substring(url.lastIndexOf("/") + 1);
                // Keeps the existing ID so it is written back on save; an ID that is not numeric
                // makes Integer.valueOf throw NumberFormatException.
                uploadFileResponseList.add(new UploadFileResponse(Integer.valueOf(fID)));
            }
        }

    }

    @Override
    public void onClick(View view) {
        // Views are matched by ID, and clicking a tile's icon selects that tile.
        if (view.getId() == tvSave.getId()) {
            // Save starts with the uploads; the pin itself is written only after the last upload
            // reports back.
            uploadSelectedImages();
        } else if (view.getId() == btnAddPhoto.getId()) {
            ImagesHandlerActivity.launch(this, imageHelperList);
        } else if (view.getId() == btnDeletePin.getId()){
            onDeletePin();
        } else if (view.getId() == icon1.getId()) {
            selectedIcon = 1;
            setViewBackground(view1);
        } else if (view.getId() == icon2.getId()) {
            selectedIcon = 2;
            setViewBackground(view2);
        } else if (view.getId() == icon3.getId()) {
            selectedIcon = 3;
            setViewBackground(view3);
        } else if (view.getId() == icon4.getId()) {
            selectedIcon = 4;
            setViewBackground(view4);
        } else if (view.getId() == icon5.getId()) {
            selectedIcon = 5;
            setViewBackground(view5);
        }
    }

    private void onDeletePin() {
        // Only reachable for an existing pin, since the button is hidden when wreckagePinMap is
        // null; a true result closes the screen through onMarkerDeleted.
        viewModel.deletePinMarker(wreckagePinMap.getWreckageMapID());
    }

    /**
     * Clears all five tiles before giving the chosen one a border, so only one tile is highlighted
     * at a time.
     */
    private void setViewBackground(View view) {
        view1.setBackground(null);
        view2.setBackground(null);
        view3.setBackground(null);
        view4.setBackground(null);
        view5.setBackground(null);
        view.setBackground(ContextCompat.getDrawable(this, R.drawable.pin_rounded_border));
    }

    /**
     * Joins the stored file IDs with commas, so 12, 7 and 30 become "12,7,30"; an empty list gives
     * an empty string.
     */
    private String prepareAttachmentsValue() {
        String res = "";
        if (uploadFileResponseList.size() != 0) {
            res = "";
            for (int i = 0; i < uploadFileResponseList.size(); i++) {
                if (res.equals("")) {
                    res += uploadFileResponseList.get(i).getfID();
                } else {
                    res += "," + uploadFileResponseList.get(i).getfID();
                }
            }
        }

        return res;
    }

    @Subscribe
    public void onMessageEvent(ImageHelperContainer event) {
        imagesToUpload.clear();
        imageHelperList.clear();
        imageHelperList.addAll(event.getList());
        for (int i = 0; i < imageHelperList.size(); i++) {
            if (imageHelperList.get(i).isLocal())
                imagesToUpload.add(imageHelperList.get(i).getImage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the destroyed activity receives no further
        // events.
        EventBus.getDefault().unregister(this);
    }

    private void uploadSelectedImages() {
        CommonUtils.getInstance().refillStoredImageIds(imageHelperList, uploadFileResponseList);
        // Resets the cursor so that each save starts uploading from the first path in
        // imagesToUpload.
        uploadIndex = 0;
        if (imagesToUpload.size() > 0) {
            viewModel.uploadNotificationImages(new File(imagesToUpload.get(uploadIndex)));
            uploadIndex++;
        } else {
            onSaveDropPin();
        }
    }

    private void onSaveDropPin() {
        // Validation runs only after the uploads have finished, so returning early for a missing
        // name or icon leaves the new upload IDs already in uploadFileResponseList.
        if (wreckagePinMap == null) {
            wreckagePinMap = new WreckagePinMap();
            wreckagePinMap.setCoordinates(latitude + "," + longitude);
        }
        String attachments = prepareAttachmentsValue();
        String name = edtPinName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            edtPinName.setError(getString(R.string.empty_field));
            edtPinName.requestFocus();
            return;
        } else if (selectedIcon == 0) {
            CommonUtils.showSnackBar(parent, getString(R.string.select_drop_pin));
            return;
        }
        wreckagePinMap.setAttachmentIDs(attachments);
        wreckagePinMap.setPinLabel(name);
        wreckagePinMap.setOccID(occurrenceId);
        wreckagePinMap.setUserID(viewModel.getCurrentUserId());
        String pinIcon = "";
        // Must stay the inverse of the switch in onCreate, so that a saved icon restores the same
        // tile when the pin is reopened.
        switch (selectedIcon) {
            case 1:
                pinIcon = "wm-default";
                break;
            case 2:
                pinIcon = "wm-truck";
                break;
            case 3:
                pinIcon = "wm-plane";
                break;
            case 4:
                pinIcon = "wm-drone";
                break;
            case 5:
                pinIcon = "wm-passenger";
                break;
        }
        wreckagePinMap.setPinIcon(pinIcon);
        viewModel.saveWreckageMap(wreckagePinMap);
    }
}
