/*
 * Drives the last page of an occurrence form. It shows the summary and action-taken text, and lets
 * a head-type user pick an investigator to assign the occurrence to. The occurrence comes from the
 * host OccurenceActivity and from a sticky EventBus event, and results come back through the
 * observed ViewModel LiveData, which moves the user on to HeadActivity or InvestigatorActivity.
 * When online, saveFields uploads the queued images one at a time through the onUploadFileReceived
 * chain, then updates or archives the occurrence. When offline, it writes the occurrence into two
 * Storo lists under their string keys. saveFields relies on mViewModel and occurrence, so it must
 * run after onActivityCreated.
 */
package com.fenmefen.dcaa.ui.occurence.fragments.last;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Occurence;
import com.fenmefen.dcaa.data.remote.models.User;
import com.fenmefen.dcaa.data.remote.request.GetInvestigatorsRequest;
import com.fenmefen.dcaa.data.remote.response.UploadFileResponse;
import com.fenmefen.dcaa.helper.ShowBottomSheetHelper;
import com.fenmefen.dcaa.helper.containers.OccurrenceListItemsContainer;
import com.fenmefen.dcaa.helper.containers.OccurrenceListToUploadContainer;
import com.fenmefen.dcaa.ui.head.HeadActivity;
import com.fenmefen.dcaa.ui.investigator.InvestigatorActivity;
import com.fenmefen.dcaa.ui.occurence.OccurenceActivity;
import com.fenmefen.dcaa.utils.AppConstants;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;
import com.fenmefen.dcaa.utils.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import st.lowlevel.storo.Storo;

/**
 * Also acts as the spinner's selection listener, which is used only to recolor the selected text.
 */
public class OccurenceLastFragment extends Fragment implements AdapterView.OnItemSelectedListener
{

    private OccurenceLastViewModel mViewModel;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.optionsBtn)
    ImageView btnOptions;
    @BindView(R.id.edtSummaryDesc)
    EditText edtSummaryDesc;
    @BindView(R.id.edtActionTaken)
    EditText edtActionTaken;


    /**
     * Kept in the order the server returned it; spinner position p maps to index p - 1, because
     * position 0 is a prompt row.
     */
    private List<User> investigatorsList;
    List<String> investigatorsNamesList;
    @BindView(R.id.headLayout)
    LinearLayout headLayout;
    @BindView(R.id.spnInvestigators)
    Spinner spnInvestigators;
    private Occurence occurrence;
    LoadingProgressBar loadingProgressBar;
    /**
     * Taken from the activity in saveFields; each upload response is appended here and later read
     * by prepareFlightDetailsDeparture.
     */
    ArrayList<UploadFileResponse> uploadFileResponsesList;
    ArrayList<String> imagesToUpload;
    @BindView(R.id.btnAssign)
    Button btnAssign;
    int userType;
    /**
     * Index of the next image to upload; once a chain has started it equals the number of uploads
     * already requested.
     */
    int uploadIndex=0;

    public static OccurenceLastFragment newInstance()
    {
        return new OccurenceLastFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.occurence_last_fragment, container, false);
        ButterKnife.bind(this,view);
        loadingProgressBar = new LoadingProgressBar();
        // Registration happens here but unregistering only happens in onDestroy, so a recreated
        // view would register twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The observers are tied to the fragment's lifecycle, so no callbacks arrive after it is
        // destroyed.
        mViewModel = ViewModelProviders.of(this).get(OccurenceLastViewModel.class);

        mViewModel.getInvestigatorsLiveData().observe(this,investigators->{
            onInvestigatorsReceived(investigators);
        });

        mViewModel.getIsOccurrenceSubmittedLiveData().observe(this,isSubmitted->{
            onOccurrenceSubmitted(isSubmitted);
        });

        mViewModel.getIsOccurrenceArchivedLiveData().observe(this,isArchived->{
            onOccurenceArchived(isArchived);
        });

        mViewModel.getIsOccurrenceAssignedLiveData().observe(this, this::onOccurrenceAssigned);

        mViewModel.getIsOccurrenceTransferedLiveData().observe(this, this::onOccurrenceTransfered);

        mViewModel.getUploadFileLiveData().observe(this,uploadFileResponse->{
            onUploadFileReceived(uploadFileResponse);
        });

        mViewModel.getLoadingRequest().observe(this, loadingStatus -> {
            onLoadingStatusChanged(loadingStatus);
        });

        mViewModel.getErrorMessage().observe(this,error->{
            onErrorReceived(error);
        });

        // The casts assume the host is OccurenceActivity; any other host throws
        // ClassCastException.
        userType = ((OccurenceActivity) getActivity()).getUserType();
        occurrence = ((OccurenceActivity) getActivity()).getOccurence();

        // Only head users see the assign controls and read-only fields, and only they load
        // investigators, which arrive in onInvestigatorsReceived.
        if (userType == AppConstants.USER_HEAD_TYPE)
        {
            headLayout.setVisibility(View.VISIBLE);
            disableFields();
            mViewModel.getInvestigatorsList(new GetInvestigatorsRequest(2));
        }

        btnAssign.setOnClickListener(v->{
            onAssignClicked();
        });

        btnOptions.setOnClickListener(v->{
            EventBus.getDefault().post(new ShowBottomSheetHelper(true));
        });

    }

    /**
     * Last step of the head assign chain (assign, then transfer, then back to HeadActivity); a
     * false result is ignored.
     */
    private void onOccurrenceTransfered(Boolean isAssigned) {
        if(isAssigned){
            HeadActivity.launch(getActivity());
            getActivity().finish();
        }

    }

    /**
     * Example with three images: saveFields uploads image 0 and sets the index to 1; each response
     * uploads the next image; the third response finds index 3, which is not below 3, so
     * updateOccurrence runs with all three responses in the list.
     */
    private void onUploadFileReceived(UploadFileResponse uploadFileResponse)
    {
        uploadFileResponsesList.add(uploadFileResponse);
        if (uploadIndex<imagesToUpload.size())
        {
            mViewModel.uploadNotificationImages(new File(imagesToUpload.get(uploadIndex)));
            uploadIndex++;
        }else
        {
            // update occurrence
            updateOccurrence();
        }
    }

    /**
     * Head users continue by transferring the occurrence to a case, and the result arrives in
     * onOccurrenceTransfered. The check reads the ViewModel's user type, not the userType field.
     */
    private void onOccurrenceAssigned(Boolean isAssigned) {
        if(isAssigned){
            Toast.makeText(getActivity(), getString(R.string.occurrence_assigned), Toast.LENGTH_LONG).show();
            if(mViewModel.getCurrentUserType() == AppConstants.USER_HEAD_TYPE){
                mViewModel.transferOccurrenceToCase(occurrence);
            }else{
                InvestigatorActivity.launch(getActivity());
                getActivity().finish();
            }

        }

    }

    private void onAssignClicked() {

        // Position 0 is the prompt row, so it counts as no selection.
        if(spnInvestigators.getSelectedItemPosition() == 0){
            CommonUtils.showSnackBar(parent,getString(R.string.error_select_investigator));
            return;
        }

        // Undoes the prompt offset; for example, position 2 picks investigatorsList.get(1).
        User user = investigatorsList.get(spnInvestigators.getSelectedItemPosition() - 1);
        occurrence.setFInvestigatorID(user.getUserID());
        // Both investigator fields get the same user, and the transfer flag is set before the
        // assign request.
        occurrence.setFCaseInvestigatorID(user.getUserID());
        occurrence.setFTransferToCase(true);
        mViewModel.assignOccurrence(occurrence);

    }

    /**
     * Builds the names as "First Last" in the server's order, then puts the prompt at index 0,
     * which shifts every name up by one.
     */
    private void onInvestigatorsReceived(List<User> investigators) {
        this.investigatorsList = investigators;
        investigatorsNamesList = new ArrayList<>();
        for (int i = 0; i < investigators.size(); i++){
            investigatorsNamesList.add(investigators.get(i).getFirstName() + " " + investigators.get(i).getLastName());
        }

        investigatorsNamesList.add(0, getString(R.string.reassign_investigator));
        initInvestigatorsSpinner();
    }

    private void initInvestigatorsSpinner() {

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, investigatorsNamesList);

        // The dropdown rows use the same layout as the closed spinner.
        dataAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_item);

        spnInvestigators.setAdapter(dataAdapter);
        spnInvestigators.setOnItemSelectedListener(this);

    }

    private void onOccurenceArchived(Boolean isArchived) {
        if(isArchived) {
            Toast.makeText(getActivity(), getString(R.string.occurrence_archived), Toast.LENGTH_LONG).show();
            HeadActivity.launch(getActivity());
            getActivity().finish();
        }
    }

    private void onErrorReceived(String error) {
        CommonUtils.showSnackBar(parent,error);
    }

    /**
     * Shows the dialog through the activity's fragment manager. dismissAllowingStateLoss avoids
     * the exception a plain dismiss throws after the state has been saved.
     */
    private void onLoadingStatusChanged(Boolean loadingStatus) {
        if (loadingStatus)
        {
            loadingProgressBar.show(getActivity().getSupportFragmentManager(),"show");
        }else {
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    private void onOccurrenceSubmitted(Boolean submitted)
    {
        if(submitted){
            Toast.makeText(getActivity(), getString(R.string.occurrence_submitted), Toast.LENGTH_LONG).show();
            InvestigatorActivity.launch(getActivity());
            getActivity().finish();
        }
    }

    private void disableFields() {
        edtActionTaken.setEnabled(false);
        edtSummaryDesc.setEnabled(false);
    }

    /**
     * The field is assigned before the null check, so a null event clears the occurrence but
     * leaves the text fields untouched.
     */
    private void onOccurrenceReceived(Occurence occurence) {
        this.occurrence = occurence;

        if (occurence==null)
        {
            return;
        }

        // A null value keeps whatever text the field already holds.
        if (occurence.getFOccuranceSummaryDescription() != null)
            edtSummaryDesc.setText(occurence.getFOccuranceSummaryDescription());
        if(occurence.getFOccurancePostActionsMaintenance() != null)
            edtActionTaken.setText(occurence.getFOccurancePostActionsMaintenance());
    }

    /**
     * Called from outside the fragment. Text that is blank or only whitespace never overwrites the
     * occurrence's existing values.
     */
    public void saveFields(){

        String summaryDesc = edtSummaryDesc.getText().toString();
        // set summary description
        if (summaryDesc.trim().length() > 0)
        {
            occurrence.setFOccuranceSummaryDescription(summaryDesc);
        }
        // set action taken
        String actionTaken = edtActionTaken.getText().toString();
        if (actionTaken.trim().length() > 0)
        {
            occurrence.setFOccurancePostActionsMaintenance(actionTaken);
        }

        // hand the occurrence back to the activity
        ((OccurenceActivity)getActivity()).setOccurence(occurrence);

        // here we upload the images first, if any, and then update the occurrence
        // knowing if we have internet conncetion on
        if (NetworkUtils.isNetworkConnected(getActivity()))
        {
            // upload the first image in imagesToUpload
            // set the uploadIndex
            uploadIndex = 0;

            // Both lists are read from the activity on each save, and uploadIndex is reset first,
            // so every save starts a fresh chain.
            uploadFileResponsesList = ((OccurenceActivity)getActivity()).getUploadFileResponseList();
            imagesToUpload = ((OccurenceActivity)getActivity()).getImagesToUpload();
            // With no images, the chain is skipped and the update goes out at once.
            if (imagesToUpload.size() > 0){
                mViewModel.uploadNotificationImages(new File(imagesToUpload.get(uploadIndex)));
                uploadIndex++;
            }else
            {
                // update occurrence
                updateOccurrence();
            }

        }else
        {
            imagesToUpload = ((OccurenceActivity)getActivity()).getImagesToUpload();
            uploadFileResponsesList = ((OccurenceActivity)getActivity()).getUploadFileResponseList();
            // Offline, the flight details are rebuilt right away, using whatever responses the
            // activity's list already holds.
            occurrence.setFFlightDetailsDeparture(prepareFlightDetailsDeparture(CommonUtils.getInstance().extractTextFromHtml(occurrence.getFFlightDetailsDeparture())));

            if (imagesToUpload.size() > 0){
                // The local image paths are stored on the occurrence so they can be uploaded
                // later.
                occurrence.setFilesToUploadWhenInternetStatusOn(imagesToUpload);
            }

            // check if the cache holds the value or not
            updateOccurrenceCache();
            // Must run last, because it finishes the activity.
            updateOccurrenceListToBeUploaded();
        }
    }

    /**
     * Inserts or replaces the occurrence, matched by ID, in the "occurrence_list_upload" list; a
     * new container also records userType. It then always opens InvestigatorActivity, whatever the
     * user type.
     */
    private void updateOccurrenceListToBeUploaded() {
        if (Storo.contains("occurrence_list_upload"))
        {
            OccurrenceListToUploadContainer container = Storo.get("occurrence_list_upload",
                    OccurrenceListToUploadContainer.class).execute();

            List<Occurence> occurrences = container.getOccurrenceList();

            //find the occurrence index
            int occurrenceIndex = getOccurrenceIndexInCache(occurrence.getFOccuranceID(),occurrences);

            // -1 means no entry has this ID, so the occurrence is appended; otherwise the stored
            // copy is replaced in place.
            if (occurrenceIndex == -1)
            {
                // not found in the cache list we add it to the list that should be updated
                occurrences.add(occurrence);
            }else
            {
                // the occurrence is already exist in the cache and the items should be updated
                //update the occurrence
                occurrences.set(occurrenceIndex,occurrence);
            }

            container.setOccurrenceList(occurrences);

            // Writes the whole container back under the same key so the stored list includes the
            // change.
            Storo.put("occurrence_list_upload",container).execute();

        }else
        {
            List<Occurence> occurences = new ArrayList<Occurence>();
            occurences.add(occurrence);

            OccurrenceListToUploadContainer occurenceListItemContainer = new OccurrenceListToUploadContainer(occurences,userType);
            Storo.put("occurrence_list_upload",occurenceListItemContainer).execute();
        }

        Toast.makeText(getActivity(), getString(R.string.occurrence_saved), Toast.LENGTH_LONG).show();
        InvestigatorActivity.launch(getActivity());
        getActivity().finish();
    }

    /**
     * Same insert-or-replace as the upload list, but for "occurrence_list"; the container holds no
     * user type and the method does not navigate.
     */
    private void updateOccurrenceCache() {
        if (Storo.contains("occurrence_list"))
        {
            OccurrenceListItemsContainer container = Storo.get("occurrence_list",
                    OccurrenceListItemsContainer.class).execute();

            List<Occurence> occurrences = container.getOccurrenceList();

            //find the occurrence index
            int occurrenceIndex = getOccurrenceIndexInCache(occurrence.getFOccuranceID(),container.getOccurrenceList());

            if (occurrenceIndex == -1)
            {
                // not found in the cache list we add it to the list that should be updated
                occurrences.add(occurrence);
            }else
            {
                // the occurrence is already exist in the cache and the items should be updated
                //update the occurrence
                occurrences.set(occurrenceIndex,occurrence);
            }

            container.setOccurrenceList(occurrences);

            Storo.put("occurrence_list",container).execute();

        }else
        {
            List<Occurence> occurences = new ArrayList<Occurence>();
            occurences.add(occurrence);

            OccurrenceListItemsContainer occurenceListItemContainer = new OccurrenceListItemsContainer(occurences);
            Storo.put("occurrence_list",occurenceListItemContainer).execute();
        }
    }

    /**
     * Linear scan that returns the first match, so with duplicate IDs only the first is seen. It
     * returns -1 for an empty list or a missing ID.
     */
    private int getOccurrenceIndexInCache(int occurenceID, List<Occurence> occurences) {

        for (int i =0; i < occurences.size();i++)
        {
            if (occurenceID == occurences.get(i).getFOccuranceID())
            {
                // found the occurrence at this index
                return i;
            }
        }
        return -1;
    }

    /**
     * Duty users send an update and head users send an archive; any other user type sends nothing.
     * Results come back through the observed LiveData.
     */
    private void updateOccurrence() {
        occurrence.setFFlightDetailsDeparture(prepareFlightDetailsDeparture(CommonUtils.getInstance().extractTextFromHtml(occurrence.getFFlightDetailsDeparture())));
        if (userType == AppConstants.USER_DUTY_TYPE){
            mViewModel.updateOccurrence(occurrence);
        }else
        if (userType == AppConstants.USER_HEAD_TYPE){
            mViewModel.archiveOccurrence(occurrence);
        }
    }

    /**
     * Example: no responses and text "ABC" give "<p>ABC</p>". With response IDs 5 and 7, each is
     * appended after the text as a space plus an img tag pointing at Attachments/ViewImage/5 and
     * then /7, with fixed height and width, all inside the same paragraph.
     */
    private String prepareFlightDetailsDeparture(String flightDetailsDeparture)
    {
        String modifiedFlightDetailsDeparture = "";
        if (uploadFileResponsesList.size() == 0)
        {
            modifiedFlightDetailsDeparture = "<p>"+flightDetailsDeparture+"</p>";
        }else{
            for (int i =0; i < uploadFileResponsesList.size(); i++)
            {
                modifiedFlightDetailsDeparture+= " <img  src=\"Attachments/ViewImage/"+uploadFileResponsesList.get(i).getfID() + "\" height=\"533\" width=\"800\"></img>";
            }

            //append the flight details for departure too
            modifiedFlightDetailsDeparture = "<p>"+flightDetailsDeparture+""+modifiedFlightDetailsDeparture+"</p>";

        }
        return modifiedFlightDetailsDeparture;
    }

    /**
     * Sticky, so an occurrence posted before this fragment registered is still delivered. MAIN
     * thread, so the handler can touch views.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Occurence occurrence)
    {
        onOccurrenceReceived(occurrence);
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Pairs with the isRegistered check in onCreateView.
        EventBus.getDefault().unregister(this);


    }

    /**
     * Child 0 is the view shown for the current selection; simple_spinner_item is a TextView, so
     * the cast holds for this adapter.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ((TextView) parent.getChildAt(0)).setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
