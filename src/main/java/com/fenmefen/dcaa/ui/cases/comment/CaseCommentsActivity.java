/*
 * Lists the comments for one field of one case and offers a button to add another. Each onResume
 * asks CaseCommentViewModel for the list, so it is fetched on first show and again on return from
 * AddCaseCommentActivity. The result lands in onCaseCommentsReceived, which refills the list the
 * adapter is bound to. Loading, error and 401 expiry are handled the same way as on the add
 * screen, ending at the login screen.
 */
package com.fenmefen.dcaa.ui.cases.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Comment;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.util.ArrayList;
import java.util.List;

public class CaseCommentsActivity extends BaseActivity implements SessionExpirationListener {

    CaseCommentViewModel viewModel;
    private SessionExpirationDialog expirationDialog;

    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tvNoComments)
    TextView tvNoComments;
    @BindView(R.id.rvCaseComments)
    RecyclerView rvCaseComments;
    @BindView(R.id.tvAdd)
    TextView tvAdd;

    LoadingProgressBar loadingProgressBar;

    CaseCommentsAdapter caseCommentsAdapter;
    /**
     * Same list instance the adapter was given in initRV; it is changed in place, never replaced.
     */
    List<Comment> commentsList;

    String field;
    int caseId;
    String caseHeading;

    public static void launch(Context context, String field, int caseId) {
        Intent intent=new Intent(context, CaseCommentsActivity.class);
        intent.putExtra("field",field);
        intent.putExtra("case_id",caseId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_comments);
        ButterKnife.bind(this);
        field = getIntent().getStringExtra("field");
        // -1 when no case_id extra was supplied.
        caseId = getIntent().getIntExtra("case_id", -1);
        caseHeading = getIntent().getStringExtra("heading");

        loadingProgressBar = new LoadingProgressBar();

        viewModel = ViewModelProviders.of(this).get(CaseCommentViewModel.class);
        viewModel.getErrorMessage().observe(this, this::onErrorMessageReceived);
        viewModel.getLoadingRequest().observe(this, this::onLoadingChanged);
        viewModel.getUserExpired().observe(this, this::onUserExpired);
        viewModel.getCommentsListLiveData().observe(this, this::onCaseCommentsReceived);

        initRV();

        imgBack.setOnClickListener(v -> finish());

        tvAdd.setOnClickListener(v -> onAddComment());
    }

    /**
     * Fetching here rather than in onCreate reloads the list whenever the screen becomes visible
     * again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        viewModel.getCaseComments(field, caseId);
    }

    private void onAddComment() {
        // Passes the same field and case id so the new comment is linked to what this screen
        // lists.
        AddCaseCommentActivity.launch(CaseCommentsActivity.this, field, caseId);
    }

    private void initRV () {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvCaseComments.setLayoutManager(layoutManager);

        commentsList = new ArrayList<>();
        caseCommentsAdapter = new CaseCommentsAdapter(commentsList);
        rvCaseComments.setAdapter(caseCommentsAdapter);
    }

    /**
     * Clearing first means an empty result removes old rows and shows the no-comments text;
     * otherwise the rows are replaced by the new ones and the placeholder is hidden. The full
     * refresh notice redraws every row.
     */
    private void onCaseCommentsReceived(List<Comment> comments) {
        commentsList.clear();
        if (comments.size() == 0) {
            tvNoComments.setVisibility(View.VISIBLE);
        } else {
            tvNoComments.setVisibility(View.GONE);
            commentsList.addAll(comments);
        }
        caseCommentsAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the expiry dialog only on a true value.
     */
    private void onUserExpired(Boolean isExpired) {
        if (!isExpired)
            return;

        expirationDialog = new SessionExpirationDialog(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        expirationDialog.show(ft, LogoutDialog.TAG);
    }

    /**
     * Mirrors the view model's loading flag around each request.
     */
    private void onLoadingChanged(Boolean isShow) {
        if (isShow) {
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        } else {
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    private void onErrorMessageReceived(String message) {
        CommonUtils.showSnackBar(parent, message);
    }

    /**
     * Assumes onUserExpired already built the dialog; clears session data, opens login and closes
     * this screen.
     */
    @Override
    public void onConfirmSessionExpiration() {
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(this);
        finish();
    }
}
