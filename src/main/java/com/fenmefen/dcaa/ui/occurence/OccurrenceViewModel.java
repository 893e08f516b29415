/*
 * Sends take-over and close requests for an occurrence through AppDataManager's services and turns
 * each asynchronous result into LiveData values that a screen observes. Both request methods set
 * loadingRequest to true before enqueueing and back to false in whichever callback fires. A 2xx
 * reply pushes true into that request's own result LiveData, and an HTTP 401 raises userExpired.
 * clearCache wipes the local data held by AppDataManager while carrying the stored FCM token
 * across the wipe.
 */
package com.fenmefen.dcaa.ui.occurence;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.Occurence;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OccurrenceViewModel extends BaseViewModel {

    /**
     * Holds the application context rather than an activity, and is read each time an error string
     * is resolved.
     */
    private final WeakReference<Context> mContext;
    AppDataManager appDataManager;

    /**
     * Each is set only to true, and only from a successful reply to its own request.
     */
    MutableLiveData<Boolean> takeOverLiveData;
    MutableLiveData<Boolean> closeOccLiveData;


    public OccurrenceViewModel(Application application) {
        super(application);
        mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());
        takeOverLiveData = new MutableLiveData<>();
        closeOccLiveData = new MutableLiveData<>();

    }


    public void takeOverOccurrence(Occurence occurence) {
        loadingRequest.setValue(true);
        // setValue in these callbacks must run on the main thread, and Retrofit's Android default
        // delivers enqueue callbacks there.
        appDataManager.getAppServices().takeOverOccurrence(occurence).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    takeOverLiveData.setValue(true);


                } else {
                    // 401 is singled out to tell observers of userExpired that the session has
                    // ended.
                    if (response.code() == 401) {
                        userExpired.setValue(true);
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

    public void closeOccurrence(Occurence occurence) {
        loadingRequest.setValue(true);
        appDataManager.getAppServices().closeOccurrence(occurence).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    closeOccLiveData.setValue(true);
                } else {
                    if (response.code() == 401) {
                        userExpired.setValue(true);
                    } else {
                        // Any other non-2xx code is reported with the same generic message used
                        // for network failures.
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

    public void clearCache() {
        appDataManager.setFCMUpdated(false);
        // Keep the FCM token across the wipe
        String token = appDataManager.getUserFCMToken();
        // The token has to be read before this call; otherwise clearAll would discard it before
        // the restore below.
        appDataManager.clearAll();
        appDataManager.setUserFCMToken(token);
    }

    /**
     * Both hooks are empty, because results from this view model flow through its own LiveData
     * fields instead.
     */
    @Override
    protected void onSuccessResponse(AppResponse response) {

    }

    @Override
    protected void onErrorResponse(String errorString) {

    }

    public MutableLiveData<Boolean> getTakeOverLiveData() {
        return takeOverLiveData;
    }

    public MutableLiveData<Boolean> getCloseOccLiveData() {
        return closeOccLiveData;
    }
}
