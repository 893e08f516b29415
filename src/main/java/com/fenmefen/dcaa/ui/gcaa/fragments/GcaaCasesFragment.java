/*
 * Shows a vertical list of GCAA cases loaded through GcaaViewModel and opens the occurrence screen
 * for a tapped case. onCreateView binds the views and subscribes to the view model's loading,
 * error, session-expiry and cases streams. It then builds the list adapter and only after that
 * asks the view model to fetch the cases. The context stored in onAttach is used by the layout
 * manager and by every activity launch. A session-expiry signal shows a dialog, and
 * onConfirmSessionExpiration then clears the view model cache, opens login and finishes the host
 * activity.
 */
package com.fenmefen.dcaa.ui.gcaa.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.GCAACase;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.gcaa.GcaaViewModel;
import com.fenmefen.dcaa.ui.head.fragments.database.gcaacases.GcaaCaseListAdapter;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.ui.occurence.OccurenceActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.util.ArrayList;
import java.util.List;

public class GcaaCasesFragment extends Fragment implements SessionExpirationListener, GcaaCaseListAdapter.GcaaCaseClickListner {
    /**
     * Assigned only in onUserExpired, yet onConfirmSessionExpiration dereferences it, so that
     * callback depends on an expiry having been shown first.
     */
    private SessionExpirationDialog expirationDialog;
    /**
     * Captured in onAttach, which the fragment lifecycle runs before onCreateView, so initRV and
     * the launch calls get a non-null value.
     */
    private Context context;
    GcaaViewModel viewModel;
    LoadingProgressBar loadingProgressBar;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.rvCases)
    RecyclerView rvCases;
    List<GCAACase> gcaaCaseList;
    GcaaCaseListAdapter gcaaCaseListAdapter;

    public static GcaaCasesFragment newInstance() {
        return new GcaaCasesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gcaa_cases, container, false);
        ButterKnife.bind(this, view);

        loadingProgressBar = new LoadingProgressBar();

        // ViewModelProviders.of(this) scopes the view model to this fragment's own store, so it is
        // not shared with the activity or with sibling fragments.
        viewModel = ViewModelProviders.of(this).get(GcaaViewModel.class);

        viewModel.getLoadingRequest().observe(this, this::onLoadingStatusChanged);

        viewModel.getErrorMessage().observe(this, this::onErrorReceived);

        viewModel.getUserExpired().observe(this, this::onUserExpired);

        viewModel.getCasesLiveData().observe(this, this::onCasesReceived);

        // Built before getGcaaCases is requested so that onCasesReceived never meets a null list
        // or adapter.
        initRV();

        viewModel.getGcaaCases();

        return view;
    }

    private void initRV() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCases.setLayoutManager(layoutManager);
        gcaaCaseList = new ArrayList<>();
        gcaaCaseListAdapter = new GcaaCaseListAdapter(gcaaCaseList, this::onViewClicked);
        rvCases.setAdapter(gcaaCaseListAdapter);
    }

    /**
     * Refills the list in place, keeping the same instance that initRV handed to the adapter, then
     * signals that every row may have changed; a null update would throw in addAll.
     */
    private void onCasesReceived(List<GCAACase> data) {
        gcaaCaseList.clear();
        gcaaCaseList.addAll(data);
        gcaaCaseListAdapter.notifyDataSetChanged();
    }

    private void onErrorReceived(String s) {
        CommonUtils.showSnackBar(parent, s);
    }


    /**
     * True shows the progress bar on the host activity's fragment manager under the tag "show" and
     * false dismisses it; a null value would throw when unboxed.
     */
    private void onLoadingStatusChanged(Boolean aBoolean) {
        if (aBoolean) {
            loadingProgressBar.show(getActivity().getSupportFragmentManager(), "show");
        } else {
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    private void onUserExpired(Boolean aBoolean) {
        // False is ignored; true builds a new dialog with this fragment passed in, overwriting any
        // earlier one in expirationDialog, and shows it under LogoutDialog.TAG.
        if (aBoolean) {
            expirationDialog = new SessionExpirationDialog(this);
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            expirationDialog.show(ft, LogoutDialog.TAG);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onConfirmSessionExpiration() {
        // The dialog is dismissed and the cache cleared before login starts; finishing the host
        // activity removes it so that pressing back from login does not return to it.
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(context);
        getActivity().finish();
    }

    @Override
    public void onViewClicked(GCAACase gcaaCase) {
        // The occurrence screen is opened with the case's occNotId, paired with the user type the
        // view model reports.
        OccurenceActivity.launch(context,gcaaCase.getOccNotId(),viewModel.getUserType());
    }
}
