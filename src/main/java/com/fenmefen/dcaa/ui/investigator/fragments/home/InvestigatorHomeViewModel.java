/*
 * Fetches the investigator home screen's data (active reminders for the current user, the
 * dashboard case chart and the case overview) through asynchronous Retrofit calls, and publishes
 * each result in its own LiveData for the screen to observe. All three requests share the base
 * class's loadingRequest, errorMessage and userExpired LiveData, so a flag raised by one request
 * can be lowered by another request's callback. The view model also reads and resets the stored
 * notification badge count, and it can wipe local storage while keeping the push token.
 */
package com.fenmefen.dcaa.ui.investigator.fragments.home;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.Reminder;
import com.fenmefen.dcaa.data.remote.models.User;
import com.fenmefen.dcaa.data.remote.response.CaseOverviewResponse;
import com.fenmefen.dcaa.data.remote.response.DashboardChartResponse;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvestigatorHomeViewModel extends BaseViewModel {
    /**
     * Holds the application context weakly; the failure callbacks read it to check connectivity
     * and to load error strings.
     */
    private final WeakReference<Context> mContext;
    AppDataManager appDataManager;
    MutableLiveData<List<Reminder>> notiferRemindersLiveData;
    MutableLiveData<DashboardChartResponse> dashboardChartLiveData;
    MutableLiveData<CaseOverviewResponse> caseOverviewLiveData;

    public InvestigatorHomeViewModel(Application application) {
        super(application);
        mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());
        notiferRemindersLiveData = new MutableLiveData<>();
        dashboardChartLiveData = new MutableLiveData<>();
        caseOverviewLiveData = new MutableLiveData<>();
    }


    /**
     * Requests the active reminders for the id of the stored current user; on success the body
     * replaces notiferRemindersLiveData's value.
     */
    public void getNotiferActiveReminders() {
        loadingRequest.setValue(true);
        // An exception thrown while looking up the user or while building and enqueuing the call
        // is printed and dropped, so no callback runs for it.
        try {
            appDataManager.getAppServices().getActiveReminders(CommonUtils.getInstance().getCurrentUser(appDataManager).getUserID()).enqueue(new Callback<List<Reminder>>() {
                @Override
                public void onResponse(Call<List<Reminder>> call, Response<List<Reminder>> response) {
                    // Retrofit delivers these callbacks on the Android main thread, which is why
                    // setValue can be used here rather than postValue.
                    loadingRequest.setValue(false);
                    if (response.isSuccessful()) {
                        notiferRemindersLiveData.setValue(response.body());
                    } else {
                        // Of the failing codes, only 401 is acted on, by raising userExpired.
                        // Other codes leave every other LiveData untouched.
                        if (response.code() == 401)
                            userExpired.setValue(true);
                    }
                }

                @Override
                public void onFailure(Call<List<Reminder>> call, Throwable t) {
                    loadingRequest.setValue(false);
                    // A failure while the device is offline yields the no-internet message; any
                    // other failure, such as a timeout while connected, yields the generic
                    // message.
                    if (!NetworkUtils.isNetworkConnected(mContext.get()))
                        errorMessage.setValue(mContext.get().getString(R.string.no_internet_connection));
                    else
                        errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Raises the loading flag only if it is not already up, so a request started while another is
     * in flight does not emit a second true; the chart body then goes to dashboardChartLiveData.
     */
    public void getDashboardCaseChart() {
        if (!loadingRequest.getValue())
            loadingRequest.setValue(true);

        appDataManager.getAppServices().getDashboardCaseChart().enqueue(new Callback<DashboardChartResponse>() {
            @Override
            public void onResponse(Call<DashboardChartResponse> call, Response<DashboardChartResponse> response) {
                // Lowered on every HTTP response, successful or not, before the body or the status
                // code is examined.
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    dashboardChartLiveData.setValue(response.body());
                } else {
                    if (response.code() == 401)
                        userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<DashboardChartResponse> call, Throwable t) {
                loadingRequest.setValue(false);
                if (!NetworkUtils.isNetworkConnected(mContext.get()))
                    errorMessage.setValue(mContext.get().getString(R.string.no_internet_connection));
                else
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Loads the case overview into caseOverviewLiveData, with the same 401 handling and the same
     * failure messages as the other two requests.
     */
    public void getCaseOverview() {
        if (!loadingRequest.getValue())
            loadingRequest.setValue(true);

        appDataManager.getAppServices().getDashboardCaseOverview().enqueue(new Callback<CaseOverviewResponse>() {
            @Override
            public void onResponse(Call<CaseOverviewResponse> call, Response<CaseOverviewResponse> response) {
                if (response.isSuccessful()) {
                    caseOverviewLiveData.setValue(response.body());
                } else {
                    if (response.code() == 401)
                        userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<CaseOverviewResponse> call, Throwable t) {
                loadingRequest.setValue(false);
                if (!NetworkUtils.isNetworkConnected(mContext.get()))
                    errorMessage.setValue(mContext.get().getString(R.string.no_internet_connection));
                else
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Resolves the user from AppDataManager through CommonUtils on each call rather than keeping a
     * copy.
     */
    public User getCurrentUser() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager);
    }

    /**
     * Left empty because each request here handles its result inside its own callback instead of
     * routing it through the base class.
     */
    @Override
    protected void onSuccessResponse(AppResponse appResponse) {

    }

    @Override
    protected void onErrorResponse(String message) {

    }

    public int getBadgeCount() {
        return appDataManager.getNotificationsCount();
    }

    public void resetNotificationCount() {
        appDataManager.setNotificationsCount(0);
    }

    /**
     * The FCM token is read before clearAll and written back afterwards, so it survives the wipe
     * of all other stored data.
     */
    public void clearCache() {
        appDataManager.setFCMUpdated(false);
        String FCMToken = appDataManager.getUserFCMToken();
        appDataManager.clearAll();
        appDataManager.setUserFCMToken(FCMToken);
    }

    public MutableLiveData<List<Reminder>> getNotiferRemindersLiveData() {
        return notiferRemindersLiveData;
    }

    public MutableLiveData<CaseOverviewResponse> getCaseOverviewLiveData() {
        return caseOverviewLiveData;
    }

    public MutableLiveData<DashboardChartResponse> getDashboardChartLiveData() {
        return dashboardChartLiveData;
    }
}
