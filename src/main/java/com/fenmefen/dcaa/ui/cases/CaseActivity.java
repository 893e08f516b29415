/*
 * Shows one investigation case: a list of report sections, a list of safety recommendations, and
 * menus that depend on the user's role. The data loads as a chain. onResume asks the view model
 * for the comment checks and the case. When the checks arrive, they tint the icons of sections
 * that have comments and then request the recommendations. When the case arrives, it sets the
 * title, locks every section if the case is final, requests the involved entities and sets which
 * buttons show. Tapping imgMore first fetches the final report status, and only its reply opens
 * the case actions sheet.
 */
package com.fenmefen.dcaa.ui.cases;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Case;
import com.fenmefen.dcaa.data.remote.models.CommentCheck;
import com.fenmefen.dcaa.data.remote.models.InvolvedEntity;
import com.fenmefen.dcaa.data.remote.models.SafetyRecommendation;
import com.fenmefen.dcaa.data.remote.response.FinalStatusReportResponse;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.CaseController;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.cases.actions.recommendation.AddEditSafetyRecommendationActivity;
import com.fenmefen.dcaa.ui.cases.comment.CaseCommentsActivity;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.AppConstants;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * A single onClick dispatches taps for every bound view, and the SessionExpirationListener
 * callback is where the expiry dialog reports back.
 */
public class CaseActivity extends BaseActivity implements View.OnClickListener, SessionExpirationListener {

    /**
     * Each section comes as a layout row and an icon. Tapping the row opens that section's
     * comments, and the icon is tinted when the section has a comment check. Both are hidden or
     * disabled once the case is final.
     */
    @BindView(R.id.summaryLayout)
    LinearLayout summaryLayout;
    @BindView(R.id.iconSummary)
    ImageView iconSummary;

    @BindView(R.id.abbreviationsLayout)
    LinearLayout abbreviationsLayout;

    @BindView(R.id.iconAbbreviations)
    ImageView iconAbbreviations;

    @BindView(R.id.flightHistoryLayout)
    LinearLayout flightHistoryLayout;
    @BindView(R.id.iconFlightHistory)
    ImageView iconFlightHistory;

    @BindView(R.id.personInjuresLayout)
    LinearLayout personInjuresLayout;
    @BindView(R.id.iconPersonInjures)
    ImageView iconPersonInjures;

    @BindView(R.id.aircraftDamageLayout)
    LinearLayout aircraftDamageLayout;
    @BindView(R.id.iconAircraftDamage)
    ImageView iconAircraftDamage;


    @BindView(R.id.damageScaleLayout)
    LinearLayout damageScaleLayout;
    @BindView(R.id.iconDamageScale)
    ImageView iconDamageScale;

    @BindView(R.id.otherDamageLayout)
    LinearLayout otherDamageLayout;
    @BindView(R.id.iconOtherDamage)
    ImageView iconOtherDamage;


    @BindView(R.id.personalInformationLayout)
    LinearLayout personalInformationLayout;
    @BindView(R.id.iconPersonalInformation)
    ImageView iconPersonalInformation;



    @BindView(R.id.meteorologicalInfoLayout)
    LinearLayout meteorologicalInfoLayout;
    @BindView(R.id.iconMeteorologicalInfo)
    ImageView iconMeteorologicalInfo;


    @BindView(R.id.aidsToNavigationLayout)
    LinearLayout aidsToNavigationLayout;
    @BindView(R.id.iconAidsToNavigation)
    ImageView iconAidsToNavigation;


    @BindView(R.id.apronLayout)
    LinearLayout apronLayout;
    @BindView(R.id.iconApron)
    ImageView iconApron;


    @BindView(R.id.flightRecordersLayout)
    LinearLayout flightRecordersLayout;
    @BindView(R.id.iconFlightRecorders)
    ImageView iconFlightRecorders;

    @BindView(R.id.survivalAspectsLayout)
    LinearLayout survivalAspectsLayout;
    @BindView(R.id.iconSurvivalAspects)
    ImageView iconSurvivalAspects;

    @BindView(R.id.additionalInfoLayout)
    LinearLayout additionalInfoLayout;
    @BindView(R.id.iconAdditionalInfo)
    ImageView iconAdditionalInfo;

    @BindView(R.id.analysisLayout)
    LinearLayout analysisLayout;
    @BindView(R.id.iconAnalysis)
    ImageView iconAnalysis;

    @BindView(R.id.conclusionLayout)
    LinearLayout conclusionLayout;
    @BindView(R.id.iconConclusion)
    ImageView iconConclusion;

    @BindView(R.id.probableCauseLayout)
    LinearLayout probableCauseLayout;
    @BindView(R.id.iconProbableCause)
    ImageView iconProbableCause;

    @BindView(R.id.appendicesLayout)
    LinearLayout appendicesLayout;
    @BindView(R.id.iconAppendices)
    ImageView iconAppendices;

    /**
     * Opens the check list bottom sheet for this case; it is hidden for involved, director,
     * collaborator, VIP and admin users.
     */
    @BindView(R.id.optionsBtn)
    ImageView optionsBtn;
    @BindView(R.id.rvInvolvedRecommendations)
    RecyclerView rvRecommendations;
    @BindView(R.id.tvCaseTitle)
    TextView tvCaseTitle;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.imgMore)
    ImageView imgMore;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    /**
     * Starts adding a new safety recommendation; it is hidden for head users, for read-only roles
     * and for final cases.
     */
    @BindView(R.id.imgAddSafetyRecommendation)
    ImageView imgAddRecommendation;


    /**
     * Read from the launching intent; it is 0 when the extra is missing.
     */
    int caseID;

    /**
     * Taken from the intent, not from the view model. The recommendation filter relies on this
     * value, while onCaseReceived and getCaseController ask the view model for the current user
     * type.
     */
    int userType;

    LoadingProgressBar loadingProgressBar;
    CaseViewModel viewModel;
    /**
     * Stays null until the first check list arrives. The recommendations adapter receives whatever
     * reference this holds at the moment it is built.
     */
    List<CommentCheck> commentCheckList = null;
    /**
     * Created in initRV and then cleared and refilled in place for each set of recommendations.
     */
    List<SafetyRecommendation> safetyRecommendationList;
    SafetyRecommendationsAdapter safetyRecommendationsAdapter;
    private SessionExpirationDialog expirationDialog;
    String notifierNote;
    private Case aCase;
    /**
     * The same list object is handed to every adapter built here, so it must be mutated rather
     * than reassigned.
     */
    List<InvolvedEntity> involvedEntities = new ArrayList<>();

    /**
     * The extra keys written here must match the keys read in onCreate. Otherwise the screen opens
     * with case 0 and user type 0.
     */
    public static void launch(Context context, int case_id, String notifier_note, int user_type) {
        Intent intent = new Intent(context, CaseActivity.class);
        intent.putExtra("case_id", case_id);
        intent.putExtra("notifier_note", notifier_note);
        intent.putExtra("user_type", user_type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case);
        ButterKnife.bind(this);
        caseID = getIntent().getIntExtra("case_id", 0);
        userType = getIntent().getIntExtra("user_type", 0);
        notifierNote = getIntent().getStringExtra("notifier_note");
        // The notifier note is only a provisional title; onCaseReceived replaces it with the case
        // header.
        tvCaseTitle.setText(notifierNote);
        loadingProgressBar = new LoadingProgressBar();
        // The view model is scoped to this activity. Each observer is tied to its lifecycle, so
        // replies arriving while the activity is stopped are delivered when it starts again.
        viewModel = ViewModelProviders.of(this).get(CaseViewModel.class);
        viewModel.getErrorMessage().observe(this, this::onErrorMessageReceived);
        viewModel.getLoadingRequest().observe(this, this::onLoadingChanged);
        viewModel.getUserExpired().observe(this, this::onUserExpired);
        viewModel.getCommentCheckListLiveData().observe(this, this::onCommentsCheckListReceived);
        viewModel.getCaseLiveData().observe(this, this::onCaseReceived);
        viewModel.getFinalStatusReportResponseLiveData().observe(this, this::onFinalResportStatusReceived);
        viewModel.getSafetyRecommendationLiveData().observe(this, this::onSafetyRecommendationsReceived);
        viewModel.getInvolvedEntitiesLiveData().observe(this, this::onInvolvedReceived);
        // Must run after ButterKnife.bind, since both methods use the bound views.
        initRV();
        setupClickListener();
    }

    /**
     * Runs every time the screen comes back to the front, for example after the comments or
     * recommendation screens close. This refreshes the tints, the case and, through the check list
     * chain, the recommendations.
     */
    @Override
    public void onResume() {
        super.onResume();
        viewModel.getCommentsCheckList(caseID);
        viewModel.getCase(caseID);
    }


    /**
     * No adapter is set here. One is created and attached each time recommendations arrive.
     */
    private void initRV() {
        safetyRecommendationList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvRecommendations.setLayoutManager(linearLayoutManager);
    }

    /**
     * Stores the case so getCaseController and the actions sheet can use it later. It then decides
     * which buttons a user may see.
     */
    private void onCaseReceived(Case aCase) {
        this.aCase = aCase;
        tvCaseTitle.setText(aCase.getCaseHeader());
        if (aCase.isFinal()) {
            stopCaseComments();
        }
        // The involved entities may arrive before or after the recommendations. onInvolvedReceived
        // notifies any adapter that already exists, so the names appear either way.
        viewModel.getInvolvedEntities();

        // A duty user sees the more menu only on cases they own, judged by the case's user ID
        // against the current user ID. The user types checked below are compared one by one, so at
        // most one of these blocks acts for a given type.
        if (viewModel.getCurrentUserType() == AppConstants.USER_DUTY_TYPE && aCase.getUserId() == viewModel.getCurrentUserID()) {
            imgMore.setVisibility(View.VISIBLE);
        }

        if (viewModel.getCurrentUserType() == AppConstants.USER_DUTY_TYPE && aCase.getUserId() != viewModel.getCurrentUserID()) {
            imgMore.setVisibility(View.GONE);
        }
        if (viewModel.getCurrentUserType() == AppConstants.USER_HEAD_TYPE) {
            imgMore.setVisibility(View.VISIBLE);
            imgAddRecommendation.setVisibility(View.GONE);
        }
        // Director, collaborator, VIP and admin users get no menu, no check list and no add
        // button, which leaves the screen read-only for them.
        if (viewModel.getCurrentUserType() == AppConstants.USER_DIRECTOR_TYPE || viewModel.getCurrentUserType() == AppConstants.USER_COLLABORATOR_TYPE || viewModel.getCurrentUserType() == AppConstants.USER_VIP_TYPE||viewModel.getCurrentUserType()==AppConstants.USER_ADMIN_TYPE) {
            imgMore.setVisibility(View.GONE);
            optionsBtn.setVisibility(View.GONE);
            imgAddRecommendation.setVisibility(View.GONE);
        }
        // Involved users keep the more menu, which getCaseController limits to viewing the PDF.
        if (viewModel.getCurrentUserType() == AppConstants.USER_INVOLVED_TYPE) {
            optionsBtn.setVisibility(View.GONE);
            imgMore.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Locks a final case by hiding every section icon and removing each row's listener, so taps do
     * nothing. Only setupClickListener, which runs once in onCreate, attaches them, so the lock
     * holds until the activity is created again.
     */
    private void stopCaseComments() {
        iconSummary.setVisibility(View.GONE);
        summaryLayout.setOnClickListener(null);

        iconAbbreviations.setVisibility(View.GONE);
        abbreviationsLayout.setOnClickListener(null);

        iconFlightHistory.setVisibility(View.GONE);
        flightHistoryLayout.setOnClickListener(null);

        iconPersonInjures.setVisibility(View.GONE);
        personInjuresLayout.setOnClickListener(null);


        iconAircraftDamage.setVisibility(View.GONE);
        aircraftDamageLayout.setOnClickListener(null);


        iconDamageScale.setVisibility(View.GONE);
        damageScaleLayout.setOnClickListener(null);


        iconOtherDamage.setVisibility(View.GONE);
        otherDamageLayout.setOnClickListener(null);


        iconPersonalInformation.setVisibility(View.GONE);
        personalInformationLayout.setOnClickListener(null);


        iconMeteorologicalInfo.setVisibility(View.GONE);
        meteorologicalInfoLayout.setOnClickListener(null);


        iconAidsToNavigation.setVisibility(View.GONE);
        aidsToNavigationLayout.setOnClickListener(null);


        iconApron.setVisibility(View.GONE);
        apronLayout.setOnClickListener(null);


        iconFlightRecorders.setVisibility(View.GONE);
        flightRecordersLayout.setOnClickListener(null);

        iconSurvivalAspects.setVisibility(View.GONE);
        survivalAspectsLayout.setOnClickListener(null);


        iconAdditionalInfo.setVisibility(View.GONE);
        additionalInfoLayout.setOnClickListener(null);


        iconAnalysis.setVisibility(View.GONE);
        analysisLayout.setOnClickListener(null);


        iconConclusion.setVisibility(View.GONE);
        conclusionLayout.setOnClickListener(null);

        iconProbableCause.setVisibility(View.GONE);
        probableCauseLayout.setOnClickListener(null);

        iconAppendices.setVisibility(View.GONE);
        appendicesLayout.setOnClickListener(null);

        imgAddRecommendation.setVisibility(View.GONE);
        imgAddRecommendation.setOnClickListener(null);

    }

    /**
     * involvedEntities is cleared and refilled rather than replaced, since the recommendations
     * adapter shares it; the adapter is told, as its rows may have been drawn before the names came.
     */
    private void onInvolvedReceived(List<InvolvedEntity> involvedEntityList) {
        involvedEntities.clear();
        involvedEntities.addAll(involvedEntityList);
        if (safetyRecommendationsAdapter != null)
            safetyRecommendationsAdapter.notifyDataSetChanged();
        if (safetyRecommendationList == null)
            safetyRecommendationList = new ArrayList<>();
    }

    /**
     * Rebuilds the recommendation list on each delivery. Involved users see only the
     * recommendations whose involved entity ID equals their user ID. For example, user 7 with
     * entity IDs 7, 3 and 7 gets two rows. Every other type sees them all.
     */
    private void onSafetyRecommendationsReceived(List<SafetyRecommendation> safetyRecommendations) {
        if (safetyRecommendationList != null) {
            safetyRecommendationList.clear();
        }
        if (userType == AppConstants.USER_INVOLVED_TYPE) {
            for (int i = 0; i < safetyRecommendations.size(); i++) {
                if (viewModel.getCurrentUserID() == safetyRecommendations.get(i).getInvolvedEntityID()) {
                    safetyRecommendationList.add(safetyRecommendations.get(i));
                }
            }
        } else {
            safetyRecommendationList.addAll(safetyRecommendations);
        }
        // A new adapter is built on every delivery. commentCheckList has already been assigned by
        // then, because this request is only made from onCommentsCheckListReceived.
        safetyRecommendationsAdapter = new SafetyRecommendationsAdapter(safetyRecommendationList, userType, involvedEntities, commentCheckList);

        rvRecommendations.setAdapter(safetyRecommendationsAdapter);
    }

    /**
     * Matches the tapped view by ID. imgMore is compared with its resource constant and the others
     * with their bound view's ID, which gives the same result.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == imgBack.getId()) {
            finish();

        } else if (v.getId() == R.id.imgMore) {
            onShowBottomSheet();
        } else if (v.getId() == optionsBtn.getId()) {
            onShowCheckListsSheet();
        } else if (v.getId() == summaryLayout.getId()) {
            // These field keys must match the strings in onCommentsCheckListReceived exactly,
            // spellings such as "PersonelInformation" and "Appendicies" included. Otherwise the
            // tint and the comment screen refer to different sections.
            onShowComments("Summary");
        } else if (v.getId() == abbreviationsLayout.getId()) {
            onShowComments("Abbreviation");
        } else if (v.getId() == flightHistoryLayout.getId()) {
            onShowComments("HistoryOfFlight");
        } else if (v.getId() == personInjuresLayout.getId()) {
            onShowComments("InjuriesToPerson");
        } else if (v.getId() == aircraftDamageLayout.getId()) {
            onShowComments("DamageToAircraft");
        } else if (v.getId() == damageScaleLayout.getId()) {
            onShowComments("DamageScale");
        } else if (v.getId() == otherDamageLayout.getId()) {
            onShowComments("OtherDamage");
        } else if (v.getId() == personalInformationLayout.getId()) {
            onShowComments("PersonelInformation");
        } else if (v.getId() == meteorologicalInfoLayout.getId()) {
            onShowComments("MeteorologicalInformation");
        } else if (v.getId() == aidsToNavigationLayout.getId()) {
            onShowComments("AidsToNavigation");
        } else if (v.getId() == apronLayout.getId()) {
            onShowComments("Apron");
        } else if (v.getId() == flightRecordersLayout.getId()) {
            onShowComments("FlightRecorders");
        } else if (v.getId() == survivalAspectsLayout.getId()) {
            onShowComments("SurvivalAspects");
        } else if (v.getId() == additionalInfoLayout.getId()) {
            onShowComments("AdditionalInfo");
        } else if (v.getId() == analysisLayout.getId()) {
            onShowComments("Analysis");
        } else if (v.getId() == conclusionLayout.getId()) {
            onShowComments("ConclusionFinding");
        } else if (v.getId() == probableCauseLayout.getId()) {
            onShowComments("ConclusionProbableCause");
        } else if (v.getId() == appendicesLayout.getId()) {
            onShowComments("Appendicies");
        } else if (v.getId() == imgAddRecommendation.getId()) {
            // Passing null opens the screen to add a recommendation rather than edit one.
            AddEditSafetyRecommendationActivity.launch(this, null, caseID);
        }
    }

    private void onShowComments(String type) {
        CaseCommentsActivity.launch(this, type, caseID);
    }

    private void onShowCheckListsSheet() {
        CaseCheckListBottomSheetFragment fragment = new CaseCheckListBottomSheetFragment(caseID);
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }


    /**
     * Reached only after onShowBottomSheet requested the status. The sheet gets the case stored by
     * onCaseReceived together with the permissions worked out from the status.
     */
    private void onFinalResportStatusReceived(FinalStatusReportResponse finalStatusReportResponse) {
        CaseController caseController = getCaseController(finalStatusReportResponse);
        CaseBottomSheetFragment fragment = new CaseBottomSheetFragment(caseID, caseController, aCase);
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    /**
     * Turns on only the actions a role may take. For a head user with a non-final external draft
     * and status 1, the flags are view PDF, request, view requests, approve as final, send back
     * and cancel. The same user with a non-external draft at version 2 gets approve as draft
     * instead. At version 0 neither approve flag is set. A final case gives a head user only view
     * PDF, all audit and assign auditor. Any other user type sets no flags on the new controller.
     */
    private CaseController getCaseController(FinalStatusReportResponse finalStatusReportResponse) {
        CaseController controller = new CaseController();
        if (viewModel.getCurrentUserType() == AppConstants.USER_HEAD_TYPE) {
            controller.setViewCasePDF(true);
            if (!aCase.isFinal()) {
                controller.setRequest(true);
                controller.setViewRequests(true);
            }
            // Approve as final takes precedence, so a case that qualifies for both never shows
            // approve as draft.
            if (aCase.isExternalDraft() && !aCase.isFinal() && finalStatusReportResponse.getStatus() == 1) {
                controller.setApproveAsFinal(true);
            } else if (aCase.getVersion() != 0 && !aCase.isFinal()) {
                controller.setApproveAsDraft(true);
            }
            if (!aCase.isFinal()) {
                controller.setSendBack(true);
                controller.setCancelCase(true);
            } else {
                controller.setAllAudit(true);
                controller.setAssignAuditor(true);
            }
        } else if (viewModel.getCurrentUserType() == AppConstants.USER_DUTY_TYPE) {
            controller.setViewCasePDF(true);
            if (!aCase.isFinal()) {
                controller.setAnnouncements(true);
                controller.setRequest(true);
                controller.setViewRequests(true);
                controller.setSubmitDraft(true);
                controller.setSave(true);
            }
        } else if (viewModel.getCurrentUserType() == AppConstants.USER_INVOLVED_TYPE) {//entity
            controller.setViewCasePDF(true);
        }
        return controller;
    }


    /**
     * Step two of the load chain. Each check tints the icon of the field it names. Unknown field
     * names match no case and are ignored, and duplicate names just tint again. Nothing here
     * clears an earlier tint. Recommendations are requested only after the list is stored, which
     * keeps the adapter from receiving a null list.
     */
    private void onCommentsCheckListReceived(List<CommentCheck> commentCheckList) {//step 2
        this.commentCheckList = commentCheckList;
        for (int i = 0; i < commentCheckList.size(); i++) {
            switch (commentCheckList.get(i).getField()) {
                case "Summary":
                    setTint(iconSummary);
                    break;
                case "Abbreviation":
                    setTint(iconAbbreviations);
                    break;
                case "HistoryOfFlight":
                    setTint(iconFlightHistory);
                    break;
                case "InjuriesToPerson":
                    setTint(iconPersonInjures);
                    break;
                case "DamageToAircraft":
                    setTint(iconAircraftDamage);
                    break;
                case "DamageScale":
                    setTint(iconDamageScale);
                    break;
                case "OtherDamage":
                    setTint(iconOtherDamage);
                    break;
                case "PersonelInformation":
                    setTint(iconPersonalInformation);
                    break;
                case "MeteorologicalInformation":
                    setTint(iconMeteorologicalInfo);
                    break;
                case "AidsToNavigation":
                    setTint(iconAidsToNavigation);
                    break;
                case "Apron":
                    setTint(iconApron);
                    break;
                case "FlightRecorders":
                    setTint(iconFlightRecorders);
                    break;
                case "SurvivalAspects":
                    setTint(iconSurvivalAspects);
                    break;
                case "AdditionalInfo":
                    setTint(iconAdditionalInfo);
                    break;
                case "Analysis":
                    setTint(iconAnalysis);
                    break;
                case "ConclusionFinding":
                    setTint(iconConclusion);
                    break;
                case "ConclusionProbableCause":
                    setTint(iconProbableCause);
                    break;
                case "Appendicies":
                    setTint(iconAppendices);
                    break;
            }
        }
        // This request is the only trigger for onSafetyRecommendationsReceived.
        viewModel.getCaseSafetyRecommendations(caseID);//step three
    }

    /**
     * A tinted icon marks a section that has comments. Context.getColor(int) resolves the color
     * from the current theme's resources.
     */
    private void setTint(ImageView icon) {
        icon.setColorFilter(getColor(R.color.colorAccent));
    }

    private void setupClickListener() {
        imgBack.setOnClickListener(this);
        optionsBtn.setOnClickListener(this);
        imgMore.setOnClickListener(this);
        summaryLayout.setOnClickListener(this);
        abbreviationsLayout.setOnClickListener(this);
        flightHistoryLayout.setOnClickListener(this);
        personInjuresLayout.setOnClickListener(this);
        aircraftDamageLayout.setOnClickListener(this);
        damageScaleLayout.setOnClickListener(this);
        otherDamageLayout.setOnClickListener(this);
        personalInformationLayout.setOnClickListener(this);
        meteorologicalInfoLayout.setOnClickListener(this);
        aidsToNavigationLayout.setOnClickListener(this);
        apronLayout.setOnClickListener(this);
        flightRecordersLayout.setOnClickListener(this);
        survivalAspectsLayout.setOnClickListener(this);
        additionalInfoLayout.setOnClickListener(this);
        analysisLayout.setOnClickListener(this);
        conclusionLayout.setOnClickListener(this);
        probableCauseLayout.setOnClickListener(this);
        appendicesLayout.setOnClickListener(this);
        imgAddRecommendation.setOnClickListener(this);
    }


    /**
     * A false value means the session is still valid and is ignored. True shows the expiry dialog,
     * which later calls onConfirmSessionExpiration.
     */
    private void onUserExpired(Boolean response) {
        if (!response) {
            return;
        }
        expirationDialog = new SessionExpirationDialog(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        expirationDialog.show(fragmentTransaction, LogoutDialog.TAG);
    }

    /**
     * Dismissing allows state loss, so a loading flag turning false after the state has been saved
     * does not throw.
     */
    private void onLoadingChanged(Boolean response) {
        if (response) {
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        } else {
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    /**
     * Errors from any request are shown as a snackbar anchored to the root layout.
     */
    private void onErrorMessageReceived(String message) {
        CommonUtils.showSnackBar(parent, message);
    }

    /**
     * Shows nothing by itself. The sheet opens when the status reply reaches
     * onFinalResportStatusReceived.
     */
    private void onShowBottomSheet() {
        viewModel.getFinalReportStatus(caseID);
    }

    /**
     * Relies on expirationDialog having been created by onUserExpired. It clears the cached data
     * before returning to the login screen and then closes this screen.
     */
    @Override
    public void onConfirmSessionExpiration() {
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(this);
        finish();
    }
}
