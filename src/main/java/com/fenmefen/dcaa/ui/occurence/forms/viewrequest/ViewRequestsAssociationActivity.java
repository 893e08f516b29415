/*
 * Shows a per-section summary of the information requests raised for one occurrence or one case,
 * and opens the detailed list for a tapped section. launch packs the ids, association type,
 * heading and occurrence flag into the intent, and onCreate reads them back with the same keys.
 * onCreate then shows either the occurrence or the case scroll view and connects the LiveData of
 * ViewRequestsViewModel to the UI handlers. Each onResume reloads the requests, so the counts
 * refresh after returning from another screen. onRequestsListReceived turns the list into
 * "answered/raised" labels, and onClick maps every section layout to a numeric section id passed
 * to ViewRequestsSubActivity.
 */
package com.fenmefen.dcaa.ui.occurence.forms.viewrequest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Request;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.ui.occurence.forms.createrequest.AssociationType;
import com.fenmefen.dcaa.ui.occurence.forms.createrequest.CreateRequestActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.util.ArrayList;
import java.util.List;

public class ViewRequestsAssociationActivity  extends BaseActivity implements View.OnClickListener, SessionExpirationListener {

    /**
     * The extra keys written here must match the keys onCreate reads. The association type is read
     * back with getSerializableExtra and cast, so it travels as a Serializable extra.
     */
    public static void launch(Context context, int occurenceId, String externalId, AssociationType associationType, String heading, boolean isOccurence)
    {
        Intent intent=new Intent(context, ViewRequestsAssociationActivity.class);
        intent.putExtra("occurence_id",occurenceId);
        intent.putExtra("external_id",externalId);
        intent.putExtra("association_type", associationType);
        intent.putExtra("heading", heading);
        intent.putExtra("is_occurrence", isOccurence);

        context.startActivity(intent);
    }

    @BindView(R.id.parent)
    LinearLayout parent;

    @BindView(R.id.caseScrollview)
    ScrollView caseScrollview;
    @BindView(R.id.occScrollview)
    ScrollView occScrollview;

    @BindView(R.id.airTrafficLayout)
    LinearLayout airTrafficLayout;
    @BindView(R.id.pilotInformationLayout)
    LinearLayout pilotInformationLayout;
    @BindView(R.id.flightDetailsLayout)
    LinearLayout flightDetailsLayout;
    @BindView(R.id.intendedDestinationLayout)
    LinearLayout intendedDestinationLayout;
    @BindView(R.id.actualDestinationLayout)
    LinearLayout actualDestinationLayout;
    @BindView(R.id.dangerousGoodsLayout)
    LinearLayout dangerousGoodsLayout;
    @BindView(R.id.summaryDescriptionLayout)
    LinearLayout summaryDescriptionLayout;
    @BindView(R.id.postActionLayout)
    LinearLayout postActionLayout;
    @BindView(R.id.historyFlightLayout)
    LinearLayout historyFlightLayout;
    @BindView(R.id.damageToAircraftLayout)
    LinearLayout damageToAircraftLayout;
    @BindView(R.id.meteorologicalInfoLayout)
    LinearLayout meteorologicalInfoLayout;
    @BindView(R.id.aidsToNavigationLayout)
    LinearLayout aidsToNavigationLayout;
    @BindView(R.id.communicationLayout)
    LinearLayout communicationLayout;
    @BindView(R.id.aerodromInfoLayout)
    LinearLayout aerodromInfoLayout;
    @BindView(R.id.flightRecorderLayout)
    LinearLayout flightRecorderLayout;
    @BindView(R.id.wreckageImpactLayout)
    LinearLayout wreckageImpactLayout;
    @BindView(R.id.medicalPathologicalLayout)
    LinearLayout medicalPathologicalLayout;
    @BindView(R.id.fireLayout)
    LinearLayout fireLayout;
    @BindView(R.id.testsResearchLayout)
    LinearLayout testsResearchLayout;
    @BindView(R.id.organazationalLayout)
    LinearLayout organazationalLayout;
    @BindView(R.id.otherObservationLayout)
    LinearLayout otherObservationLayout;
    @BindView(R.id.contributoryFactorsLayout)
    LinearLayout contributoryFactorsLayout;
    @BindView(R.id.safetyRecommendationsLayout)
    LinearLayout safetyRecommendationsLayout;

    @BindView(R.id.tvAdd)
    TextView tvAdd;

    ViewRequestsViewModel viewModel;
    LoadingProgressBar loadingProgressBar;
    /**
     * This holds -1 when the occurrence_id extra is missing. It feeds the occurrence fetch and is
     * passed on unchanged to the create and sub-request screens.
     */
    int occurrenceOrCaseId;
    /**
     * For cases, this external id is the lookup key sent to the view model, not the numeric id.
     */
    String externalOccurrenceCaseId;
    List<Request> requestsList;
    /**
     * The session expiry dialog is created lazily on the first expiry and then reused, so repeated
     * expiry events do not build new dialogs.
     */
    private SessionExpirationDialog expirationDialog;
    AssociationType associationType;
    boolean isOccurrence;

    @BindView(R.id.tvAirTrafficAnswers)
    TextView tvAirTrafficAnswers;
    @BindView(R.id.tvFlightDetailsAnswers)
    TextView tvFlightDetailsAnswers;
    @BindView(R.id.tvOrganazationalAnswers)
    TextView tvOrganazationalAnswers;
    @BindView(R.id.tvPostActionAnswers)
    TextView tvPostActionAnswers;
    @BindView(R.id.tvPilotInformationAnswers)
    TextView tvPilotInformationAnswers;
    @BindView(R.id.tvActualDestinationAnswers)
    TextView tvActualDestinationAnswers;
    @BindView(R.id.tvSafetyRecommendationsAnswers)
    TextView tvSafetyRecommendationsAnswers;
    @BindView(R.id.tvOtherObservationAnswers)
    TextView tvOtherObservationAnswers;
    @BindView(R.id.tvIntendedDestinationAnswers)
    TextView tvIntendedDestinationAnswers;
    @BindView(R.id.tvTestsResearchAnswers)
    TextView tvTestsResearchAnswers;
    @BindView(R.id.tvSummerDescriptionAnswers)
    TextView tvSummerDescriptionAnswers;
    @BindView(R.id.tvContributoryFactorsAnswers)
    TextView tvContributoryFactorsAnswers;


    @BindView(R.id.tvFlightHistory)
    TextView tvFlightHistory;
    @BindView(R.id.tvDamageToAircraft)
    TextView tvDamageToAircraft;
    @BindView(R.id.tvMeteorologicalInfo)
    TextView tvMeteorologicalInfo;
    @BindView(R.id.tvAidsToNavigation)
    TextView tvAidsToNavigation;
    @BindView(R.id.tvCommunication)
    TextView tvCommunication;
    @BindView(R.id.tvAerodromInfo)
    TextView tvAerodromInfo;
    @BindView(R.id.tvFlightRecorder)
    TextView tvFlightRecorder;
    @BindView(R.id.tvWreckageImpact)
    TextView tvWreckageImpact;
    @BindView(R.id.tvMedicalPathological)
    TextView tvMedicalPathological;
    @BindView(R.id.tvFireAnswers)
    TextView tvFireAnswers;
    @BindView(R.id.tvDangerousGoodsAnswers)
    TextView tvDangerousGoodsAnswers;

    String heading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_requests);
        ButterKnife.bind(this);//for butterknife binding
        // Missing extras default to -1, null and false, so a bare intent falls into the case
        // branch with a null external id.
        occurrenceOrCaseId = getIntent().getIntExtra("occurence_id", -1);
        externalOccurrenceCaseId = getIntent().getStringExtra("external_id");
        associationType = (AssociationType) getIntent().getSerializableExtra("association_type");
        heading = getIntent().getStringExtra("heading");
        isOccurrence = getIntent().getBooleanExtra("is_occurrence", false);

        // Only one of the two scroll views is visible at a time, chosen by the is_occurrence flag.
        if (isOccurrence) {
            occScrollview.setVisibility(View.VISIBLE);
            caseScrollview.setVisibility(View.GONE);
        } else {
            occScrollview.setVisibility(View.GONE);
            caseScrollview.setVisibility(View.VISIBLE);
        }

        // The list must exist before the observers are attached, because onRequestsListReceived
        // clears it on every delivery.
        requestsList = new ArrayList<>();
        loadingProgressBar = new LoadingProgressBar();

        // The view model is scoped to this activity, so it and its LiveData outlive configuration
        // changes. The observers below are bound to the activity lifecycle and stop when it is
        // destroyed.
        viewModel = ViewModelProviders.of(ViewRequestsAssociationActivity.this).get(ViewRequestsViewModel.class);
        viewModel.getLoadingRequest().observe(this, show -> onLoadingStatusChanged(show));
        viewModel.getErrorMessage().observe(this, error -> onErrorReceived(error));
        viewModel.getUserExpired().observe(this, userExpired -> onUserExpired(userExpired));
        viewModel.getRequestsLiveData().observe(this, requestList -> onRequestsListReceived(requestList));

        // All section layouts share this activity as click listener; onClick tells them apart by
        // view id.
        airTrafficLayout.setOnClickListener(this);
        pilotInformationLayout.setOnClickListener(this);
        flightDetailsLayout.setOnClickListener(this);
        intendedDestinationLayout.setOnClickListener(this);
        actualDestinationLayout.setOnClickListener(this);
        dangerousGoodsLayout.setOnClickListener(this);
        summaryDescriptionLayout.setOnClickListener(this);
        postActionLayout.setOnClickListener(this);
        historyFlightLayout.setOnClickListener(this);
        damageToAircraftLayout.setOnClickListener(this);
        meteorologicalInfoLayout.setOnClickListener(this);
        aidsToNavigationLayout.setOnClickListener(this);
        communicationLayout.setOnClickListener(this);
        aerodromInfoLayout.setOnClickListener(this);
        flightRecorderLayout.setOnClickListener(this);
        wreckageImpactLayout.setOnClickListener(this);
        medicalPathologicalLayout.setOnClickListener(this);
        fireLayout.setOnClickListener(this);
        testsResearchLayout.setOnClickListener(this);
        organazationalLayout.setOnClickListener(this);
        otherObservationLayout.setOnClickListener(this);
        contributoryFactorsLayout.setOnClickListener(this);
        safetyRecommendationsLayout.setOnClickListener(this);

        tvAdd.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The reload runs on every resume, not just once in onCreate, so requests created or
        // answered on another screen show up when the user returns. Occurrences are fetched by
        // numeric id, cases by external id.
        if (isOccurrence) {
            viewModel.getOccurrenceRequestsList(occurrenceOrCaseId);
        } else {
            viewModel.getCaseRequestsList(externalOccurrenceCaseId);
        }
    }

    /**
     * The tally rebuilds requestsList from the new delivery. For each of sections 18 to 25, it
     * counts the raised requests and sums the parsed ieAnswerRequest values. Sections 18 to 25
     * match air traffic through post action in onClick.
     */
    private void onRequestsListReceived(List<Request> requests) {
        requestsList.clear();
        requestsList.addAll(requests);

        // Each section has its own pair of counters: raised counts the requests, and answered sums
        // their answer values.
        int airTraficRaised = 0;
        int airTraficAnswered = 0;

        int pilotInfoRaised = 0;
        int pilotInfoAnswered = 0;

        int flightDetailsRaised = 0;
        int flightDetailsAnswered = 0;

        int intendedDestnRaised = 0;
        int intendedDestnAnswered = 0;

        int actualDestnRaised = 0;
        int actualDestnAnswered = 0;

        int dangerousGoodsRaised = 0;
        int dangerousGoodsAnswered = 0;

        int summaryDecRaised = 0;
        int summaryDecAnswered = 0;

        int postActionRaised = 0;
        int postActionAnswered = 0;

        for(int i=0;i<requests.size();i++)
        {
            // A null or empty answer string counts as 0. Any other string is parsed as an int, so
            // a non-numeric value throws NumberFormatException and aborts the whole update. The
            // answered figure is a sum of these values, not a count of answered requests:
            // section-18 requests with "1", "0" and null give "1/3".
            int answered = 0;
            if( requests.get(i).getIeAnswerRequest() != null && !requests.get(i).getIeAnswerRequest().equals(""))
                answered = Integer.parseInt(requests.get(i).getIeAnswerRequest());

            // Requests whose section is outside 18 to 25 are still kept in requestsList but add
            // nothing to any label here.
            if( requests.get(i).getRequestAssociatedSection() == 18 ) {
                airTraficRaised++;
                airTraficAnswered = airTraficAnswered + answered;
            } else if( requests.get(i).getRequestAssociatedSection() == 19 ) {
                pilotInfoRaised++;
                pilotInfoAnswered = pilotInfoAnswered + answered;
            } else if( requests.get(i).getRequestAssociatedSection() == 20 ) {
                flightDetailsRaised++;
                flightDetailsAnswered = flightDetailsAnswered + answered;
            } else if( requests.get(i).getRequestAssociatedSection() == 21 ) {
                intendedDestnRaised++;
                intendedDestnAnswered = intendedDestnAnswered + answered;
            } else if( requests.get(i).getRequestAssociatedSection() == 22 ) {
                actualDestnRaised++;
                actualDestnAnswered = actualDestnAnswered + answered;
            } else if( requests.get(i).getRequestAssociatedSection() == 23 ) {
                dangerousGoodsRaised++;
                dangerousGoodsAnswered = dangerousGoodsAnswered + answered;
            } else if( requests.get(i).getRequestAssociatedSection() == 24 ) {
                summaryDecRaised++;
                summaryDecAnswered = summaryDecAnswered + answered;
            } else if( requests.get(i).getRequestAssociatedSection() == 25 ) {
                postActionRaised++;
                postActionAnswered = postActionAnswered + answered;
            }

        }

        // A label changes only when its section has at least one request. A section with none
        // keeps whatever text it already shows, including a count from an earlier delivery.
        if(airTraficRaised != 0)
            tvAirTrafficAnswers.setText(airTraficAnswered + "/" + airTraficRaised);
        if(pilotInfoRaised != 0)
            tvPilotInformationAnswers.setText(pilotInfoAnswered + "/" + pilotInfoRaised);
        if(flightDetailsRaised != 0)
            tvFlightDetailsAnswers.setText(flightDetailsAnswered + "/" + flightDetailsRaised);
        if(intendedDestnRaised != 0)
            tvIntendedDestinationAnswers.setText(intendedDestnAnswered + "/" + intendedDestnRaised);
        if(actualDestnRaised != 0)
            tvActualDestinationAnswers.setText(actualDestnAnswered + "/" + actualDestnRaised);
        if(dangerousGoodsRaised != 0)
            tvDangerousGoodsAnswers.setText(dangerousGoodsAnswered + "/" + dangerousGoodsRaised);
        if(summaryDecRaised != 0)
            tvSummerDescriptionAnswers.setText(summaryDecAnswered  + "/" + summaryDecRaised);
        if(postActionRaised != 0)
            tvPostActionAnswers.setText(postActionAnswered  + "/" + postActionRaised);

    }

    private void onErrorReceived(String message) {
        CommonUtils.showSnackBar(parent, message);
    }

    /**
     * The flag comes from the view model's loadingRequest. dismissAllowingStateLoss lets the
     * dialog close even if the response arrives after the activity state was saved.
     */
    private void onLoadingStatusChanged(Boolean show) {
        if (show) {
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        } else {
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    private void onUserExpired(Boolean userExpired) {
        // Only a true value shows the dialog; false deliveries are ignored.
        if (!userExpired)
            return;

        if (expirationDialog == null)
            expirationDialog = new SessionExpirationDialog(this);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The dialog is shown through a fresh transaction with LogoutDialog.TAG as its fragment
        // tag.
        expirationDialog.show(transaction, LogoutDialog.TAG);
    }

    /**
     * The dialog calls this on confirmation. It clears the cached session data through the view
     * model, starts the login screen and finishes this activity, so back navigation does not
     * return here.
     */
    @Override
    public void onConfirmSessionExpiration() {
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(this);
        finish();
    }

    @Override
    public void onClick(View v) {
        if( v.getId() == tvAdd.getId()) {
            // The add button forwards the associationType received in the intent, and passes null
            // as the last argument.
            CreateRequestActivity.launch(ViewRequestsAssociationActivity.this, occurrenceOrCaseId, externalOccurrenceCaseId, associationType, heading, null);
        } else if( v.getId() == historyFlightLayout.getId() ) {
            // Section ids 3 to 25 follow the order of the layouts. Only ids 18 to 25 also have
            // summary counts in onRequestsListReceived.
            showSubRequestById(3);
        } else if( v.getId() == damageToAircraftLayout.getId() ) {
            showSubRequestById(4);
        } else if( v.getId() == meteorologicalInfoLayout.getId() ) {
            showSubRequestById(5);
        } else if( v.getId() == aidsToNavigationLayout.getId() ) {
            showSubRequestById(6);
        } else if( v.getId() == communicationLayout.getId() ) {
            showSubRequestById(7);
        } else if( v.getId() == aerodromInfoLayout.getId() ) {
            showSubRequestById(8);
        } else if( v.getId() == flightRecorderLayout.getId() ) {
            showSubRequestById(9);
        } else if( v.getId() == wreckageImpactLayout.getId() ) {
            showSubRequestById(10);
        } else if( v.getId() == medicalPathologicalLayout.getId() ) {
            showSubRequestById(11);
        } else if( v.getId() == fireLayout.getId() ) {
            showSubRequestById(12);
        } else if( v.getId() == testsResearchLayout.getId() ) {
            showSubRequestById(13);
        } else if( v.getId() == organazationalLayout.getId() ) {
            showSubRequestById(14);
        } else if( v.getId() == otherObservationLayout.getId() ) {
            showSubRequestById(15);
        } else if( v.getId() == contributoryFactorsLayout.getId() ) {
            showSubRequestById(16);
        } else if( v.getId() == safetyRecommendationsLayout.getId() ) {
            showSubRequestById(17);
        } else if( v.getId() == airTrafficLayout.getId() ) {
            showSubRequestById(18);
        } else if( v.getId() == pilotInformationLayout.getId() ) {
            showSubRequestById(19);
        } else if( v.getId() == flightDetailsLayout.getId() ) {
            showSubRequestById(20);
        } else if( v.getId() == intendedDestinationLayout.getId() ) {
            showSubRequestById(21);
        } else if( v.getId() == actualDestinationLayout.getId() ) {
            showSubRequestById(22);
        } else if( v.getId() == dangerousGoodsLayout.getId() ) {
            showSubRequestById(23);
        } else if( v.getId() == summaryDescriptionLayout.getId() ) {
            showSubRequestById(24);
        } else if( v.getId() == postActionLayout.getId() ) {
            showSubRequestById(25);
        }
    }

    /**
     * The association type sent to the sub screen comes from isOccurrence, not from the
     * associationType extra. An occurrence always opens as OCCURRENCE, and anything else as CASE.
     */
    public void showSubRequestById(int sectionId) {
        AssociationType assType = isOccurrence ? AssociationType.OCCURRENCE : AssociationType.CASE;
        ViewRequestsSubActivity.launch(ViewRequestsAssociationActivity.this, occurrenceOrCaseId, externalOccurrenceCaseId, assType, heading, sectionId);
    }
}
