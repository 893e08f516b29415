/*
 * Shows one task passed in the launch intent and lets the user write a response, mark the task
 * finished and send the update. onCreate reads the Serializable task, subscribes to
 * TasksListViewModel's loading, error, expiry and accepted-date LiveData, then fillData fills the
 * views and, for a task with no accepted date, calls acceptTask. The label text and the rating
 * link depend on the user type from the view model. Done sends the task id, the switch state and
 * the response text through updateTask, and the rating link opens TaskRatingActivity with the task
 * id.
 */
package com.fenmefen.dcaa.ui.more.taskslist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Task;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.AppConstants;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.util.Base64;

public class TaskActivity extends BaseActivity implements View.OnClickListener, SessionExpirationListener {
    /**
     * Read from the "task" extra in onCreate; if the extra is absent it stays null and fillData
     * leaves the detail views unfilled.
     */
    Task task;

    public static void launch(Context context, Task task) {
        Intent intent = new Intent(context, TaskActivity.class);
        // The key must match the one read with getSerializableExtra in onCreate, and the task must
        // be Serializable for that cast to succeed.
        intent.putExtra("task", task);
        context.startActivity(intent);
    }

    TasksListViewModel viewModel;
    LoadingProgressBar loadingProgressBar;
    private SessionExpirationDialog expirationDialog;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tvDone)
    TextView tvDone;
    @BindView(R.id.tvAssignedByInfo)
    TextView tvAssignedByInfo;
    @BindView(R.id.tvAssignedBy)
    TextView tvAssignedBy;
    @BindView(R.id.tvAssignDate)
    TextView tvAssignDate;
    @BindView(R.id.edtDetails)
    EditText edtDetails;
    @BindView(R.id.edtResponse)
    EditText edtResponse;
    @BindView(R.id.swTaskFinish)
    Switch swTaskFinish;
    @BindView(R.id.tvProceedToRating)
    TextView tvProceedToRating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        ButterKnife.bind(this);
        task = (Task) getIntent().getSerializableExtra("task");
        loadingProgressBar = new LoadingProgressBar();
        TaskActivity activity = this;
        viewModel = ViewModelProviders.of(this).get(TasksListViewModel.class);
        viewModel.getLoadingRequest().observe(this, activity::onLoadingStatusChanged);
        viewModel.getErrorMessage().observe(this, activity::onErrorReceived);
        viewModel.getUserExpired().observe(this, activity::onUserExpired);
        // The accepted-date result is observed, but its handler does nothing with it, so accepting
        // a task leaves the screen as it was.
        viewModel.getUpdateTaskAcceptedDateLiveData().observe(this, activity::onUpdateTaskDateReceived);
        fillData();
        // All three clicks route to onClick, which picks the action by comparing view ids.
        imgBack.setOnClickListener(this::onClick);
        tvDone.setOnClickListener(this::onClick);
        tvProceedToRating.setOnClickListener(this::onClick);
    }


    private void onUpdateTaskDateReceived(Task task) {
    }

    private void fillData() {
        // A head-type user sees the assigned-to label and the rating link; other users see
        // assigned-by, and the link keeps the visibility set in the layout.
        if (viewModel.getUserType() == AppConstants.USER_HEAD_TYPE) {
            tvAssignedByInfo.setText(getString(R.string.assigned_to));
            tvProceedToRating.setVisibility(View.VISIBLE);
        } else {
            tvAssignedByInfo.setText(getString(R.string.assigned_by));
        }
        if (task != null) {
            // The same assigner-name field fills the label whichever wording was chosen above.
            tvAssignedBy.setText(task.getAsignedByName());
            tvAssignDate.setText(CommonUtils.getInstance().getDateFromDateTime(task.getFAssignDate()));
            edtDetails.setText(task.getFDescription());
            // Feedback is stored Base64-encoded and decoded as UTF-8, for example "aGk=" becomes
            // "hi"; text that is not valid Base64 prints a stack trace and leaves the response box
            // empty.
            if (task.getFFeedback() != null && !task.getFFeedback().equals("")) {
                try {
                    byte[] decodedBytes = Base64.getDecoder().decode(task.getFFeedback());
                    String responseText = new String(decodedBytes, "utf-8");
                    edtResponse.setText(responseText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Any non-null finish date, even an empty string, turns the switch on, unlike the
            // accepted-date check below, which treats an empty string as absent.
            if (task.getFFinishDate() != null) {
                swTaskFinish.setChecked(true);
            }
            // A null or empty accepted date triggers acceptTask, for a type 2 user only on a task of
            // their own. Any other value means the task is already accepted.
            if (task.getFAcceptedDate() == null || task.getFAcceptedDate().equals("")) {
                if (viewModel.getUserType() != AppConstants.USER_HEAD_TYPE || task.getFUserID() == viewModel.getUserID()) {
                    viewModel.acceptTask(task.getFTaskManagementID());
                }
            }

        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == imgBack.getId()) {
            finish();
        } else if (view.getId() == tvDone.getId()) {
            onDoneClicked();
        } else if (view.getId() == tvProceedToRating.getId()) {
            // Passes only the task id to the rating screen.
            TaskRatingActivity.launch(this, task.getFTaskManagementID());
        }
    }

    private void onDoneClicked() {
        // Sends the text as it now stands in the box, so edits to the decoded feedback are what
        // updateTask receives, together with the switch state.
        String responseText = edtResponse.getText().toString();
        viewModel.updateTask(task.getFTaskManagementID(), swTaskFinish.isChecked(), responseText);
    }


    private void onErrorReceived(String msg) {
        CommonUtils.showSnackBar(parent, msg);
    }

    /**
     * The loading flag comes from both acceptTask and updateTask, so the dialog can appear right
     * after the screen opens.
     */
    private void onLoadingStatusChanged(Boolean isLoading) {
        if (isLoading)
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        else {
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    /**
     * A false value is skipped; only a true signal from the view model opens the expiry dialog.
     */
    private void onUserExpired(Boolean isExpired) {
        if (!isExpired) {
            return;
        }
        expirationDialog = new SessionExpirationDialog(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        expirationDialog.show(ft, LogoutDialog.TAG);
    }

    @Override
    public void onConfirmSessionExpiration() {
        // Clearing stored data before launching login means the login screen does not see the
        // expired session.
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(this);
        finish();
    }

}
