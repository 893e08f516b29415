/*
 * Shows one notification passed in through the launch intent and lets the user act on it according
 * to their user type: acknowledge, submit, archive, assign or open the options sheet. Requests go
 * through ShowNotificationViewModel, and its LiveData results come back to the on...Received
 * observer methods. EventBus events from other screens update the image list, injury counts and
 * soul counts in place. On submit, each local image is uploaded one at a time, each upload result
 * triggering the next. Once all are uploaded, addNewNotification writes the text and every image
 * id as HTML into the record and dispatches on the bottom button's label. notificationResponse,
 * the image lists and uploadIndex are the state shared across these steps.
 */
package com.fenmefen.dcaa.ui.show_notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.ImageHelper;
import com.fenmefen.dcaa.data.remote.models.ImageHelperContainer;
import com.fenmefen.dcaa.data.remote.response.NotificationResponse;
import com.fenmefen.dcaa.data.remote.response.UploadFileResponse;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.UpdateNotificationTotalSoulCount;
import com.fenmefen.dcaa.helper.views.CustomEdittext;
import com.fenmefen.dcaa.ui.create_notification.souls.TotalSoulsActivity;
import com.fenmefen.dcaa.ui.crewdetails.CrewDetailsActivity;
import com.fenmefen.dcaa.ui.head.HeadActivity;
import com.fenmefen.dcaa.ui.investigator.InvestigatorActivity;
import com.fenmefen.dcaa.ui.show_notification.assign.AssignNotificationActivity;
import com.fenmefen.dcaa.ui.viewer.ImagesHandlerActivity;
import com.fenmefen.dcaa.utils.AppConstants;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.CrewEnum;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShowNotificationStepTwoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btnBottomAction)
    Button btnBottomAction;
    @BindView(R.id.edtDetails)
    EditText edtDetails;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.layoutCabinCrew)
    LinearLayout layoutCabinCrew;
    @BindView(R.id.layoutFlightCrew)
    LinearLayout layoutFlightCrew;
    @BindView(R.id.layoutPassengers)
    LinearLayout layoutPassengers;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.photosLayout)
    LinearLayout photosLayout;
    @BindView(R.id.tvArchive)
    TextView tvArchive;
    @BindView(R.id.tvOptions)
    TextView tvOptions;
    @BindView(R.id.tvPhotosCount)
    TextView tvPhotosCount;
    @BindView(R.id.tvTotalInjured)
    TextView tvTotalInjured;
    @BindView(R.id.tvTotalSouls)
    TextView tvTotalSouls;
    @BindView(R.id.tvIntendedDestination)
    CustomEdittext edtIntendedDestination;
    @BindView(R.id.tvActualDestination)
    CustomEdittext edtActualDestination;
    ShowNotificationViewModel viewModel;
    LoadingProgressBar loadingProgressBar;
    /**
     * Set true when an acknowledge succeeds, or when prepareView finds the record already
     * acknowledged and investigated by the current user. onNotificationDetailsReceived reads it to
     * treat the next details result as a finished submit.
     */
    private boolean isAcknowleged = false;
    /**
     * Comes from the "user_type" extra, defaulting to -1 when that extra is absent.
     */
    int userType;

    /**
     * The record being shown. The details observer and the NotificationResponse event replace it,
     * and addNewNotification and the soul-count event modify it in place before it is sent.
     */
    private NotificationResponse notificationResponse;
    @BindView(R.id.tvFlightCrew)
    CustomEdittext edtFlightCrew;
    @BindView(R.id.tvCabinCrew)
    CustomEdittext edtCabinCrew;
    @BindView(R.id.tvPassengers)
    CustomEdittext edtPassengers;
    @BindView(R.id.totalSoulsLayout)
    LinearLayout totalSoulsLayout;
    /**
     * File ids that become img tags on submit. It is seeded from the ids of the existing image
     * URLs, and every upload result is appended to it.
     */
    private ArrayList<UploadFileResponse> uploadFileResponseList;
    /**
     * Every image for the viewer. Images parsed from the stored HTML are added with the flag
     * false; the image event replaces the whole list.
     */
    private ArrayList<ImageHelper> imageHelperList;
    /**
     * Paths of the images whose isLocal is true. It is rebuilt on each image event and read in
     * order by the upload chain.
     */
    private ArrayList<String> imagesToUpload;
    /**
     * Index of the next entry of imagesToUpload to upload. It is reset to 0 on every submit.
     */
    int uploadIndex = 0;

    /**
     * The extra keys here must match the ones onCreate reads. The record travels as a Serializable
     * extra.
     */
    public static void launch(Context context, NotificationResponse notificationResponse, int userType) {
        Intent intent = new Intent(context, ShowNotificationStepTwoActivity.class);
        intent.putExtra("notification_item", notificationResponse);
        intent.putExtra("user_type", userType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_notification_step_two);
        // Binding must come before setupView and the listener setup, which all use the bound
        // views.
        ButterKnife.bind(this);
        userType = getIntent().getIntExtra("user_type", -1);
        // The record must be present, since setupView calls its getters without a null check.
        notificationResponse = (NotificationResponse) getIntent().getSerializableExtra("notification_item");
        loadingProgressBar = new LoadingProgressBar();
        uploadFileResponseList = new ArrayList<>();
        imageHelperList = new ArrayList<>();
        imagesToUpload = new ArrayList<>();


        // Observers are attached before any request can be made, so every result from the view
        // model reaches its handler.
        viewModel = ViewModelProviders.of(this).get(ShowNotificationViewModel.class);
        viewModel.getLoadingRequest().observe(this, this::onLoadingStatusChanged);
        viewModel.getErrorMessage().observe(this, this::onErrorReceived);
        viewModel.getNotificationResponseLiveData().observe(this, this::onNotificationDetailsReceived);
        viewModel.getAcknowledgeLiveData().observe(this, this::onAcknowledgeReceived);
        viewModel.getArchiveLiveData().observe(this, this::onArchiveReceived);
        viewModel.getUploadFileLiveData().observe(this, this::onUploadFileReceived);
        setupView();
        // The guard avoids registering twice, which EventBus rejects. The matching unregister is
        // in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        imgBack.setOnClickListener(this);
        tvOptions.setOnClickListener(this);
        tvArchive.setOnClickListener(this);
        photosLayout.setOnClickListener(this);
        btnBottomAction.setOnClickListener(this);
        layoutFlightCrew.setOnClickListener(this);
        layoutCabinCrew.setOnClickListener(this);
        layoutPassengers.setOnClickListener(this);
        totalSoulsLayout.setOnClickListener(this);

    }

    private void setupView() {
        if (notificationResponse.getFlightDetailsIntendedDestination() != null) {
            edtIntendedDestination.setText(notificationResponse.getFlightDetailsIntendedDestination() + "");
        }

        if (notificationResponse.getFlightDetailsActualDestination() != null) {
            edtActualDestination.setText(notificationResponse.getFlightDetailsActualDestination() + "");
        }

        if (notificationResponse.getTotalSOB() != null) {
            tvTotalSouls.setText(notificationResponse.getTotalSOB() + "");
        }

        if (notificationResponse.getInjuriesTotal() != null) {
            tvTotalInjured.setText(notificationResponse.getInjuriesTotal() + "");
        }

        // A crew total is shown only when all three of its counts are non-null, whereas the event
        // handler counts nulls as zero. For example, fatal 1, minor 2 and serious 0 shows "3".
        if (notificationResponse.getInjuriesFlightCrewFatal() != null &&
                notificationResponse.getInjuriesFlightCrewMinor() != null &&
                notificationResponse.getInjuriesFlightCrewSerious() != null) {
            int flightCrewTotal = notificationResponse.getInjuriesFlightCrewFatal() +
                    notificationResponse.getInjuriesFlightCrewMinor() +
                    notificationResponse.getInjuriesFlightCrewSerious();
            edtFlightCrew.setText(flightCrewTotal + "");
        }

        if (notificationResponse.getInjuriesCabinCrewFatal() != null && notificationResponse.getInjuriesCabinCrewSerious() != null &&
                notificationResponse.getInjuriesCabinCrewMinor() != null) {
            int cabinCrewTotal = notificationResponse.getInjuriesCabinCrewFatal() + notificationResponse.getInjuriesCabinCrewSerious() +
                    notificationResponse.getInjuriesCabinCrewMinor();
            edtCabinCrew.setText(cabinCrewTotal + "");
        }

        if (notificationResponse.getInjuriesPassengersFatal() != null && notificationResponse.getInjuriesPassengersSerious() != null &&
                notificationResponse.getInjuriesPassengersMinor() != null) {
            int passengersTotal = notificationResponse.getInjuriesPassengersFatal() + notificationResponse.getInjuriesPassengersSerious() +
                    notificationResponse.getInjuriesPassengersMinor();
            edtPassengers.setText(passengersTotal + "");
        }

        // Empty or null details hide the photo row. Otherwise the HTML text goes to edtDetails,
        // and each image URL becomes a remote ImageHelper plus a stored file id.
        if (notificationResponse.getFlightDetailsDeparture() != null && !notificationResponse.getFlightDetailsDeparture().equals("")) {
            String cleared = CommonUtils.getInstance().extractTextFromHtml(notificationResponse.getFlightDetailsDeparture());
            edtDetails.setText(cleared);
            List<String> imagesURLs = CommonUtils.getInstance().extractImagesURLs(notificationResponse.getFlightDetailsDeparture());
            if (imagesURLs.size() == 0) {
                photosLayout.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < imagesURLs.size(); i++) {
                    imageHelperList.add(new ImageHelper(imagesURLs.get(i), false));
                    String src = imagesURLs.get(i);
                    // the last path segment of the image URL is its file id
                    String fileId = src.substring(src.lastIndexOf("/") + 1);
                    // The last segment must be numeric, or Integer.valueOf throws
                    // NumberFormatException. For example, "Attachments/ViewImage/42" yields id 42.
                    uploadFileResponseList.add(new UploadFileResponse(Integer.valueOf(fileId)));
                }
                tvPhotosCount.setText(imagesURLs.size() + "");
            }
        } else {
            photosLayout.setVisibility(View.GONE);
        }

        // Runs last so that the role-based settings apply after the fields are filled.
        prepareView();
    }


    /**
     * Drives the sequential upload. With three local images, onSubmitClicked uploads index 0 and
     * sets uploadIndex to 1. Each result then uploads the next image, taking uploadIndex to 2 and
     * then 3. The third result finds 3 not below 3 and calls addNewNotification. Each result is
     * appended before this check, so all three ids reach the HTML.
     */
    private void onUploadFileReceived(UploadFileResponse response) {
        uploadFileResponseList.add(response);
        if (uploadIndex < imagesToUpload.size()) {
            viewModel.uploadNotificationImages(new File(imagesToUpload.get(uploadIndex)));
            uploadIndex++;
        } else {
            addNewNotification();
        }
    }

    /**
     * Only a true result acts here. Head users are sent back to HeadActivity before this screen
     * closes; other users just close it.
     */
    private void onArchiveReceived(Boolean success) {
        if (success) {
            Toast.makeText(this, getString(R.string.archive_success), Toast.LENGTH_LONG).show();
            if (userType == AppConstants.USER_HEAD_TYPE) {
                HeadActivity.launch(this);
            }
            finish();
        }
    }

    /**
     * Changing the label to submit makes the next addNewNotification call submitNotification
     * instead of acknowledgeNotification.
     */
    private void onAcknowledgeReceived(Boolean success) {
        if (success) {
            isAcknowleged = true;
            CommonUtils.showSnackBar(parent, getString(R.string.acknowledge_success));
            btnBottomAction.setText(getString(R.string.submit));
        } else {
            isAcknowleged = false;
            CommonUtils.showSnackBar(parent, getString(R.string.something_went_wrong));
        }
    }

    /**
     * Always stores the received record. Only when isAcknowleged is true is the result treated as
     * a completed submit, and only duty users are then moved to InvestigatorActivity.
     */
    private void onNotificationDetailsReceived(NotificationResponse notificationResponse) {
        this.notificationResponse = notificationResponse;
        if (isAcknowleged) {
            Toast.makeText(this, getString(R.string.notification_submited), Toast.LENGTH_LONG).show();
            if (userType == AppConstants.USER_DUTY_TYPE) {
                InvestigatorActivity.launch(this);
                finish();
            }
        }
    }

    /**
     * Applies per-role visibility and labels. Notifier users get read-only fields. Duty users see
     * acknowledge while nobody has acknowledged and they are the investigator, see submit once it
     * is acknowledged and they are the investigator, and get read-only fields otherwise. Head
     * users see assign and keep archive. GCAA users get only the options menu. Director,
     * collaborator, VIP and admin users lose all three controls. Any other value leaves the
     * layout's defaults.
     */
    private void prepareView() {
        if (userType == AppConstants.USER_NOTIFIER_TYPE) {
            diableActions();
        } else if (userType == AppConstants.USER_DUTY_TYPE) {
            // getInvestigatedBy is dereferenced here, so duty users need a record with a non-null
            // investigator.
            if (notificationResponse.getAcknowledgedBy() == null &&
                    notificationResponse.getInvestigatedBy().equals(viewModel.getCurrentUserId())) {
                btnBottomAction.setText(getString(R.string.acknowledge));
            } else if (notificationResponse.getAcknowledgedBy() != null && notificationResponse.getInvestigatedBy().equals(viewModel.getCurrentUserId())) {
                isAcknowleged = true;
                btnBottomAction.setText(getString(R.string.submit));
            } else {
                diableActions();
            }
            tvArchive.setVisibility(View.GONE);
        } else if (userType == AppConstants.USER_HEAD_TYPE) {
            btnBottomAction.setText(getString(R.string.assign));
        } else if (userType == AppConstants.USER_GCAA_TYPE) {
            btnBottomAction.setVisibility(View.GONE);
            tvArchive.setVisibility(View.GONE);
            tvOptions.setVisibility(View.VISIBLE);
        } else if (userType == AppConstants.USER_DIRECTOR_TYPE || userType == AppConstants.USER_COLLABORATOR_TYPE || userType == AppConstants.USER_VIP_TYPE || userType == AppConstants.USER_ADMIN_TYPE) {
            tvOptions.setVisibility(View.GONE);
            tvArchive.setVisibility(View.GONE);
            btnBottomAction.setVisibility(View.GONE);
        }
    }

    /**
     * Hides archive and the bottom button and disables the text fields and the souls row. The
     * crew, passenger and photo rows keep their click listeners, so their detail screens still
     * open.
     */
    private void diableActions() {
        tvArchive.setVisibility(View.GONE);
        btnBottomAction.setVisibility(View.GONE);
        edtDetails.setEnabled(false);
        edtIntendedDestination.setEnabled(false);
        edtActualDestination.setEnabled(false);
        edtCabinCrew.setEnabled(false);
        edtFlightCrew.setEnabled(false);
        edtPassengers.setEnabled(false);
        totalSoulsLayout.setEnabled(false);

    }

    private void onErrorReceived(String error) {
        CommonUtils.showSnackBar(parent, error);
    }

    /**
     * Tagged "show". dismissAllowingStateLoss lets the dialog close even after the activity state
     * has been saved, where a plain dismiss would throw.
     */
    private void onLoadingStatusChanged(Boolean aBoolean) {
        if (aBoolean) {
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        } else {
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == imgBack.getId()) {
            finish();
        } else if (v.getId() == tvArchive.getId()) {
            viewModel.archiveNotification(notificationResponse);
        } else if (v.getId() == photosLayout.getId()) {
            ImagesHandlerActivity.launch(this, imageHelperList);
        } else if (v.getId() == layoutFlightCrew.getId()) {
            CrewDetailsActivity.launch(this, userType, notificationResponse, getString(R.string.flight_crew), CrewEnum.FLIGHT_CREW);
        } else if (v.getId() == layoutCabinCrew.getId()) {
            CrewDetailsActivity.launch(this, userType, notificationResponse, getString(R.string.cabin_crew), CrewEnum.CABIN_CREW);
        } else if (v.getId() == layoutPassengers.getId()) {
            CrewDetailsActivity.launch(this, userType, notificationResponse, getString(R.string.passengers), CrewEnum.PASSENGERS);
        } else if (v.getId() == btnBottomAction.getId()) {
            onSubmitClicked();
        } else if (v.getId() == tvOptions.getId()) {
            OptionsBottomSheetFragment optionsBottomSheetFragment = new OptionsBottomSheetFragment(notificationResponse);
            optionsBottomSheetFragment.show(getSupportFragmentManager(), optionsBottomSheetFragment.getTag());
        }

        // The souls row is checked outside the else-if chain, but since its id differs from the
        // other views, a click still triggers only one action.
        if (v.getId() == totalSoulsLayout.getId()) {
            TotalSoulsActivity.launch(this, notificationResponse, false);
        }

    }

    /**
     * Resetting uploadIndex makes a repeated submit start from the first local image again.
     * refillStoredImageIds is given both lists before any upload starts. With no local images, the
     * notification is built straight away.
     */
    private void onSubmitClicked() {
        uploadIndex = 0;
        CommonUtils.getInstance().refillStoredImageIds(imageHelperList, uploadFileResponseList);
        if (imagesToUpload.size() > 0) {
            viewModel.uploadNotificationImages(new File(imagesToUpload.get(uploadIndex)));
            uploadIndex++;
        } else {
            addNewNotification();
        }
    }

    /**
     * Lets the event handler add counts that may be null, treating missing ones as 0.
     */
    private int valueOrZero(Integer value) {
        return value != null ? value : 0;
    }

    /**
     * Copies the form into the record and then sends it. Empty destination fields leave the stored
     * values untouched.
     */
    private void addNewNotification() {
        String notificationDetails = edtDetails.getText().toString().trim();
        String intendedDestination = edtIntendedDestination.getText().toString().trim();
        String actualDestination = edtActualDestination.getText().toString().trim();
        String details = prepareFlightDetailsDeparture(notificationDetails);
        if (!details.equals("")) {
            notificationResponse.setFlightDetailsDeparture(details);
        }
        if (!intendedDestination.equals("")) {
            notificationResponse.setFlightDetailsIntendedDestination(intendedDestination);
        }
        if (!actualDestination.equals("")) {
            notificationResponse.setFlightDetailsActualDestination(actualDestination);
        }

        // The current user is recorded as user and acknowledger on every save, whatever the action.
        // The creator and creation date are filled only when the record has none.
        notificationResponse.setUserID(viewModel.getCurrentUserId());
        notificationResponse.setAcknowledgedBy(viewModel.getCurrentUserId());
        if (notificationResponse.getNotificationCreatedBy() == null) {
            notificationResponse.setNotificationCreatedBy(viewModel.getCurrentUserId());
        }
        if (notificationResponse.getNotificationDateCreated() == null) {
            notificationResponse.setNotificationDateCreated(CommonUtils.getInstance().getCurrentDateTime());
        }

        //FlightDetails
        if (edtIntendedDestination.getText().toString().length() > 0) {
            notificationResponse.setFlightDetailsIntendedDestination(edtIntendedDestination.getText().toString());
        }

        if (edtActualDestination.getText().toString().length() > 0) {
            notificationResponse.setFlightDetailsActualDestination(edtActualDestination.getText().toString());
        }

        //Souls on board set
        if (tvTotalSouls.getText().toString().length() > 0) {
            // The souls text is only ever set from integer values, so it parses back to a number.
            notificationResponse.setTotalSOB(Integer.valueOf(tvTotalSouls.getText().toString()));
        }

        //Total injuries
        if (tvTotalInjured.getText().toString().length() > 0) {
            notificationResponse.setInjuriesTotal(Integer.valueOf(tvTotalInjured.getText().toString()));
        }


        // The action is chosen by comparing the button's text with the string resources, so the
        // label set by prepareView or onAcknowledgeReceived decides the request. Assign sends
        // nothing and opens AssignNotificationActivity with the notification id.
        String bottomButtonAction = btnBottomAction.getText().toString();
        if (bottomButtonAction.equals(getString(R.string.submit))) {
            viewModel.submitNotification(notificationResponse);
        } else if (bottomButtonAction.equals(getString(R.string.acknowledge))) {
            viewModel.acknowledgeNotification(notificationResponse);
        } else if (bottomButtonAction.equals(getString(R.string.assign))) {
            AssignNotificationActivity.launch(this, notificationResponse.getNotifcationID());
        }
    }

    /**
     * Wraps the text in a paragraph and appends one img tag per stored id, in list order. For
     * example, "Bird strike" with ids 42 and 57 gives "<p>Bird strike", then a tag whose src ends
     * in ViewImage/42, then one ending in 57, then "</p>". With no ids the result is "<p>Bird
     * strike</p>".
     */
    private String prepareFlightDetailsDeparture(String notificationDetails) {
        String output = "";
        if (uploadFileResponseList.size() == 0) {
            output = "<p>" + notificationDetails + "</p>";
        } else {
            String imagesPath = "";
            for (int i = 0; i < uploadFileResponseList.size(); i++) {
                String imagePath = " <img  src=\"Attachments/ViewImage/" + uploadFileResponseList.get(i).getfID() + "\" height=\"533\" width=\"800\" </img>";
                imagesPath += imagePath;
            }
            output = "<p>" + notificationDetails + imagesPath + "</p>";
        }
        return output;
    }


    /**
     * Replaces the image list and the shown count. It then rebuilds the upload queue from the
     * local images only, because remote images already have ids in uploadFileResponseList. The
     * photo row's visibility is not changed here.
     */
    @Subscribe
    public void onMessageEvent(ImageHelperContainer imageContainer) {
        imageHelperList.clear();
        imageHelperList.addAll(imageContainer.getList());
        tvPhotosCount.setText(imageHelperList.size() + "");
        imagesToUpload.clear();
        for (int i = 0; i < imageHelperList.size(); i++) {
            if (imageHelperList.get(i).isLocal())
                imagesToUpload.add(imageHelperList.get(i).getImage());
        }
    }



    /**
     * Replaces the record and recomputes the group totals with nulls counted as zero. For example,
     * flight crew 1+0+2=3, cabin crew 0 and passengers 4 give 7 injured, which is stored in the
     * record and shown. The souls field changes only when the new count is non-null.
     */
    @Subscribe
    public void onMessageEvent(NotificationResponse notificationResponseReceived) {
        this.notificationResponse = notificationResponseReceived;
        if (notificationResponseReceived.getTotalSOB() != null) {
            tvTotalSouls.setText("" + notificationResponseReceived.getTotalSOB());
        }

        Integer flightCrewF = notificationResponseReceived.getInjuriesFlightCrewFatal();
        Integer flightCrewS = notificationResponseReceived.getInjuriesFlightCrewSerious();
        Integer flightCrewM = notificationResponseReceived.getInjuriesFlightCrewMinor();

        int flightInjuredTotal = valueOrZero(flightCrewF) + valueOrZero(flightCrewS) + valueOrZero(flightCrewM);
        edtFlightCrew.setText(flightInjuredTotal + "");

        Integer cabinCrewF = notificationResponseReceived.getInjuriesCabinCrewFatal();
        Integer cabinCrewS = notificationResponseReceived.getInjuriesCabinCrewSerious();
        Integer cabinCrewM = notificationResponseReceived.getInjuriesCabinCrewMinor();

        int cabinInjuredTotal = valueOrZero(cabinCrewF) + valueOrZero(cabinCrewS) + valueOrZero(cabinCrewM);
        edtCabinCrew.setText(cabinInjuredTotal + "");

        Integer passengersF = notificationResponseReceived.getInjuriesPassengersFatal();
        Integer passengersS = notificationResponseReceived.getInjuriesPassengersSerious();
        Integer passengersM = notificationResponseReceived.getInjuriesPassengersMinor();

        int passengersInjuredTotal = valueOrZero(passengersF) + valueOrZero(passengersS) + valueOrZero(passengersM);
        edtPassengers.setText(passengersInjuredTotal + "");

        int totalInjured = flightInjuredTotal + cabinInjuredTotal + passengersInjuredTotal;

        notificationResponse.setInjuriesTotal(totalInjured);
        tvTotalInjured.setText(totalInjured + "");

    }

    /**
     * A total of 0 keeps the record's existing souls count; any other value replaces the shown
     * total, which is then stored back. For each group whose injured field is non-empty, uninjured
     * is the group total minus injured. For example, 6 cabin crew with 2 injured gives 4. A null
     * group total, or one below the injured count, stores 0.
     */
    @Subscribe
    public void onMessageEvent(UpdateNotificationTotalSoulCount updateNotificationTotalSoulCount) {
        if (updateNotificationTotalSoulCount.getTotalSoulCount() == 0) {
            if (notificationResponse.getTotalSOB() != null) {
                tvTotalSouls.setText("" + notificationResponse.getTotalSOB());
            }
        } else {
            tvTotalSouls.setText("" + updateNotificationTotalSoulCount.getTotalSoulCount());
        }
        //Souls on board set
        if (tvTotalSouls.getText().toString().length() > 0) {
            notificationResponse.setTotalSOB(Integer.valueOf(tvTotalSouls.getText().toString()));
        }

        //Cabin
        if (edtCabinCrew.getText().toString().length() > 0) {
            int injuredCabinCrew = Integer.valueOf(edtCabinCrew.getText().toString());
            if (updateNotificationTotalSoulCount.getTotalSoulFlightCabin() != null && updateNotificationTotalSoulCount.getTotalSoulFlightCabin() >= injuredCabinCrew) {
                int uninjuredCabinCrew = updateNotificationTotalSoulCount.getTotalSoulFlightCabin() - injuredCabinCrew;
                notificationResponse.setInjuriesCabinCrewNone(uninjuredCabinCrew);
            } else {
                notificationResponse.setInjuriesCabinCrewNone(0);
            }

        }

        //Flight
        if (edtFlightCrew.getText().toString().length() > 0) {
            int injuredFlightCrew = Integer.valueOf(edtFlightCrew.getText().toString());
            if (updateNotificationTotalSoulCount.getTotalSoulFlightCrew() != null && updateNotificationTotalSoulCount.getTotalSoulFlightCrew() >= injuredFlightCrew) {
                int uninjuredFlightCrew = updateNotificationTotalSoulCount.getTotalSoulFlightCrew() - injuredFlightCrew;
                notificationResponse.setInjuriesFlightCrewNone(uninjuredFlightCrew);
            } else {
                notificationResponse.setInjuriesFlightCrewNone(0);
            }

        }

        //Passengers
        if (edtPassengers.getText().toString().length() > 0) {
            int injuredPassengers = Integer.valueOf(edtPassengers.getText().toString());
            if (updateNotificationTotalSoulCount.getTotalSoulPassengers() != null && updateNotificationTotalSoulCount.getTotalSoulPassengers() >= injuredPassengers) {
                int uninjuredPassengers = updateNotificationTotalSoulCount.getTotalSoulPassengers() - injuredPassengers;
                notificationResponse.setInjuriesPassengersNone(uninjuredPassengers);
            } else {
                notificationResponse.setInjuriesPassengersNone(0);
            }

        }
    }


    @Override
    protected void onDestroy() {
        // The unregister here pairs with the register in onCreate, so no event is delivered to a
        // destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
