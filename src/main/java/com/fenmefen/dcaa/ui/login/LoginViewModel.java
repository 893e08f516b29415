/*
 * Handles login and the follow-up FCM token upload. login posts the credentials, parses the JSON
 * body into a LoginResponse with Gson, stores the auth token, user id, full response and logged-in
 * flag, then publishes the response. updateFCMToken reads the stored FCM token and login response
 * and sends the user with token and auth token set. On success it writes that user back into the
 * stored response. Loading and error states go through the inherited loadingRequest and
 * errorMessage LiveData.
 */
package com.fenmefen.dcaa.ui.login;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.User;
import com.fenmefen.dcaa.data.remote.request.LoginRequest;
import com.fenmefen.dcaa.data.remote.response.LoginResponse;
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

public class LoginViewModel extends BaseViewModel {
    /**
     * Weak reference to the application context, read only to look up error strings and the data
     * manager.
     */
    private final WeakReference<Context> mContext;
    AppDataManager appDataManager;

    MutableLiveData<LoginResponse> loginResponseLiveData;
    MutableLiveData<Boolean> updateFCMLiveData;

    public LoginViewModel(Application application) {
        super(application);
        mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());
        loginResponseLiveData = new MutableLiveData<>();
        updateFCMLiveData = new MutableLiveData<>();
    }

    public void login(String email, String password) {
        LoginRequest loginRequest = new LoginRequest(email, password, "2");

        loadingRequest.setValue(true);

        appDataManager.getAppServices()
                .userLogin(loginRequest)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        try {
                            // A non-2xx reply shows the raw error body text as the error message
                            // and stops.
                            if (!response.isSuccessful()) {
                                loadingRequest.setValue(false);
                                errorMessage.setValue((response.errorBody().string()));
                                return;
                            }

                            // The body can be read only once, so it is parsed into JSON, then
                            // stored and re-serialized for Gson. A missing "user" causes an
                            // exception, which is reported as an error.
                            JSONObject jsonObject = new JSONObject(response.body().string());

                            Gson gson = new Gson();
                            LoginResponse loginResponse = gson.fromJson(jsonObject.toString(), LoginResponse.class);

                            // The token and user id are stored before the logged-in flag, which is
                            // set only after every earlier step has succeeded.
                            appDataManager.setUserAccessToken(loginResponse.getUser().getAuthToken());
                            appDataManager.setUserId(loginResponse.getUser().getUserID());

                            // The full response is stored after parsing. updateFCMToken and
                            // getCurrentUserType read it back later.
                            appDataManager.setUserLoginResponse(jsonObject.toString());
                            appDataManager.setUserLoggedIn(true);

                            // setValue notifies active observers at once, so the activity's
                            // updateFCMToken call, which sets loading to true, runs before loading
                            // is set back to false just after.
                            loginResponseLiveData.setValue(loginResponse);
                            loadingRequest.setValue(false);

                        } catch (Exception e) {
                            e.printStackTrace();
                            loadingRequest.setValue(false);
                            errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Only a failure with a message is shown; loading is cleared either way.
                        if (t.getMessage() != null)
                            errorMessage.setValue(t.getMessage());
                        loadingRequest.setValue(false);
                    }
                });


    }

    /**
     * With no stored FCM token it publishes false and returns without a request; the activity
     * still routes on that value.
     */
    public void updateFCMToken() {
        loadingRequest.setValue(true);
        String token = appDataManager.getUserFCMToken();

        if (token.equals("")) {
            updateFCMLiveData.setValue(false);
            loadingRequest.setValue(false);
            return;
        }

        String userLoginResponse = appDataManager.getUserLoginResponse();

        try {
            // With no stored login response nothing is sent and updateFCMLiveData gets no value,
            // so the activity does not navigate.
            if (!userLoginResponse.equals("")) {
                JSONObject responseObject = new JSONObject(userLoginResponse);

                JSONObject userObject = responseObject.getJSONObject("user");
                // The token and auth token go into the JSON object too, so the copy saved back
                // after success carries them.
                userObject.put("deviceFCMToken", token);
                userObject.put("authToken", appDataManager.getUserAccessToken());
                User user = new Gson().fromJson(userObject.toString(), User.class);
                user.setAuthToken(appDataManager.getUserAccessToken());
                user.setDeviceFCMToken(token);

                appDataManager.getAppServices()
                        .userUpdateFCMToken(user)
                        .enqueue(new Callback<Boolean>() {
                            @Override
                            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                                loadingRequest.setValue(false);
                                // Only a successful reply sets the flag and publishes the body;
                                // the observer runs before the stored response is rewritten with
                                // the updated user. An unsuccessful reply publishes nothing, so no
                                // navigation happens.
                                if (response.isSuccessful()) {
                                    appDataManager.setFCMUpdated(true);
                                    updateFCMLiveData.setValue(response.body());
                                    try {
                                        responseObject.put("user", userObject);
                                        appDataManager.setUserLoginResponse(responseObject.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    return;
                                }
                                loadingRequest.setValue(false);
                            }

                            @Override
                            public void onFailure(Call<Boolean> call, Throwable t) {
                                // A failure shows the generic error and publishes no token result,
                                // leaving the user on the login screen.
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
     * Reads the user through CommonUtils from the data manager, so it depends on login having
     * stored the response first.
     */
    public int getCurrentUserType() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager).getUserType();
    }


    /**
     * login and updateFCMToken use their own callbacks; these overrides handle the inherited
     * response path, clearing loading and, on error, posting the message.
     */
    @Override
    protected void onSuccessResponse(AppResponse object) {
        loadingRequest.setValue(false);
    }

    @Override
    protected void onErrorResponse(String message) {
        loadingRequest.setValue(false);
        this.errorMessage.setValue(message);
    }

    public MutableLiveData<LoginResponse> getLoginResponseLiveData() {
        return loginResponseLiveData;
    }

    public MutableLiveData<Boolean> getUpdateFCMLiveData() {
        return updateFCMLiveData;
    }

}
