/*
 * Fetches the cases the current user is involved in and publishes the outcome through live data
 * that the fragment observes. getCaseList raises the loading flag and requests the list for the
 * user's id asynchronously. It then lowers the flag and posts the list, a session-expired signal
 * on 401, or an error message that depends on network state. clearCache wipes stored data but
 * keeps the FCM token.
 */
package com.fenmefen.dcaa.ui.involved.fragments.cases;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.InvolvedCase;
import com.fenmefen.dcaa.data.remote.models.User;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvolvedCasesViewModel extends BaseViewModel {

    /**
     * Holds the application context weakly. It is used for the data manager, the connectivity
     * check and string lookups.
     */
    private final WeakReference<Context> mContext;
    AppDataManager appDataManager;
    MutableLiveData<List<InvolvedCase>> involvedCaseListLiveData;

    public InvolvedCasesViewModel(@NonNull Application application) {
        super(application);
        this.mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());
        involvedCaseListLiveData = new MutableLiveData<>();
    }

    public void getCaseList() {
        loadingRequest.setValue(true);
        // getCurrentUser must return a user here, because its id is read directly.
        Call<List<InvolvedCase>> call = appDataManager.getAppServices().getInvolvedCaseList(getCurrentUser().getUserID());
        call.enqueue(new Callback<List<InvolvedCase>>() {
            @Override
            public void onResponse(Call<List<InvolvedCase>> call, Response<List<InvolvedCase>> response) {
                loadingRequest.setValue(false);
                // A successful response posts its body as is. Any other status except 401 only
                // clears the loading flag and shows nothing.
                if (response.isSuccessful())
                    involvedCaseListLiveData.setValue(response.body());
                else if (response.code() == 401) userExpired.setValue(true);
            }

            @Override
            public void onFailure(Call<List<InvolvedCase>> call, Throwable t) {
                loadingRequest.setValue(false);
                // The message depends on connectivity when the failure arrives: with no connection
                // it is the no-internet text, otherwise the generic one.
                if (!NetworkUtils.isNetworkConnected(mContext.get()))
                    errorMessage.setValue(mContext.get().getString(R.string.no_internet_connection));
                else errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * The FCM-updated flag is reset first. The token is read before clearAll and written back
     * after it, so it survives the wipe while everything clearAll removes is gone.
     */
    public void clearCache() {
        appDataManager.setFCMUpdated(false);
        String fcmToken = appDataManager.getUserFCMToken();
        appDataManager.clearAll();
        appDataManager.setUserFCMToken(fcmToken);
    }

    @Override
    protected void onSuccessResponse(AppResponse response) {

    }

    @Override
    protected void onErrorResponse(String message) {

    }

    public User getCurrentUser() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager);
    }

    public MutableLiveData<List<InvolvedCase>> getInvolvedCaseListLiveData() {
        return involvedCaseListLiveData;
    }

}
