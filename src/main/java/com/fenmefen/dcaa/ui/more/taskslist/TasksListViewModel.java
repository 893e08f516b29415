/*
 * Wraps the task endpoints used by the task screens and reports each outcome through LiveData.
 * Each method enqueues a Retrofit request, and all but updateTaskRating raise loadingRequest first
 * and lower it in both callbacks. A successful body goes to the matching LiveData, HTTP 401 sets
 * userExpired, and a request that fails to complete posts a generic error string. Other
 * unsuccessful status codes post nothing. User id and type are read from the stored current user
 * on every call, and clearCache wipes stored data while keeping the push token.
 */
package com.fenmefen.dcaa.ui.more.taskslist;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.Task;
import com.fenmefen.dcaa.data.remote.models.TaskRatingItem;
import com.fenmefen.dcaa.data.remote.request.UpdateTaskRating;
import com.fenmefen.dcaa.data.remote.response.TaskDetailsResponse;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;
import com.fenmefen.dcaa.utils.CommonUtils;

import java.lang.ref.WeakReference;
import java.util.Base64;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TasksListViewModel extends BaseViewModel {
    /**
     * Holds the application context, which outlives the view model; it is used to load error
     * strings.
     */
    private final WeakReference<Context> mContext;
    AppDataManager appDataManager;

    /**
     * Separate streams for the two list endpoints, each fed only by its own request.
     */
    MutableLiveData<List<Task>> tasksListLiveData, assignedTasksListLiveData;
    /**
     * Shared by acceptTask and updateTask, so an observer cannot tell which of the two produced a
     * value.
     */
    MutableLiveData<Task> updateTaskAcceptedDateLiveData;
    MutableLiveData<TaskDetailsResponse> taskDetailsResponseLiveData;


    public TasksListViewModel(Application application) {
        super(application);
        mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());
        tasksListLiveData = new MutableLiveData<>();
        assignedTasksListLiveData = new MutableLiveData<>();
        updateTaskAcceptedDateLiveData = new MutableLiveData<>();
        taskDetailsResponseLiveData = new MutableLiveData<>();
    }

    @Override
    protected void onErrorResponse(String response) {

    }

    @Override
    protected void onSuccessResponse(AppResponse response) {

    }

    /**
     * On Android, Retrofit runs these callbacks on the main thread, as setValue requires. A
     * successful response posts its body, which may be null.
     */
    public void getTasksList() {
        loadingRequest.setValue(true);
        appDataManager.getAppServices().getTasksList(getUserID()).enqueue(new Callback<List<Task>>() {
            @Override
            public void onResponse(Call<List<Task>> call, Response<List<Task>> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    tasksListLiveData.setValue(response.body());
                } else if (response.code() == 401) {
                    userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<List<Task>> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Follows the same flow as getTasksList, but feeds assignedTasksListLiveData.
     */
    public void getAssignedTasksList() {
        loadingRequest.setValue(true);
        appDataManager.getAppServices().getAssignedTasksList(getUserID()).enqueue(new Callback<List<Task>>() {
            @Override
            public void onResponse(Call<List<Task>> call, Response<List<Task>> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    assignedTasksListLiveData.setValue(response.body());
                } else if (response.code() == 401) {
                    userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<List<Task>> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Accepting a task posts the returned task to the shared updateTaskAcceptedDateLiveData.
     */
    public void acceptTask(int taskManagementID) {
        loadingRequest.setValue(true);
        appDataManager.getAppServices().acceptTask(taskManagementID).enqueue(new Callback<Task>() {
            @Override
            public void onResponse(Call<Task> call, Response<Task> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    updateTaskAcceptedDateLiveData.setValue(response.body());
                } else if (response.code() == 401) {
                    userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<Task> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * The response text is sent Base64-encoded from its UTF-8 bytes, so "ok" becomes "b2s=", and
     * finish becomes 1 or 0. Encoding happens before the loading flag is raised, so an encoding
     * exception is only printed, with no request sent and no change to loading.
     */
    public void updateTask(int taskId, boolean finish, String response) {
        try {
            String base64Response = Base64.getEncoder().encodeToString(response.getBytes("utf-8"));
            loadingRequest.setValue(true);
            appDataManager.getAppServices().updateTask(taskId, finish ? 1 : 0, base64Response).enqueue(new Callback<Task>() {
                @Override
                public void onResponse(Call<Task> call, Response<Task> response) {
                    loadingRequest.setValue(false);
                    if (response.isSuccessful()) {
                        updateTaskAcceptedDateLiveData.setValue(response.body());
                    } else if (response.code() == 401) {
                        userExpired.setValue(true);
                    }
                }

                @Override
                public void onFailure(Call<Task> call, Throwable t) {
                    loadingRequest.setValue(false);
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * The result feeds taskDetailsResponseLiveData, which TaskRatingActivity observes.
     */
    public void getTaskDetails(int taskId) {
        loadingRequest.setValue(true);
        appDataManager.getAppServices().getTaskDetails(taskId).enqueue(new Callback<TaskDetailsResponse>() {
            @Override
            public void onResponse(Call<TaskDetailsResponse> call, Response<TaskDetailsResponse> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    taskDetailsResponseLiveData.setValue(response.body());
                } else if (response.code() == 401) {
                    userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<TaskDetailsResponse> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Sent without touching loadingRequest, and a successful body is discarded. Only a 401 or a
     * transport failure reaches the observers.
     */
    public void updateTaskRating(UpdateTaskRating taskRatingItem) {
        appDataManager.getAppServices().updateTaskRating(taskRatingItem).enqueue(new Callback<TaskRatingItem>() {
            @Override
            public void onResponse(Call<TaskRatingItem> call, Response<TaskRatingItem> response) {
                if (response.code() == 401) {
                    userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<TaskRatingItem> call, Throwable t) {
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));

            }
        });
    }

    /**
     * Reads the stored current user on each call, so the value reflects any change to that user.
     */
    public int getUserID() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager).getUserID();
    }

    public int getUserType() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager).getUserType();
    }

    public MutableLiveData<List<Task>> getTasksListLiveData() {
        return tasksListLiveData;
    }

    public MutableLiveData<List<Task>> getAssignedTasksListLiveData() {
        return assignedTasksListLiveData;
    }

    public MutableLiveData<Task> getUpdateTaskAcceptedDateLiveData() {
        return updateTaskAcceptedDateLiveData;
    }

    public MutableLiveData<TaskDetailsResponse> getTaskDetailsResponseLiveData() {
        return taskDetailsResponseLiveData;
    }

    /**
     * The FCM-updated flag is reset to false first. The push token is read before clearAll and
     * written back after it, so it survives the wipe.
     */
    public void clearCache() {
        appDataManager.setFCMUpdated(false);
        String fcmToken = appDataManager.getUserFCMToken();
        appDataManager.clearAll();
        appDataManager.setUserFCMToken(fcmToken);
    }
}
