/*
 * Supplies the splash screen with login state, user type and the one-time FCM token upload.
 * updateFCMToken rewrites the stored login response so its user object carries the current token,
 * then sends that user to the server. Only a successful response sets the stored FCM-updated flag
 * and posts to updateFCMLiveData, so a failed upload is attempted again on a later launch.
 */
package com.fenmefen.dcaa.ui.splash;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.User;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;
import com.fenmefen.dcaa.utils.CommonUtils;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashViewModel extends BaseViewModel {

    AppDataManager appDataManager;
    private final WeakReference<Context> mContext;

    MutableLiveData<Boolean> updateFCMLiveData;

    public SplashViewModel(Application application) {
        super(application);
        mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());
        updateFCMLiveData = new MutableLiveData<>();
    }

    /**
     * Example: a stored response {"user":{...}} becomes {"user":{...,"deviceFCMToken":token}}
     * locally before the request is made. An empty stored response sends nothing, and a JSON parse
     * error is only printed.
     */
    public void updateFCMToken() {
        loadingRequest.setValue(true);
        String fcmToken = appDataManager.getUserFCMToken();
        String userData = appDataManager.getUserLoginResponse().trim();
        JSONObject jsonObject;
        try {
            if (!userData.equals("")) {
                jsonObject = new JSONObject(userData);
                jsonObject = jsonObject.getJSONObject("user");
                jsonObject.put("deviceFCMToken", fcmToken);
                // The User sent to the server is built from the modified user object, so it
                // already carries the new token.
                User user = new Gson().fromJson(jsonObject.toString(), User.class);
                userData = new JSONObject(userData).toString();
                JSONObject finalObj = new JSONObject(userData);
                finalObj.put("user", jsonObject);
                // The local copy is saved before the server call, so it holds the token even if
                // the upload later fails.
                appDataManager.setUserLoginResponse(finalObj.toString());
                appDataManager.getAppServices().userUpdateFCMToken(user).enqueue(new Callback<Boolean>() {
                    @Override
                    public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                        loadingRequest.setValue(false);
                        if (response.isSuccessful()) {
                            // This stored flag makes SplashActivity skip the upload on later
                            // launches.
                            appDataManager.setFCMUpdated(true);
                            updateFCMLiveData.setValue(response.body());
                        } else {
                            loadingRequest.setValue(false);
                            errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onFailure(Call<Boolean> call, Throwable t) {
                        loadingRequest.setValue(false);
                        errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the type from the stored current user. SplashActivity compares it against the
     * AppConstants user types.
     */
    public int getCurrentUserType() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager).getUserType();
    }

    public boolean isUserLogged() {
        return appDataManager.isUserLogged();
    }

    public boolean isFCMUpdated() {
        return appDataManager.isFCMUpdated();
    }

    public MutableLiveData<Boolean> getUpdateFCMLiveData() {
        return updateFCMLiveData;
    }

    @Override
    protected void onErrorResponse(String errorMessage) {

    }

    @Override
    protected void onSuccessResponse(AppResponse appResponse) {

    }
}
