/*
 * Shows a vertical list of occurrence headers, loaded through HeadDatabaseViewModel when online
 * and from the Storo cache key "db_occurrence_list" when offline. onCreate reads the "is_head"
 * extra, binds views and LiveData observers, then builds the adapter, and onResume fills the list.
 * Each list that arrives online is reversed, shown and written back to the cache. Tapping a row
 * opens OccurenceActivity, except offline when a cached "occurrence_list" exists but lacks that
 * occurrence ID. Session expiry shows a dialog whose confirmation clears the cache and returns to
 * login.
 */
package com.fenmefen.dcaa.ui.head.fragments.database.occurrence;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Occurence;
import com.fenmefen.dcaa.data.remote.models.OccurrenceHead;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.containers.OccurrenceDBListItemsContainer;
import com.fenmefen.dcaa.helper.containers.OccurrenceListItemsContainer;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.head.fragments.database.HeadDatabaseViewModel;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.ui.occurence.OccurenceActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;
import com.fenmefen.dcaa.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import st.lowlevel.storo.Storo;

public class OccurrenceListActivity extends BaseActivity implements SessionExpirationListener, HeadOccurrenceAdapter.OccurrenceClickListner {

    @BindView(R.id.rvOccurrenceList)
    RecyclerView rvOccurrenceList;
    LoadingProgressBar loadingProgressBar;
    HeadDatabaseViewModel viewModel;
    private SessionExpirationDialog expirationDialog;

    @BindView(R.id.parent)
    LinearLayout parent;

    List<OccurrenceHead> occurrenceHeadList;
    HeadOccurrenceAdapter headOccurrenceAdapter;

    @BindView(R.id.imgBack)
    ImageView imgBack;

    /**
     * Chooses which view model request onResume sends, and stays false when the intent has no
     * "is_head" extra.
     */
    boolean isHead = false;

    /**
     * Passing true loads the head occurrence list, and false loads the assigned occurrence list.
     */
    public static void launch(Context context, boolean isHead) {
        Intent intent = new Intent(context, OccurrenceListActivity.class);
        intent.putExtra("is_head", isHead);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_occurrence_list);
        ButterKnife.bind(this);
        isHead = getIntent().getBooleanExtra("is_head", false);
        loadingProgressBar = new LoadingProgressBar();
        // The view model must exist before observers attach. Observers only deliver once the
        // activity is started, so initRV running after them still sets up the list and adapter in
        // time.
        setupViewModel();
        setupObserver();
        initRV();
        imgBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from OccurenceActivity reloads the list.
        if (NetworkUtils.isNetworkConnected(this)) {
            if (isHead)
                viewModel.getHeadOccurrencesList();
            else
                viewModel.getAssignedOccurrencesList();
        } else if (Storo.contains("db_occurrence_list")) {
            // Offline: fall back to the last cached list
            List<OccurrenceHead> occurrenceList = Storo.get("db_occurrence_list",
                    OccurrenceDBListItemsContainer.class).execute().getOccurrenceList();
            // The cached list was saved after reversal, so it is shown as is without reversing
            // again.
            this.occurrenceHeadList.clear();
            this.occurrenceHeadList.addAll(occurrenceList);
            headOccurrenceAdapter.notifyDataSetChanged();
        }
    }

    private void setupViewModel() {
        viewModel = ViewModelProviders.of(this).get(HeadDatabaseViewModel.class);
    }

    private void setupObserver() {
        viewModel.getErrorMessage().observe(this, this::onErrorMessageReceived);
        viewModel.getLoadingRequest().observe(this, this::onLoadingChanged);
        viewModel.getUserExpired().observe(this, this::onUserExpired);
        viewModel.getOccurrenceListLiveData().observe(this, this::onOccurrenceListReceived);
    }

    /**
     * Clears and refills in place because the adapter holds this same list object, so it would not
     * see a new one.
     */
    private void onOccurrenceListReceived(List<OccurrenceHead> occurrenceHeadList) {
        this.occurrenceHeadList.clear();
        this.occurrenceHeadList.addAll(occurrenceHeadList);
        // Reverses the received order for display, so [A, B, C] is shown as [C, B, A].
        Collections.reverse(this.occurrenceHeadList);
        headOccurrenceAdapter.notifyDataSetChanged();
        // Caches the reversed list, which is the order the offline branch of onResume shows.
        Storo.put("db_occurrence_list", new OccurrenceDBListItemsContainer(this.occurrenceHeadList)).execute();
    }

    private void initRV() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvOccurrenceList.setLayoutManager(linearLayoutManager);
        occurrenceHeadList = new ArrayList<>();
        // The adapter shares occurrenceHeadList, which is why later updates mutate it rather than
        // reassigning it.
        headOccurrenceAdapter = new HeadOccurrenceAdapter(occurrenceHeadList, this::onViewClicked);
        rvOccurrenceList.setAdapter(headOccurrenceAdapter);
    }


    private void onUserExpired(Boolean aBoolean) {
        // A false value means the session is still valid, so no dialog is shown.
        if (!aBoolean)
            return;

        expirationDialog = new SessionExpirationDialog(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        expirationDialog.show(ft, LogoutDialog.TAG);
    }

    private void onLoadingChanged(Boolean aBoolean) {
        if (aBoolean)
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        else
            loadingProgressBar.dismissAllowingStateLoss();
    }

    private void onErrorMessageReceived(String s) {
        CommonUtils.showSnackBar(parent, s);
    }

    @Override
    public void onConfirmSessionExpiration() {
        // Dismisses the dialog created in onUserExpired, then clears cached data before going to
        // login.
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(this);
        // Finishing removes this screen so Back from login does not return to the expired
        // session's list.
        finish();
    }

    @Override
    public void onViewClicked(OccurrenceHead occurrenceHead) {
        int occurenceId = occurrenceHead.getOccurrenceID();

        // Only an offline device with a cached detail list is checked first, while online or with
        // no cache the detail screen opens directly.
        if (!NetworkUtils.isNetworkConnected(this) && Storo.contains("occurrence_list")) {
            List<Occurence> occurrenceList = Storo.get("occurrence_list",
                    OccurrenceListItemsContainer.class).execute().getOccurrenceList();
            if (getOccurrenceIndexInCache(occurenceId, occurrenceList) == -1) {
                Toast.makeText(this, getString(R.string.report_not_found), Toast.LENGTH_LONG).show();
            } else {
                OccurenceActivity.launch(this, occurrenceHead.getOccurrenceID(), viewModel.getCurrentUserType());
            }
        } else {
            OccurenceActivity.launch(this, occurrenceHead.getOccurrenceID(), viewModel.getCurrentUserType());
        }
    }

    /**
     * Linear search returning the first matching index, or -1 when none matches or the list is
     * empty, so ID 7 in cached IDs [3, 7] gives 1.
     */
    private int getOccurrenceIndexInCache(int occurenceId, List<Occurence> occurrenceList) {
        for (int i = 0; i < occurrenceList.size(); i++) {

            if (occurenceId == occurrenceList.get(i).getFOccuranceID()) {
                return i;
            }
        }
        return -1;
    }

}
