/*
 * Collects flight crew, cabin crew and passenger counts from three text fields and, when the
 * screen is left by the back arrow or the system back action, posts them on the default EventBus.
 * The screen is started through one of two launch overloads, and the boolean extra picks the
 * branch in updateNotificationRequest. When it is true, the total is stored on the passed
 * CreateNotificationRequest and that request is posted. Otherwise a new
 * UpdateNotificationTotalSoulCount carrying each count and their sum is posted. The activity
 * finishes after posting.
 */
package com.fenmefen.dcaa.ui.create_notification.souls;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.request.CreateNotificationRequest;
import com.fenmefen.dcaa.data.remote.response.NotificationResponse;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.UpdateNotificationTotalSoulCount;
import com.fenmefen.dcaa.helper.views.CustomEdittext;

import org.greenrobot.eventbus.EventBus;

public class TotalSoulsActivity extends BaseActivity {

    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.edtFlightCrew)
    CustomEdittext edtFlightCrew;

    @BindView(R.id.edtCabinCrew)
    CustomEdittext edtCabinCrew;

    @BindView(R.id.edtPassengers)
    CustomEdittext edtPassengers;


    CreateNotificationRequest createNotificationRequest;

    private UpdateNotificationTotalSoulCount updateNotificationTotalSoulCount;

    /**
     * Read from the intent in onCreate, defaulting to false; true requires the create request
     * extra, because that branch dereferences createNotificationRequest.
     */
    private boolean isCreateOrUpdateNotification = false;

    private NotificationResponse notificationResponse;

    int userType = -1;


    /**
     * The extra keys here must match the ones read in onCreate.
     */
    public static void launch(Context context, CreateNotificationRequest request, boolean status) {
        Intent intent = new Intent(context, TotalSoulsActivity.class);
        intent.putExtra("create_notification_request", request);
        intent.putExtra("is_create_update_notification", status);
        context.startActivity(intent);
    }

    /**
     * Carries no create request extra, so createNotificationRequest stays null; status must be
     * false for the update branch to run.
     */
    public static void launch(Context context, NotificationResponse notificationResponse, boolean status) {
        Intent intent = new Intent(context, TotalSoulsActivity.class);
        intent.putExtra("update_notification_request", notificationResponse);
        intent.putExtra("is_create_update_notification", status);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_souls);
        ButterKnife.bind(this);

        createNotificationRequest = (CreateNotificationRequest) getIntent().getSerializableExtra("create_notification_request");
        isCreateOrUpdateNotification = getIntent().getBooleanExtra("is_create_update_notification", false);

        notificationResponse = (NotificationResponse) getIntent().getSerializableExtra("update_notification_request");

        // The back arrow goes through onBackPressed, so both exits post the counts.
        imgBack.setOnClickListener(v -> onBackPressed());

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The counts are read and posted after the base back handling.
        updateNotificationRequest();
    }

    private void updateNotificationRequest() {

        // An empty field counts as 0. Any other text must be a decimal integer, since
        // Integer.valueOf throws NumberFormatException on non-numeric text.
        Integer flightCrew = parseCount(edtFlightCrew);
        Integer cabinCrew = parseCount(edtCabinCrew);
        Integer passengers = parseCount(edtPassengers);

        if (isCreateOrUpdateNotification) {

            // For example, 3 flight crew, 5 cabin crew and 150 passengers give a total of 158.
            createNotificationRequest.setTotalSOB(flightCrew + cabinCrew + passengers);
            EventBus.getDefault().post(createNotificationRequest);
        } else {
            updateNotificationTotalSoulCount = new UpdateNotificationTotalSoulCount();
            // The cabin crew count is stored through setTotalSoulFlightCabin.
            updateNotificationTotalSoulCount.setTotalSoulFlightCabin(cabinCrew);
            updateNotificationTotalSoulCount.setTotalSoulFlightCrew(flightCrew);
            updateNotificationTotalSoulCount.setTotalSoulPassengers(passengers);
            int totalSoulCount = flightCrew + cabinCrew + passengers;
            updateNotificationTotalSoulCount.setTotalSoulCount(totalSoulCount);

            EventBus.getDefault().post(updateNotificationTotalSoulCount);
        }
        finish();
    }

    /**
     * Trims the field first, so " 12 " gives 12 and a field of only spaces counts as 0; a leading
     * sign is accepted, so "-3" gives -3.
     */
    private Integer parseCount(CustomEdittext edt) {
        String text = edt.getText().toString().trim();
        return text.isEmpty() ? 0 : Integer.valueOf(text);
    }
}
