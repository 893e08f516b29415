/*
 * Loads the data behind the admin dashboard's charts, each from its own remote endpoint into its
 * own LiveData. Every loader enqueues a Retrofit call, drives the inherited loading flag,
 * publishes a successful body, sets userExpired on a 401 and posts a generic error on transport
 * failure. Some loaders raise the loading flag unconditionally, while others raise it only when it
 * is off, so several can share one indicator. The team chart is scoped to the stored current
 * user's ID. clearCache wipes local data but keeps the FCM token.
 */
package com.fenmefen.dcaa.ui.more.dashboard;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.CasesEntitiesIncidents;
import com.fenmefen.dcaa.data.remote.models.HeatMapItem;
import com.fenmefen.dcaa.data.remote.response.AuditChartResponse;
import com.fenmefen.dcaa.data.remote.response.CaseFindingsResponse;
import com.fenmefen.dcaa.data.remote.response.CaseOverviewResponse;
import com.fenmefen.dcaa.data.remote.response.DashboardChartResponse;
import com.fenmefen.dcaa.data.remote.response.NotificationsChartResponse;
import com.fenmefen.dcaa.data.remote.response.TeamChartResponse;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;
import com.fenmefen.dcaa.utils.CommonUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminDashboardViewModel extends BaseViewModel {

    /**
     * Application context held weakly; each onFailure reads it back to resolve the generic error
     * text.
     */
    private final WeakReference<Context> mContext;

    /**
     * Shared singleton from AppDataManager.getInstance, giving access to the remote service and to
     * local storage.
     */
    AppDataManager appDataManager;

    /**
     * Each holder below is written by exactly one loader and read through the matching getter at
     * the end of the class.
     */
    private MutableLiveData<DashboardChartResponse> dashboardChartLiveData;

    private MutableLiveData<CaseOverviewResponse> caseOverviewLiveData;

    private MutableLiveData<List<CasesEntitiesIncidents>> caseEntitiesIncidentsLiveData;

    private MutableLiveData<CaseFindingsResponse> caseFindingsLiveData;

    private MutableLiveData<AuditChartResponse> auditChartDataLiveData;

    private MutableLiveData<TeamChartResponse> teamChartResponseLiveData;

    private MutableLiveData<NotificationsChartResponse> notificationsChartLiveData;

    private MutableLiveData<List<HeatMapItem>> heatMapListLiveData;

    public AdminDashboardViewModel(Application application) {
        super(application);
        mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());
        dashboardChartLiveData = new MutableLiveData<>();
        caseOverviewLiveData = new MutableLiveData<>();
        caseEntitiesIncidentsLiveData = new MutableLiveData<>();
        caseFindingsLiveData = new MutableLiveData<>();
        auditChartDataLiveData = new MutableLiveData<>();
        teamChartResponseLiveData = new MutableLiveData<>();
        notificationsChartLiveData = new MutableLiveData<>();
        heatMapListLiveData = new MutableLiveData<>();
    }

    /**
     * Empty; every loader here delivers its result straight from its own Retrofit callback.
     */
    @Override
    protected void onSuccessResponse(AppResponse appResponse) {

    }

    @Override
    protected void onErrorResponse(String messages) {

    }

    /**
     * Always raises the loading flag, even if another loader already has. Retrofit delivers the
     * callback on the main thread, so setValue is used directly.
     */
    public void getDashboardCaseChart() {
        loadingRequest.setValue(true);

        Call<DashboardChartResponse> chartResponseCall = appDataManager.getAppServices().getDashboardCaseChart();
        chartResponseCall.enqueue(new Callback<DashboardChartResponse>() {
            @Override
            public void onResponse(Call<DashboardChartResponse> call, Response<DashboardChartResponse> response) {
                // Loading is lowered before the status check, so it ends for success and error
                // responses alike.
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    dashboardChartLiveData.setValue(response.body());
                } else {
                    // Only 401 is acted on, as an expired session; other error codes lower loading
                    // and publish nothing.
                    if (response.code() == 401) {
                        userExpired.setValue(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<DashboardChartResponse> call, Throwable t) {
                // A failure such as lost connectivity or an unparsable body ends loading and shows
                // one generic localized message; the Throwable is not inspected.
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Raises the loading flag only when it is off, so a second emission is avoided while another
     * dashboard loader is already in flight.
     */
    public void getCaseOverview() {
        if (!loadingRequest.getValue())
            loadingRequest.setValue(true);

        Call<CaseOverviewResponse> caseOverviewResponseCall = appDataManager.getAppServices().getDashboardCaseOverview();
        caseOverviewResponseCall.enqueue(new Callback<CaseOverviewResponse>() {
            @Override
            public void onResponse(Call<CaseOverviewResponse> call, Response<CaseOverviewResponse> response) {
                if (response.isSuccessful()) {
                    caseOverviewLiveData.setValue(response.body());
                } else {
                    if (response.code() == 401) {
                        userExpired.setValue(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<CaseOverviewResponse> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Same conditional loading start as getCaseOverview; the list body is published exactly as
     * received, empty or not.
     */
    public void getCaseEntitiesIncidents() {
        if (!loadingRequest.getValue())
            loadingRequest.setValue(true);

        Call<List<CasesEntitiesIncidents>> caseEntitiesIncidentsCall = appDataManager.getAppServices().getCaseEntities();
        caseEntitiesIncidentsCall.enqueue(new Callback<List<CasesEntitiesIncidents>>() {
            @Override
            public void onResponse(Call<List<CasesEntitiesIncidents>> call, Response<List<CasesEntitiesIncidents>> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    caseEntitiesIncidentsLiveData.setValue(response.body());
                } else {
                    if (response.code() == 401) {
                        userExpired.setValue(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<CasesEntitiesIncidents>> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }


    /**
     * Same conditional start as above; the response is a single CaseFindingsResponse object rather
     * than a list.
     */
    public void getCaseFindings() {
        if (!loadingRequest.getValue())
            loadingRequest.setValue(true);

        Call<CaseFindingsResponse> caseFindingsResponseCall = appDataManager.getAppServices().getCaseFindings();
        caseFindingsResponseCall.enqueue(new Callback<CaseFindingsResponse>() {
            @Override
            public void onResponse(Call<CaseFindingsResponse> call, Response<CaseFindingsResponse> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    caseFindingsLiveData.setValue(response.body());
                } else {
                    if (response.code() == 401) {
                        userExpired.setValue(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<CaseFindingsResponse> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Audit chart loader; like getDashboardCaseChart, it raises loading unconditionally.
     */
    public void getAuditChart() {
        loadingRequest.setValue(true);

        Call<AuditChartResponse> auditChartResponseCall = appDataManager.getAppServices().getAuditChartData();
        auditChartResponseCall.enqueue(new Callback<AuditChartResponse>() {
            @Override
            public void onResponse(Call<AuditChartResponse> call, Response<AuditChartResponse> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    auditChartDataLiveData.setValue(response.body());
                } else {
                    if (response.code() == 401) {
                        userExpired.setValue(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<AuditChartResponse> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Requests team chart data for the current user, whose ID is read at call time from stored
     * data. The response goes through the same success, 401 and failure handling as the other
     * loaders.
     */
    public void getTeamChart() {
        loadingRequest.setValue(true);

        Call<TeamChartResponse> responseCall = appDataManager.getAppServices().getTeamChartData(getCurrentUserID());
        responseCall.enqueue(new Callback<TeamChartResponse>() {
            @Override
            public void onResponse(Call<TeamChartResponse> call, Response<TeamChartResponse> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    teamChartResponseLiveData.setValue(response.body());
                } else {
                    if (response.code() == 401) {
                        userExpired.setValue(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<TeamChartResponse> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Loads the notifications chart; the heat map comes separately from getHeatMapList through its
     * own endpoint.
     */
    public void getNotificationChart() {
        loadingRequest.setValue(true);
        Call<NotificationsChartResponse> notificationsChartResponseCall = appDataManager.getAppServices().getNotificationsChartData();
        notificationsChartResponseCall.enqueue(new Callback<NotificationsChartResponse>() {
            @Override
            public void onResponse(Call<NotificationsChartResponse> call, Response<NotificationsChartResponse> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    notificationsChartLiveData.setValue(response.body());
                } else {
                    if (response.code() == 401) {
                        userExpired.setValue(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<NotificationsChartResponse> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }


    /**
     * Heat map loader with the conditional loading start; the items arrive as a list and are
     * published unchanged.
     */
    public void getHeatMapList() {
        if (!loadingRequest.getValue())
            loadingRequest.setValue(true);

        Call<List<HeatMapItem>> responseCall = appDataManager.getAppServices().getNotificationsHeatMap();
        responseCall.enqueue(new Callback<List<HeatMapItem>>() {
            @Override
            public void onResponse(Call<List<HeatMapItem>> call, Response<List<HeatMapItem>> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    heatMapListLiveData.setValue(response.body());
                } else {
                    if (response.code() == 401) {
                        userExpired.setValue(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<HeatMapItem>> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }


    /**
     * Resolves the current user through CommonUtils from the data manager's stored data and
     * returns its numeric ID. It is looked up on each getTeamChart call rather than cached.
     */
    private int getCurrentUserID() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager).getUserID();
    }

    /**
     * Wipes local storage but keeps the FCM token by reading it before clearAll and restoring it
     * afterwards; swapping those two steps would lose the token. The FCM-updated flag is left
     * false.
     */
    public void clearCache() {
        appDataManager.setFCMUpdated(false);
        String userFCMToken = appDataManager.getUserFCMToken();
        appDataManager.clearAll();
        appDataManager.setUserFCMToken(userFCMToken);
    }

    /**
     * Getters return the same MutableLiveData instances the callbacks write to, so observers see
     * every update.
     */
    public MutableLiveData<DashboardChartResponse> getDashboardChartLiveData() {
        return dashboardChartLiveData;
    }

    public MutableLiveData<CaseOverviewResponse> getCaseOverviewLiveData() {
        return caseOverviewLiveData;
    }

    public MutableLiveData<List<CasesEntitiesIncidents>> getCaseEntitiesIncidentsLiveData() {
        return caseEntitiesIncidentsLiveData;
    }

    public MutableLiveData<CaseFindingsResponse> getCaseFindingsLiveData() {
        return caseFindingsLiveData;
    }

    public MutableLiveData<AuditChartResponse> getAuditChartDataLiveData() {
        return auditChartDataLiveData;
    }

    public MutableLiveData<TeamChartResponse> getTeamChartResponseLiveData() {
        return teamChartResponseLiveData;
    }

    public MutableLiveData<NotificationsChartResponse> getNotificationsChartLiveData() {
        return notificationsChartLiveData;
    }

    public MutableLiveData<List<HeatMapItem>> getHeatMapListLiveData() {
        return heatMapListLiveData;
    }
}
