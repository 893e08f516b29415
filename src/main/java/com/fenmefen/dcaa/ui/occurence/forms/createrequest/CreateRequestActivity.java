/*
 * Shows a form for raising a request against an occurrence, a case or the dashboard, and also
 * displays an existing request when one is passed in. launch packs the inputs into intent extras,
 * and onCreate reads them back under the same keys. onCreate then wires the view model's LiveData
 * to UI handlers, fills the spinners and starts loading the involved entities asynchronously.
 * Pressing Done validates the spinners, builds a new Request and hands it to the view model. A
 * successful add shows a toast and closes the screen, and an expired session sends the user to
 * login after the cache is cleared.
 */
package com.fenmefen.dcaa.ui.occurence.forms.createrequest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.InvolvedEntity;
import com.fenmefen.dcaa.data.remote.models.Request;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CreateRequestActivity extends BaseActivity implements View.OnClickListener
        , SessionExpirationListener , AdapterView.OnItemSelectedListener {


    @BindView(R.id.parent)
    LinearLayout parent;

    @BindView(R.id.spnRequestInfo)
    Spinner spnRequestInfo;

    @BindView(R.id.edtPhone)
    EditText edtPhone;

    @BindView(R.id.spnAssociatedSection)
    Spinner spnAssociatedSection;

    @BindView(R.id.spnRequestType)
    Spinner spnRequestType;

    @BindView(R.id.edtHeading)
    EditText edtHeading;

    @BindView(R.id.edtDescription)
    EditText edtDescription;

    @BindView(R.id.edtAnswerRequest)
    EditText edtAnswerRequest;

    @BindView(R.id.tvDone)
    TextView tvDone;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.edtOccurrenceId)
    EditText edtOccurrenceId;

    @BindView(R.id.edtEmail)
    EditText edtEmail;

    LoadingProgressBar loadingProgressBar;
    CreateRequestViewModel viewModel;

    String heading;
    int occurrenceId;
    String externalOccurrenceId;
    AssociationType associationType;
    Request request = null;
    private List<InvolvedEntity> entitiesList;


    /**
     * Maps spinner positions to server section IDs as array[position - 1], since position 0 means
     * no choice. For example, occurrence position 3 gives 20 and case position 1 gives 3.
     */
    int []dashboardAssociationIDs = new int[]{1,2};
    int [] caseAssociationIDs = new int[]{3,4,5,6,7,8,9,10,11,12,13,14,15,16,17};
    int [] occurrenceAssociationIDs = new int [] {18,19,20,21,22,23,24,25};

    private SessionExpirationDialog expirationDialog;

    /**
     * The extra keys here must match the ones read in onCreate. A non-null request opens the
     * screen in display mode for that request.
     */
    public static void launch(Context context, int occurrenceId
            , String occuranceID, AssociationType type , String heading , Request request) {
        Intent intent = new Intent(context, CreateRequestActivity.class);
        intent.putExtra("occurence_id" , occurrenceId);
        intent.putExtra("external_id" , occuranceID);
        intent.putExtra("association_type" , type);
        intent.putExtra("heading" , heading);
        intent.putExtra("request_item" , request);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_request);
        ButterKnife.bind(this);

        loadingProgressBar = new LoadingProgressBar();

        viewModel= ViewModelProviders.of(this).get(CreateRequestViewModel.class);
        viewModel.getLoadingRequest().observe(this, loading -> this.onLoadingStatusChanged(loading));
        viewModel.getErrorMessage().observe(this, error -> this.onErrorReceived(error));
        viewModel.getUserExpired().observe(this ,expired -> this.onUserExpired(expired));
        viewModel.getInvolvedEntitiesLiveData().observe(this , list -> this.onInvolvedEntitiesReceived(list));
        viewModel.getAddRequestLiveData().observe(this , done -> this.onAddRequestDone(done));

        // Falls back to -1 when the extra is absent. That value still flows into setReqLinkedId on
        // submit.
        occurrenceId = getIntent().getIntExtra("occurence_id" , -1);
        externalOccurrenceId = getIntent().getStringExtra("external_id");
        // A missing type gives null here, and initAssociatedSpinner then returns without giving
        // the section spinner an adapter.
        associationType = (AssociationType) getIntent().getSerializableExtra("association_type");
        heading = getIntent().getStringExtra("heading");
        request = (Request)getIntent().getSerializableExtra("request_item");
        edtOccurrenceId.setText(externalOccurrenceId);
        edtHeading.setText(heading);

        // An existing request is shown with Done hidden, so that request cannot be resubmitted
        // from this screen.
        if(request != null){
            tvTitle.setText(getString(R.string.request_details));
            tvDone.setVisibility(View.GONE);
            if(request.getRequestDetailsDescription() != null){
                edtDescription.setText(request.getRequestDetailsDescription());
            }
        }

        // The spinners are set up after request is read because they preselect values from it.
        initAssociatedSpinner();

        initRequestTypeSpinner();

        // The result arrives through onInvolvedEntitiesReceived, so the entity spinner stays empty
        // until the call succeeds.
        viewModel.getInvolvedEntities();

        tvDone.setOnClickListener(this::onClick);

    }

    private void onAddRequestDone(Boolean done) {
        if(done){
            Toast.makeText(CreateRequestActivity.this
                    ,getString(R.string.request_added), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Keeps the list for index lookups and builds labels as "First Last (Company)". The select
     * placeholder is inserted at 0, so entity i sits at spinner position i + 1.
     */
    private void onInvolvedEntitiesReceived(List<InvolvedEntity> involvedEntities) {
        entitiesList = involvedEntities;
        List<String> list = new ArrayList<>();
        for(InvolvedEntity entity : involvedEntities){
            list.add(entity.getFirstName()+" "+entity.getLastName()
                    +" ("+entity.getCompanyName()+")");
        }
        list.add(0, getString(R.string.select));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spnRequestInfo.setAdapter(adapter);
        spnRequestInfo.setOnItemSelectedListener(this);
        if(request != null){
            for(int i=0 ; i<involvedEntities.size() ; i++){
                // Every matching entity updates the selection, so the last match wins.
                if(request.getRequestInfoToID() == involvedEntities.get(i).getUsersID()){
                    spnRequestInfo.setSelection(i+1);
                }
            }
        }
    }

    /**
     * Position 1 is chosen for type ID 1 and position 2 for any other ID. On submit the selected
     * position is stored directly as the type ID.
     */
    private void initRequestTypeSpinner() {
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item
                , Arrays.asList(getResources().getStringArray(R.array.request_type)));
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spnRequestType.setAdapter(adapter2);
        spnRequestType.setOnItemSelectedListener(this);
        if(request != null){
            if(request.getRequestTypeID() == 1) {
                spnRequestType.setSelection(1);
            }
            else{
                spnRequestType.setSelection(2);
            }
        }

    }

    /**
     * Only the OCCURRENCE type preselects a section from an existing request, and only for IDs 18
     * to 25. Any other ID leaves the default position unchanged. This mirrors
     * occurrenceAssociationIDs, for example 20 to position 3.
     */
    private void initAssociatedSpinner() {
        List<String> associatedSectionslist = null;
        if(associationType == AssociationType.OCCURRENCE){
            associatedSectionslist = Arrays.asList(getResources()
                    .getStringArray(R.array.association_occurrence));
        }
        else if(associationType == AssociationType.CASE) {
            associatedSectionslist = Arrays.asList(getResources()
                    .getStringArray(R.array.association_case));
        }
        else if(associationType == AssociationType.DASHBOARD){
            associatedSectionslist = Arrays.asList(getResources()
                    .getStringArray(R.array.association_dashboard));
        }
        if(associatedSectionslist == null){
            return;
        }
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item
                , associatedSectionslist);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spnAssociatedSection.setAdapter(adapter1);
        spnAssociatedSection.setOnItemSelectedListener(this);
        if(associationType == AssociationType.OCCURRENCE && request != null){
            switch (request.getRequestAssociatedSection()){
                case 18 :
                    spnAssociatedSection.setSelection(1);
                    break;
                case 19 :
                    spnAssociatedSection.setSelection(2);
                    break;
                case 20 :
                    spnAssociatedSection.setSelection(3);
                    break;
                case 21 :
                    spnAssociatedSection.setSelection(4);
                    break;
                case 22 :
                    spnAssociatedSection.setSelection(5);
                    break;
                case 23 :
                    spnAssociatedSection.setSelection(6);
                    break;
                case 24 :
                    spnAssociatedSection.setSelection(7);
                    break;
                case 25 :
                    spnAssociatedSection.setSelection(8);
                    break;
            }
        }
    }

    private void onErrorReceived(String error) {
        CommonUtils.showSnackBar(parent, error);
    }

    /**
     * dismissAllowingStateLoss lets the progress dialog close even after the activity state has
     * been saved.
     */
    private void onLoadingStatusChanged(Boolean loading) {
        if (loading) {
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        } else {
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    /**
     * Creates the dialog once and reuses it for later expiry signals. A false value is ignored.
     */
    private void onUserExpired(Boolean expired){
        if (!expired) {
            return;
        }

        if (expirationDialog == null) {
            expirationDialog = new SessionExpirationDialog(this);
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        expirationDialog.show(ft, LogoutDialog.TAG);

    }

    /**
     * Starts login before clearing the stored data and finishing, so the user lands on the login
     * screen.
     */
    @Override
    public void onConfirmSessionExpiration() {
        LoginActivity.launch(this);
        viewModel.clearCache();
        finish();
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == tvDone.getId()){
            onDoneClicked();
        }
    }

    /**
     * Builds a fresh local Request that hides the field of the same name. Only the involved-entity
     * spinner is mandatory, and a missing choice shows a snackbar and returns before anything is
     * sent.
     */
    private void onDoneClicked() {
        Request request = new Request();
        request.setRequestHeading(heading);
        request.setOccuranceID(externalOccurrenceId);

        // reqOccID is set only for occurrences, while reqLinkedId below is always set from
        // occurrenceId.
        if(associationType == AssociationType.OCCURRENCE){
            request.setReqOccID(occurrenceId);
        }

        if(spnRequestInfo.getSelectedItemPosition() <= 0){
            CommonUtils.showSnackBar(parent, getString(R.string.select_involved));
            return;
        } else {
            request.setRequestInfoTo(spnRequestInfo.getSelectedItem().toString());
            // Subtracts 1 to skip the placeholder. For example, position 2 reads entitiesList[1].
            request.setRequestInfoToID(entitiesList.get(spnRequestInfo.getSelectedItemPosition()-1).getUsersID());
            // The entity's phone is only a default here. A non-empty phone field below overwrites
            // it.
            request.setRequestInfoToPhone(entitiesList.get(spnRequestInfo.getSelectedItemPosition()-1).getPhoneNumber());
        }

        if(spnAssociatedSection.getSelectedItemPosition() == 0){
            // no section selected: left unset
        } else if(associationType == AssociationType.DASHBOARD){
            request.setRequestAssociatedSection(dashboardAssociationIDs[spnAssociatedSection.getSelectedItemPosition()-1]);
        }else if(associationType == AssociationType.OCCURRENCE){
            request.setRequestAssociatedSection(occurrenceAssociationIDs[spnAssociatedSection.getSelectedItemPosition()-1]);
        } else if(associationType == AssociationType.CASE){
            request.setRequestAssociatedSection(caseAssociationIDs[spnAssociatedSection.getSelectedItemPosition()-1]);
        }

        if(spnRequestType.getSelectedItemPosition() == 0){
            // no type selected: left unset
        } else {
            // The position itself becomes the type ID, so position 2 sends 2.
            request.setRequestTypeID(spnRequestType.getSelectedItemPosition());
        }
        String email = edtEmail.getText().toString();
        if(!TextUtils.isEmpty(email)){
            request.setRequestInfoToEmail(email);
        }
        String phone = edtPhone.getText().toString();
        if(!TextUtils.isEmpty(phone)){
            request.setRequestInfoToPhone(phone);
        }

        // The description is always set, even when empty, whereas the answer below is set only
        // when non-empty.
        request.setRequestDetailsDescription(edtDescription.getText().toString());

        String answer = edtAnswerRequest.getText().toString();
        if(!answer.equals("")){
            request.setIeAnswerRequest(answer);
        }

        // New requests are always sent with status false.
        request.setRequestStatus(false);
        request.setReqLinkedId(occurrenceId);
        request.setUserID(viewModel.getCurrentUserId());
        viewModel.addRequest(request);

    }

    /**
     * This one listener serves all three spinners. Position 0 on any of them clears the email
     * field. Selecting an entity fills the email field from that entity's user name and the phone
     * field from its phone number.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        ((TextView)adapterView.getChildAt(0)).setTextColor(ContextCompat.getColor(this,R.color.white));
        if(i == 0){
            edtEmail.setText("");
        }else if(adapterView.getId() == spnRequestInfo.getId()){
            edtEmail.setText(entitiesList.get(spnRequestInfo.getSelectedItemPosition()-1).getUserName());
            edtPhone.setText(entitiesList.get(spnRequestInfo.getSelectedItemPosition()-1).getPhoneNumber());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
