/*
 * Lists the cases the signed-in user is involved in, under a header with the user's name. After
 * the view is inflated and bound, onActivityCreated gets the view model, subscribes to its
 * loading, error, session-expired and case-list streams, then fills the header and sets up the
 * list. Each onResume asks the view model to fetch again, and results arrive through the
 * observers. The list is copied into the adapter's backing list, errors show a snackbar, and an
 * expired session opens a dialog whose confirmation clears stored data and returns to login.
 * Tapping a row opens the case screen.
 */
package com.fenmefen.dcaa.ui.involved.fragments.cases;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.InvolvedCase;
import com.fenmefen.dcaa.data.remote.models.User;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.cases.CaseActivity;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.AppConstants;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.util.ArrayList;
import java.util.List;

public class InvolvedCasesFragment extends Fragment implements SessionExpirationListener, InvolvedCasesAdapter.CasesListItemClickListner {

    @BindView(R.id.imgviewUserImage)
    ImageView imgViewUserImg;

    @BindView(R.id.tvUsername)
    TextView tvUsername;

    @BindView(R.id.tvUserType)
    TextView tvUserType;

    @BindView(R.id.rvCases)
    RecyclerView rvCases;

    @BindView(R.id.parent)
    LinearLayout parent;

    /**
     * Created once in initRV and handed to the adapter. It must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    List<InvolvedCase> involvedCaseList;
    InvolvedCasesAdapter involvedCasesAdapter;
    InvolvedCasesViewModel viewModel;
    LoadingProgressBar loadingProgressBar;
    private SessionExpirationDialog expirationDialog;

    public static InvolvedCasesFragment newInstance() {
        return new InvolvedCasesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_involved_cases, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // This runs before onResume, so the fetch there always finds viewModel set. The observers
        // use the fragment as lifecycle owner, so updates reach them only while it is at least
        // started.
        super.onActivityCreated(savedInstanceState);
        loadingProgressBar = new LoadingProgressBar();
        viewModel = ViewModelProviders.of(this).get(InvolvedCasesViewModel.class);
        viewModel.getLoadingRequest().observe(this, this::onLoadingStatusChanged);
        viewModel.getErrorMessage().observe(this, this::onErrorReceived);
        viewModel.getUserExpired().observe(this, this::onUserExpired);
        viewModel.getInvolvedCaseListLiveData().observe(this, this::onCaseListReceived);

        // initUserHeader has to follow the view model lookup, because it reads the current user
        // through it.
        initUserHeader();
        initRV();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the list is refreshed each time, not only on
        // first display.
        viewModel.getCaseList();
    }

    private void initUserHeader() {
        User user = viewModel.getCurrentUser();
        tvUsername.setText(user.getFirstName() + " " + user.getLastName());
    }

    private void initRV() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        rvCases.setLayoutManager(manager);
        involvedCaseList = new ArrayList<>();
        involvedCasesAdapter = new InvolvedCasesAdapter(involvedCaseList, this);
        rvCases.setAdapter(involvedCasesAdapter);
    }

    /**
     * The parameter hides the field, so this. selects the adapter's list, and clearing and
     * refilling it keeps the instance the adapter holds. With 3 cases shown and 5 received, the
     * list ends with just the 5 new ones and the adapter redraws them all.
     */
    private void onCaseListReceived(List<InvolvedCase> involvedCaseList) {
        this.involvedCaseList.clear();
        this.involvedCaseList.addAll(involvedCaseList);
        involvedCasesAdapter.notifyDataSetChanged();
    }

    private void onErrorReceived(String message) {
        CommonUtils.showSnackBar(parent, message);
    }

    /**
     * true shows the progress dialog and false dismisses it. dismissAllowingStateLoss still
     * dismisses after the activity has saved its state, where a plain dismiss would throw.
     */
    private void onLoadingStatusChanged(Boolean aBoolean) {
        if (aBoolean) loadingProgressBar.show(getActivity().getSupportFragmentManager(), "show");
        else loadingProgressBar.dismissAllowingStateLoss();
    }

    private void onUserExpired(Boolean aBoolean) {
        if (aBoolean) {
            // Kept in a field because onConfirmSessionExpiration dismisses it later. A false value
            // opens nothing.
            expirationDialog = new SessionExpirationDialog(this);
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            expirationDialog.show(ft, LogoutDialog.TAG);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * Depends on onUserExpired having set expirationDialog. Stored data is cleared before the
     * login screen starts, and the hosting activity is finished so going back does not return
     * here.
     */
    @Override
    public void onConfirmSessionExpiration() {
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(getActivity());
        getActivity().finish();
    }

    @Override
    public void onViewClicked(InvolvedCase involvedCase) {
        // Opens the case screen for the tapped case with its id, its heading and the involved-user
        // type constant.
        CaseActivity.launch(getActivity(), involvedCase.getCaseID(), involvedCase.getCaseHeader(), AppConstants.USER_INVOLVED_TYPE);
    }
}
