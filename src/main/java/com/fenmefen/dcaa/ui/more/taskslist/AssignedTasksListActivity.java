/*
 * Shows the tasks assigned to the user, fetched through TasksListViewModel, in a RecyclerView
 * whose rows have no click action here. When the result is empty, a no-data text takes the place
 * of the list. onCreate wires observers for loading, errors, session expiry and the task list,
 * builds the adapter over a list the activity owns, and requests the tasks once. Both the back
 * image and the my-tasks text close the screen. An expiry signal shows a dialog, and confirming it
 * clears stored data and opens login.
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
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.util.ArrayList;
import java.util.List;

public class AssignedTasksListActivity extends BaseActivity implements SessionExpirationListener {
    public static void launch(Context context) {
        Intent intent = new Intent(context, AssignedTasksListActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.rvAssignedTasksList)
    RecyclerView rvTasksList;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tvMyTasks)
    TextView tvMyTasks;
    @BindView(R.id.tvNoData)
    TextView tvNoData;

    TasksListViewModel viewModel;
    LoadingProgressBar loadingProgressBar;
    private SessionExpirationDialog expirationDialog;
    TasksListAdapter tasksListAdapter;
    /**
     * Passed by reference into TasksListAdapter, so updates change this list in place instead of
     * replacing it.
     */
    List<Task> taskList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assigned_tasks_list);
        ButterKnife.bind(this);
        loadingProgressBar = new LoadingProgressBar();
        AssignedTasksListActivity activity = this;
        // TasksListViewModel is scoped to this activity, so it survives rotation and the first
        // request is not repeated by the retained instance's observers.
        viewModel = ViewModelProviders.of(this).get(TasksListViewModel.class);
        viewModel.getLoadingRequest().observe(this, activity::onLoadingStatusChanged);
        viewModel.getErrorMessage().observe(this, activity::onErrorReceived);
        viewModel.getUserExpired().observe(this, activity::onUserExpired);
        viewModel.getAssignedTasksListLiveData().observe(this, activity::onAssignedTasksListReceived);
        initRV();
        // The list is requested only here, so it is not reloaded when the user returns to this
        // screen.
        viewModel.getAssignedTasksList();
        // The my-tasks label works as a second back control, since it just finishes this screen.
        tvMyTasks.setOnClickListener(v -> finish());
        imgBack.setOnClickListener(v -> finish());

    }

    private void initRV() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvTasksList.setLayoutManager(mLayoutManager);
        taskList = new ArrayList<>();
        // The adapter is built without a listener, unlike the staff screen's adapter.
        tasksListAdapter = new TasksListAdapter(taskList);
        rvTasksList.setAdapter(tasksListAdapter);
    }


    /**
     * Replaces the current contents with the received tasks, and the empty check runs on the new
     * list. When that list is empty, the no-data text takes the place of the list view.
     */
    private void onAssignedTasksListReceived(List<Task> tasks) {
        taskList.clear();
        taskList.addAll(tasks);
        tasksListAdapter.notifyDataSetChanged();
        if (taskList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            rvTasksList.setVisibility(View.GONE);
        }
    }

    private void onErrorReceived(String msg) {
        CommonUtils.showSnackBar(parent, msg);
    }

    /**
     * Every request toggles this, so one progress dialog is shown and dismissed per call under the
     * tag "show".
     */
    private void onLoadingStatusChanged(Boolean isLoading) {
        if (isLoading)
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        else {
            // Dismissing with state loss allowed keeps a late response from failing after the
            // activity has saved its state.
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    private void onUserExpired(Boolean isExpired) {
        // Returns early on false so that only an actual expiry opens the dialog.
        if (!isExpired) {
            return;
        }
        // The new dialog replaces the field's previous value so the confirm handler dismisses the
        // instance that is showing.
        expirationDialog = new SessionExpirationDialog(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        expirationDialog.show(ft, LogoutDialog.TAG);
    }

    @Override
    public void onConfirmSessionExpiration() {
        // Dismiss, clear the stored session, open login and finish: login then starts without the
        // old session data.
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(this);
        finish();
    }
}
