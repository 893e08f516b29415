/*
 * Shows and edits the fatal, serious and minor injury counts for one group of a
 * NotificationResponse passed in the intent. The CrewEnum extra picks the group (flight crew,
 * cabin crew or passengers), and so which getters fill the fields and which setters take the
 * edited values back. A notifier user gets read-only fields. Leaving the screen writes the three
 * parsed counts into the response, posts the whole response on the default EventBus and finishes.
 */
package com.fenmefen.dcaa.ui.crewdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.response.NotificationResponse;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.views.CustomEdittext;
import com.fenmefen.dcaa.helper.views.CustomTextView;
import com.fenmefen.dcaa.utils.AppConstants;
import com.fenmefen.dcaa.utils.CrewEnum;

import org.greenrobot.eventbus.EventBus;

public class CrewDetailsActivity extends BaseActivity {

    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.tvCrewTitle)
    CustomTextView tvCrewTitle;

    @BindView(R.id.edtFatal)
    CustomEdittext edtFatal;

    @BindView(R.id.edtSerious)
    CustomEdittext edtSerious;

    @BindView(R.id.edtMinor)
    CustomEdittext edtMinor;


    int userType;

    NotificationResponse notificationResponse;

    String title;

    CrewEnum crewEnum;


    /**
     * The extra keys here must match the ones read in onCreate.
     */
    public static void launch(Context context, int userType, NotificationResponse notificationResponse, String title,
                              CrewEnum crewEnum) {
        Intent intent = new Intent(context, CrewDetailsActivity.class);
        intent.putExtra("user_type", userType);
        intent.putExtra("notification_item", notificationResponse);
        intent.putExtra("title", title);
        intent.putExtra("crew_enum", crewEnum);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crew_details);
        ButterKnife.bind(this);

        // Defaults to -1 when the extra is absent.
        userType = getIntent().getIntExtra("user_type", -1);
        notificationResponse = (NotificationResponse) getIntent().getSerializableExtra("notification_item");
        title = getIntent().getStringExtra("title");
        crewEnum = (CrewEnum) getIntent().getSerializableExtra("crew_enum");

        // These run after ButterKnife.bind, since both use the bound fields.
        prepareView();
        handleData();
        tvCrewTitle.setText(title);

        imgBack.setOnClickListener(v -> onBackPressed());

    }

    /**
     * A null count leaves its field as the layout left it, and "" + value turns the Integer into
     * text, so a fatal count of 2 shows "2". A crewEnum that matches none of the three groups
     * fills nothing.
     */
    private void handleData() {
        if (crewEnum == CrewEnum.FLIGHT_CREW) {

            if (notificationResponse.getInjuriesFlightCrewFatal() != null) {
                edtFatal.setText("" + notificationResponse.getInjuriesFlightCrewFatal());
            }

            if (notificationResponse.getInjuriesFlightCrewSerious() != null) {
                edtSerious.setText("" + notificationResponse.getInjuriesFlightCrewSerious());
            }

            if (notificationResponse.getInjuriesFlightCrewMinor() != null) {
                edtMinor.setText("" + notificationResponse.getInjuriesFlightCrewMinor());
            }

        } else if (crewEnum == CrewEnum.CABIN_CREW) {

            if (notificationResponse.getInjuriesCabinCrewFatal() != null) {
                edtFatal.setText("" + notificationResponse.getInjuriesCabinCrewFatal());
            }

            if (notificationResponse.getInjuriesCabinCrewSerious() != null) {
                edtSerious.setText("" + notificationResponse.getInjuriesCabinCrewSerious());
            }

            if (notificationResponse.getInjuriesCabinCrewMinor() != null) {
                edtMinor.setText("" + notificationResponse.getInjuriesCabinCrewMinor());
            }

        } else if (crewEnum == CrewEnum.PASSENGERS) {

            if (notificationResponse.getInjuriesPassengersFatal() != null) {
                edtFatal.setText("" + notificationResponse.getInjuriesPassengersFatal());
            }

            if (notificationResponse.getInjuriesPassengersSerious() != null) {
                edtSerious.setText("" + notificationResponse.getInjuriesPassengersSerious());
            }

            if (notificationResponse.getInjuriesPassengersMinor() != null) {
                edtMinor.setText("" + notificationResponse.getInjuriesPassengersMinor());
            }
        }
    }

    /**
     * Only the notifier user type loses editing; every other user type, including the default -1,
     * keeps the fields editable.
     */
    private void prepareView() {
        if (userType == AppConstants.USER_NOTIFIER_TYPE) {
            edtFatal.setEnabled(false);
            edtSerious.setEnabled(false);
            edtMinor.setEnabled(false);
        }
    }

    /**
     * Does not call the base back handling, so leaving the screen always runs through
     * updateCreateNotificationRequest, which closes the activity with finish.
     */
    @Override
    public void onBackPressed() {
        updateCreateNotificationRequest();
    }

    /**
     * The same group chosen in handleData gets its counts written back. A count that was null
     * shows as an empty field and so returns as 0. This also happens for a notifier, whose fields
     * cannot be edited.
     */
    private void updateCreateNotificationRequest() {

        // An empty field counts as 0. Other text must be a decimal integer, since
        // Integer.valueOf throws NumberFormatException on non-numeric text.
        Integer fatal = parseCount(edtFatal);
        Integer serious = parseCount(edtSerious);
        Integer minor = parseCount(edtMinor);

        if (crewEnum == CrewEnum.FLIGHT_CREW) {
            notificationResponse.setInjuriesFlightCrewFatal(fatal);
            notificationResponse.setInjuriesFlightCrewSerious(serious);
            notificationResponse.setInjuriesFlightCrewMinor(minor);

        } else if (crewEnum == CrewEnum.CABIN_CREW) {

            notificationResponse.setInjuriesCabinCrewFatal(fatal);
            notificationResponse.setInjuriesCabinCrewSerious(serious);
            notificationResponse.setInjuriesCabinCrewMinor(minor);
        } else if (crewEnum == CrewEnum.PASSENGERS) {

            notificationResponse.setInjuriesPassengersFatal(fatal);
            notificationResponse.setInjuriesPassengersSerious(serious);
            notificationResponse.setInjuriesPassengersMinor(minor);

        }

        // Posts the whole response, so counts of the other two groups go out unchanged.
        EventBus.getDefault().post(notificationResponse);
        finish();
    }

    /**
     * Trims the text first, so " 4 " gives 4 and a field of only spaces gives 0.
     */
    private Integer parseCount(CustomEdittext edt) {
        String text = edt.getText().toString().trim();
        return text.isEmpty() ? 0 : Integer.valueOf(text);
    }
}
