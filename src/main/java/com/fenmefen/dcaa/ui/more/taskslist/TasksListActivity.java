/*
 * Lists the signed-in user's tasks and refreshes them each time the screen returns to the
 * foreground. onCreate binds the views, subscribes to the view model's loading, error, expiry and
 * task-list streams, and sets up the recycler. onResume sends the request. Each list received
 * replaces the contents of the adapter's backing list and switches between the list and an
 * empty-state label. Only head-type users see the link to assigned tasks, and a 401 response opens
 * the session-expired dialog that leads back to login.
 */
package com.fenmefen.dcaa.ui.more.taskslist;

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
import com.fenmefen.dcaa.data.remote.models.Task;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.AppConstants;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.util.ArrayList;
import java.util.List;

public class TasksListActivity extends BaseActivity implements SessionExpirationListener {


    @BindView(R.id.tvAssignedTasks)
    TextView tvAssignedTasks;
    @BindView(R.id.rvTasksList)
    RecyclerView rvTasksList;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.tvNoData)
    TextView tvNoData;

    TasksListViewModel viewModel;
    LoadingProgressBar loadingProgressBar;

    private SessionExpirationDialog expirationDialog;

    List<Task> taskList;
    TasksListAdapter tasksListAdapter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, TasksListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasks_list);
        ButterKnife.bind(this);
        loadingProgressBar = new LoadingProgressBar();
        viewModel = ViewModelProviders.of(this).get(TasksListViewModel.class);

        viewModel.getLoadingRequest().observe(this, this::onLoadingStatusChanged);
        viewModel.getErrorMessage().observe(this, this::onErrorReceived);
        viewModel.getUserExpired().observe(this, this::onUserExpired);
        viewModel.getTasksListLiveData().observe(this, this::onTasksListReceived);

        // Any other user type hides the assigned-tasks link for the life of the screen.
        if (viewModel.getUserType() != AppConstants.USER_HEAD_TYPE) {
            tvAssignedTasks.setVisibility(View.GONE);
        }

        // LiveData delivers values only after the activity has started, which is after onCreate
        // returns, so taskList exists before onTasksListReceived can run.
        initRV();

        tvAssignedTasks.setOnClickListener(v -> onViewAssignedTasksClicked());
        imgBack.setOnClickListener(v-> finish());
    }

    /**
     * Sending the request here rather than in onCreate reloads the list whenever the user comes
     * back, for example from AssignedTasksListActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        viewModel.getTasksList();
    }

    private void onViewAssignedTasksClicked() {
        AssignedTasksListActivity.launch(this);
    }

    private void initRV() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        rvTasksList.setLayoutManager(linearLayoutManager);
        taskList = new ArrayList<>();
        tasksListAdapter = new TasksListAdapter(taskList);
        rvTasksList.setAdapter(tasksListAdapter);
    }

    /**
     * Clears and refills the same list object that was given to the adapter instead of assigning a
     * new one, then a full notify redraws it. An empty result hides the recycler and shows
     * tvNoData.
     */
    private void onTasksListReceived(List<Task> tasks) {
        taskList.clear();
        taskList.addAll(tasks);
        tasksListAdapter.notifyDataSetChanged();
        if (taskList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            rvTasksList.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            rvTasksList.setVisibility(View.VISIBLE);
        }
    }

    private void onErrorReceived(String message) {
        CommonUtils.showSnackBar(parent, message);
    }

    /**
     * true shows the progress dialog under the tag "show"; false dismisses it, even after the
     * activity state has been saved.
     */
    private void onLoadingStatusChanged(Boolean status) {
        if (status)
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        else
            loadingProgressBar.dismissAllowingStateLoss();
    }

    private void onUserExpired(Boolean expiredUser) {
        if (!expiredUser)
            return;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        expirationDialog = (SessionExpirationDialog) new SessionExpirationDialog(this);
        expirationDialog.show(fragmentTransaction, LogoutDialog.TAG);
    }

    /**
     * Dismisses the dialog, clears stored data while keeping the push token, opens login and
     * finishes this screen, in that order.
     */
    @Override
    public void onConfirmSessionExpiration() {
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(this);
        finish();
    }

}
