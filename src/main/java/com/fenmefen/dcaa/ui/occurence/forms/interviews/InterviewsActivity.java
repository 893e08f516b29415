/*
 * Lists the interviews of one occurrence or case and opens the form screen to add or edit one.
 * onCreate reads the id and flag from the intent, subscribes to InterviewsViewModel and attaches
 * an adapter that shares interviewsList. Every onResume asks the view model for the list again, so
 * returning from the form refreshes it, and each delivered list replaces the contents of the
 * shared list before the adapter is notified. Loading, errors and session expiry are handled as on
 * the form screen.
 */
package com.fenmefen.dcaa.ui.occurence.forms.interviews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Interview;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.util.ArrayList;
import java.util.List;

public class InterviewsActivity extends BaseActivity implements View.OnClickListener,
        SessionExpirationListener {

    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.rvInterviews)
    RecyclerView rvInterview;

    LoadingProgressBar loadingProgressBar;
    private SessionExpirationDialog expirationDialog;
    InterviewsViewModel viewModel;

    /**
     * The same list object is handed to the adapter, so it must be changed in place, never
     * reassigned.
     */
    List<Interview> interviewsList;
    InterviewsAdapter interviewsAdapter;

    /**
     * Occurrence or case id, depending on isOccurrence; -1 if absent from the intent.
     */
    int occurrenceId;
    boolean isOccurrence;


    /**
     * Uses the extra keys that onCreate reads back, including the spelling occurence_id.
     */
    public static void launch(Context context, int occurrenceId, boolean isOccurrence) {
        Intent intent = new Intent(context, InterviewsActivity.class);
        intent.putExtra("occurence_id", occurrenceId);
        intent.putExtra("is_occurrence", isOccurrence);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interviews);
        ButterKnife.bind(this);

        occurrenceId = getIntent().getIntExtra("occurence_id", -1);
        isOccurrence = getIntent().getBooleanExtra("is_occurrence", false);
        loadingProgressBar = new LoadingProgressBar();

        InterviewsActivity activity = this;
        viewModel = ViewModelProviders.of(this).get(InterviewsViewModel.class);
        viewModel.getLoadingRequest().observe(this, show -> activity.onLoadingStatusChanged(show));
        viewModel.getErrorMessage().observe(this, message -> activity.onErrorReceived(message));
        viewModel.getUserExpired().observe(this, isExpired -> activity.onUserExpired(isExpired));
        // Registered in onCreate, before onResume issues the first list request.
        viewModel.getInterviewsLiveData().observe(this, notes -> activity.onInterviewsReceived(notes));

        initRV();

        tvAdd.setOnClickListener(this::onClick);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on each return from another screen, so an add or edit shows up
        // without a manual refresh.
        if (isOccurrence) {
            viewModel.getOccurrenceInterviewList(occurrenceId);
        } else {
            viewModel.getCaseInterviewList(occurrenceId);
        }
    }

    private void initRV() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvInterview.setLayoutManager(linearLayoutManager);
        interviewsList = new ArrayList<>();
        interviewsAdapter = new InterviewsAdapter(interviewsList, isOccurrence);
        rvInterview.setAdapter(interviewsAdapter);
    }

    /**
     * Clears and refills in place; a null delivery leaves the list empty rather than keeping old
     * rows.
     */
    private void onInterviewsReceived(List<Interview> interviews) {
        interviewsList.clear();
        if (interviews != null) {
            interviewsList.addAll(interviews);
        }
        interviewsAdapter.notifyDataSetChanged();
    }

    private void onErrorReceived(String message) {
        CommonUtils.showSnackBar(parent, message);
    }

    /**
     * Shows the loader under the tag "show" or hides it; dismissAllowingStateLoss avoids an
     * exception once the state is saved.
     */
    private void onLoadingStatusChanged(Boolean show) {
        if (show) {
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        } else {
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    /**
     * false is ignored; the expiry dialog is created once and then reused.
     */
    private void onUserExpired(Boolean isExpired) {
        if (!isExpired) {
            return;
        }
        if (expirationDialog == null) {
            expirationDialog = new SessionExpirationDialog(this);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        expirationDialog.show(ft, LogoutDialog.TAG);
    }

    /**
     * Confirming expiry opens login and finishes this screen.
     */
    @Override
    public void onConfirmSessionExpiration() {
        LoginActivity.launch(this);
        finish();
    }

    @Override
    public void onClick(View view) {
        // Passing a null interview makes the form start in add mode with prefill for this
        // occurrence or case.
        if (view.getId() == tvAdd.getId()) {
            AddEditInterviewActivity.launch(this, occurrenceId, null, isOccurrence);
        }
    }
}
