/*
 * A bottom sheet that lets the user take over or close one occurrence through OccurrenceViewModel.
 * It observes the view model's LiveData for loading state, errors, session expiry and the two
 * results. A result shows a toast and closes the sheet. Session expiry shows a dialog that, once
 * confirmed, sends the user to login and finishes the host activity.
 */
package com.fenmefen.dcaa.ui.occurence;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Occurence;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

public class OccurrenceOptionsBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener, SessionExpirationListener {

  @BindView(R.id.tvTakeOver)
    TextView tvTakeOver ;

    @BindView(R.id.tvNotInterested)
    TextView tvNotInterested ;

    @BindView(R.id.tvCancel)
    TextView tvCancel ;

    @BindView(R.id.bottom_sheet)
    LinearLayout parent ;

    OccurrenceViewModel viewModel ;

    private Occurence occurrence ;
    LoadingProgressBar loadingProgressBar ;
    private SessionExpirationDialog expirationDialog ;

    /**
     * Leaves occurrence null, and onCreate then dismisses the sheet. The occurrence is not kept in
     * saved state, so this is also the case after re-creation.
     */
    public OccurrenceOptionsBottomSheetFragment() {

    }

    /**
     * Used by OccurenceActivity.onOptionsClicked.
     */
    public OccurrenceOptionsBottomSheetFragment(Occurence occurence){
        this.occurrence = occurence ;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       if (occurrence == null) {
           dismiss();
       }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_options_occurrence_bottom_sheet , container ,false) ;
        ButterKnife.bind(this , rootView);


        loadingProgressBar = new LoadingProgressBar() ;
        // The view model is scoped to this fragment. The observers use the fragment as lifecycle
        // owner, so they stop once it is destroyed.
        viewModel = ViewModelProviders.of(this).get(OccurrenceViewModel.class) ;

        viewModel.getLoadingRequest().observe(this, b -> {
            onLoadingStatusChanged(b);
        });

        viewModel.getErrorMessage().observe(this, s -> {
            onErrorReceived(s);
        });

        viewModel.getUserExpired().observe(this , b -> {
            onUserExpired(b);
        });



        viewModel.getTakeOverLiveData().observe(this, b ->{

            onTakeOverSuccess(b);

        });


        viewModel.getCloseOccLiveData().observe(this, b -> {

            onOccurrenceClosed(b);

        });



        tvTakeOver.setOnClickListener(this);
        tvNotInterested.setOnClickListener(this);
        tvCancel.setOnClickListener(this);


        return rootView ;
    }

    @Override
    public void onClick(View v) {
        // Take-over is skipped when there is no occurrence, while close passes the field as it is.
        if(v.getId() == tvTakeOver.getId()){

            if(occurrence != null){
                viewModel.takeOverOccurrence(occurrence);
            }

        }else if(v.getId() == tvNotInterested.getId()){
            viewModel.closeOccurrence(occurrence);
        }else if(v.getId() == tvCancel.getId()){
            this.dismiss();
        }
    }


    /**
     * The Boolean value is not read, so any emission is treated as success.
     */
    private void onTakeOverSuccess(Boolean o){

        Toast.makeText(getActivity(), getString(R.string.take_over_succes), Toast.LENGTH_LONG).show();
        this.dismiss();

    }

    private void onOccurrenceClosed(Boolean o){

        Toast.makeText(getActivity(), getString(R.string.occurrence_closed_successfully), Toast.LENGTH_LONG).show();
        this.dismiss();

    }



    private void onErrorReceived(String message) {

        CommonUtils.showSnackBar(parent , message);

    }

    /**
     * The loader is shown on the activity's fragment manager, not the sheet's.
     * dismissAllowingStateLoss lets it close even after state has been saved.
     */
    private void onLoadingStatusChanged(Boolean b) {
        if(b){
            loadingProgressBar.show(getActivity().getSupportFragmentManager() , "show");
        }else{
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }


    /**
     * Emissions of false are ignored. The dialog is created once and reused, and shown with
     * LogoutDialog's tag.
     */
    private void onUserExpired(Boolean b) {

        if(!b){
            return;
        }

        if(expirationDialog == null){
            expirationDialog = new SessionExpirationDialog(this);
        }

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager() ;
        FragmentTransaction transaction = fragmentManager.beginTransaction() ;
        expirationDialog.show(transaction, LogoutDialog.TAG);
    }

    /**
     * Clears the cache and opens login, then finishes the host activity, so back does not return
     * to the form.
     */
    @Override
    public void onConfirmSessionExpiration() {
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(getActivity());

        getActivity().finish();
    }



}
