/*
 * Shows one occurrence's wreckage checklist as tappable rows, each tied to a fixed assigned
 * checklist ID, and opens the editor screen for a row when it is tapped. onCreate binds the views,
 * reads the occurrence and investigator IDs from the intent and subscribes to the view model's
 * loading, error, session-expiry and checklist LiveData. onResume then asks the view model to
 * fetch the checklists, so the rows are refreshed each time the screen comes back from an editor.
 * Fetched entries are copied into the checkLists field, which both ticks the rows' checkboxes and
 * supplies the entry that onClick hands to the editor for that ID.
 */
package com.fenmefen.dcaa.ui.occurence.forms.wreckage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.CheckList;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.ui.occurence.forms.shared.flightrecorder.FlightRecoveryActivity;
import com.fenmefen.dcaa.ui.occurence.forms.shared.notesremarks.NotesRemarksActivity;
import com.fenmefen.dcaa.ui.occurence.forms.shared.photoremarks.PhotoRemarksActivity;
import com.fenmefen.dcaa.ui.occurence.forms.shared.sketchpad.SketchpadActivity;
import com.fenmefen.dcaa.ui.occurence.forms.shared.wreckagedistribution.WreckageDistributionActivity;
import com.fenmefen.dcaa.utils.AppConstants;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the back button and every row, and as the session-expiration
 * listener handed to its own expiry dialog.
 */
public class WreckageMappingActivity extends BaseActivity implements View.OnClickListener, SessionExpirationListener {


    //INTENT VALUE
    int occurrenceId;
    /**
     * Read from the "investigator_id" extra, -1 when absent, and passed on only to the sketchpad
     * screen.
     */
    int mInvestigatorId;

    /**
     * The extra keys "occurence_id" and "investigator_id" must stay spelled exactly as onCreate
     * reads them, or the screen falls back to -1 for that ID.
     */
    public static void launch(Context context , int occurrenceId, int mInvestigatorId) {
        Intent intent = new Intent(context , WreckageMappingActivity.class);
        intent.putExtra("occurence_id", occurrenceId);
        intent.putExtra("investigator_id", mInvestigatorId);
        context.startActivity(intent);
    }

    /**
     * Assigned by ButterKnife.bind in onCreate; each row has a layout that takes the click, a
     * checkbox showing completion and, for most rows, a text view for remarks.
     */
    @BindView(R.id.parent) LinearLayout parent;
    @BindView(R.id.imgBack) ImageView imgBack;
    @BindView(R.id.cbInitialExaminationEngine) CheckBox cbInitialExaminationEngine;
    @BindView(R.id.cbInitialExaminationStructures) CheckBox cbInitialExaminationStructures;
    @BindView(R.id.cbInitialExaminationSystems) CheckBox cbInitialExaminationSystems;
    @BindView(R.id.cbFlightRecovery) CheckBox cbFlightRecorder;
    @BindView(R.id.cbDocumentHuman) CheckBox cbDocumentHuman;
    @BindView(R.id.cbInitialWreckage) CheckBox cbInitialWreckage;
    @BindView(R.id.cbSitePhotography) CheckBox cbSitePhotography;
    @BindView(R.id.cbInitialSurvey) CheckBox cbInitialSurvey;
    @BindView(R.id.cbSiteSafety) CheckBox cbSiteSafety;
    @BindView(R.id.tvSitePhotographyRemarks) TextView tvSitePhotographyRemarks;
    @BindView(R.id.tvWreckageDistributionAccident) TextView tvWreckageDistributionAccident;
    @BindView(R.id.tvInitialExaminationEngine) TextView tvInitialExaminationEngine;
    @BindView(R.id.tvInitialExaminationStructures) TextView tvInitialExaminationStructures;
    @BindView(R.id.tvInitialExaminationSystems) TextView tvInitialExaminationSystems;
    @BindView(R.id.tvFlightRecorder) TextView tvFlightRecorder;
    @BindView(R.id.tvDocumentHuman) TextView tvDocumentHuman;
    @BindView(R.id.tvInitialSurveyRemarks) TextView tvInitialSurveyRemarks;
    @BindView(R.id.tvSiteSafetyRemarks) TextView tvSiteSafetyRemarks;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.cbSketchpad) CheckBox cbSketchpad;
    @BindView(R.id.initialExaminationEngineLayout) LinearLayout initialExaminationEngineLayout;
    @BindView(R.id.initialExaminationStructuresLayout) LinearLayout initialExaminationStructuresLayout;
    @BindView(R.id.initialExaminationSystemsLayout) LinearLayout initialExaminationSystemsLayout;
    @BindView(R.id.flightRecoveryLayout) LinearLayout flightRecoveryLayout;
    @BindView(R.id.documentHumanLayout) LinearLayout documentHumanLayout;
    @BindView(R.id.initialWreckageLayout) LinearLayout initialWreckageLayout;
    @BindView(R.id.sketchpadLayout) LinearLayout sketchpadLayout;
    @BindView(R.id.sitePhotographyLayout) LinearLayout sitePhotographyLayout;
    @BindView(R.id.initialSurveyLayout) LinearLayout initialSurveyLayout;
    @BindView(R.id.siteSafetyLayout) LinearLayout siteSafetyLayout;
    //Session Expiration
    private SessionExpirationDialog expirationDialog;

    /**
     * Obtained through ViewModelProviders, so the same instance is returned across configuration
     * changes of this activity.
     */
    WreckageViewModel viewModel;
    /**
     * One dialog instance, shown and dismissed by onLoadingStatusChanged for every load.
     */
    LoadingProgressBar loadingProgressBar;
    /**
     * Latest entries from the view model, kept for getCheckListById; empty until the first result
     * arrives, so a tap before then passes null to the editor.
     */
    List<CheckList> checkLists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wreckage_mapping);
        // Must run before any bound field is used, because it assigns every @BindView field; the
        // listener calls below would otherwise hit null views.
        ButterKnife.bind(this);
        mInvestigatorId = getIntent().getIntExtra("investigator_id",-1);
        checkLists = new ArrayList<>();

        occurrenceId = getIntent().getIntExtra("occurence_id", -1);
        loadingProgressBar = new LoadingProgressBar();
        viewModel = ViewModelProviders.of(this).get(WreckageViewModel.class);
        // Each observer is tied to this activity's lifecycle, so values are delivered only while
        // it is at least started, and observers are removed on destroy.
        viewModel.getLoadingRequest().observe(this, loading -> onLoadingStatusChanged(loading));
        viewModel.getErrorMessage().observe(this, error -> onErrorReceived(error));
        viewModel.getUserExpired().observe(this, expired -> onUserExpired(expired));
        viewModel.getCheckListLiveData().observe(this, checkLists ->  onCheckListReceived(checkLists));
        // Every listener is this activity; onClick tells the sources apart by view ID.
        imgBack.setOnClickListener(this);
        siteSafetyLayout.setOnClickListener(this);
        initialSurveyLayout.setOnClickListener(this);
        sitePhotographyLayout.setOnClickListener(this);
        documentHumanLayout.setOnClickListener(this);
        flightRecoveryLayout.setOnClickListener(this);
        initialExaminationSystemsLayout.setOnClickListener(this);
        initialExaminationStructuresLayout.setOnClickListener(this);
        initialExaminationEngineLayout.setOnClickListener(this);
        initialWreckageLayout.setOnClickListener(this);
        sketchpadLayout.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on each resume rather than once in onCreate reloads the entries after an editor
        // screen closes; occurrenceId is -1 if the launching intent had no extra.
        if(viewModel != null){
            viewModel.getCheckList(occurrenceId);
        }
    }

    /**
     * Replaces the stored entries, then updates the row whose ID matches each delivered entry.
     * Checkboxes are only ever set to checked and remarks only overwritten when non-null, so
     * something shown from an earlier result stays if a later result lacks it. Entries with an ID
     * not handled below, such as 2 or 6, are stored but change nothing on screen.
     */
    private void onCheckListReceived(List<CheckList> checkLists) {
        // Clearing first makes the field mirror the latest result instead of accumulating entries
        // over repeated resumes.
        this.checkLists.clear();
        this.checkLists.addAll(checkLists);

        for (int i = 0 ; i < checkLists.size() ; i++){
            switch (checkLists.get(i).getAssignedChecklistID()){

                // Rows 1 and 3 count as done when the notepad text is non-empty; an entry with ID
                // 1, notepad "ok" and remarks "clear" ticks cbSiteSafety and shows "clear".
                case 1:
                    if(checkLists.get(i).getChecklistNotepad() != null && !checkLists.get(i).getChecklistNotepad().equals("") ){
                        cbSiteSafety.setChecked(true);
                    }

                    if(checkLists.get(i).getRemarks() != null){
                        tvSiteSafetyRemarks.setText(checkLists.get(i).getRemarks());
                    }
                break;

                case 3:
                    if(checkLists.get(i).getChecklistNotepad() != null && !checkLists.get(i).getChecklistNotepad().equals("") ){
                        cbInitialSurvey.setChecked(true);
                    }

                    if(checkLists.get(i).getRemarks() != null){
                        tvInitialSurveyRemarks.setText(checkLists.get(i).getRemarks());
                    }
                break;

                // Rows 4, 7, 14, 15 and 16 count as done when the photo value is non-empty,
                // regardless of remarks; an entry with ID 4, an empty photo and remarks "see"
                // leaves the box unticked but still shows "see".
                case 4:
                    if(checkLists.get(i).getChecklistPhoto() != null && !checkLists.get(i).getChecklistPhoto().equals("")){
                        cbSitePhotography.setChecked(true);
                    }

                    if(checkLists.get(i).getRemarks() != null){
                        tvSitePhotographyRemarks.setText(checkLists.get(i).getRemarks());
                    }
                break;

                // Rows 5 and 9 are ticked merely because an entry for them exists, whatever its
                // contents.
                case 5:
                    cbInitialWreckage.setChecked(true);
                break;

                case 7:

                    if(checkLists.get(i).getChecklistPhoto() != null && !checkLists.get(i).getChecklistPhoto().equals("")){
                         cbDocumentHuman.setChecked(true);
                    }

                    if(checkLists.get(i).getRemarks() != null){
                        tvDocumentHuman.setText(checkLists.get(i).getRemarks());
                    }
                break;

                case 9:
                    cbFlightRecorder.setChecked(true);
                break;

                case 14:
                    if(checkLists.get(i).getChecklistPhoto() != null && !checkLists.get(i).getChecklistPhoto().equals("")){
                         cbInitialExaminationSystems.setChecked(true);
                    }

                    if(checkLists.get(i).getRemarks() != null){
                        tvInitialExaminationSystems.setText(checkLists.get(i).getRemarks());
                    }

                    break;

                case 15:
                    if(checkLists.get(i).getChecklistPhoto() != null && !checkLists.get(i).getChecklistPhoto().equals("")){
                        cbInitialExaminationStructures.setChecked(true);
                    }

                    if(checkLists.get(i).getRemarks() != null){
                        tvInitialExaminationStructures.setText(checkLists.get(i).getRemarks());
                    }
                    break;

                case 16 :
                    if(checkLists.get(i).getChecklistPhoto() != null && !checkLists.get(i).getChecklistPhoto().equals("")){
                        cbInitialExaminationEngine.setChecked(true);
                    }

                    if(checkLists.get(i).getRemarks() != null){
                        tvInitialExaminationEngine.setText(checkLists.get(i).getRemarks());
                    }
                break;

                case 17:
                    // Calling equals on the literal keeps a null notepad from throwing; only the
                    // exact, case-sensitive text "Checked" ticks the sketchpad row.
                    if("Checked".equals(checkLists.get(i).getChecklistNotepad())) {
                       cbSketchpad.setChecked(true);
                    }
                break;
            }
        }
    }

    private void onErrorReceived(String error) {
        CommonUtils.showSnackBar(parent, error);
    }

    /**
     * dismissAllowingStateLoss hides the dialog without throwing when the activity has already
     * saved its state.
     */
    private void onLoadingStatusChanged(Boolean show) {
        if(show){
            loadingProgressBar.show(getSupportFragmentManager() , "show");
        }else {
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    /**
     * Creates the expiry dialog once and reuses it on later expiry events, showing it each time in
     * a fresh transaction; a false value does nothing.
     */
    private void onUserExpired(Boolean expired) {
        if(expired){
            if(expirationDialog == null){
                expirationDialog = new SessionExpirationDialog(this);
            }
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            expirationDialog.show(fragmentTransaction , LogoutDialog.TAG);
        }
    }

    /**
     * Each row looks up its stored entry and passes both that entry, null when none exists yet,
     * and the same literal ID, so the target screen knows which checklist it edits even without an
     * entry.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == imgBack.getId()){
            finish();
        }else if (view.getId() == siteSafetyLayout.getId()){
            CheckList checkList = getCheckListById(1);
            NotesRemarksActivity.launch(this, checkList, tvTitle.getText().toString(), 1, occurrenceId);
        }
        else if (view.getId() == initialSurveyLayout.getId()){
            CheckList checkList = getCheckListById(3);
            NotesRemarksActivity.launch(this, checkList, tvTitle.getText().toString(), 3, occurrenceId);
        }
        else if (view.getId() == sitePhotographyLayout.getId()){
            CheckList checkList = getCheckListById(4);
            PhotoRemarksActivity.launch(this,  checkList, tvTitle.getText().toString(), 4, occurrenceId);
        }
        else if (view.getId() == initialWreckageLayout.getId()){
            CheckList checkList = getCheckListById(5);
            // Unlike the other editors, the distribution screen is not given the title text.
            WreckageDistributionActivity.launch(this,  checkList, 5, occurrenceId);
        }
        else if (view.getId() == documentHumanLayout.getId()){
            CheckList checkList = getCheckListById(7);
            PhotoRemarksActivity.launch(this,  checkList, tvTitle.getText().toString(), 7, occurrenceId);
        }
        else if (view.getId() == flightRecoveryLayout.getId()){
            CheckList checkList = getCheckListById(9);
            FlightRecoveryActivity.launch(this,  checkList, tvTitle.getText().toString(), 9, occurrenceId ,AppConstants.CUSTODY_OCCURRENCE , null);
        }
        else if (view.getId() == initialExaminationSystemsLayout.getId()){
            CheckList checkList = getCheckListById(14);
            PhotoRemarksActivity.launch(this, checkList, tvTitle.getText().toString(), 14, occurrenceId);
        }
        else if (view.getId() == initialExaminationStructuresLayout.getId()){
            CheckList checkList = getCheckListById(15);
            PhotoRemarksActivity.launch(this, checkList, tvTitle.getText().toString(), 15, occurrenceId);
        }
        else if (view.getId() == initialExaminationEngineLayout.getId()){
            CheckList checkList = getCheckListById(16);
            PhotoRemarksActivity.launch(this,  checkList, tvTitle.getText().toString(), 16, occurrenceId);
        }else if (view.getId() == sketchpadLayout.getId()){
            CheckList checkList = getCheckListById(17);
            // Argument order differs here: occurrence ID before checklist ID, then the
            // investigator ID from the intent.
            SketchpadActivity.launch(this,  checkList,occurrenceId, 17 , mInvestigatorId);
        }

    }

    /**
     * Linear scan returning the first entry with the given ID, so with duplicates the earliest
     * wins; null when nothing matches.
     */
    private CheckList getCheckListById(int checkListId) {
        for (CheckList checkList : checkLists)
            if(checkList.getAssignedChecklistID() == checkListId)
                return checkList;

        return null;
    }


    // Session Expiration Listener
    @Override
    public void onConfirmSessionExpiration() {
        // Opens the login screen and finishes this one so it is removed from the back stack.
        LoginActivity.launch(this);
        finish();
    }
}
