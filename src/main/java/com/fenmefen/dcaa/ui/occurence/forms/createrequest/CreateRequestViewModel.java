/*
 * Backs the request form: it fetches the involved entities, submits a new request, reads the
 * current user ID and clears stored data when the session expires. Each network call raises the
 * inherited loading flag and clears it in every callback. A 401 sets userExpired. onFailure tells
 * no network apart from other errors by checking connectivity.
 */
package com.fenmefen.dcaa.ui.occurence.forms.createrequest;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.InvolvedEntity;
import com.fenmefen.dcaa.data.remote.models.Request;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateRequestViewModel extends BaseViewModel {

    private final WeakReference<Context> mContext;
    AppDataManager appDataManager;
    MutableLiveData<List<InvolvedEntity>> involvedEntitiesLiveData;
    MutableLiveData<Boolean> addRequestLiveData;

    public CreateRequestViewModel(Application application) {
        super(application);
        mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());
        involvedEntitiesLiveData = new MutableLiveData<>();
        addRequestLiveData = new MutableLiveData<>();
    }

    @Override
    protected void onSuccessResponse(AppResponse appResponse) {

    }

    /**
     * An unsuccessful response other than 401 only clears the loading flag and posts no error
     * message.
     */
    public void getInvolvedEntities(){
        loadingRequest.setValue(true);
        appDataManager.getAppServices().getInvolvedEntities().enqueue(new Callback<List<InvolvedEntity>>() {
            @Override
            public void onResponse(Call<List<InvolvedEntity>> call, Response<List<InvolvedEntity>> response) {
                loadingRequest.setValue(false);
                if(response.isSuccessful()){
                    involvedEntitiesLiveData.setValue(response.body());
                } else if (response.code() == 401) {
                    userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<List<InvolvedEntity>> call, Throwable t) {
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
     * Posts true on success, which makes the form show a toast and close. Any other non-401 status
     * posts the generic error.
     */
    public void addRequest(Request request){
        loadingRequest.setValue(true);
        appDataManager.getAppServices().addRequest(request).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loadingRequest.setValue(false);
                if(response.isSuccessful()){
                    addRequestLiveData.setValue(true);
                } else if (response.code() == 401){
                    userExpired.setValue(true);
                } else {
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadingRequest.setValue(false);
                // Connectivity is checked when the failure is handled, so the message reflects the
                // network state at that moment.
                if (!NetworkUtils.isNetworkConnected(mContext.get())) {
                    errorMessage.setValue(mContext.get().getString(R.string.no_internet_connection));
                } else {
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                }
            }
        });
    }

    /**
     * Saves the stored FCM token before clearAll and writes it back afterwards, so the token
     * survives logout. This only works if the token is read before the clear. The updated flag is
     * set to false before clearing.
     */
    public void clearCache() {
        appDataManager.setFCMUpdated(false);
        String cachedFCM = appDataManager.getUserFCMToken();
        appDataManager.clearAll();
        appDataManager.setUserFCMToken(cachedFCM);
    }

    @Override
    protected void onErrorResponse(String error) {

    }

    public MutableLiveData<List<InvolvedEntity>> getInvolvedEntitiesLiveData() {
        return involvedEntitiesLiveData;
    }

    public MutableLiveData<Boolean> getAddRequestLiveData() {
        return addRequestLiveData;
    }

    /**
     * Reads the ID from the stored current user through the shared CommonUtils instance. The form
     * stamps this ID onto each new request.
     */
    public Integer getCurrentUserId() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager).getUserID();
    }
}
