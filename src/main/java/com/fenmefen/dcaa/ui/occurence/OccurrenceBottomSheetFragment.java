/*
 * Shows a bottom sheet of actions for one occurrence. Each item launches another screen with the
 * ids and heading given at construction, and cancel closes the sheet. These values survive
 * re-creation by being written to and read from the saved state under AppConstants keys.
 */
package com.fenmefen.dcaa.ui.occurence;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.ui.occurence.forms.admin.AdminDocumentationActivity;
import com.fenmefen.dcaa.ui.occurence.forms.createrequest.AssociationType;
import com.fenmefen.dcaa.ui.occurence.forms.createrequest.CreateRequestActivity;
import com.fenmefen.dcaa.ui.occurence.forms.custody.CustodyItemsActivity;
import com.fenmefen.dcaa.ui.occurence.forms.interviews.InterviewsActivity;
import com.fenmefen.dcaa.ui.occurence.forms.viewrequest.ViewRequestsAssociationActivity;
import com.fenmefen.dcaa.ui.occurence.forms.wreckage.WreckageMappingActivity;
import com.fenmefen.dcaa.utils.AppConstants;

public class OccurrenceBottomSheetFragment extends BottomSheetDialogFragment implements  View.OnClickListener {

    @BindView(R.id.tvWreckage)
    TextView tvWreckage;

    @BindView(R.id.tvAdmin)
    TextView tvAdmin ;

    @BindView(R.id.tvCreateRequest)
    TextView tvCreateRequest;

    @BindView(R.id.tvViewRequests)
    TextView tvViewRequests ;

    @BindView(R.id.tvInterviews)
    TextView tvInterviews ;

    @BindView(R.id.tvCustody)
    TextView tvCustody ;

    @BindView(R.id.tvCancel)
    TextView tvCancel ;

    /**
     * Every launch receives occurrenceId. Only the wreckage screen takes mInvestigatorId, and the
     * admin and request screens also take externalOccurrenceId and heading.
     */
    int occurrenceId ;
    /**
     * Stays 0 when the no-argument constructor runs and there is no saved state.
     */
    int mInvestigatorId = 0 ;
    String externalOccurrenceId ;
    String heading ;

    /**
     * No-argument constructor so the framework can re-create the fragment. onCreate then takes the
     * ids and strings back from the saved state.
     */
    public OccurrenceBottomSheetFragment() {

    }

    /**
     * Used by OccurenceActivity.onMessageEvent with values taken from the loaded occurrence.
     */
    public OccurrenceBottomSheetFragment(int occurrenceId , String externalOccurenceId , String heading , int investigatorId){
        this.occurrenceId = occurrenceId ;
        this.externalOccurrenceId = externalOccurenceId ;
        this.heading = heading ;
        this.mInvestigatorId = investigatorId ;
    }


    /**
     * With no saved state, the constructor values are kept unchanged.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            occurrenceId = savedInstanceState.getInt(AppConstants.OCCURENCE_ID);
            externalOccurrenceId = savedInstanceState.getString(AppConstants.EXTERNAL_ID);
            heading = savedInstanceState.getString(AppConstants.HEADING);
            mInvestigatorId = savedInstanceState.getInt(AppConstants.INVESTIGATOR_ID);
        }
    }

    /**
     * The keys written here must match those read in onCreate; otherwise a re-created sheet
     * launches screens with default values.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(AppConstants.OCCURENCE_ID, occurrenceId);
        outState.putString(AppConstants.EXTERNAL_ID, externalOccurrenceId);
        outState.putString(AppConstants.HEADING, heading);
        outState.putInt(AppConstants.INVESTIGATOR_ID, mInvestigatorId);
    }

    /**
     * All seven items share this fragment as their click listener.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_occurrence_bottom_sheet , container ,false) ;
        ButterKnife.bind(this , rootView);


        tvWreckage.setOnClickListener(this);
        tvAdmin.setOnClickListener(this);
        tvCreateRequest.setOnClickListener(this);
        tvViewRequests.setOnClickListener(this);
        tvInterviews.setOnClickListener(this);
        tvCustody.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        return rootView ;
    }

    /**
     * The sheet stays open after launching a screen; only cancel dismisses it.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == tvWreckage.getId()){
            WreckageMappingActivity.launch(getActivity(), occurrenceId , mInvestigatorId);
        }else if(v.getId() == tvAdmin.getId()){
            AdminDocumentationActivity.launch(getActivity(), occurrenceId , externalOccurrenceId , heading);
        }else if(v.getId() == tvCreateRequest.getId()){
            // Create and view requests tie the request to the occurrence through
            // AssociationType.OCCURRENCE.
            CreateRequestActivity.launch(getActivity() ,  occurrenceId
            ,  externalOccurrenceId  , AssociationType.OCCURRENCE , heading , null);
        }else if(v.getId() == tvViewRequests.getId()){
            ViewRequestsAssociationActivity.launch(getActivity(),occurrenceId
            , externalOccurrenceId , AssociationType.OCCURRENCE , heading , true);
        }else if(v.getId() == tvInterviews.getId()){
            InterviewsActivity.launch(getActivity() , occurrenceId , true);

        }else if(v.getId() == tvCustody.getId()){
            CustodyItemsActivity.launch(getActivity() ,occurrenceId , true );
        }else if(v.getId() == tvCancel.getId()){
            this.dismiss();
        }
    }
}
