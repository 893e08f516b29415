/*
 * Screen that lists the custody items of an occurrence or a case and offers an add action. The
 * intent supplies an id and an is_occurrence flag. That flag picks the custody type used for
 * loading, for the add action and for row taps. Every onResume asks the view model for the list,
 * which arrives through live data and refills the list the adapter already holds. Loading, error
 * and session-expiry signals are shown as a progress dialog, a snackbar and an expiry dialog that
 * leads to login.
 */
package com.fenmefen.dcaa.ui.occurence.forms.custody;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.CustodyItem;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.ui.occurence.forms.shared.flightrecorder.FlightRecoveryActivity;
import com.fenmefen.dcaa.utils.AppConstants;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.util.ArrayList;
import java.util.List;

public class CustodyItemsActivity extends BaseActivity implements SessionExpirationListener {
    LoadingProgressBar loadingProgressBar;
    CustodyViewModel viewModel;
    @BindView(R.id.parent)
    LinearLayout parent;
    /**
     * Holds the id from the intent, or -1 when it is missing. It is sent both when loading and
     * when adding, and is read as an occurrence or a case id depending on isOccurrence.
     */
    int occurrenceId;
    @BindView(R.id.rvCustodyItems)
    RecyclerView rvCustodyItems;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * This is the single list instance shared with the adapter, created in initRV. Replacing it
     * with a new list would leave the adapter showing the old one.
     */
    List<CustodyItem> custodyItemList;
    CustodyAdapter custodyAdapter;
    boolean isOccurrence;
    private SessionExpirationDialog expirationDialog;

    /**
     * With isOccurrence true the screen loads occurrence custody items; with false it loads case
     * custody items.
     */
    public static void launch(Context context, int occurrenceId, boolean isOccurrence) {
        Intent starter = new Intent(context, CustodyItemsActivity.class);
        starter.putExtra("occurence_id", occurrenceId);
        starter.putExtra("is_occurrence", isOccurrence);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custody_items);
        ButterKnife.bind(this);
        /*get the occurrence id from the activity intent*/
        occurrenceId = getIntent().getIntExtra("occurence_id", -1);
        // Defaults to false, so a launch without the flag treats the id as a case id.
        isOccurrence = getIntent().getBooleanExtra("is_occurrence", false);
        loadingProgressBar = new LoadingProgressBar();
        /*getting the view model*/
        viewModel = ViewModelProviders.of(this).get(CustodyViewModel.class);
        /*observe live data*/
        CustodyItemsActivity activity = this;
        viewModel.getLoadingRequest().observe(this, isLoading -> activity.onLoadingStatusChanged(isLoading));
        viewModel.getErrorMessage().observe(this, message -> activity.onErrorReceived(message));
        viewModel.getUserExpired().observe(this, isExpired -> activity.onUserExpired(isExpired));
        // It is safe to register this observer before initRV runs. LiveData delivers values only
        // once the activity is at least started, which comes after onCreate has created the list
        // and adapter.
        viewModel.getCustodyItemsLiveData().observe(this, custodyItems -> activity.onCustodyItemsReceived(custodyItems));

        /*init the rv*/
        initRV();

        // The add action reads tvTitle at click time, so the form opens with whatever title this
        // screen currently shows.
        tvAdd.setOnClickListener(view -> onAddCustody());
    }

    @Override
    protected void onResume() {
        super.onResume();
        /*loading the custody items*/
        if (isOccurrence) {
            viewModel.getCustodyItemsList(occurrenceId, AppConstants.CUSTODY_OCCURRENCE);
        } else {
            viewModel.getCustodyItemsList(occurrenceId, AppConstants.CUSTODY_CASE);
        }
    }

    /*custody items callback*/
    private void onCustodyItemsReceived(List<CustodyItem> custodyItems) {
        // The same list instance is refilled rather than replaced because the adapter holds it;
        // a null custodyItems leaves it empty.
        custodyItemList.clear();
        if (custodyItems != null) {
            custodyItemList.addAll(custodyItems);
        }
        // No diff is computed, so every visible row is rebound from the refilled list.
        custodyAdapter.notifyDataSetChanged();
    }

    /*initialize the rv*/
    private void initRV() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvCustodyItems.setLayoutManager(manager);
        custodyItemList = new ArrayList<>();
        // The adapter gets this exact list instance, which onCustodyItemsReceived later refills.
        custodyAdapter = new CustodyAdapter(custodyItemList,isOccurrence);
        rvCustodyItems.setAdapter(custodyAdapter);
    }

    /*On add pressed*/
    private void onAddCustody() {
        /*1 for occurrence custody items, 2 otherwise*/
        int type = isOccurrence ? AppConstants.CUSTODY_OCCURRENCE : AppConstants.CUSTODY_CASE;
        // Opens a new-item form: no item object, -1 in its slot, and the list id as the owner id.
        // For example, isOccurrence true sends CUSTODY_OCCURRENCE with that occurrence id.
        FlightRecoveryActivity.launch(this, null, tvTitle.getText().toString(), -1, occurrenceId, type, null);
    }


    /*Messaging*/
    private void onErrorReceived(String message) {
        CommonUtils.showSnackBar(parent, message);
    }

    /*Loading progress*/
    private void onLoadingStatusChanged(Boolean show) {
        if (show) {
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        } else {
            // dismissAllowingStateLoss avoids an exception when loading ends after the activity
            // has saved its state.
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    /*on user expired*/
    private void onUserExpired(Boolean isExpired) {
        if (!isExpired) {
            return;
        }
        // The dialog is created on the first expiry signal and reused for later ones.
        if (expirationDialog == null) {
            expirationDialog = new SessionExpirationDialog(this);
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        expirationDialog.show(ft, LogoutDialog.TAG);
    }

    /*session expiration callback*/
    @Override
    public void onConfirmSessionExpiration() {
        // Opens login and then finishes this screen, so back navigation does not lead back to it.
        LoginActivity.launch(this);
        finish();
    }
}
