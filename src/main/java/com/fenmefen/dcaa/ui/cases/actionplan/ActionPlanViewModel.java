/*
 * Runs the action plan's network requests through the Retrofit services from AppDataManager and
 * reports the results as LiveData for ActionPlanActivity. Each request sets the inherited
 * loadingRequest to true before it is enqueued and back to false in both callbacks, so the spinner
 * closes on every outcome. A success goes to the LiveData for that action, a 401 sets userExpired,
 * and other failures set errorMessage to a generic string. Retrofit on Android runs these
 * callbacks on the main thread, which is why setValue is used rather than postValue.
 */
package com.fenmefen.dcaa.ui.cases.actionplan;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.ActionPlan;
import com.fenmefen.dcaa.data.remote.models.User;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;
import com.fenmefen.dcaa.utils.CommonUtils;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActionPlanViewModel extends BaseViewModel {
    /**
     * Holds the application context, which lasts as long as the process; the callbacks call get()
     * on it to load the error string.
     */
    private final WeakReference<Context> mContext;
    AppDataManager appDataManager;
    MutableLiveData<ActionPlan> actionPlanLiveData;
    MutableLiveData<Boolean> addActionPlanLiveData;

    MutableLiveData<Boolean> editActionPlanLiveData;
    MutableLiveData<Boolean> approveActionPlanLiveData;

    public ActionPlanViewModel(Application application) {
        super(application);
        this.mContext = new WeakReference<>(application.getApplicationContext());
        this.appDataManager = AppDataManager.getInstance(mContext.get());
        this.actionPlanLiveData = new MutableLiveData<>();
        this.addActionPlanLiveData = new MutableLiveData<>();
        this.editActionPlanLiveData = new MutableLiveData<>();
        this.approveActionPlanLiveData = new MutableLiveData<>();
    }

    /**
     * Left empty; each request handles its own response in its Callback.
     */
    @Override
    protected void onSuccessResponse(AppResponse appResponse) {

    }

    @Override
    protected void onErrorResponse(String appResponse) {

    }

    /**
     * Only a 401 and transport failures are reported here. Any other unsuccessful status just ends
     * loading, with no message and no plan.
     */
    public void getActionPlanDetails(int safetyRecID) {
        loadingRequest.setValue(true);
        appDataManager.getAppServices().getActionPlanDetails(safetyRecID).enqueue(new Callback<ActionPlan>() {
            @Override
            public void onResponse(Call<ActionPlan> call, Response<ActionPlan> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    // body() may be null, which the activity treats as nothing to show.
                    actionPlanLiveData.setValue(response.body());
                } else if (response.code() == 401) {
                    userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<ActionPlan> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * The returned plan body is not read; observers only learn that the add succeeded.
     */
    public void addActionPlan(ActionPlan actionPlan) {
        loadingRequest.setValue(true);
        appDataManager.getAppServices().addActionPlan(actionPlan).enqueue(new Callback<ActionPlan>() {
            @Override
            public void onResponse(Call<ActionPlan> call, Response<ActionPlan> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    addActionPlanLiveData.setValue(true);
                } else if (response.code() == 401) {
                    userExpired.setValue(true);
                } else {
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<ActionPlan> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    public void editActionPlan(ActionPlan actionPlan) {
        loadingRequest.setValue(true);
        // The returned body is ignored here as well; only success, 401 or other failure is passed
        // on.
        appDataManager.getAppServices().editActionPlan(actionPlan).enqueue(new Callback<ActionPlan>() {
            @Override
            public void onResponse(Call<ActionPlan> call, Response<ActionPlan> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    editActionPlanLiveData.setValue(true);
                } else if (response.code() == 401) {
                    userExpired.setValue(true);
                } else {
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<ActionPlan> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    public void approveActionPlan(ActionPlan actionPlan) {
        loadingRequest.setValue(true);
        // Typed as String; only the status code matters, and the body is never read.
        appDataManager.getAppServices().approveActionPlan(actionPlan).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    approveActionPlanLiveData.setValue(true);
                } else if (response.code() == 401) {
                    userExpired.setValue(true);
                } else {
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Looked up on each call, so the activity gets the user stored at that moment.
     */
    public User getCurrentUser() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager);
    }

    /**
     * The FCM token is read before clearAll wipes stored data and written back afterwards, so it
     * survives logout while everything else is cleared. setFCMUpdated(false) marks it as not
     * updated.
     */
    public void clearCache() {
        appDataManager.setFCMUpdated(false);
        //fetch the fcm token
        String fcmToken = appDataManager.getUserFCMToken();
        //clear all data
        appDataManager.clearAll();
        //save again the FCM token
        appDataManager.setUserFCMToken(fcmToken);
    }

    /**
     * Returned as MutableLiveData, so callers could set values too; the activity only observes
     * them.
     */
    public MutableLiveData<ActionPlan> getActionPlanLiveData() {
        return actionPlanLiveData;
    }

    public MutableLiveData<Boolean> getAddActionPlanLiveData() {
        return addActionPlanLiveData;
    }

    public MutableLiveData<Boolean> getEditActionPlanLiveData() {
        return editActionPlanLiveData;
    }

    public MutableLiveData<Boolean> getApproveActionPlanLiveData() {
        return approveActionPlanLiveData;
    }
}
