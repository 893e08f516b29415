/*
 * Loads the notifier screen's data and performs logout, publishing results through LiveData that
 * the screen observes. Notifications, active reminders and chat message counts are fetched
 * asynchronously from the app's service layer. On success each callback posts the response body,
 * on HTTP 401 it sets the inherited userExpired flag, and transport failures set the inherited
 * errorMessage. The notification and reminder callbacks also clear the inherited loading flag.
 * Logout sends the stored user object and passes its result, with a LogoutResponse type token, to
 * the base class's onResponse; the onSuccessResponse override wipes cached data before publishing.
 */
package com.fenmefen.dcaa.ui.notifier;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.Notification;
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

public class NotifierViewModel extends BaseViewModel {

    /**
     * Holds the application context weakly; it is used for the data manager lookup, error strings
     * and the connectivity check in callbacks.
     */
    private final WeakReference<Context> mContext;
    AppDataManager appDataManager;

    MutableLiveData<LogoutResponse> logoutResponseLiveData;
    MutableLiveData<List<Notification>> notiferNotificationsLiveData;
    MutableLiveData<List<Reminder>> notiferRemindersLiveData;
    MutableLiveData<GetChatMessagesCountResponse> chatMessagesCountResponseLiveData;

    public NotifierViewModel(Application application) {
        super(application);

        this.mContext = new WeakReference<>(application.getApplicationContext());
        this.appDataManager = AppDataManager.getInstance(this.mContext.get());

        notiferNotificationsLiveData = new MutableLiveData<>();
        notiferRemindersLiveData = new MutableLiveData<>();
        logoutResponseLiveData = new MutableLiveData<>();
        chatMessagesCountResponseLiveData = new MutableLiveData<>();
    }

    public void getNotiferNotifications()
    {
        this.loadingRequest.setValue(true);

        // The company ID comes from the login response stored as JSON. For a stored
        // {"user":{"companyID":12}}, getString yields "12", and that is the argument sent. A
        // missing user or companyID key throws JSONException, which is caught below, and no
        // request is made.
        String userLoginResString = this.appDataManager.getUserLoginResponse().trim();

        JSONObject jsonobj;
        try {
            if (!userLoginResString.equals(""))
            {
                jsonobj = new JSONObject(userLoginResString);

                String useID = jsonobj.getJSONObject("user").getString("companyID");

                // Request the notifier notifications of the user's company
                this.appDataManager.getAppServices().getNotifierNotifications(useID).enqueue(new Callback<List<Notification>>() {
                    @Override
                    public void onResponse(Call<List<Notification>> call, Response<List<Notification>> response) {

                        // Retrofit on Android runs enqueue callbacks on the main thread, which is
                        // what lets these setValue calls be made directly.
                        loadingRequest.setValue(false);

                        // Any 2xx code counts as success, and 401 marks the session expired; any
                        // other code, for example 500, shows the generic error.
                        if (response.isSuccessful())
                        {
                            notiferNotificationsLiveData.setValue(response.body());
                        }
                        else if (response.code() == 401)
                            userExpired.setValue(true);
                        else
                            errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onFailure(Call<List<Notification>> call, Throwable t) {
                        loadingRequest.setValue(false);

                        // A failure is reported as no internet only when the device has no
                        // connection at that moment; a timeout on a live connection gets the
                        // generic message.
                        if (!NetworkUtils.isNetworkConnected(mContext.get())) {
                            errorMessage.setValue(mContext.get().getString(R.string.no_internet_connection));
                        }
                        else
                            errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void getNotiferActiveReminders()
    {
        // The flag is raised only if it is not already on. When this runs right after
        // getNotiferNotifications, both requests share the one true value, and whichever callback
        // finishes first clears it.
        if (!this.loadingRequest.getValue())
            this.loadingRequest.setValue(true);

        try {
            // The user ID comes from the current user held through CommonUtils, not from the raw
            // login JSON as in getNotiferNotifications. Any exception thrown while building or
            // enqueuing the call is caught below, so no request is sent.
            this.appDataManager.getAppServices().getActiveReminders(CommonUtils.getInstance().getCurrentUser(this.appDataManager).getUserID()).enqueue(new Callback<List<Reminder>>() {
                @Override
                public void onResponse(Call<List<Reminder>> call, Response<List<Reminder>> response) {

                    loadingRequest.setValue(false);

                    // Unlike the notification request, a non-401 error status posts no message
                    // here; only onFailure reports errors.
                    if (response.isSuccessful())
                        notiferRemindersLiveData.setValue(response.body());
                    else if (response.code() == 401)
                        userExpired.setValue(true);
                }

                @Override
                public void onFailure(Call<List<Reminder>> call, Throwable t) {

                    if(loadingRequest.getValue())
                        loadingRequest.setValue(false);

                    if (!NetworkUtils.isNetworkConnected(mContext.get())) {
                        errorMessage.setValue(mContext.get().getString(R.string.no_internet_connection));
                    }
                    else
                        errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Call webservice for chat messages count
     * @param userId current user's id
     * @param userType current user's type
     */
    public void getChatMessagesCount(int userId, int userType)
    {
        // The loading flag is not touched here, so a count refresh shows no progress. Every
        // transport failure gets the generic error, with no connectivity check.
        this.appDataManager.getAppServices().getChatMessagesCount(userId, userType).enqueue(new Callback<GetChatMessagesCountResponse>() {
            @Override
            public void onResponse(Call<GetChatMessagesCountResponse> call, Response<GetChatMessagesCountResponse> response) {
                if (response.isSuccessful())
                    chatMessagesCountResponseLiveData.setValue(response.body());
                else if (response.code() == 401)
                    userExpired.setValue(true);
            }

            @Override
            public void onFailure(Call<GetChatMessagesCountResponse> call, Throwable t) {
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Logout the application
     */
    public void onLogout() {

        // The token is captured by both callbacks and passed to the inherited onResponse, so
        // success and failure go through the same handler with the same expected type.
        TypeToken typeToken = new TypeToken<LogoutResponse>(){};

        this.loadingRequest.setValue(true);

        String loginResponseString = this.appDataManager.getUserLoginResponse().trim();
        JSONObject jsonobj;
        try {
            if (!loginResponseString.equals("")) {
                jsonobj = new JSONObject(loginResponseString);

                // The whole user object from the stored login response is sent with the logout
                // request, not just an ID.
                JSONObject jsonObject = jsonobj.getJSONObject("user");

                this.appDataManager.getAppServices().userLogout(jsonObject).enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        NotifierViewModel.this.onResponse(response, typeToken, null);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A failed call is passed on with a null response in place of its
                        // Throwable, so the cause itself is not forwarded.
                        NotifierViewModel.this.onResponse(null, typeToken, null);
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Load the current user
     */
    public User getCurrentUser() {
        return CommonUtils.getInstance().getCurrentUser(this.appDataManager);
    }

    /**
     * Save message count
     */
    public void setMessageCount(int messagesCount) {
        this.appDataManager.setMessagesCount(messagesCount);
    }

    /**
     * Load message count
     */
    public int getMessageCount() {
        return this.appDataManager.getMessagesCount();
    }

    /**
     * Clean up all data saved in cache once the user logout
     */
    public void clearCache() {

        // The flag is reset before clearAll, and below the token is read before clearAll and
        // written back after it. The device keeps its FCM token, marked as not updated, while
        // everything else stored is erased.
        this.appDataManager.setFCMUpdated(false);

        // Keep the FCM token across clearing the cache
        String fcmToken = this.appDataManager.getUserFCMToken();
        this.appDataManager.clearAll();
        this.appDataManager.setUserFCMToken(fcmToken);

    }

    @Override
    protected void onSuccessResponse(AppResponse response) {

        loadingRequest.setValue(false);

        // The cache is cleared before the logout LiveData fires, so observers reacting to it
        // already see the emptied store. Other AppResponse types only clear the loading flag.
        if (response instanceof LogoutResponse) {
            clearCache();
            logoutResponseLiveData.setValue((LogoutResponse) response);
        }
    }

    @Override
    protected void onErrorResponse(String message) {

        loadingRequest.setValue(false);

        // Whatever message the base class supplies is shown unchanged.
        errorMessage.setValue(message);
    }

    /**
     * These getters expose the MutableLiveData objects themselves, so the view observes the same
     * instances the callbacks write to.
     */
    public MutableLiveData<LogoutResponse> getLogoutResponseLiveData() {
        return logoutResponseLiveData;
    }

    public MutableLiveData<List<Notification>> getNotiferNotificationsLiveData() {
        return notiferNotificationsLiveData;
    }

    public MutableLiveData<List<Reminder>> getNotiferRemindersLiveData() {
        return notiferRemindersLiveData;
    }

    public MutableLiveData<GetChatMessagesCountResponse> getChatMessagesCountResponseLiveData() {
        return chatMessagesCountResponseLiveData;
    }

}
