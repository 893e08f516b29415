/*
 * Backs the head user's home screen with three independent server fetches: reminders for the
 * current user, the dashboard case chart and the case overview. Each result is published through
 * its own LiveData, which the screen gets from the getters at the end. All three share the
 * inherited loadingRequest, errorMessage and userExpired signals. A request sets loading on, a 401
 * reply raises userExpired, and a transport failure clears loading and posts a message chosen by
 * whether the device is online. The remaining methods read or reset values kept by AppDataManager.
 */
package com.fenmefen.dcaa.ui.head.fragments.home;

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

public class HeadHomeViewModel extends BaseViewModel {

    /**
     * Holds the application context weakly; each failure callback dereferences it again to check
     * connectivity and to load message strings.
     */
    private final WeakReference<Context> mContext;
    AppDataManager appDataManager;
    MutableLiveData<List<Reminder>> notiferRemindersLiveData;

    MutableLiveData<DashboardChartResponse> dashboardChartLiveData;
    MutableLiveData<CaseOverviewResponse> caseOverviewLiveData;


    public HeadHomeViewModel(Application application) {
        super(application);
        this.mContext = new WeakReference<>(application.getApplicationContext());
        this.appDataManager = AppDataManager.getInstance(mContext.get());
        this.notiferRemindersLiveData = new MutableLiveData<>();
        this.dashboardChartLiveData = new MutableLiveData<>();
        this.caseOverviewLiveData = new MutableLiveData<>();

    }


    /**
     * Requests the active reminders of the user that CommonUtils returns for the stored session,
     * passing that user's ID as the only argument.
     */
    public void getNotiferActiveReminders() {
        loadingRequest.setValue(true);
        // Any exception thrown while building or enqueuing the call, such as during the
        // current-user lookup, is printed and swallowed, so no LiveData changes apart from the
        // loading flag already set to true.
        try {

            Call<List<Reminder>> retrofitCall = appDataManager.getAppServices()
                    .getActiveReminders(CommonUtils.getInstance().getCurrentUser(appDataManager)
                            .getUserID());

            retrofitCall.enqueue(new retrofit2.Callback<List<Reminder>>() {
                @Override
                public void onResponse(Call<List<Reminder>> call, Response<List<Reminder>> response) {
                    // Retrofit on Android delivers callbacks on the main thread, so setValue can
                    // be used here rather than postValue.
                    loadingRequest.setValue(false);
                    // Only a 401 reply is turned into a session-expiry signal; any other
                    // unsuccessful code changes nothing except the loading flag.
                    if (response.isSuccessful()) {
                        notiferRemindersLiveData.setValue(response.body());
                    } else if (response.code() == 401) {
                        userExpired.setValue(true);
                    }
                }

                @Override
                public void onFailure(Call<List<Reminder>> call, Throwable throwable) {
                    loadingRequest.setValue(false);

                    // A failure while offline yields the no-connection text; any other failure,
                    // for example a timeout while connected, yields the generic error text.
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

    public void getDashboardCaseChart() {

        // Sets the flag only when it is currently false, so a request started while another is
        // running does not emit a second true to observers.
        if (loadingRequest.getValue() == false) {
            loadingRequest.setValue(true);
        }
        
        Call<DashboardChartResponse> retrofitCall = appDataManager.getAppServices()
                .getDashboardCaseChart();

        retrofitCall.enqueue(new Callback<DashboardChartResponse>() {
            @Override
            public void onResponse(Call<DashboardChartResponse> call, Response<DashboardChartResponse> response) {

                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    dashboardChartLiveData.setValue(response.body());
                } else if (response.code() == 401) {
                    userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<DashboardChartResponse> call, Throwable t) {
                loadingRequest.setValue(false);

                if (!NetworkUtils.isNetworkConnected(mContext.get())) {
                    errorMessage.setValue(mContext.get().getString(R.string.no_internet_connection));
                } else {
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                }
            }
        });
    }

    /**
     * Follows the same flow as the chart request and publishes the overview body on success.
     */
    public void getCaseOverview() {

        if (loadingRequest.getValue() == false) {
            loadingRequest.setValue(true);
        }
        
        Call<CaseOverviewResponse> retrofitCall = appDataManager.getAppServices()
                .getDashboardCaseOverview();

        retrofitCall.enqueue(new Callback<CaseOverviewResponse>() {
            @Override
            public void onResponse(Call<CaseOverviewResponse> call, Response<CaseOverviewResponse> response) {

                if (response.isSuccessful()) {
                    caseOverviewLiveData.setValue(response.body());
                } else if (response.code() == 401) {
                    userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<CaseOverviewResponse> call, Throwable t) {
                loadingRequest.setValue(false);

                if (!NetworkUtils.isNetworkConnected(mContext.get())) {
                    errorMessage.setValue(mContext.get().getString(R.string.no_internet_connection));
                } else {
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                }
            }
        });
    }

    public User getCurrentUser() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager);
    }

    public int getBadgeCount() {
        return appDataManager.getNotificationsCount();
    }

    public void resetNotificationCount() {
        appDataManager.setNotificationsCount(0);
    }

    /**
     * Wipes all stored data but keeps the FCM token: the token is read before clearAll and written
     * back after it, and the FCM-updated flag is set to false first.
     */
    public void clearCache() {
        appDataManager.setFCMUpdated(false);
        String token = appDataManager.getUserFCMToken();

        appDataManager.clearAll();
        appDataManager.setUserFCMToken(token);
    }

    /**
     * The base-class hooks are left empty because every request here handles its own callback
     * directly.
     */
    @Override
    protected void onSuccessResponse(AppResponse appResponse) {
    }

    @Override
    protected void onErrorResponse(String message) {

    }

    public MutableLiveData<List<Reminder>> getNotiferRemindersLiveData() {
        return notiferRemindersLiveData;
    }

    public MutableLiveData<DashboardChartResponse> getDashboardChartLiveData() {
        return dashboardChartLiveData;
    }

    public MutableLiveData<CaseOverviewResponse> getCaseOverviewLiveData() {
        return caseOverviewLiveData;
    }

}
