/*
 * Backs the assignment screen by fetching investigators and submitting an occurrence assignment
 * through the app's Retrofit services, publishing the results on LiveData. Each call sets
 * loadingRequest to true before enqueueing and back to false in both callbacks. A 401 sets
 * userExpired; success fills investigatorsLiveData or sets isAssignedLiveData. Transport failures
 * post a no-connection or generic message to errorMessage, depending on connectivity. It also
 * exposes the current user's id for building requests and a way to clear stored data.
 */
package com.fenmefen.dcaa.ui.show_notification.assign;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.User;
import com.fenmefen.dcaa.data.remote.request.AddOccurenceRequest;
import com.fenmefen.dcaa.data.remote.request.GetInvestigatorsRequest;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignViewModel extends BaseViewModel {

    AppDataManager appDataManager;
    MutableLiveData<List<User>> investigatorsLiveData;
    MutableLiveData<Boolean> isAssignedLiveData;
    /**
     * Holds the application context weakly. It is used for string lookups and connectivity checks
     * inside the callbacks.
     */
    private final WeakReference<Context> mContext;

    public AssignViewModel(Application application) {
        super(application);
        mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());
        investigatorsLiveData = new MutableLiveData<>();
        isAssignedLiveData = new MutableLiveData<>();
    }

    /**
     * A response that is neither 401 nor successful posts nothing here, so only the loading flag
     * changes.
     */
    public void getInvestigatorsList(GetInvestigatorsRequest getInvestigatorsRequest) {
        loadingRequest.setValue(true);
        Call<List<User>> call;
        call = appDataManager.getAppServices().getAllInvestigators(getInvestigatorsRequest);
        call.enqueue(new Callback<List<User>>() {
            @Override
            public void onResponse(Call<List<User>> call, Response<List<User>> response) {
                // setValue is called directly because Retrofit on Android delivers callbacks on
                // the main thread.
                loadingRequest.setValue(false);
                if (response.code() == 401) {
                    userExpired.setValue(true);
                } else if (response.isSuccessful()) {
                    investigatorsLiveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<User>> call, Throwable t) {
                loadingRequest.setValue(false);
                // A failure while offline is reported as no connection. Any other transport
                // failure gets the generic message.
                if (!NetworkUtils.isNetworkConnected(mContext.get())) {
                    errorMessage.setValue(mContext.get().getString(R.string.no_internet_connection));
                } else {
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                }
            }
        });
    }

    /**
     * Unlike getInvestigatorsList, any other unsuccessful status here posts the generic error
     * message.
     */
    public void addOccurence(AddOccurenceRequest addOccurenceRequest) {
        loadingRequest.setValue(true);
        Call<String> call;
        call = appDataManager.getAppServices().addOccurence(addOccurenceRequest);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loadingRequest.setValue(false);
                if (response.code() == 401) {
                    userExpired.setValue(true);
                } else if (response.isSuccessful()) {
                    isAssignedLiveData.setValue(true);
                } else {
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadingRequest.setValue(false);
                if (!NetworkUtils.isNetworkConnected(mContext.get())) {
                    errorMessage.setValue(mContext.get().getString(R.string.no_internet_connection));
                } else {
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                }
            }
        });
    }

    /**
     * Reads the stored current user through CommonUtils. The activity passes this id as the
     * assigner in AddOccurenceRequest.
     */
    public Integer getCurrentUserId() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager).getUserID();
    }

    @Override
    protected void onErrorResponse(String errorMessage) {

    }

    @Override
    protected void onSuccessResponse(AppResponse appResponse) {

    }

    /**
     * Wipes what AppDataManager stores. It is called after the session has expired, before the
     * user is sent to login.
     */
    public void clearCache() {
        appDataManager.clearAll();
    }

    public MutableLiveData<List<User>> getInvestigatorsLiveData() {
        return investigatorsLiveData;
    }

    public MutableLiveData<Boolean> getIsAssignedLiveData() {
        return isAssignedLiveData;
    }

}
