/*
 * Backs both profile screens. It sends two Retrofit requests, get-profile and change-password, for
 * the stored current user and publishes the outcomes through LiveData. loadingRequest,
 * errorMessage and userExpired are inherited fields. Each request sets loading to true before
 * enqueue and false in either callback. A successful response posts its body. A 401 sets
 * userExpired, and any other failure posts a generic error string. clearCache wipes stored data
 * but carries the FCM token across the wipe.
 */
package com.fenmefen.dcaa.ui.profile;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.response.ProfileResponse;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;
import com.fenmefen.dcaa.utils.CommonUtils;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileViewModel extends BaseViewModel {
    /**
     * Holds the application context, never an activity. It is used to get AppDataManager and to
     * load error strings inside the callbacks.
     */
    private final WeakReference<Context> mContext;
    AppDataManager appDataManager;
    MutableLiveData<ProfileResponse> profileResponseLiveData;
    MutableLiveData<String> changePasswordLiveData;

    public ProfileViewModel(Application application) {
        super(application);
        mContext = new WeakReference<Context>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());
        profileResponseLiveData = new MutableLiveData<>();
        changePasswordLiveData = new MutableLiveData<>();
    }

    public void getUserProfile(){
        // setValue must be called on the main thread. Retrofit on Android runs enqueue callbacks
        // there, so the callbacks below can use setValue directly.
        loadingRequest.setValue(true);
        appDataManager.getAppServices().getUserProfile(getCurrentUserID()).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    profileResponseLiveData.setValue(response.body());
                } else {
                    // The early return means a 401 raises only the expiry flag, with no error
                    // snackbar as well.
                    if (response.code() == 401) {
                        userExpired.setValue(true);
                        return;
                    }
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                loadingRequest.setValue(false);
                // A network or parsing failure has no HTTP code, so it always yields the generic
                // error and never the expiry flag.
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    public void changePassword(String oldPass, String newPass) {
        loadingRequest.setValue(true);
        appDataManager.getAppServices().changeUserPassword(getCurrentUserID(), oldPass, newPass).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    // Whatever body the server returns is posted, and the activity treats any
                    // emission as success.
                    changePasswordLiveData.setValue(response.body());
                } else {
                    // As with getUserProfile, a 401 sets only userExpired; any other code posts
                    // the generic error.
                    if (response.code() == 401) {
                        userExpired.setValue(true);
                    } else {
                        errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));

            }
        });
    }

    /**
     * The user ID is read from the stored current user each time a request is built, not cached in
     * this view model.
     */
    private int getCurrentUserID() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager).getUserID();
    }

    /**
     * The token is read before clearAll and written back after it, so the token survives the wipe
     * while the other stored data is cleared.
     */
    public void clearCache() {
        appDataManager.setFCMUpdated(false);
        String token = appDataManager.getUserFCMToken();
        appDataManager.clearAll();
        appDataManager.setUserFCMToken(token);
    }

    /**
     * Left empty; this view model publishes results through its own callbacks and LiveData fields
     * instead.
     */
    @Override
    protected void onSuccessResponse(AppResponse response) {

    }

    @Override
    protected void onErrorResponse(String error) {

    }

    /**
     * Observed by ProfileActivity, which receives the last stored profile again when it
     * re-subscribes.
     */
    public MutableLiveData<ProfileResponse> getProfileResponseLiveData() {
        return profileResponseLiveData;
    }

    public MutableLiveData<String> getChangePasswordLiveData() {
        return changePasswordLiveData;
    }
}
