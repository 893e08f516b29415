/*
 * Fetches one request and sends back its answer through the app's Retrofit service, reporting
 * through LiveData. loadingRequest, errorMessage and userExpired come from the base class, plus
 * requestLiveData for the loaded request and updateRequestLiveData for a completed send. Both
 * calls set loading to true first and clear it on every outcome. Failed replies and failed calls
 * go through two shared helpers, so both operations react to errors alike.
 */
package com.fenmefen.dcaa.ui.involved;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.Request;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;
import com.fenmefen.dcaa.utils.NetworkUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one information request and sends the involved entity's answer to it.
 */
public class RequestDetailsViewModel extends BaseViewModel {

    AppDataManager appDataManager;
    MutableLiveData<Request> requestLiveData = new MutableLiveData<>();
    MutableLiveData<Boolean> updateRequestLiveData = new MutableLiveData<>();

    public RequestDetailsViewModel(Application application) {
        super(application);
        appDataManager = AppDataManager.getInstance(application.getApplicationContext());
    }

    public void getRequestDetails(int requestId) {
        loadingRequest.setValue(true);
        // On Android, Retrofit delivers these callbacks on the main thread, which is what allows
        // setValue rather than postValue.
        appDataManager.getAppServices().getRequestDetails(requestId).enqueue(new Callback<Request>() {
            @Override
            public void onResponse(Call<Request> call, Response<Request> response) {
                loadingRequest.setValue(false);
                // isSuccessful covers codes 200 to 299, and the body is passed on even when it is
                // null.
                if (response.isSuccessful())
                    requestLiveData.setValue(response.body());
                else
                    onFailedReply(response.code());
            }

            @Override
            public void onFailure(Call<Request> call, Throwable t) {
                onCallFailed();
            }
        });
    }

    public void updateRequest(Request request) {
        loadingRequest.setValue(true);
        appDataManager.getAppServices().updateRequest(request).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loadingRequest.setValue(false);
                // The reply text is ignored: any 2xx code counts as a sent answer.
                if (response.isSuccessful())
                    updateRequestLiveData.setValue(true);
                else
                    onFailedReply(response.code());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                onCallFailed();
            }
        });
    }

    /**
     * A 401 marks the session expired; any other code, such as 500 or 404, shows the generic
     * message.
     */
    private void onFailedReply(int code) {
        if (code == 401)
            userExpired.setValue(true);
        else
            errorMessage.setValue(getApplication().getString(R.string.something_went_wrong));
    }

    private void onCallFailed() {
        // Clears the loading flag that onResponse would otherwise have cleared. The message then
        // depends on connectivity at failure time: no network gives the no-internet text, and a
        // live connection gives the generic one.
        loadingRequest.setValue(false);
        errorMessage.setValue(getApplication().getString(NetworkUtils.isNetworkConnected(getApplication())
                ? R.string.something_went_wrong : R.string.no_internet_connection));
    }

    /**
     * Wipes stored data but keeps the FCM token.
     */
    public void clearCache() {
        appDataManager.setFCMUpdated(false);
        // The token is read before clearAll wipes it and written back afterwards; swapping these
        // lines would lose it.
        String fcmToken = appDataManager.getUserFCMToken();
        appDataManager.clearAll();
        appDataManager.setUserFCMToken(fcmToken);
    }

    @Override
    protected void onSuccessResponse(AppResponse appResponse) {
    }

    @Override
    protected void onErrorResponse(String message) {
    }

    public MutableLiveData<Request> getRequestLiveData() {
        return requestLiveData;
    }

    public MutableLiveData<Boolean> getUpdateRequestLiveData() {
        return updateRequestLiveData;
    }
}
