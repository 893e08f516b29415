/*
 * Loads the checklist entries of one occurrence through a Retrofit call and reports the outcome
 * through LiveData the activity observes: the list itself here, plus the loading, error and
 * session-expiry streams inherited from BaseViewModel. Retrofit on Android runs the callbacks on
 * the main thread, which is why setValue can be used inside them.
 */
package com.fenmefen.dcaa.ui.occurence.forms.wreckage;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.CheckList;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WreckageViewModel extends BaseViewModel {

    /**
     * Holds the application context weakly; it supplies the data manager and the error string.
     */
    private final WeakReference<Context> mContext;
    AppDataManager appDataManager;
    MutableLiveData<List<CheckList>> checkListLiveData;

    public WreckageViewModel(Application application) {
        super(application);
        this.mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());
        checkListLiveData = new MutableLiveData<>();
    }

    public void getCheckList(int occuenceId){
        // Set before enqueueing, so the progress dialog appears even when the call fails at once.
        loadingRequest.setValue(true);
        Call<List<CheckList>> call = appDataManager.getAppServices().getCheckList(occuenceId);
        call.enqueue(new Callback<List<CheckList>>() {
            @Override
            public void onResponse(Call<List<CheckList>> call, Response<List<CheckList>> response) {
                // A 2xx response clears loading and then publishes the body, which the activity
                // copies into its list.
                if(response.isSuccessful()){
                    loadingRequest.setValue(false);
                    checkListLiveData.setValue(response.body());
                }else if(response.code() == 401) {
                    userExpired.setValue(true);
                }else {
                    loadingRequest.setValue(false);
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<List<CheckList>> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    @Override
    protected void onErrorResponse(String message) {

    }

    @Override
    protected void onSuccessResponse(AppResponse appResponse) {
    }

    public MutableLiveData<List<CheckList>> getCheckListLiveData() {
        return checkListLiveData;
    }
}
