/*
 * Lets the user edit the notes and remarks text of one checklist for an occurrence and save them
 * through NotesRemarksViewModel. The launch helper packs the checklist, title and two ids into
 * intent extras that onCreate reads back, prefilling both fields when a checklist was passed.
 * Saving fills in a checklist, creating an empty one if none came in, and hands it to the view
 * model. The activity then reacts to the view model's loading, error, session-expiry and saved
 * streams, closing itself once a save message arrives.
 */
package com.fenmefen.dcaa.ui.occurence.forms.shared.notesremarks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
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
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

public class NotesRemarksActivity extends BaseActivity implements SessionExpirationListener {

     /**
      * Both ids default to -1 when the intent lacks the extra, and are copied onto the checklist
      * at save time.
      */
     int checkListID,occurrenceId;
    CheckList checkList;
    String title="";

    //View binding
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.edtNotes)
    EditText edtNotes;
    @BindView(R.id.edtRemarks)
    EditText edtRemarks;
    @BindView(R.id.tvSave)
    TextView tvSave;

    NotesRemarksViewModel viewModel;
    LoadingProgressBar loadingProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_remarks);
        ButterKnife.bind(this);
        // The extra keys here must match those written in launch; a missing checklist extra leaves
        // checkList null, which onSaveClicked handles by creating a new one.
        checkList= (CheckList) getIntent().getSerializableExtra("checklist");
        title=getIntent().getStringExtra("title");
        checkListID=getIntent().getIntExtra("checklist_id",-1);
        occurrenceId=getIntent().getIntExtra("occurence_id",-1);
        tvTitle.setText(title);
        if(checkList!=null){
            edtNotes.setText(checkList.getChecklistNotepad());
            edtRemarks.setText(checkList.getRemarks());
        }

        loadingProgressBar=new LoadingProgressBar();
        // Observers are registered with this activity as lifecycle owner, so they stop receiving
        // updates once it is destroyed.
        viewModel = ViewModelProviders.of(this).get(NotesRemarksViewModel.class);
        viewModel.getLoadingRequest().observe(this,this::onLoadingStatusChanged);
        viewModel.getErrorMessage().observe(this,this::onErrorReceived);
        viewModel.getUserExpired().observe(this, this::onUserExpired);
        viewModel.getSaveNotesLiveData().observe(this,this::onNotesSaved);

        tvSave.setOnClickListener(view -> onSaveClicked());
    }

    public static void launch(Context context, CheckList checkList,String title,int checkListID,int occurrenceId){
        Intent intent=new Intent(context,NotesRemarksActivity.class);
        intent.putExtra("checklist",checkList);
        intent.putExtra("title",title);
        intent.putExtra("checklist_id",checkListID);
        intent.putExtra("occurence_id",occurrenceId);
        context.startActivity(intent);
    }

    /**
     * Shows the returned message and closes the screen, so a successful save returns the user to
     * the previous activity.
     */
    private void onNotesSaved(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_LONG).show();
        finish();
    }

    private void onSaveClicked() {
        String notes=edtNotes.getText().toString();
        String remarks=edtRemarks.getText().toString();
        if(checkList==null){
            checkList=new CheckList();
        }
        checkList.setAssignedChecklistID(checkListID);
        checkList.setOccuranceID(occurrenceId);
        // An empty field is sent as null rather than an empty string, so clearing a field in the
        // UI clears the stored value. For example, blank notes with remarks "ok" sets the notepad
        // to null and the remarks to "ok".
        if(notes.length()>0){
            checkList.setChecklistNotepad(notes);
        }else{
            checkList.setChecklistNotepad(null);
        }
        if(remarks.length()>0){
            checkList.setRemarks(remarks);
        }else{
            checkList.setRemarks(null);
        }
        viewModel.saveChecklist(checkList);


    }

    private void onErrorReceived(String msg) {
        CommonUtils.showSnackBar(parent,msg);
    }

    /**
     * dismissAllowingStateLoss lets the dialog close even after the activity's state has been
     * saved, where a plain dismiss would throw.
     */
    private void onLoadingStatusChanged(Boolean isLoading) {

        if(isLoading) {
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        }
        else {
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    private SessionExpirationDialog expirationDialog;
    /**
     * Only a true value shows the dialog; the dialog instance is created once and reused for later
     * expiry events.
     */
    private void onUserExpired(Boolean isExpired) {
        if(!isExpired) return;

        if(expirationDialog == null) {
            expirationDialog = new SessionExpirationDialog(this);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        expirationDialog.show(ft, LogoutDialog.TAG);
    }

    /**
     * Called when the user confirms the expiry dialog: opens the login screen and finishes this
     * one so it is not left on the back stack.
     */
    @Override
    public void onConfirmSessionExpiration() {
        LoginActivity.launch(this);
        finish();
    }


}
