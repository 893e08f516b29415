/*
 * Wraps the audit checklist network calls used by the audit screens. Each public request method
 * turns on the inherited loadingRequest flag and enqueues one Retrofit call from the services held
 * by AppDataManager. Its callback turns the flag off and reports the outcome in one of three
 * places: on a dedicated MutableLiveData, on the inherited userExpired flag for HTTP 401, or on
 * the inherited errorMessage with a generic string. Screens observe the LiveData through the
 * getters, so results arrive asynchronously after the request method has returned. clearCache and
 * the current-user getters read and write the same AppDataManager instance.
 */
package com.fenmefen.dcaa.ui.cases.audit;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.Audit;
import com.fenmefen.dcaa.data.remote.models.AuditCheckList;
import com.fenmefen.dcaa.data.remote.models.User;
import com.fenmefen.dcaa.data.remote.request.GetInvestigatorsRequest;
import com.fenmefen.dcaa.data.remote.response.AuditReportResponse;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;
import com.fenmefen.dcaa.utils.CommonUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuditCheckListViewModel extends BaseViewModel {
    /**
     * Holds the application context weakly; every failure path resolves it with get() to load the
     * generic error string.
     */
    private final WeakReference<Context> mContext;
    AppDataManager appDataManager;
    MutableLiveData<AuditCheckList> auditCheckListLiveData;
    MutableLiveData<Boolean> editAuditCheckListLiveData;
    MutableLiveData<List<Audit>> allAuditLiveData;
    MutableLiveData<List<User>> investigatorsLiveData;
    MutableLiveData<Boolean> assignAuditorLiveData;
    MutableLiveData<AuditReportResponse> auditReportLiveData;

    public AuditCheckListViewModel(Application application) {
        super(application);

        mContext = new WeakReference<>(application.getApplicationContext());

        // This single data manager supplies both the Retrofit services used by every request and
        // the stored values touched by clearCache and the user getters.
        appDataManager = AppDataManager.getInstance(mContext.get());

        // Every LiveData starts without a value, so observers see nothing until the matching
        // request completes.
        auditCheckListLiveData = new MutableLiveData<>();
        editAuditCheckListLiveData = new MutableLiveData<>();
        allAuditLiveData = new MutableLiveData<>();
        investigatorsLiveData = new MutableLiveData<>();
        assignAuditorLiveData = new MutableLiveData<>();
        auditReportLiveData = new MutableLiveData<>();
    }

    /**
     * The requests below do not use this hook; each one delivers its results through its own
     * Retrofit callback.
     */
    @Override
    protected void onSuccessResponse(AppResponse response) {

    }

    /**
     * Also not used by the requests here, which set errorMessage directly in their callbacks.
     */
    @Override
    protected void onErrorResponse(String errorMessage) {

    }

    public void getAuditCheckList(int actionPlanSafetyID) {
        // Set before enqueueing so the loading state covers the whole round trip; every callback
        // branch sets it back to false first.
        loadingRequest.setValue(true);

        // On Android, Retrofit's enqueue runs the callbacks on the main thread, which is what lets
        // them use setValue rather than postValue.
        appDataManager.getAppServices().getAuditCheckList(actionPlanSafetyID).enqueue(new Callback<AuditCheckList>() {
            @Override
            public void onResponse(Call<AuditCheckList> call, Response<AuditCheckList> response) {
                loadingRequest.setValue(false);

                // A 2xx response publishes the body as is, which may be null for an empty body; a
                // 401 marks the session expired; other status codes publish nothing.
                if (response.isSuccessful()) {
                    auditCheckListLiveData.setValue(response.body());
                } else if (response.code() == 401) {
                    userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<AuditCheckList> call, Throwable t) {
                loadingRequest.setValue(false);

                // Transport failures, such as no network, a timeout or a body that cannot be
                // converted, only report the generic message and emit no result.
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    public void updateAuditCheckList(AuditCheckList auditCheckList) {
        loadingRequest.setValue(true);

        // Only the status of the reply is used; the String body is ignored and success is reported
        // as a true flag.
        appDataManager.getAppServices().updateAuditCheckList(auditCheckList).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loadingRequest.setValue(false);

                if (response.isSuccessful()) {
                    editAuditCheckListLiveData.setValue(true);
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

    public void getAllAuditChecklist(int caseID) {
        loadingRequest.setValue(true);

        // Loads every audit checklist of one case into allAuditLiveData, with the same status
        // handling as getAuditCheckList.
        appDataManager.getAppServices().getAllAuditChecklist(caseID).enqueue(new Callback<List<Audit>>() {
            @Override
            public void onResponse(Call<List<Audit>> call, Response<List<Audit>> response) {
                loadingRequest.setValue(false);

                if (response.isSuccessful()) {
                    allAuditLiveData.setValue(response.body());
                } else if (response.code() == 401) {
                    userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<List<Audit>> call, Throwable t) {
                loadingRequest.setValue(false);

                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    public void getInvestigatorsList(GetInvestigatorsRequest request) {
        loadingRequest.setValue(true);
        appDataManager.getAppServices().getAllInvestigators(request).enqueue(new Callback<List<User>>() {
            @Override
            public void onResponse(Call<List<User>> call, Response<List<User>> response) {
                loadingRequest.setValue(false);

                // The 401 check comes first here, but a 401 is never a successful (2xx) response,
                // so the outcome is the same as with the other methods' order.
                if (response.code() == 401) {
                    userExpired.setValue(true);
                } else if (response.isSuccessful()) {
                    investigatorsLiveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<User>> call, Throwable throwable) {
                loadingRequest.setValue(false);

                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    public void assignAuditor(int caseID, int investigatorID) {
        loadingRequest.setValue(true);

        // Same status handling as updateAuditCheckList: success emits true on
        // assignAuditorLiveData, 401 flags expiry, and any other status emits the generic error.
        appDataManager.getAppServices().assignAuditor(caseID, investigatorID).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loadingRequest.setValue(false);

                if (response.isSuccessful()) {
                    assignAuditorLiveData.setValue(true);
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

    public void getAuditReport(int caseID, int entityID) {
        loadingRequest.setValue(true);

        // The report is keyed by both the case id and the entity id and is published unchanged on
        // auditReportLiveData.
        appDataManager.getAppServices().getAuditReport(caseID, entityID).enqueue(new Callback<AuditReportResponse>() {
            @Override
            public void onResponse(Call<AuditReportResponse> call, Response<AuditReportResponse> response) {
                loadingRequest.setValue(false);

                if (response.isSuccessful()) {
                    auditReportLiveData.setValue(response.body());
                } else if (response.code() == 401) {
                    userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<AuditReportResponse> call, Throwable t) {
                loadingRequest.setValue(false);

                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Resets stored data but keeps the push token: the FCM-updated flag is set to false, the token
     * is read, clearAll runs, and the token is written back.
     */
    public void clearCache() {
        boolean isFCMUpdated = false;

        appDataManager.setFCMUpdated(isFCMUpdated);

        // Must be read before clearAll so it can be restored afterwards, whatever clearAll
        // removes.
        String userFCMToken = appDataManager.getUserFCMToken();

        appDataManager.clearAll();

        appDataManager.setUserFCMToken(userFCMToken);
    }

    /**
     * The getters return the mutable LiveData instances themselves, so every observer shares the
     * same object.
     */
    public MutableLiveData<List<Audit>> getAllAuditLiveData() {
        return allAuditLiveData;
    }

    public MutableLiveData<AuditCheckList> getAuditCheckListLiveData() {
        return auditCheckListLiveData;
    }

    public MutableLiveData<Boolean> getEditAuditCheckListLiveData() {
        return editAuditCheckListLiveData;
    }

    public MutableLiveData<List<User>> getInvestigatorsLiveData() {
        return investigatorsLiveData;
    }

    public MutableLiveData<Boolean> getAssignAuditorLiveData() {
        return assignAuditorLiveData;
    }

    public MutableLiveData<AuditReportResponse> getAuditReportLiveData() {
        return auditReportLiveData;
    }

    /**
     * Both user getters look up the current user from stored data through CommonUtils on every
     * call; nothing is cached in this class.
     */
    public int getCurrentUserType() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager).getUserType();
    }

    public int getCurrentUserID() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager).getUserID();
    }

}
