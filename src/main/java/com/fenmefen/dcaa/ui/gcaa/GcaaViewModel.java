/*
 * This view model holds the data and server calls behind the GCAA screen. It issues Retrofit calls
 * for notifications, chat message counts, occurrences, cases and active reminders, and publishes
 * each result on its own MutableLiveData. The fetch methods share a pattern: raise the inherited
 * loadingRequest flag, enqueue the call, then in the callback lower the flag and either publish
 * the body, set userExpired on HTTP 401, or post an error message on failure. Logout instead
 * passes its response to the inherited onResponse, and a LogoutResponse that reaches
 * onSuccessResponse clears the cache before being published. The class also reads and resets the
 * stored notification count.
 */
package com.fenmefen.dcaa.ui.gcaa;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.GCAACase;
import com.fenmefen.dcaa.data.remote.models.Notification;
import com.fenmefen.dcaa.data.remote.models.OccurrenceHead;
import com.fenmefen.dcaa.data.remote.models.Reminder;
import com.fenmefen.dcaa.data.remote.models.User;
import com.fenmefen.dcaa.data.remote.response.GetChatMessagesCountResponse;
import com.fenmefen.dcaa.data.remote.response.LogoutResponse;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GcaaViewModel extends BaseViewModel {

    /**
     * Holds the application context rather than an activity, so the view model never keeps a
     * finished screen alive.
     */
    private final WeakReference<Context> mContext;
    AppDataManager appDataManager;
    MutableLiveData<List<Notification>> notificationsLiveData;
    MutableLiveData<List<Reminder>> remindersLiveData;
    MutableLiveData<List<OccurrenceHead>> occurrencesLiveData;
    MutableLiveData<List<GCAACase>> casesLiveData;
    MutableLiveData<LogoutResponse> logoutResponseLiveData;
    MutableLiveData<GetChatMessagesCountResponse> chatMessagesCountResponseLiveData;

    /**
     * Every LiveData starts without a value, so observers receive nothing until the matching call
     * completes.
     */
    public GcaaViewModel(Application application) {
        super(application);
        mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());
        remindersLiveData = new MutableLiveData<>();
        notificationsLiveData = new MutableLiveData<>();
        occurrencesLiveData = new MutableLiveData<>();
        casesLiveData = new MutableLiveData<>();
        logoutResponseLiveData = new MutableLiveData<>();
        chatMessagesCountResponseLiveData = new MutableLiveData<>();

    }

    public void getGcaaNotifications() {
        loadingRequest.setValue(true);
        Call<List<Notification>> call = appDataManager.getAppServices().getGcaaNotifications();
        // On Android, Retrofit runs enqueue callbacks on the main thread, which is why setValue
        // can be used in them instead of postValue.
        call.enqueue(new Callback<List<Notification>>() {
            @Override
            public void onResponse(Call<List<Notification>> call, Response<List<Notification>> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    notificationsLiveData.setValue(response.body());
                } else {
                    // A non-401 error response only lowers the loading flag. No error message is
                    // posted for it.
                    if (response.code() == 401) {
                        userExpired.setValue(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Notification>> call, Throwable t) {

                loadingRequest.setValue(false);
                // Failures are told apart by the current connection state: offline gives the
                // no-connection text, and anything else gives the generic text.
                if (!NetworkUtils.isNetworkConnected(mContext.get())) {
                    errorMessage.setValue(mContext.get().getString(R.string.no_internet_connection));
                } else {
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                }
            }

        });
    }

    /**
     * Results go to chatMessagesCountResponseLiveData. Unlike the other fetches, a failure here
     * always reports the generic message without checking connectivity.
     */
    public void getChatMessagesCount(int userID, int userType) {
                loadingRequest.setValue(true);
                Call<GetChatMessagesCountResponse> call = appDataManager.getAppServices().getChatMessagesCount(userID, userType);
                call.enqueue(new Callback<GetChatMessagesCountResponse>() {
                    @Override
                    public void onResponse(Call<GetChatMessagesCountResponse> call, Response<GetChatMessagesCountResponse> response) {
                        loadingRequest.setValue(false);
                        if (response.isSuccessful()) {
                            chatMessagesCountResponseLiveData.setValue(response.body());
                        } else {
                            if (response.code() == 401) {
                                userExpired.setValue(true);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetChatMessagesCountResponse> call, Throwable t) {
                        loadingRequest.setValue(false);
                        errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                    }
                });
            }

    /**
     * Same flow as the notifications fetch, publishing to occurrencesLiveData.
     */
    public void getGcaaOccurrences() {
        loadingRequest.setValue(true);
        Call<List<OccurrenceHead>> call = appDataManager.getAppServices().getGcaaOccurrences();
        call.enqueue(new Callback<List<OccurrenceHead>>() {
            @Override
            public void onResponse(Call<List<OccurrenceHead>> call, Response<List<OccurrenceHead>> response) {

                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    occurrencesLiveData.setValue(response.body());
                } else {
                    if (response.code() == 401) {
                        userExpired.setValue(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<OccurrenceHead>> call, Throwable t) {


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
     * Same flow again, using the cases-under-GCAA endpoint and publishing to casesLiveData.
     */
    public void getGcaaCases() {
        loadingRequest.setValue(true);
        Call<List<GCAACase>> call = appDataManager.getAppServices().getCasesUnderGcaaList();
        call.enqueue(new Callback<List<GCAACase>>() {
            @Override
            public void onResponse(Call<List<GCAACase>> call, Response<List<GCAACase>> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    casesLiveData.setValue(response.body());
                } else {
                    if (response.code() == 401) {
                        userExpired.setValue(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<GCAACase>> call, Throwable t) {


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
     * Only LogoutResponse is acted on here. The cache is cleared before the value is published, so
     * the login screen the activity opens in its observer starts from wiped storage.
     */
    @Override
    protected void onSuccessResponse(AppResponse appResponse) {
        if (appResponse instanceof LogoutResponse) {
            clearCache();
            logoutResponseLiveData.setValue((LogoutResponse) appResponse);
        }
    }

    /**
     * Left empty, so errors reported through this hook produce no message from this view model.
     */
    @Override
    protected void onErrorResponse(String message) {

    }

    /**
     * The stored login response is parsed as JSON, and its "user" object is sent to the logout
     * endpoint. When nothing is stored, no request is sent. A missing "user" key or malformed JSON
     * ends in the catch, where the error is only printed.
     */
    public void onLogout() {
        // The anonymous subclass keeps the LogoutResponse type available at runtime. It is passed,
        // together with the raw response, to the inherited onResponse.
        TypeToken<LogoutResponse> responseType = new TypeToken<LogoutResponse>() {
        };
        loadingRequest.setValue(true);
        String userLoginResponse = appDataManager.getUserLoginResponse().trim();
        try {
            if (!userLoginResponse.equals("")) {
                JSONObject rootObject = new JSONObject(userLoginResponse);
                JSONObject userObject = rootObject.getJSONObject("user");
                Call<ResponseBody> call = appDataManager.getAppServices().userLogout(userObject);
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        GcaaViewModel.this.onResponse(response, responseType, null);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A failed request passes a null response to the same inherited handler,
                        // so success and failure both go through one path.
                        GcaaViewModel.this.onResponse(null, responseType, null);
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void getActiveReminders() {
        loadingRequest.setValue(true);
        try {
            // The request is keyed by the current user's ID. Any exception while building or
            // enqueuing the call ends in the catch below.
            Call<List<Reminder>> call = appDataManager.getAppServices().getActiveReminders(
                    CommonUtils.getInstance().getCurrentUser(appDataManager).getUserID());
            call.enqueue(new Callback<List<Reminder>>() {
                @Override
                public void onResponse(Call<List<Reminder>> call, Response<List<Reminder>> response) {
                    // The loading flag is lowered on success and on errors other than 401. A 401
                    // response only sets userExpired.
                    if (response.isSuccessful()) {
                        loadingRequest.setValue(false);
                        remindersLiveData.setValue(response.body());
                    } else if (response.code() == 401) {
                        userExpired.setValue(true);
                    } else {
                        loadingRequest.setValue(false);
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
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    public MutableLiveData<List<Notification>> getNotificationsLiveData() {
        return notificationsLiveData;
    }

    public MutableLiveData<List<Reminder>> getRemindersLiveData() {
        return remindersLiveData;
    }

    public MutableLiveData<List<OccurrenceHead>> getOccurrencesLiveData() {
        return occurrencesLiveData;
    }

    public MutableLiveData<List<GCAACase>> getCasesLiveData() {
        return casesLiveData;
    }

    public MutableLiveData<LogoutResponse> getLogoutResponseLiveData() {
        return logoutResponseLiveData;
    }

    public User getCurrentUser() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager);
    }

    /**
     * The stored count read here decides whether the activity shows the new-notification dot.
     */
    public int getBadgeCount() {
        return appDataManager.getNotificationsCount();
    }

    /**
     * Called when the reminders drawer opens, so later header checks see a count of 0.
     */
    public void resetNotificationCount() {
        appDataManager.setNotificationsCount(0);
    }

    public int getUserType() {
        return getCurrentUser().getUserType();
    }

    /**
     * The FCM token is read before clearAll and written back afterwards, so it survives the wipe.
     * The FCM-updated flag is set to false before the wipe.
     */
    public void clearCache() {
        appDataManager.setFCMUpdated(false);
        String fcmToken = appDataManager.getUserFCMToken();
        appDataManager.clearAll();
        appDataManager.setUserFCMToken(fcmToken);
    }

}
