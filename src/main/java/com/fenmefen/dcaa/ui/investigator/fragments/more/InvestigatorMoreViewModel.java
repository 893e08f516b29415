/*
 * Logs the user out by sending the "user" object from the stored login response to the logout
 * endpoint, then wipes local data and publishes the result for the fragment. Both the response
 * callback and the failure callback hand off to the base class's onResponse with a LogoutResponse
 * type token, which in turn reaches onSuccessResponse or onErrorResponse.
 */
package com.fenmefen.dcaa.ui.investigator.fragments.more;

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

public class InvestigatorMoreViewModel extends BaseViewModel {
    private final WeakReference<Context> mContext;
    AppDataManager appDataManager;
    MutableLiveData<LogoutResponse> logoutResponseLiveData;

    public InvestigatorMoreViewModel(Application application) {
        super(application);
        mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());
        logoutResponseLiveData = new MutableLiveData<>();
    }

    public void onLogout() {
        TypeToken responseType = new TypeToken<LogoutResponse>() {
        };
        loadingRequest.setValue(true);

        // If the stored login response is empty or blank, no request is sent; a stored value that
        // is not valid JSON, or that lacks a "user" object, ends in the JSONException handler.
        final String loginRes = appDataManager.getUserLoginResponse().trim();
        try {
            if (!loginRes.equals("")) {
                final JSONObject jsonObject = new JSONObject(loginRes).getJSONObject("user");
                appDataManager.getAppServices().userLogout(jsonObject).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        InvestigatorMoreViewModel.this.onResponse(response, responseType, null);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Failure passes a null response, with the same type token, into the same
                        // base-class handler.
                        InvestigatorMoreViewModel.this.onResponse(null, responseType, null);
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onErrorResponse(String message) {

    }

    @Override
    protected void onSuccessResponse(AppResponse appResponse) {
        // The cache is cleared before the value is set, because setValue notifies the observing
        // fragment at once and it then opens the login screen; the stored data is already gone at
        // that point.
        if (appResponse instanceof LogoutResponse) {
            clearCache();
            logoutResponseLiveData.setValue((LogoutResponse) appResponse);
        }
    }

    public void clearCache() {
        appDataManager.setFCMUpdated(false);
        String FCMToken = appDataManager.getUserFCMToken();
        appDataManager.clearAll();
        appDataManager.setUserFCMToken(FCMToken);
    }

    public MutableLiveData<LogoutResponse> getLogoutResponseLiveData() {
        return logoutResponseLiveData;
    }
}
