/*
 * Shows a task's ratings on twelve category bars and sends each change back to the server.
 * onCreate reads the task id from the launch intent and subscribes to the view model's loading,
 * error, expiry and details streams, then requests the details. When the details arrive, each
 * rated item is copied onto its bar, and only then are change listeners attached. A later bar
 * change finds its category through the bar's tag, builds an update request from the loaded
 * details and the signed-in user, and passes it to the view model. A 401 from any request opens a
 * session-expired dialog; confirming it clears stored data and returns to login.
 */
package com.fenmefen.dcaa.ui.more.taskslist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.TaskRatingItem;
import com.fenmefen.dcaa.data.remote.request.UpdateTaskRating;
import com.fenmefen.dcaa.data.remote.response.TaskDetailsResponse;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.util.List;

public class TaskRatingActivity extends BaseActivity implements SessionExpirationListener, RatingBar.OnRatingBarChangeListener {

    /**
     * Task whose details are loaded and rated; it is 0 when the intent carries no "task_id" extra.
     */
    int taskId;

    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.rbEmotionalIntelligence)
    RatingBar rbEmotionalIntelligence;
    @BindView(R.id.rbProblemSolving)
    RatingBar rbProblemSolving;
    @BindView(R.id.rbCriticalThinking)
    RatingBar rbCriticalThinking;
    @BindView(R.id.rbCommunication)
    RatingBar rbCommunication;
    @BindView(R.id.rbInfoGathering)
    RatingBar rbInfoGathering;
    @BindView(R.id.rbLeadershipSkills)
    RatingBar rbLeadershipSkills;
    @BindView(R.id.rbGeneral)
    RatingBar rbGeneral;
    @BindView(R.id.rbInventory)
    RatingBar rbInventory;
    @BindView(R.id.rbProcessPolicy)
    RatingBar rbProcessPolicy;
    @BindView(R.id.rbProject)
    RatingBar rbProject;
    @BindView(R.id.rbProjectManagerTeamLead)
    RatingBar rbProjectManagerTeamLead;
    @BindView(R.id.rbProjectMemberTeamMember)
    RatingBar rbProjectMemberTeamMember;

    LoadingProgressBar loadingProgressBar;
    TasksListViewModel viewModel;

    private SessionExpirationDialog expirationDialog;

    /**
     * Last details received. updateCategory reads the task's user id from them, so they must be
     * set before any rating change is sent.
     */
    private TaskDetailsResponse taskDetailsResponse;

    /**
     * Rating items from the last details; the field is null until they arrive, which
     * getRatingByCategory checks.
     */
    private List<TaskRatingItem> taskRatingList;

    /**
     * Starts this screen for one task; the id travels under the "task_id" key that onCreate reads
     * back.
     */
    public static void launch(Context context, int taskId) {
        Intent intent = new Intent(context, TaskRatingActivity.class);
        intent.putExtra("task_id", taskId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_rating);
        ButterKnife.bind(this);
        taskId = getIntent().getIntExtra("task_id", 0);
        loadingProgressBar = new LoadingProgressBar();
        // Scoped to this activity, so this instance is separate from the one TasksListActivity
        // holds.
        viewModel = ViewModelProviders.of(this).get(TasksListViewModel.class);

        viewModel.getLoadingRequest().observe(this, this::onLoadingStatusChanged);
        viewModel.getErrorMessage().observe(this, this::onErrorReceived);
        viewModel.getUserExpired().observe(this, this::onUserExpired);
        // Observers are registered before the request is made, so the result that getTaskDetails
        // posts is delivered here.
        viewModel.getTaskDetailsResponseLiveData().observe(this, this::onTaskDetailsReceived);

        viewModel.getTaskDetails(taskId);
    }

    /**
     * Listeners are attached only after the loop. That way the setRating calls made while filling
     * the bars do not fire onRatingChanged and send the existing values back to the server.
     */
    private void onTaskDetailsReceived(TaskDetailsResponse taskDetailsResponse) {
        this.taskDetailsResponse = taskDetailsResponse;
        taskRatingList = taskDetailsResponse.getTaskRating();
        for (int i = 0; i < taskRatingList.size(); i++) {
            assignRatingItem(taskRatingList.get(i));
        }

        rbEmotionalIntelligence.setOnRatingBarChangeListener(this::onRatingChanged);
        rbProblemSolving.setOnRatingBarChangeListener(this::onRatingChanged);
        rbCriticalThinking.setOnRatingBarChangeListener(this::onRatingChanged);
        rbCommunication.setOnRatingBarChangeListener(this::onRatingChanged);
        rbInfoGathering.setOnRatingBarChangeListener(this::onRatingChanged);
        rbLeadershipSkills.setOnRatingBarChangeListener(this::onRatingChanged);
        rbGeneral.setOnRatingBarChangeListener(this::onRatingChanged);
        rbInventory.setOnRatingBarChangeListener(this::onRatingChanged);
        rbProcessPolicy.setOnRatingBarChangeListener(this::onRatingChanged);
        rbProject.setOnRatingBarChangeListener(this::onRatingChanged);
        rbProjectManagerTeamLead.setOnRatingBarChangeListener(this::onRatingChanged);
        rbProjectMemberTeamMember.setOnRatingBarChangeListener(this::onRatingChanged);
    }

    /**
     * Maps category ids 1 to 12 onto the bars in layout order; for example, an item with category
     * 4 and rating 3.5 sets rbCommunication to 3.5. An item with a null rating, or with an id
     * outside 1 to 12, leaves every bar unchanged.
     */
    private void assignRatingItem(TaskRatingItem taskRatingItem) {

        if (taskRatingItem.getFRating() == null)
            return;
        RatingBar ratingBar = null;
        switch (taskRatingItem.getFRatingCategoryID()) {
            case 1:
                ratingBar = rbEmotionalIntelligence;
                break;
            case 2:
                ratingBar = rbProblemSolving;
                break;
            case 3:
                ratingBar = rbCriticalThinking;
                break;
            case 4:
                ratingBar = rbCommunication;
                break;
            case 5:
                ratingBar = rbInfoGathering;
                break;
            case 6:
                ratingBar = rbLeadershipSkills;
                break;
            case 7:
                ratingBar = rbGeneral;
                break;
            case 8:
                ratingBar = rbInventory;
                break;
            case 9:
                ratingBar = rbProcessPolicy;
                break;
            case 10:
                ratingBar = rbProject;
                break;
            case 11:
                ratingBar = rbProjectManagerTeamLead;
                break;
            case 12:
                ratingBar = rbProjectMemberTeamMember;
                break;
        }

        if (ratingBar != null)
            ratingBar.setRating(taskRatingItem.getFRating());
    }

    /**
     * Shows the message in a snackbar anchored on the root layout.
     */
    private void onErrorReceived(String message) {
        CommonUtils.showSnackBar(parent, message);
    }

    /**
     * true shows the progress dialog under the tag "show". false dismisses it, and
     * dismissAllowingStateLoss lets the dismissal go through even after the activity state has
     * been saved.
     */
    private void onLoadingStatusChanged(Boolean status) {
        if (status)
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        else
            loadingProgressBar.dismissAllowingStateLoss();
    }

    /**
     * Only a true value opens the dialog; the reference is kept so onConfirmSessionExpiration can
     * dismiss it.
     */
    private void onUserExpired(Boolean expiredUser) {
        if (!expiredUser)
            return;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        expirationDialog = (SessionExpirationDialog) new SessionExpirationDialog(this);
        expirationDialog.show(fragmentTransaction, LogoutDialog.TAG);
    }

    /**
     * Runs when the user confirms the expiry dialog. It dismisses the dialog, wipes stored user
     * data apart from the push token, opens login and closes this screen.
     */
    @Override
    public void onConfirmSessionExpiration() {
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(this);
        finish();
    }

    /**
     * Each bar's tag must hold its category id as a numeric string, for example "4" on the
     * communication bar; a missing or non-numeric tag throws. fromUser is not checked, so a change
     * made in code also sends an update.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        getRatingByCategory(Integer.parseInt(ratingBar.getTag().toString()), rating);
    }

    /**
     * Sends one update for each rating item whose category matches id. No match sends nothing, and
     * duplicate items for one category send one request each.
     */
    private void getRatingByCategory(int id, float rating) {

        if (taskRatingList != null) {
            for (int i = 0; i < taskRatingList.size(); i++) {
                if (taskRatingList.get(i).getFRatingCategoryID() == id) {
                    updateCategory(taskRatingList.get(i), rating);
                }
            }
        }
    }

    /**
     * The rated user comes from the loaded task data and the rater is the signed-in user. The new
     * value is sent as given, with no loading indicator.
     */
    private void updateCategory(TaskRatingItem ratingItem, float rating) {
        UpdateTaskRating updateTaskRating = new UpdateTaskRating();

        updateTaskRating.setFUserID(taskDetailsResponse.getTaskData().getFUserID());
        updateTaskRating.setFTaskID(taskId);
        updateTaskRating.setFCategoryID(ratingItem.getFRatingCategoryID());
        updateTaskRating.setFRating(rating);
        updateTaskRating.setFRatedBy(viewModel.getUserID());

        viewModel.updateTaskRating(updateTaskRating);
    }

}
