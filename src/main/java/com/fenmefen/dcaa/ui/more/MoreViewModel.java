/*
 * Performs logout for MoreActivity. It reads the stored login response, sends its user object to
 * the logout endpoint, and routes the reply through BaseViewModel.onResponse with a LogoutResponse
 * type token. When onSuccessResponse receives a LogoutResponse, it wipes cached data except the
 * FCM token. It then publishes the response on the LiveData the activity observes.
 */
package com.fenmefen.dcaa.ui.more;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.response.LogoutResponse;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;
import com.fenmefen.dcaa.utils.CommonUtils;

import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreViewModel extends BaseViewModel {
    private final WeakReference<Context> mContext;
    AppDataManager appDataManager;
    MutableLiveData<LogoutResponse> logoutResponseLiveData;

    public MoreViewModel(@NonNull Application application) {
        super(application);
        // Only the application context is held, through a weak reference, and it is used to obtain
        // the data manager.
        mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());
        logoutResponseLiveData = new MutableLiveData<>();
    }
    public void onLogout() {
        // The anonymous subclass keeps the generic LogoutResponse type, so the reply can be parsed
        // into that class.
        TypeToken type = new TypeToken<LogoutResponse>() {
        };
        loadingRequest.setValue(true);

        String response = appDataManager.getUserLoginResponse().trim();

        JSONObject resObj;
        try {
            // With no stored login response, no request is made. Malformed JSON or a missing user
            // key throws a JSONException, caught below, so no request is made in that case either.
            if (!response.equals("")) {
                resObj = new JSONObject(response);
                JSONObject userObj = resObj.getJSONObject("user");
                appDataManager.getAppServices().userLogout(userObj).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        MoreViewModel.this.onResponse(response, type, null);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A failed call is passed on with a null response, leaving error handling
                        // to the base class.
                        MoreViewModel.this.onResponse(null, type, null);
                    }
                });

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public int getCurrentUserType() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager).getUserType();
    }
    public void clearCache() {
        //Clear FCM before logout
        appDataManager.setFCMUpdated(false);
        // The token is read before clearAll, which would otherwise drop it, and written back
        // afterwards.
        String fcmToken = appDataManager.getUserFCMToken();

        //clear all cache data
        appDataManager.clearAll();

        //set fcm token again
        appDataManager.setUserFCMToken(fcmToken);
    }
    @Override
    protected void onSuccessResponse(AppResponse appResponse) {
        if(appResponse instanceof LogoutResponse ) {
            // Runs for any LogoutResponse whatever its status. It runs before setValue, so the
            // cache is already cleared when the activity reacts.
            clearCache();
            logoutResponseLiveData.setValue((LogoutResponse) appResponse);
        }
    }

    @Override
    protected void onErrorResponse(String message) {

    }

    public MutableLiveData<LogoutResponse> getLogoutResponseLiveData() {
        return logoutResponseLiveData;
    }
}
