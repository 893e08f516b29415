/*
 * Logs the current user out by sending the "user" object from the stored login response to the
 * logout service. Results go to the inherited onResponse with a LogoutResponse type token. When
 * onSuccessResponse receives a LogoutResponse, stored data is cleared except the FCM token, and
 * the response is posted to the LiveData the fragment observes.
 */
package com.fenmefen.dcaa.ui.involved.fragments.logout;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.response.LogoutResponse;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;

import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvolvedLogoutViewModel extends BaseViewModel {
    /**
     * Holds the application context weakly; it is only used to obtain the data manager singleton.
     */
    private final WeakReference<Context> mContext;
    AppDataManager appDataManager;

    MutableLiveData<LogoutResponse> logoutResponseLiveData;

    public InvolvedLogoutViewModel(Application application) {
        super(application);
        mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());
        logoutResponseLiveData = new MutableLiveData<>();
    }

    public void onLogout() {

        // The anonymous subclass keeps the generic type LogoutResponse at runtime so the response
        // body can be parsed into it.
        final TypeToken responseType = new TypeToken<LogoutResponse>() {
        };

        loadingRequest.setValue(true);

        String userLoginResponse = appDataManager.getUserLoginResponse().trim();

        try {
            if (!userLoginResponse.equals("")) {

                JSONObject responseObject = new JSONObject(userLoginResponse);

                // getJSONObject throws if "user" is absent; the catch below then logs it and no
                // request is sent.
                JSONObject userObject = responseObject.getJSONObject("user");

                appDataManager.getAppServices()
                        .userLogout(userObject)
                        .enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                InvolvedLogoutViewModel.this.onResponse(response, responseType, null);
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                // A network failure goes to the same handler with a null response.
                                InvolvedLogoutViewModel.this.onResponse(null, responseType, null);

                            }
                        })
                ;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Keeps the device's FCM token across the wipe: it is read before clearAll and written back
     * after, while the updated flag is set to false.
     */
    public void clearCache() {
        appDataManager.setFCMUpdated(false);
        String fcmToken = appDataManager.getUserFCMToken();
        appDataManager.clearAll();
        appDataManager.setUserFCMToken(fcmToken);
    }

    public MutableLiveData<LogoutResponse> getLogoutResponseLiveData() {
        return logoutResponseLiveData;
    }

    @Override
    protected void onSuccessResponse(AppResponse appResponse) {

        if (appResponse instanceof LogoutResponse) {
            // Stored data is cleared before posting, so the session is gone by the time the
            // fragment reacts and opens the login screen.
            clearCache();
            logoutResponseLiveData.setValue(((LogoutResponse) appResponse));
        }
    }

    @Override
    protected void onErrorResponse(String errorMessage) {


    }

}
