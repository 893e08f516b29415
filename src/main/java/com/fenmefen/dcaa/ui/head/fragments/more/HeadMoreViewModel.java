/*
 * Handles logout and the user-type lookup for the More screen. onLogout takes the user object
 * saved in the stored login response and sends it to the logout endpoint. It passes the raw reply,
 * or null on failure, to the inherited onResponse along with a LogoutResponse type token. When the
 * base class reports success through onSuccessResponse, stored data is cleared except the FCM
 * token and the result goes to the fragment.
 */
package com.fenmefen.dcaa.ui.head.fragments.more;

import android.app.Application;
import android.content.Context;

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

public class HeadMoreViewModel extends BaseViewModel {

    private final WeakReference<Context> mContext;
    AppDataManager appDataManager;

    MutableLiveData<LogoutResponse> logoutResponseLiveData;

    public HeadMoreViewModel(Application application) {
        super(application);
        this.mContext = new WeakReference<>(application.getApplicationContext());
        this.appDataManager = AppDataManager.getInstance(mContext.get());
        this.logoutResponseLiveData = new MutableLiveData<>();
    }

    public void onLogout() {

        TypeToken responseType = new TypeToken<LogoutResponse>() {};
        loadingRequest.setValue(true);

        // Reads the saved login JSON; when it is empty, nothing is parsed and no request is sent.
        String userLoginResponse = appDataManager.getUserLoginResponse().trim();


        JSONObject object = null;

        try {
            if (!userLoginResponse.equals("")) {
                // Only the nested user object is sent. A missing user key or malformed JSON throws
                // JSONException, which is printed, and the request is skipped.
                object = new JSONObject(userLoginResponse)
                        .getJSONObject("user");

                Call<ResponseBody> retrofitCall = appDataManager.getAppServices()
                        .userLogout(object);

                retrofitCall.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        HeadMoreViewModel.this.onResponse(response, responseType, null);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                        // Passing a null response tells the base class that the call failed.
                        HeadMoreViewModel.this.onResponse(null, responseType, null);
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public MutableLiveData<LogoutResponse> getLogoutResponseLiveData() {
        return logoutResponseLiveData;
    }

    /**
     * Reads the type from the user that CommonUtils returns for the stored session; the fragment
     * uses it to decide which entries to hide.
     */
    public int getCurrentUserType() {

        return CommonUtils.getInstance()
                .getCurrentUser(appDataManager)
                .getUserType();
    }

    public void clearCache() {
        appDataManager.setFCMUpdated(false);
        String token = appDataManager.getUserFCMToken();

        appDataManager.clearAll();
        appDataManager.setUserFCMToken(token);
    }

    @Override
    protected void onSuccessResponse(AppResponse appResponse) {
        // Clears local data before publishing, so the session is already gone by the time the
        // fragment opens the login screen.
        if (appResponse instanceof LogoutResponse) {

            clearCache();
            logoutResponseLiveData.setValue((LogoutResponse)appResponse);
        }
    }

    @Override
    protected void onErrorResponse(String message) {

    }
}
