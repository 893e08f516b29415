/*
 * Fetches request lists for an occurrence by numeric id or for a case by external reference, and
 * reports each outcome through LiveData. It uses loadingRequest, userExpired and errorMessage from
 * BaseViewModel and its own requestsLiveData. Each fetch sets loading to true and enqueues a
 * Retrofit call. The callback sets loading to false, then posts the body on success, the expired
 * flag on a 401, or a generic error string otherwise. On Android, Retrofit runs enqueue callbacks
 * on the main thread, which is why setValue can be used in them.
 */
package com.fenmefen.dcaa.ui.occurence.forms.viewrequest;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.Request;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewRequestsViewModel extends BaseViewModel {

    /**
     * Holds the application context only weakly; it is used to look up the error string inside
     * callbacks.
     */
    private final WeakReference<Context> mContext;
    AppDataManager appDataManager;
    MutableLiveData<List<Request>> requestsLiveData;

    public ViewRequestsViewModel(@NonNull Application application) {
        super(application);
        mContext = new WeakReference<>(application.getApplicationContext());
        // Service calls and stored settings go through this shared manager.
        appDataManager = AppDataManager.getInstance(mContext.get());
        requestsLiveData = new MutableLiveData<>();
    }



    public void getOccurrenceRequestsList(int occurrenceId) {
        loadingRequest.setValue(true);
        appDataManager.getAppServices().getOccurrenceRequestsList(occurrenceId)
                .enqueue(new Callback<List<Request>>() {
                    @Override
                    public void onResponse(Call<List<Request>> call, Response<List<Request>> response) {
                        loadingRequest.setValue(false);
                        if (response.isSuccessful())
                            requestsLiveData.setValue(response.body());
                        else {
                            // A 401 marks the user as expired. Other unsuccessful codes show the
                            // generic error message, with no list update.
                            if (response.code() == 401)
                                userExpired.setValue(true);
                            else
                                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));

                        }
                    }

                    @Override
                    public void onFailure(Call<List<Request>> call, Throwable t) {
                        loadingRequest.setValue(false);
                        errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));

                    }
                });
    }

    public void getCaseRequestsList(String CaseID) {
        loadingRequest.setValue(true);
        try {
            // The case id is URL-encoded before it becomes part of the request; for example, "A
            // B/1" becomes "A+B%2F1".
            String caseExternalReferenceID = URLEncoder.encode(CaseID, "utf-8");
            appDataManager.getAppServices().getCaseRequestsList(caseExternalReferenceID).
                    enqueue(new Callback<List<Request>>() {
                        @Override
                        public void onResponse(Call<List<Request>> call, Response<List<Request>> response) {
                            loadingRequest.setValue(false);
                            if (response.isSuccessful())
                                requestsLiveData.setValue(response.body());
                            else {
                                // Handles errors the same way as the occurrence fetch: a 401 sets
                                // the expired flag, and any other code sets the generic error.
                                if (response.code() == 401)
                                    userExpired.setValue(true);
                                else
                                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));

                            }
                        }

                        @Override
                        public void onFailure(Call<List<Request>> call, Throwable t) {
                            loadingRequest.setValue(false);
                            errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));

                        }
                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }



    /**
     * Resets the FCM-updated flag, wipes stored data and keeps only the FCM token; the token is
     * read before clearAll and written back after, since reading it afterwards would lose it.
     */
    public void clearCache() {
        appDataManager.setFCMUpdated(false);
        String userFCMToken = appDataManager.getUserFCMToken();
        appDataManager.clearAll();
        appDataManager.setUserFCMToken(userFCMToken);

    }

    /**
     * Left empty; this model reports results through its LiveData fields instead.
     */
    @Override
    protected void onSuccessResponse(AppResponse appResponse) {

    }

    @Override
    protected void onErrorResponse(String eMessage) {

    }

    /**
     * Returned as a mutable LiveData, and the activity observes it for each new list.
     */
    public MutableLiveData<List<Request>> getRequestsLiveData() {
        return requestsLiveData;
    }
}
