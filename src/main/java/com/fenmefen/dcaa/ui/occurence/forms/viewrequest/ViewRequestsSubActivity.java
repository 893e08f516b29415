/*
 * Lists the requests attached to one occurrence or one case, limited to a single section, and lets
 * the user start a new one. launch packs the ids, association type, heading and section id into
 * intent extras; onCreate reads them, binds views, subscribes to the view model's loading, error,
 * expiry and list LiveData, and builds the list. onResume fetches again each time the screen comes
 * to the front, picking the occurrence or case endpoint by association type. The list arrives in
 * onRequestsListReceived, which keeps only entries for sectionId. A 401 opens a session-expiration
 * dialog, and confirming it goes to login.
 */
package com.fenmefen.dcaa.ui.occurence.forms.viewrequest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Request;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.ui.occurence.forms.createrequest.AssociationType;
import com.fenmefen.dcaa.ui.occurence.forms.createrequest.CreateRequestActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.util.ArrayList;
import java.util.List;

public class ViewRequestsSubActivity extends BaseActivity implements SessionExpirationListener {


    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.rvRequests)
    RecyclerView rvRequests;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    ViewRequestsViewModel viewModel;
    List<Request> requestList;
    private RequestsAdapter requestsAdapter;
    LoadingProgressBar loadingProgressBar;
    private SessionExpirationDialog expirationDialog;
    int occurrenceId;
    String externalOccurrenceId;
    AssociationType associationType;
    String heading;
    int sectionId;

    /**
     * The extra keys written here must match those read in onCreate, including the "occurence_id"
     * spelling; parentId is stored under "section_id".
     */
    public static void launch(Context context, int occurrenceId, String externalOccurrenceId,
                              AssociationType associationType, String heading, int parentId) {

        Intent i = new Intent(context, ViewRequestsSubActivity.class);
        i.putExtra("occurence_id", occurrenceId);
        i.putExtra("external_id", externalOccurrenceId);
        i.putExtra("association_type", associationType);
        i.putExtra("heading", heading);
        i.putExtra("section_id",parentId);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_requests_sub);
        ButterKnife.bind(this);
        // Reads -1 when the extra is absent.
        occurrenceId = getIntent().getIntExtra("occurence_id", -1);
        externalOccurrenceId = getIntent().getStringExtra("external_id");
        associationType = (AssociationType) getIntent().getSerializableExtra("association_type");
        heading = getIntent().getStringExtra("heading");
        // The fallback is the field's current value, which is still the int default 0 at this
        // point, so a missing extra filters for section 0.
        sectionId = getIntent().getIntExtra("section_id",sectionId);
        loadingProgressBar = new LoadingProgressBar();

        // The view model is scoped to this activity, and each observer is tied to its lifecycle,
        // so updates arrive only while the screen is started.
        viewModel = ViewModelProviders.of(this).get(ViewRequestsViewModel.class);
        viewModel.getLoadingRequest().observe(this, isLoading -> {
            onLoadingStatusChanged(isLoading);
        });
        viewModel.getErrorMessage().observe(this, errorMessage -> {
            onErrorReceived(errorMessage);
        });
        viewModel.getUserExpired().observe(this, best -> onUserExpired(best));
        viewModel.getRequestsLiveData().observe(this, answers -> {
            onRequestsListReceived(answers);
        });
        // Creates requestList and requestsAdapter, which onRequestsListReceived relies on;
        // LiveData delivers to observers only after onCreate finishes and the activity starts.
        initRV();

        // Opens request creation for the same occurrence or case, with null as the last argument.
        tvAdd.setOnClickListener(view -> {
            CreateRequestActivity.launch(ViewRequestsSubActivity.this, occurrenceId,
                    externalOccurrenceId, associationType, heading, null);
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreate means that returning from
        // CreateRequestActivity reloads the list.
        if (associationType == AssociationType.OCCURRENCE) {
            viewModel.getOccurrenceRequestsList(occurrenceId);
        } else {
            viewModel.getCaseRequestsList(externalOccurrenceId);
        }

    }

    private void initRV() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvRequests.setLayoutManager(layoutManager);
        requestList = new ArrayList<>();
        // The adapter is given the same list instance, so refilling it in place and notifying is
        // enough to redraw it.
        requestsAdapter = new RequestsAdapter(requestList);
        rvRequests.setAdapter(requestsAdapter);
    }

    private void onRequestsListReceived(List<Request> requests) {
        requestList.clear();
        // Keeps only matches for sectionId; for example, with sectionId 3 and incoming sections
        // [3, 5, 3], two rows remain.
        for (int i = 0; i < requests.size(); i++) {
            if (requests.get(i).getRequestAssociatedSection() == sectionId) {
                requestList.add(requests.get(i));
            }
        }
        requestsAdapter.notifyDataSetChanged();
    }

    private void onErrorReceived(String message) {
        CommonUtils.showSnackBar(parent, message);
    }

    private void onLoadingStatusChanged(Boolean isLoading) {
        // Dismissing while allowing state loss lets the loader close even after the activity's
        // state has been saved.
        if (isLoading)
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        else
            loadingProgressBar.dismissAllowingStateLoss();
    }

    private void onUserExpired(Boolean userExpired) {
        // A false value is ignored.
        if (!userExpired)
            return;


        // One dialog instance is created and then reused for later expirations.
        if (expirationDialog == null)
            expirationDialog = new SessionExpirationDialog(ViewRequestsSubActivity.this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        expirationDialog.show(transaction, LogoutDialog.TAG);
    }

    @Override
    public void onConfirmSessionExpiration() {
        LoginActivity.launch(this);
        finish();
    }
}
