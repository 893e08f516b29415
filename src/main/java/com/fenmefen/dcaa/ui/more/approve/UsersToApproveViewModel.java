/*
 * Runs the three network calls behind the approval screen: fetch the pending users for the current
 * user, approve one user, and reject one user. It publishes their outcomes through LiveData that
 * the activity observes. Each call sets loadingRequest true before enqueueing and false first in
 * both callbacks, so the spinner closes on every outcome. A successful body goes to that call's
 * own LiveData and an HTTP 401 sets userExpired. Approve and reject set errorMessage on any other
 * failure, while the fetch sets it only on a transport failure. loadingRequest, errorMessage and
 * userExpired come from BaseViewModel and are shared by all three calls.
 */
package com.fenmefen.dcaa.ui.more.approve;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.UsersToApprove;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;
import com.fenmefen.dcaa.utils.CommonUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UsersToApproveViewModel extends BaseViewModel {

    /**
     * Holds the application context weakly; inside callbacks it is used only to resolve the
     * generic error string.
     */
    private final WeakReference<Context> mContext;
    /**
     * Singleton obtained from the application context; it supplies both the service interface and
     * the stored session values.
     */
    AppDataManager appDataManager;
    /**
     * One LiveData per result: the fetched list, then the response bodies of approve and reject.
     */
    MutableLiveData<List<UsersToApprove>> usersToApproveLiveData;
    MutableLiveData<String> approveUserLiveData;
    MutableLiveData<String> rejectUserLiveData;


    public UsersToApproveViewModel(Application application) {
        super(application);
        mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());

        usersToApproveLiveData = new MutableLiveData<>();
        approveUserLiveData = new MutableLiveData<>();
        rejectUserLiveData = new MutableLiveData<>();
    }

    /**
     * These base-class hooks are empty because every call here handles its responses in its own
     * callback.
     */
    @Override
    protected void onSuccessResponse(AppResponse appResponse) {

    }

    @Override
    protected void onErrorResponse(String errorResponse) {

    }

    /**
     * Fetches pending users for the ID from getUserID. Retrofit's enqueue delivers callbacks on
     * the Android main thread, which is why setValue is used rather than postValue. A non-2xx code
     * other than 401 only clears the loading state.
     */
    public void getUsersToApprove() {
        loadingRequest.setValue(true);
        appDataManager.getAppServices().getUsersToApprove(getUserID())
                .enqueue(new Callback<List<UsersToApprove>>() {
                    @Override
                    public void onResponse(Call<List<UsersToApprove>> call, Response<List<UsersToApprove>> response) {
                        loadingRequest.setValue(false);
                        if (response.isSuccessful()) {
                            usersToApproveLiveData.setValue(response.body());
                        } else if (response.code() == 401) {
                            userExpired.setValue(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<UsersToApprove>> call, Throwable t) {
                        loadingRequest.setValue(false);
                        errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                    }
                });
    }

    /**
     * The body is a one-element JSON array; for example, user 42 becomes [{"userID":42}]. It is
     * posted to the approve endpoint.
     */
    public void approveUser(int userID) {
        loadingRequest.setValue(true);
        JsonArray jArray = new JsonArray();
        JsonObject innerObj = new JsonObject();
        innerObj.addProperty("userID", userID);
        jArray.add(innerObj);

        appDataManager.getAppServices().approveUser(jArray)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        loadingRequest.setValue(false);
                        if (response.isSuccessful()) {
                            approveUserLiveData.setValue(response.body());
                        } else if (response.code() == 401) {
                            userExpired.setValue(true);
                        } else {
                            errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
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
     * Same request shape as approveUser, sent to the reject endpoint; on success the response body
     * is published on rejectUserLiveData.
     */
    public void rejectUser(int userID) {
        loadingRequest.setValue(true);

        JsonArray jArray = new JsonArray();
        JsonObject innerObj = new JsonObject();
        innerObj.addProperty("userID", userID);
        jArray.add(innerObj);

        appDataManager.getAppServices().rejectUser(jArray)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        loadingRequest.setValue(false);
                        if (response.isSuccessful()) {
                            rejectUserLiveData.setValue(response.body());
                        } else if (response.code() == 401) {
                            userExpired.setValue(true);
                        } else {
                            errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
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
     * Reads the stored current user through CommonUtils on each call; a stored user is required,
     * because getUserID is called directly on the result.
     */
    public int getUserID() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager).getUserID();
    }


    /**
     * Clears stored data after session expiry but keeps the FCM token. The token is read before
     * clearAll and written back after it, so reordering these steps would lose it. The FCM-updated
     * flag is set to false first.
     */
    public void clearCache() {
        appDataManager.setFCMUpdated(false);
        String userFCMToken = appDataManager.getUserFCMToken();
        appDataManager.clearAll();
        appDataManager.setUserFCMToken(userFCMToken);
    }


    public MutableLiveData<List<UsersToApprove>> getUsersToApproveLiveData() {
        return usersToApproveLiveData;
    }

    public MutableLiveData<String> getApproveUserLiveData() {
        return approveUserLiveData;
    }

    public MutableLiveData<String> getRejectUserLiveData() {
        return rejectUserLiveData;
    }


}
