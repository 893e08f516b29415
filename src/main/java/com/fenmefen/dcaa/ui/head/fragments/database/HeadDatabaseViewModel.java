/*
 * Loads lists of notifications, occurrences, cases, audit cases and GCAA cases from the remote
 * service and publishes each result to its own LiveData for the head database screen to observe.
 * Each loader sets loadingRequest to true and enqueues a Retrofit call, passing the current user's
 * id except for the audit and GCAA loaders. The callback then sets loadingRequest back to false
 * and either posts the body, sets userExpired on HTTP 401, or posts an error message chosen by
 * network state. The head and assigned loaders for notifications, occurrences and cases each share
 * one LiveData, so whichever response arrives last is the one shown. clearCache wipes local
 * storage but carries the FCM token across.
 */
package com.fenmefen.dcaa.ui.head.fragments.database;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.AuditCase;
import com.fenmefen.dcaa.data.remote.models.CaseHead;
import com.fenmefen.dcaa.data.remote.models.GCAACase;
import com.fenmefen.dcaa.data.remote.models.Notification;
import com.fenmefen.dcaa.data.remote.models.OccurrenceHead;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The loading, session-expiry and error LiveData fields written below come from BaseViewModel;
 * this class only adds the per-list result holders and the calls that fill them.
 */
public class HeadDatabaseViewModel extends BaseViewModel {

    /**
     * Obtained as a singleton from the application context; it supplies both the Retrofit services
     * and the stored current user that every user-scoped request reads.
     */
    AppDataManager appDataManager;
    /**
     * Holds the application context rather than an activity, so get() stays usable for string
     * lookups and the connectivity check for as long as the app runs.
     */
    private final WeakReference<Context> mContext;
    /**
     * Written by both getHeadNotificationsList and getAssignedNotificationsList, so an observer
     * cannot tell which list it received without tracking which call it made.
     */
    MutableLiveData<List<Notification>>  notificationsLiveData;
    /**
     * Shared the same way by getHeadOccurrencesList and getAssignedOccurrencesList.
     */
    MutableLiveData<List<OccurrenceHead>> occurrenceListLiveData;
    /**
     * Shared the same way by getHeadCasesList and getAssignedCasesList.
     */
    MutableLiveData<List<CaseHead>> caseListLiveData;
    MutableLiveData<List<AuditCase>> auditCasesListLiveData;
    MutableLiveData<List<GCAACase>> gcaaCasesListLiveData;

    /**
     * All result holders start with no value, so observers receive nothing until the first
     * successful response arrives.
     */
    public HeadDatabaseViewModel(@NonNull Application application) {
        super(application);
        mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());

        notificationsLiveData = new MutableLiveData<>();
        occurrenceListLiveData = new MutableLiveData<>();
        caseListLiveData = new MutableLiveData<>();
        auditCasesListLiveData = new MutableLiveData<>();
        gcaaCasesListLiveData = new MutableLiveData<>();
    }

    /**
     * Left empty; the loaders in this class report through their own LiveData fields instead of
     * this hook.
     */
    @Override
    protected void onSuccessResponse(AppResponse appResponse) {

    }

    /**
     * Left empty for the same reason; failures go to errorMessage from each callback.
     */
    @Override
    protected void onErrorResponse(String message) {

    }

    /**
     * Requests the notifications for the current user and posts them to notificationsLiveData.
     */
    public void getHeadNotificationsList(){
        // setValue must run on the main thread; this method is called from the UI, and Retrofit on
        // Android delivers callbacks on the main thread too, so both the set and the later reset
        // are safe there.
        loadingRequest.setValue(true);
        appDataManager.getAppServices().getHeadDatabaseNotifications(
                getCurrentUserId()
        ).enqueue(new Callback<List<Notification>>() {
            @Override
            public void onResponse(Call<List<Notification>> call, @NonNull Response<List<Notification>> response) {
                loadingRequest.setValue(false);
                // Any 2xx response posts the body exactly as received, with no filtering or
                // sorting.
                if (response.isSuccessful()){
                    notificationsLiveData.setValue(response.body());

                }else if (response.code() == 401){
                    userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<List<Notification>> call, Throwable t) {
                loadingRequest.setValue(false);
                // onFailure covers transport or parsing failures. With no connection the user sees
                // the no-internet text; otherwise, for example on a timeout while online, the
                // generic message is shown.
                if (!NetworkUtils.isNetworkConnected(mContext.get()))
                    errorMessage.setValue(mContext.get().getString(R.string.no_internet_connection));
                else
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Same flow as getHeadNotificationsList but hits the assigned-notifications endpoint,
     * overwriting the same LiveData.
     */
    public void getAssignedNotificationsList(){
        loadingRequest.setValue(true);
        appDataManager.getAppServices().getDatabaseAssignedNotifications(
                getCurrentUserId()
        ).enqueue(new Callback<List<Notification>>() {
            @Override
            public void onResponse(Call<List<Notification>> call, @NonNull Response<List<Notification>> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()){
                    notificationsLiveData.setValue(response.body());

                }else if (response.code() == 401){
                    userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<List<Notification>> call, Throwable t) {
                loadingRequest.setValue(false);
                if (!NetworkUtils.isNetworkConnected(mContext.get()))
                    errorMessage.setValue(mContext.get().getString(R.string.no_internet_connection));
                else
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Fetches the current user's occurrences and posts them to occurrenceListLiveData.
     */
    public void getHeadOccurrencesList(){
        loadingRequest.setValue(true);
        appDataManager.getAppServices().getHeadOccurrenceList(
                getCurrentUserId()
        ).enqueue(new Callback<List<OccurrenceHead>>() {
            @Override
            public void onResponse(Call<List<OccurrenceHead>> call, @NonNull Response<List<OccurrenceHead>> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()){
                    occurrenceListLiveData.setValue(response.body());

                }else if (response.code() == 401){
                    userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<List<OccurrenceHead>> call, Throwable t) {
                loadingRequest.setValue(false);
                if (!NetworkUtils.isNetworkConnected(mContext.get()))
                    errorMessage.setValue(mContext.get().getString(R.string.no_internet_connection));
                else
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Assigned counterpart of getHeadOccurrencesList, writing to the same occurrenceListLiveData.
     */
    public void getAssignedOccurrencesList(){
        loadingRequest.setValue(true);
        appDataManager.getAppServices().getAssignedOccurrenceList(
                getCurrentUserId()
        ).enqueue(new Callback<List<OccurrenceHead>>() {
            @Override
            public void onResponse(Call<List<OccurrenceHead>> call, @NonNull Response<List<OccurrenceHead>> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()){
                    occurrenceListLiveData.setValue(response.body());
                }else if (response.code() == 401){
                    userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<List<OccurrenceHead>> call, Throwable t) {
                loadingRequest.setValue(false);
                if (!NetworkUtils.isNetworkConnected(mContext.get()))
                    errorMessage.setValue(mContext.get().getString(R.string.no_internet_connection));
                else
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Fetches the current user's cases and posts them to caseListLiveData.
     */
    public void getHeadCasesList(){
        loadingRequest.setValue(true);
        appDataManager.getAppServices().getHeadCaseList(
                getCurrentUserId()
        ).enqueue(new Callback<List<CaseHead>>() {
            @Override
            public void onResponse(Call<List<CaseHead>> call, @NonNull Response<List<CaseHead>> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()){
                    caseListLiveData.setValue(response.body());
                }else if (response.code() == 401){
                    userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<List<CaseHead>> call, Throwable t) {
                loadingRequest.setValue(false);
                if (!NetworkUtils.isNetworkConnected(mContext.get()))
                    errorMessage.setValue(mContext.get().getString(R.string.no_internet_connection));
                else
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Assigned counterpart of getHeadCasesList, sharing caseListLiveData with it.
     */
    public void getAssignedCasesList(){
        loadingRequest.setValue(true);
        appDataManager.getAppServices().getAssignedCaseList(
                getCurrentUserId()
        ).enqueue(new Callback<List<CaseHead>>() {
            @Override
            public void onResponse(Call<List<CaseHead>> call, @NonNull Response<List<CaseHead>> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()){
                    caseListLiveData.setValue(response.body());
                }else if (response.code() == 401){
                    userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<List<CaseHead>> call, Throwable t) {
                loadingRequest.setValue(false);
                if (!NetworkUtils.isNetworkConnected(mContext.get()))
                    errorMessage.setValue(mContext.get().getString(R.string.no_internet_connection));
                else
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Unlike the loaders above, this request takes no user id, so it does not depend on a stored
     * current user.
     */
    public void getAuditCasesList(){
        loadingRequest.setValue(true);
        appDataManager.getAppServices().getAuditCaseList(
        ).enqueue(new Callback<List<AuditCase>>() {
            @Override
            public void onResponse(Call<List<AuditCase>> call, @NonNull Response<List<AuditCase>> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()){
                    auditCasesListLiveData.setValue(response.body());
                }else if (response.code() == 401){
                    userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<List<AuditCase>> call, Throwable t) {
                loadingRequest.setValue(false);
                if (!NetworkUtils.isNetworkConnected(mContext.get()))
                    errorMessage.setValue(mContext.get().getString(R.string.no_internet_connection));
                else
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Also sent without a user id; the result goes to gcaaCasesListLiveData, which no other loader
     * writes.
     */
    public void getGcaaCasesList(){
        loadingRequest.setValue(true);
        appDataManager.getAppServices().getCasesUnderGcaaList(
        ).enqueue(new Callback<List<GCAACase>>() {
            @Override
            public void onResponse(Call<List<GCAACase>> call, @NonNull Response<List<GCAACase>> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()){
                    gcaaCasesListLiveData.setValue(response.body());
                }else if (response.code() == 401){
                    userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<List<GCAACase>> call, Throwable t) {
                loadingRequest.setValue(false);
                if (!NetworkUtils.isNetworkConnected(mContext.get()))
                    errorMessage.setValue(mContext.get().getString(R.string.no_internet_connection));
                else
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Returns the mutable holder itself, so the fragment can also write to it; observers see both
     * loaders' results here.
     */
    public MutableLiveData<List<Notification>> getNotificationsLiveData() {
        return notificationsLiveData;
    }

    public MutableLiveData<List<OccurrenceHead>> getOccurrenceListLiveData() {
        return occurrenceListLiveData;
    }

    public MutableLiveData<List<CaseHead>> getCaseListLiveData() {
        return caseListLiveData;
    }

    public MutableLiveData<List<AuditCase>> getAuditCasesListLiveData() {
        return auditCasesListLiveData;
    }

    public MutableLiveData<List<GCAACase>> getGcaaCasesListLiveData() {
        return gcaaCasesListLiveData;
    }
    /**
     * Looks up the stored user on every call rather than caching it, so each request uses
     * whichever user is saved at that moment.
     */
    public int getCurrentUserId(){
        return CommonUtils.getInstance().getCurrentUser(appDataManager).getUserID();
    }

    /**
     * Read the same way as getCurrentUserId and not used by any request in this class.
     */
    public int getCurrentUserType(){
        return CommonUtils.getInstance().getCurrentUser(appDataManager).getUserType();
    }

    /**
     * Resets stored app data while keeping the FCM token, so it need not be fetched again.
     */
    public void clearCache(){
        appDataManager.setFCMUpdated(false);
        // keep the fcm token so it can be saved again after clearing cache
        String fcmToken = appDataManager.getUserFCMToken();

        // clearAll runs after the token is read and before it is written back; moving it outside
        // those two steps would lose the token.
        appDataManager.clearAll();

        // restore the fcm token after clearing cache
        appDataManager.setUserFCMToken(fcmToken);
    }
}
