/*
 * Displays GCAA occurrences from GcaaViewModel in a vertical list and opens the occurrence detail
 * screen for the one the user taps. onCreateView binds the layout and registers four observers,
 * for loading state, errors, session expiry and the occurrence list. It then sets up the
 * RecyclerView and finally calls getGcaaOccurrences. The context from onAttach serves the layout
 * manager and the activity launches. A session-expiry update stores and shows a dialog, and
 * onConfirmSessionExpiration later uses that stored dialog before clearing the cache, opening
 * login and finishing the host activity.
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
import com.fenmefen.dcaa.data.remote.models.OccurrenceHead;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.gcaa.GcaaViewModel;
import com.fenmefen.dcaa.ui.head.fragments.database.occurrence.HeadOccurrenceAdapter;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.ui.occurence.OccurenceActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.util.ArrayList;
import java.util.List;

public class GcaaOccurrenceFragment extends Fragment implements SessionExpirationListener, HeadOccurrenceAdapter.OccurrenceClickListner {
    /**
     * Holds the last dialog shown by onUserExpired; onConfirmSessionExpiration assumes it is set.
     */
    private SessionExpirationDialog expirationDialog;
    GcaaViewModel viewModel;
    LoadingProgressBar loadingProgressBar;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.rvOccurrences)
    RecyclerView rvOccurrences;
    List<OccurrenceHead> occurrenceHeadList;
    HeadOccurrenceAdapter headOccurrenceAdapter;
    /**
     * Set in onAttach; because attach precedes onCreateView, initRV and onViewClicked can rely on
     * it.
     */
    private Context context;



    public static GcaaOccurrenceFragment newInstance() {
        return new GcaaOccurrenceFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gcaa_occurrence, container, false);
        ButterKnife.bind(this, view);

        loadingProgressBar = new LoadingProgressBar();

        // Scoped to this fragment, so its LiveData and cache are separate from those held by other
        // screens' view models.
        viewModel = ViewModelProviders.of(this).get(GcaaViewModel.class);
        viewModel.getLoadingRequest().observe(this, this::onLoadingStatusChanged);

        viewModel.getErrorMessage().observe(this, this::onErrorReceived);

        viewModel.getUserExpired().observe(this, this::onUserExpired);

        viewModel.getOccurrencesLiveData().observe(this, this::onOccurrenceListReceived);

        // Must run before the fetch so that onOccurrenceListReceived always has an allocated list
        // and adapter.
        initRV();

        viewModel.getGcaaOccurrences();

        return view;
    }

    private void initRV() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOccurrences.setLayoutManager(layoutManager);
        occurrenceHeadList = new ArrayList<>();
        headOccurrenceAdapter = new HeadOccurrenceAdapter(occurrenceHeadList, this::onViewClicked);
        rvOccurrences.setAdapter(headOccurrenceAdapter);
    }

    /**
     * Swaps the contents of the list the adapter was given, keeping the instance, then tells the
     * adapter all data changed; a null list throws in addAll.
     */
    private void onOccurrenceListReceived(List<OccurrenceHead> data) {
        occurrenceHeadList.clear();
        occurrenceHeadList.addAll(data);
        headOccurrenceAdapter.notifyDataSetChanged();
    }

    private void onErrorReceived(String s) {
        CommonUtils.showSnackBar(parent, s);
    }


    /**
     * On true the progress bar is shown with the activity's fragment manager and tag "show"; on
     * false it is dismissed; null throws when unboxed.
     */
    private void onLoadingStatusChanged(Boolean aBoolean) {
        if (aBoolean) {
            loadingProgressBar.show(getActivity().getSupportFragmentManager(), "show");
        } else {
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    // ======================================================
    //                  session expiration            |======|
    // ======================================================

    private void onUserExpired(Boolean aBoolean) {
        // Acts only on true: each expiry report creates a new dialog with this fragment,
        // overwrites expirationDialog and shows it under LogoutDialog.TAG.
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
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(context);
        getActivity().finish();
    }

    @Override
    public void onViewClicked(OccurrenceHead item) {
        // Passes the occurrence's ID with the user type from the view model, the same destination
        // the cases list opens with a case's occNotId.
        OccurenceActivity.launch(context,item.getOccurrenceID(),viewModel.getUserType());
    }
}
