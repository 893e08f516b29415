/*
 * Collects the second step of a new notification: free-text details, destinations, photos and the
 * souls and injury counts, then submits it through CreateNotificationViewModel. The request object
 * comes in through the launch Intent and is replaced whenever an updated copy arrives over
 * EventBus from the souls or crew screens, which also refresh the on-screen totals. On submit, any
 * selected images are uploaded one at a time, and each upload response triggers the next upload.
 * After the last response, the details are built as HTML with the uploaded image references
 * embedded, and the notification is sent. Loading, error, upload and created results all come back
 * through LiveData observers registered in onCreate.
 */
package com.fenmefen.dcaa.ui.create_notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.fenmefen.dcaa.data.remote.request.CreateNotificationRequest;
import com.fenmefen.dcaa.data.remote.response.NotificationResponse;
import com.fenmefen.dcaa.data.remote.response.UploadFileResponse;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.ui.create_notification.souls.TotalSoulsActivity;
import com.fenmefen.dcaa.ui.viewer.ImagesHandlerActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.CrewEnum;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Subscribes to EventBus for the whole activity lifetime, registering in onCreate and
 * unregistering in onDestroy, so updates from the child screens reach it while they are in front.
 */
public class CreateNotificationStepTwoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.edtDetails)
    EditText edtDetails;
    @BindView(R.id.photosLayout)
    LinearLayout photosLayout;
    @BindView(R.id.edtIntendedDestination)
    EditText edtIntendedDestination;
    @BindView(R.id.edtActualDestination)
    EditText edtActualDestination;
    @BindView(R.id.totalSoulsLayout)
    LinearLayout totalSoulsLayout;
    @BindView(R.id.tvTotalSouls)
    TextView tvTotalSouls;
    @BindView(R.id.layoutFlightCrew)
    LinearLayout layoutFlightCrew;
    @BindView(R.id.tvFlightCrew)
    TextView tvFlightCrew;
    @BindView(R.id.layoutCabinCrew)
    LinearLayout layoutCabinCrew;
    @BindView(R.id.tvCabinCrew)
    TextView tvCabinCrew;
    @BindView(R.id.layoutPassengers)
    LinearLayout layoutPassengers;
    @BindView(R.id.tvPassengers)
    TextView tvPassengers;
    @BindView(R.id.tvTotalInjured)
    TextView tvTotalInjured;

    @BindView(R.id.btnBottomAction)
    Button submitBtn;



    /**
     * Holds the photos picked in ImagesHandlerActivity; it is replaced wholesale by each
     * ImageHelperContainer event and read in order during upload.
     */
    ArrayList<ImageHelper> imageHelperList;
    CreateNotificationRequest createNotificationRequest;
    CreateNotificationViewModel viewModel;
    /**
     * Upload results in upload order; prepareFlightDetailsDeparture turns each entry into one img
     * tag.
     */
    private List<UploadFileResponse> uploadFileResponseList;
    /**
     * Index of the next image to upload, so it is one ahead of the upload in flight; it is reset
     * to 0 on every submit.
     */
    private int uploadIndex = 0;

    LoadingProgressBar loadingProgressBar;

    /**
     * The request must be Serializable, because it travels as an Intent extra under the same key
     * that onCreate reads back.
     */
    public static void launch(Context context, CreateNotificationRequest request) {
        Intent intent = new Intent(context, CreateNotificationStepTwoActivity.class);
        intent.putExtra("create_notification_request", request);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_notification_step_two);
        ButterKnife.bind(this);

        loadingProgressBar = new LoadingProgressBar();
        viewModel = ViewModelProviders.of(this).get(CreateNotificationViewModel.class);

        // These observers are tied to this activity's lifecycle, so results are only delivered
        // while it is at least started.
        viewModel.getLoadingRequest().observe(this, this::onLoadingStatusChanged);
        viewModel.getErrorMessage().observe(this, this::onErrorReceived);
        viewModel.getUploadFileLiveData().observe(this, this::onUploadFileReceived );
        viewModel.getNotificationLiveData().observe(this, this::onNotificationCreated);


        // This becomes the working request that the child screens edit and post back through
        // onMessageEvent(CreateNotificationRequest).
        createNotificationRequest = (CreateNotificationRequest) getIntent().getSerializableExtra("create_notification_request");
        uploadFileResponseList = new ArrayList<>();
        imageHelperList = new ArrayList<>();

        imgBack.setOnClickListener(this);
        photosLayout.setOnClickListener(this);
        totalSoulsLayout.setOnClickListener(this);
        layoutFlightCrew.setOnClickListener(this);
        layoutCabinCrew.setOnClickListener(this);
        layoutPassengers.setOnClickListener(this);
        submitBtn.setOnClickListener(this);

        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onCreate path from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Chains the uploads: each response is stored, then either the next image is uploaded or, once
     * uploadIndex reaches the list size, the notification is sent. With 3 images, submit uploads
     * image 0, and the three responses upload images 1 and 2 and then call addNewNotification.
     */
    private void onUploadFileReceived(UploadFileResponse response) {
        uploadFileResponseList.add(response);

        if (uploadIndex < imageHelperList.size()) {
            viewModel.uploadNotificationImages(new File(imageHelperList.get(uploadIndex).getImage()));
            uploadIndex++;
        } else {
            addNewNotification();
        }
    }

    private void addNewNotification() {
        // This must run after all uploads finish, because the uploaded file references are
        // embedded into the details text.
        String details = prepareFlightDetailsDeparture(edtDetails.getText().toString().trim());
        String intendedDest = edtIntendedDestination.getText().toString().trim();
        String actualDest = edtActualDestination.getText().toString().trim();

        // Blank fields are skipped, so any value already on the request from an earlier step is
        // left unchanged rather than cleared.
        if (!details.equals("")) {
            createNotificationRequest.setFlightDetailsDeparture(details);
        }
        if (!intendedDest.equals("")) {
            createNotificationRequest.setFlightDetailsIntendedDestination(intendedDest);
        }

        if (!actualDest.equals("")) {
            createNotificationRequest.setFlightDetailsActualDestination(actualDest);
        }


        // The current user is set as both owner and creator, and the creation time is stamped just
        // before sending.
        createNotificationRequest.setUserID(viewModel.getCurrentUserId());
        createNotificationRequest.setNotificationCreatedBy(viewModel.getCurrentUserId());
        createNotificationRequest.setNotificationDateCreated(CommonUtils.getInstance().getCurrentDateTime());
        viewModel.addNotification(createNotificationRequest);

    }

    /**
     * Returns "" when there is neither text nor an upload, which makes addNewNotification skip
     * setting the field.
     */
    private String prepareFlightDetailsDeparture(String details) {
        String enteredDetails = "";
        String allImages = "";

        // With no uploads, the text is HTML-escaped and wrapped in one paragraph; for example, a&b
        // becomes <p>a&amp;b</p>.
        if (uploadFileResponseList.size() == 0) {
            if (!TextUtils.isEmpty(details)) {
                enteredDetails = "<p>" + TextUtils.htmlEncode(details) + "</p>";
            }

        } else {


            for (int j = 0; j < uploadFileResponseList.size(); j++) {

                // The title and id of each upload are HTML-escaped before being placed in
                // attributes; the src is a relative Attachments/ViewImage path and the size is
                // fixed at 800x533.
                allImages += " <img " + "title=\"" + TextUtils.htmlEncode(String.valueOf(uploadFileResponseList.get(j).getfName())) + "\" " + "src=\"" + "Attachments/ViewImage/" + TextUtils.htmlEncode(String.valueOf(uploadFileResponseList.get(j).getfID())) + "\" height=\"533\" width=\"800\"></img>";
            }

            // The images follow the escaped text inside the same paragraph, even when the text is
            // empty; one upload and empty text give <p> <img ...></img></p>.
            enteredDetails = "<p>" + TextUtils.htmlEncode(details) + allImages + "</p>";

        }

        return enteredDetails;
    }


    private void onLoadingStatusChanged(Boolean loading) {
        if (loading) {
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        } else {
            // Dismissing with state loss avoids an exception if loading ends after the activity
            // has saved its state.
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    private void onErrorReceived(String msg) {
        CommonUtils.showSnackBar(parent, msg);
    }

    private void onNotificationCreated(NotificationResponse response){

        CommonUtils.showSnackBar(parent, getString(R.string.notification_created));
        Toast.makeText(this, getString(R.string.notification_created),Toast.LENGTH_LONG).show();
        // The plain string event tells other EventBus subscribers that a notification now exists,
        // just before this screen closes.
        EventBus.getDefault().post("notification_created");
        finish();
    }


    @Override
    public void onClick(View view) {
        // Each child screen receives the current request so it can edit that request and post it
        // back over EventBus.
        if (view.getId() == totalSoulsLayout.getId())
            TotalSoulsActivity.launch(this, createNotificationRequest, true);
        else if (view.getId() == layoutFlightCrew.getId())
            CrewCreateNotificationActivity.launch(this, createNotificationRequest, null, false, getString(R.string.flight_crew), CrewEnum.FLIGHT_CREW);
        else if (view.getId() == layoutCabinCrew.getId())
            CrewCreateNotificationActivity.launch(this, createNotificationRequest, null, false, getString(R.string.cabin_crew), CrewEnum.CABIN_CREW);
        else if (view.getId() == layoutPassengers.getId())
            CrewCreateNotificationActivity.launch(this, createNotificationRequest, null, false, getString(R.string.passengers), CrewEnum.PASSENGERS);
        else if (view.getId() == submitBtn.getId())
            onSubmitClicked();
        else if (view.getId() == photosLayout.getId())
            ImagesHandlerActivity.launch(this, imageHelperList);
        else if (view.getId() == imgBack.getId())
            finish();
    }

    private void onSubmitClicked(){
        // Resetting here lets a retry after a failed attempt start again from the first image,
        // without keeping results from the earlier attempt.
        uploadIndex = 0;
        uploadFileResponseList.clear();
        // With no photos, the notification is sent at once; otherwise the first upload starts the
        // chain that onUploadFileReceived continues.
        if (imageHelperList.size() > 0) {
            viewModel.uploadNotificationImages(new File(imageHelperList.get(uploadIndex).getImage()));
            uploadIndex++;
        } else {
            addNewNotification();
        }


    }


    /**
     * Adopts the edited request from a child screen and recomputes the displayed totals from it.
     * For example, flight crew 1/0/2, cabin crew 0/1/0 and passengers 3/0/0 give 3, 1 and 3, for a
     * total of 7.
     */
    @Subscribe
    public void onMessageEvent(CreateNotificationRequest request) {
        this.createNotificationRequest = request;

        // Total Souls on Board
        Integer total = request.getTotalSOB();
        tvTotalSouls.setText(total + "");

        // Total flight crew
        Integer flightCrewTotal = request.getInjuriesFlightCrewFatal()
                + request.getInjuriesFlightCrewSerious()
                + request.getInjuriesFlightCrewMinor();
        tvFlightCrew.setText(flightCrewTotal + "");

        // Total cabin crew
        Integer cabinCrewTotal = request.getInjuriesCabinCrewFatal()
                + request.getInjuriesCabinCrewSerious()
                + request.getInjuriesCabinCrewMinor();
        tvCabinCrew.setText(cabinCrewTotal + "");

        // Total passengers
        Integer passengersCrewTotal = request.getInjuriesPassengersFatal()
                + request.getInjuriesPassengersSerious()
                + request.getInjuriesPassengersMinor();
        tvPassengers.setText(passengersCrewTotal + "");

        // Total Number of Injuries
        Integer totalInjuries = flightCrewTotal + cabinCrewTotal + passengersCrewTotal;
        // The computed injury total is written back onto the request, so the submitted value
        // always matches what is displayed.
        request.setInjuriesTotal(totalInjuries);
        tvTotalInjured.setText(totalInjuries + "");


    }

    /**
     * Replaces rather than appends, so the list always mirrors the latest selection from the image
     * screen.
     */
    @Subscribe
    public void onMessageEvent(ImageHelperContainer container) {
        imageHelperList.clear();
        imageHelperList.addAll(container.getList());


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
