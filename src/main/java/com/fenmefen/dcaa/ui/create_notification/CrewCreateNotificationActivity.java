/*
 * Collects fatal, serious and minor injury counts for one group: flight crew, cabin crew or
 * passengers. launch packs the target object, a mode flag, a title and the group into Intent
 * extras, and onCreate reads them back under the same keys. Leaving the screen, by the system back
 * action or the back image, writes the three counts into the CreateNotificationRequest or the
 * Occurence. It then posts that object on the default EventBus and finishes.
 */
package com.fenmefen.dcaa.ui.create_notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Occurence;
import com.fenmefen.dcaa.data.remote.request.CreateNotificationRequest;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.views.CustomEdittext;
import com.fenmefen.dcaa.helper.views.CustomTextView;
import com.fenmefen.dcaa.utils.CrewEnum;

import org.greenrobot.eventbus.EventBus;

public class CrewCreateNotificationActivity extends BaseActivity {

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

    String title;
    CrewEnum crewEnum;
    boolean isOccurence;
    Occurence occurence;
    CreateNotificationRequest createNotificationRequest;

    /**
     * The key strings here and in onCreate must stay identical. Only the object selected by
     * isOccurence is used later, and the other is never dereferenced.
     */
    public static void launch(Context context, CreateNotificationRequest notificationRequest, Occurence occurence,
                              boolean isOccurence, String title, CrewEnum crewEnum) {
        Intent intent = new Intent(context, CrewCreateNotificationActivity.class);
        intent.putExtra("create_notification_request", notificationRequest);
        intent.putExtra("occurrence_item", occurence);
        intent.putExtra("is_occurrence", isOccurence);
        intent.putExtra("title", title);
        intent.putExtra("crew_enum", crewEnum);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crew_details);
        ButterKnife.bind(this);


        createNotificationRequest = (CreateNotificationRequest) getIntent().getSerializableExtra("create_notification_request");
        occurence = (Occurence) getIntent().getSerializableExtra("occurrence_item");
        // A missing flag reads as false, which selects the request branch.
        isOccurence = getIntent().getBooleanExtra("is_occurrence", false);
        title = getIntent().getStringExtra("title");
        crewEnum = (CrewEnum) getIntent().getSerializableExtra("crew_enum");
        tvCrewTitle.setText(title);

        // Both ways back end in updateCreateNotificationRequest.
        imgBack.setOnClickListener(v -> onBackPressed());
    }

    /**
     * super.onBackPressed is not called, and the finish() at the end of
     * updateCreateNotificationRequest closes the screen instead.
     */
    @Override
    public void onBackPressed() {
        updateCreateNotificationRequest();
    }

    /**
     * If crewEnum matches none of the three values, for example null, no count is written, yet the
     * object is still posted and the screen still finishes.
     */
    private void updateCreateNotificationRequest() {
        // An empty field counts as 0. Integer.valueOf throws NumberFormatException on non-numeric
        // text, so any filled field must hold a whole number before leaving.
        Integer fatal = parseCount(edtFatal);
        Integer serious = parseCount(edtSerious);
        Integer minor = parseCount(edtMinor);
        if (!isOccurence) {
            if (crewEnum == CrewEnum.FLIGHT_CREW) {
                createNotificationRequest.setInjuriesFlightCrewFatal(fatal);
                createNotificationRequest.setInjuriesFlightCrewSerious(serious);
                createNotificationRequest.setInjuriesFlightCrewMinor(minor);

            } else if (crewEnum == CrewEnum.CABIN_CREW) {
                createNotificationRequest.setInjuriesCabinCrewFatal(fatal);
                createNotificationRequest.setInjuriesCabinCrewSerious(serious);
                createNotificationRequest.setInjuriesCabinCrewMinor(minor);

            } else if (crewEnum == CrewEnum.PASSENGERS) {
                createNotificationRequest.setInjuriesPassengersFatal(fatal);
                createNotificationRequest.setInjuriesPassengersSerious(serious);
                createNotificationRequest.setInjuriesPassengersMinor(minor);

            }
            // Subscribers get the updated object from this post, which happens before finish().
            EventBus.getDefault().post(createNotificationRequest);

        } else {
            if (crewEnum == CrewEnum.FLIGHT_CREW) {
                occurence.setFInjuriesFlightCrewFatal(fatal);
                occurence.setFInjuriesFlightCrewSerious(serious);
                occurence.setFInjuriesFlightCrewMinor(minor);
            } else if (crewEnum == CrewEnum.CABIN_CREW) {
                occurence.setFInjuriesCabinCrewFatal(fatal);
                occurence.setFInjuriesCabinCrewSerious(serious);
                occurence.setFInjuriesCabinCrewMinor(minor);

            } else if (crewEnum == CrewEnum.PASSENGERS) {
                occurence.setFInjuriesPassengersFatal(fatal);
                occurence.setFInjuriesPassengersSerious(serious);
                occurence.setFInjuriesPassengersMinor(minor);
            }
            EventBus.getDefault().post(occurence);
        }
        finish();
    }

    /**
     * Trims first, so " 5 " yields 5 and whitespace-only text yields 0. "-3" parses as -3, and
     * "3000000000" overflows an int and throws.
     */
    private Integer parseCount(CustomEdittext edt) {
        String text = edt.getText().toString().trim();
        return text.isEmpty() ? 0 : Integer.valueOf(text);
    }
}
