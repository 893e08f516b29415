/*
 * Shows the administrative documentation checklist for one occurrence and saves it back through
 * AdminDocumentationViewModel. The launch extras supply the occurrence id, external id and
 * heading. Every onResume fetches the checklist, and onCheckListReceived replaces the local list,
 * then ticks the box and fills the remark for each of the seven fixed checklist ids the screen
 * shows. Saving writes each box into the list as notepad text "Checked" or empty, appends entries
 * for ticked ids that have none, sends the whole list and closes on success. A 401 from the view
 * model raises a session dialog whose confirmation opens login.
 */
package com.fenmefen.dcaa.ui.occurence.forms.admin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.fenmefen.dcaa.ui.occurence.forms.createrequest.AssociationType;
import com.fenmefen.dcaa.ui.occurence.forms.createrequest.CreateRequestActivity;
import com.fenmefen.dcaa.ui.occurence.forms.shared.notesremarks.NotesRemarksActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for every row, for save and for back. It also implements
 * SessionExpirationListener, so it receives onConfirmSessionExpiration.
 */
public class AdminDocumentationActivity extends BaseActivity implements View.OnClickListener, SessionExpirationListener {
    /**
     * ButterKnife.bind in onCreate fills these fields through the generated binding, so they are
     * null before that call.
     */
    @BindView(R.id.parent)
    LinearLayout parent;

    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.tvSave)
    TextView tvSave;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.eyeWitnessLayout)
    LinearLayout eyeWitnessLayout;

    @BindView(R.id.cbEyeWitness)
    CheckBox cbEyeWitness;

    @BindView(R.id.tvEyeWitness)
    TextView tvEyeWitness;

    @BindView(R.id.weatherDocumentsLayout)
    LinearLayout weatherDocumentsLayout;

    @BindView(R.id.cbWeatherDocuments)
    CheckBox cbWeatherDocuments;

    @BindView(R.id.tvWeatherDocuments)
    TextView tvWeatherDocuments;

    @BindView(R.id.airTrafficLayout)
    LinearLayout airTrafficLayout;

    @BindView(R.id.cbAirTraffic)
    CheckBox cbAirTraffic;

    @BindView(R.id.tvAirTraffic)
    TextView tvAirTraffic;

    @BindView(R.id.securePertinentLayout)
    LinearLayout securePertinentLayout;

    @BindView(R.id.cbSecurePertinent)
    CheckBox cbSecurePertinent;

    @BindView(R.id.tvSecurePertinent)
    TextView tvSecurePertinent;

    @BindView(R.id.maintenanceDocumentsLayout)
    LinearLayout maintenanceDocumentsLayout;

    @BindView(R.id.cbMaintenanceDocuments)
    CheckBox cbMaintenanceDocuments;

    @BindView(R.id.tvMaintenanceDocuments)
    TextView tvMaintenanceDocuments;

    @BindView(R.id.crewMemberMedicalLayout)
    LinearLayout crewMemberMedicalLayout;

    @BindView(R.id.cbCrewMemberMedical)
    CheckBox cbCrewMemberMedical;

    @BindView(R.id.tvCrewMemberMedical)
    TextView tvCrewMemberMedical;

    @BindView(R.id.secureRescueLayout)
    LinearLayout secureRescueLayout;

    @BindView(R.id.cbSecureRescue)
    CheckBox cbSecureRescue;

    @BindView(R.id.tvSecureRescue)
    TextView tvSecureRescue;

    /**
     * Working copy of the server's checklist entries plus any created on save. It is the list
     * passed to saveChecklists, so entries for ids this screen does not show travel back
     * unchanged.
     */
    ArrayList<CheckList> checkLists;


    /**
     * This is -1 when the launch intent carried no "occurence_id" extra, per the default used in
     * onCreate.
     */
    int occurrenceId;
    String externalOccurrenceId;
    LoadingProgressBar loadingProgressBar;
    AdminDocumentationViewModel viewModel;
    String heading;
    /**
     * Created on the first expiry and reused for later ones.
     */
    private SessionExpirationDialog expirationDialog;


    /**
     * The extra keys written here must match those read in onCreate, including the spelling
     * "occurence_id".
     */
    public static void launch(Context context, int occurenceId, String externalId, String heading) {

        Intent intent = new Intent(context, AdminDocumentationActivity.class);
        intent.putExtra("occurence_id", occurenceId);
        intent.putExtra("external_id", externalId);
        intent.putExtra("heading", heading);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin);
        // Binding must come before the setOnClickListener calls below, since the views are null
        // until then.
        ButterKnife.bind(this);
        loadingProgressBar = new LoadingProgressBar();
        checkLists = new ArrayList<>();
        occurrenceId = getIntent().getIntExtra("occurence_id", -1);
        externalOccurrenceId = getIntent().getStringExtra("external_id");
        heading = getIntent().getStringExtra("heading");
        // ViewModelProviders keeps the view model across configuration changes, and each observer
        // is tied to this activity's lifecycle.
        viewModel = ViewModelProviders.of(this).get(AdminDocumentationViewModel.class);
        viewModel.getLoadingRequest().observe(this, this::onLoadingStatusChanged);
        viewModel.getErrorMessage().observe(this, this::onErrorReceived);
        viewModel.getUserExpired().observe(this, this::onUserExpired);
        viewModel.getCheckListLiveData().observe(this, this::onCheckListReceived);
        viewModel.getSaveCheckListsLivData().observe(this, this::onCheckListsSaved);


        imgBack.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        eyeWitnessLayout.setOnClickListener(this);
        weatherDocumentsLayout.setOnClickListener(this);
        airTrafficLayout.setOnClickListener(this);
        securePertinentLayout.setOnClickListener(this);
        maintenanceDocumentsLayout.setOnClickListener(this);
        crewMemberMedicalLayout.setOnClickListener(this);
        secureRescueLayout.setOnClickListener(this);

    }

    /**
     * The response text is ignored, so any save result shows the success toast and closes the
     * screen.
     */
    private void onCheckListsSaved(String response) {
        Toast.makeText(this, getString(R.string.save_suuccessfully), Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including return from the notes or request screens opened in
        // onClick, so the list is re-read each time the screen comes back.
        viewModel.getCheckList(occurrenceId);

    }

    /**
     * The local list is replaced with the server's list, and then each entry with a known id
     * drives its row.
     */
    private void onCheckListReceived(List<CheckList> response) {
        checkLists.clear();
        checkLists.addAll(response);

        // Boxes are only ever set to checked here, never cleared, so a box ticked before a reload
        // stays ticked even when the server's notepad for that id is empty. Ids outside the seven
        // cases stay in the list but change no view.
        for (int i = 0; i < response.size(); i++) {
            switch (response.get(i).getAssignedChecklistID()) {
                case 8:
                    // An entry counts as checked when its notepad is non-null and non-empty. For
                    // example, notepad "Checked" ticks cbEyeWitness, while null or "" leaves the
                    // box as it was.
                    if (response.get(i).getChecklistNotepad() != null && !response.get(i).getChecklistNotepad().equals("")) {
                        cbEyeWitness.setChecked(true);
                    }
                    // Remarks overwrite the row text only when present, and if two entries share
                    // an id, the later entry's remarks win.
                    if (response.get(i).getRemarks() != null) {
                        tvEyeWitness.setText(response.get(i).getRemarks());
                    }
                    break;
                case 10:
                    if (response.get(i).getChecklistNotepad() != null && !response.get(i).getChecklistNotepad().equals("")) {
                        cbWeatherDocuments.setChecked(true);
                    }
                    if (response.get(i).getRemarks() != null) {
                        tvWeatherDocuments.setText(response.get(i).getRemarks());
                    }
                    break;
                case 11:
                    if (response.get(i).getChecklistNotepad() != null && !response.get(i).getChecklistNotepad().equals("")) {
                        cbAirTraffic.setChecked(true);
                    }
                    if (response.get(i).getRemarks() != null) {
                        tvAirTraffic.setText(response.get(i).getRemarks());
                    }
                    break;
                case 12:
                    if (response.get(i).getChecklistNotepad() != null && !response.get(i).getChecklistNotepad().equals("")) {
                        cbSecurePertinent.setChecked(true);
                    }
                    if (response.get(i).getRemarks() != null) {
                        tvSecurePertinent.setText(response.get(i).getRemarks());
                    }
                    break;
                case 13:
                    if (response.get(i).getChecklistNotepad() != null && !response.get(i).getChecklistNotepad().equals("")) {
                        cbMaintenanceDocuments.setChecked(true);
                    }
                    if (response.get(i).getRemarks() != null) {
                        tvMaintenanceDocuments.setText(response.get(i).getRemarks());
                    }
                    break;


                case 18:
                    if (response.get(i).getChecklistNotepad() != null && !response.get(i).getChecklistNotepad().equals("")) {
                        cbCrewMemberMedical.setChecked(true);
                    }
                    if (response.get(i).getRemarks() != null) {
                        tvCrewMemberMedical.setText(response.get(i).getRemarks());
                    }
                    break;
                case 19:
                    if (response.get(i).getChecklistNotepad() != null && !response.get(i).getChecklistNotepad().equals("")) {
                        cbSecureRescue.setChecked(true);
                    }
                    if (response.get(i).getRemarks() != null) {
                        tvSecureRescue.setText(response.get(i).getRemarks());
                    }
                    break;

            }
        }
    }

    private void onErrorReceived(String message) {
        CommonUtils.showSnackBar(parent, message);
    }

    /**
     * dismissAllowingStateLoss avoids the exception a plain dismiss would throw once the
     * activity's state has been saved.
     */
    private void onLoadingStatusChanged(Boolean isLoading) {
        if (isLoading) {
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        } else {
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    /**
     * A false value is ignored, and a true value shows the dialog under LogoutDialog.TAG using a
     * fresh transaction each time.
     */
    private void onUserExpired(Boolean isExpired) {
        if (!isExpired)
            return;
        if (expirationDialog == null)
            expirationDialog = new SessionExpirationDialog(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        expirationDialog.show(fragmentTransaction, LogoutDialog.TAG);
    }

    @Override
    public void onConfirmSessionExpiration() {
        // Finishing after launching login removes this screen, so going back from login does not
        // return to it.
        LoginActivity.launch(this);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Dispatch compares view ids, so each id used here must be distinct in the layout.
        if (v.getId() == tvSave.getId()) {
            onSaveClicked();
        } else if (v.getId() == eyeWitnessLayout.getId()) {
            // Passes the existing entry for id 8, which is null when the server has none yet,
            // along with the current title text.
            NotesRemarksActivity.launch(this, getCheckListById(8), tvTitle.getText().toString(), 8, occurrenceId);
        } else if (v.getId() == weatherDocumentsLayout.getId()) {
            // The six remaining rows all open the same request screen with identical arguments,
            // and nothing here tells them apart.
            CreateRequestActivity.launch(this, occurrenceId, externalOccurrenceId, AssociationType.OCCURRENCE, heading, null);
        } else if (v.getId() == airTrafficLayout.getId()) {
            CreateRequestActivity.launch(this, occurrenceId, externalOccurrenceId, AssociationType.OCCURRENCE, heading, null);
        } else if (v.getId() == securePertinentLayout.getId()) {
            CreateRequestActivity.launch(this, occurrenceId, externalOccurrenceId, AssociationType.OCCURRENCE, heading, null);
        } else if (v.getId() == maintenanceDocumentsLayout.getId()) {
            CreateRequestActivity.launch(this, occurrenceId, externalOccurrenceId, AssociationType.OCCURRENCE, heading, null);
        } else if (v.getId() == crewMemberMedicalLayout.getId()) {
            CreateRequestActivity.launch(this, occurrenceId, externalOccurrenceId, AssociationType.OCCURRENCE, heading, null);
        } else if (v.getId() == secureRescueLayout.getId()) {
            CreateRequestActivity.launch(this, occurrenceId, externalOccurrenceId, AssociationType.OCCURRENCE, heading, null);
        } else if (v.getId() == imgBack.getId()) {
            finish();
        }
    }

    /**
     * For each of the seven ids, a ticked box either sets the existing entry to "Checked" or
     * appends a new one. An unticked box clears the existing entry's notepad and does nothing if
     * there is none. For example, with id 10 ticked and absent and id 12 unticked but present, the
     * list gains a new id-10 entry and id 12's notepad becomes "".
     */
    private void onSaveClicked() {
        if (cbEyeWitness.isChecked()) {
            if (getCheckListById(8) != null)
                changeCheckStatusById(8, true);
            else
                createCheckListWithId(8);
        } else
            changeCheckStatusById(8, false);


        if (cbWeatherDocuments.isChecked()) {
            if (getCheckListById(10) != null)
                changeCheckStatusById(10, true);
            else
                createCheckListWithId(10);
        } else
            changeCheckStatusById(10, false);


        if (cbAirTraffic.isChecked()) {
            if (getCheckListById(11) != null)
                changeCheckStatusById(11, true);
            else
                createCheckListWithId(11);
        } else
            changeCheckStatusById(11, false);

        if (cbSecurePertinent.isChecked()) {
            if (getCheckListById(12) != null)
                changeCheckStatusById(12, true);
            else
                createCheckListWithId(12);
        } else
            changeCheckStatusById(12, false);

        if (cbMaintenanceDocuments.isChecked()) {
            if (getCheckListById(13) != null)
                changeCheckStatusById(13, true);
            else
                createCheckListWithId(13);
        } else
            changeCheckStatusById(13, false);


        if (cbCrewMemberMedical.isChecked()) {
            if (getCheckListById(18) != null)
                changeCheckStatusById(18, true);
            else
                createCheckListWithId(18);
        } else
            changeCheckStatusById(18, false);

        if (cbSecureRescue.isChecked()) {
            if (getCheckListById(19) != null)
                changeCheckStatusById(19, true);
            else
                createCheckListWithId(19);
        } else
            changeCheckStatusById(19, false);

        // The whole list, including untouched entries, is sent in one call, and the result arrives
        // through the save LiveData.
        viewModel.saveChecklists(checkLists);
    }


    /**
     * Returns the index of the first entry with the id, or -1 when none matches.
     */
    private int getCheckListPosition(int id) {
        for (int i = 0; i < checkLists.size(); i++) {
            if (id == checkLists.get(i).getAssignedChecklistID())
                return i;
        }
        return -1;
    }

    /**
     * Only the id, notepad and occurrence id are set, so every other field keeps CheckList's
     * defaults.
     */
    private void createCheckListWithId(int id) {
        CheckList checkList = new CheckList();
        checkList.setAssignedChecklistID(id);
        checkList.setChecklistNotepad("Checked");
        checkList.setOccuranceID(occurrenceId);
        checkLists.add(checkList);
    }

    /**
     * The first match wins. It returns null when no entry has the id, which onSaveClicked uses to
     * choose between updating and creating.
     */
    private CheckList getCheckListById(int id) {
        for (CheckList checkList : checkLists) {
            if (checkList.getAssignedChecklistID() == id) {
                return checkList;
            }

        }
        return null;
    }

    /**
     * Updates every entry with the id, not just the first, and changes nothing when there is no
     * match.
     */
    private void changeCheckStatusById(int id, boolean status) {
        for (int i = 0; i < checkLists.size(); i++) {
            if (checkLists.get(i).getAssignedChecklistID() == id) {
                if (status) {
                    checkLists.get(i).setChecklistNotepad("Checked");

                } else {
                    checkLists.get(i).setChecklistNotepad("");
                }
            }
        }
    }

}
