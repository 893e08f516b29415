/*
 * Backs the involved home screen: it fetches the user's involved requests and active reminders
 * through the app's service layer and publishes each result on its own LiveData. Progress, failure
 * messages and HTTP 401 expiry are reported through loadingRequest, errorMessage and userExpired,
 * which both fetches share, so the first response to arrive hides progress even if the other call
 * is still running. It also reads and updates the stored user, notification count and FCM token
 * through AppDataManager.
 */
package com.fenmefen.dcaa.ui.involved.fragments.home;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.InvolvedRequest;
import com.fenmefen.dcaa.data.remote.models.Reminder;
import com.fenmefen.dcaa.data.remote.models.User;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvolvedHomeViewModel extends BaseViewModel {

    /**
     * Holds the application context weakly; callbacks use it for string lookups and connectivity
     * checks.
     */
    private final WeakReference<Context> mContext;
    MutableLiveData<List<InvolvedRequest>> involvedRequestsLiveData;
    MutableLiveData<List<Reminder>> notiferRemindersLiveData;
    AppDataManager appDataManager;

    public InvolvedHomeViewModel(@NonNull Application application) {
        super(application);
        mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());
        involvedRequestsLiveData = new MutableLiveData<>();
        notiferRemindersLiveData = new MutableLiveData<>();
    }

    /**
     * Both base-class hooks are left empty here; results arrive through the Retrofit callbacks
     * below.
     */
    @Override
    protected void onErrorResponse(String error) {

    }

    @Override
    protected void onSuccessResponse(AppResponse response) {

    }

    /**
     * Retrofit's Android callbacks run on the main thread, which is why they can call setValue
     * directly.
     */
    public void getRequestsList() {
        loadingRequest.setValue(true);
        appDataManager.getAppServices().getInvolvedRequestsList(
                getCurrentUser().getUserID()
        ).enqueue(new Callback<List<InvolvedRequest>>() {
            @Override
            public void onResponse(Call<List<InvolvedRequest>> call, Response<List<InvolvedRequest>> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    involvedRequestsLiveData.setValue(response.body());
                } else {
                    // Only 401 is reported, as expiry; any other unsuccessful code just ends the
                    // progress with no message.
                    if (response.code() == 401) {
                        userExpired.setValue(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<InvolvedRequest>> call, Throwable t) {
                loadingRequest.setValue(false);
                // A failed call shows no_internet_connection if the device is offline at that
                // moment, otherwise something_went_wrong.
                if (!NetworkUtils.isNetworkConnected(mContext.get())) {
                    errorMessage.setValue(mContext.get().getString(R.string.no_internet_connection));
                } else {
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                }
            }
        });
    }

    public void getActiveReminders() {
        // Skips setting true when getRequestsList has already done so, since the fragment calls
        // both in turn.
        if (!loadingRequest.getValue()) {
            loadingRequest.setValue(true);
        }
        try {
            appDataManager.getAppServices().getActiveReminders(
                    CommonUtils.getInstance().getCurrentUser(appDataManager).getUserID()
            ).enqueue(new Callback<List<Reminder>>() {
                @Override
                public void onResponse(Call<List<Reminder>> call, Response<List<Reminder>> response) {
                    loadingRequest.setValue(false);
                    if (response.isSuccessful()) {
                        notiferRemindersLiveData.setValue(response.body());
                    } else {
                        if (response.code() == 401) {
                            userExpired.setValue(true);
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<Reminder>> call, Throwable t) {
                    loadingRequest.setValue(false);
                    if (!NetworkUtils.isNetworkConnected(mContext.get())) {
                        errorMessage.setValue(mContext.get().getString(R.string.no_internet_connection));
                    } else {
                        errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public User getCurrentUser() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager);
    }

    /**
     * The fragment shows its new-notification marker when this is non-zero.
     */
    public int  getBadgeCount() {
        return appDataManager.getNotificationsCount();
    }

    public void resetNotificationCount() {
        appDataManager.setNotificationsCount(0);
    }

    public void clearCache() {
        appDataManager.setFCMUpdated(false);
        // The token is read before clearAll and written back after it, so it survives the wipe
        // while the rest of the stored data does not.
        String fcmToken = appDataManager.getUserFCMToken();
        appDataManager.clearAll();
        appDataManager.setUserFCMToken(fcmToken);
    }

    public MutableLiveData<List<InvolvedRequest>> getInvolvedRequestsLiveData() {
        return involvedRequestsLiveData;
    }

    public MutableLiveData<List<Reminder>> getNotiferRemindersLiveData() {
        return notiferRemindersLiveData;
    }



}
