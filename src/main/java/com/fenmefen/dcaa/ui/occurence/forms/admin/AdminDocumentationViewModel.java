/*
 * Loads and saves the checklist for one occurrence through the app's remote services, and turns
 * each Retrofit callback into LiveData updates that a screen can observe. Each request sets the
 * inherited loading flag to true before it is enqueued, and every callback path sets it back to
 * false. A successful body goes to the LiveData for that operation. A 401 raises the inherited
 * userExpired flag. Other failures post a generic error string from resources.
 */
package com.fenmefen.dcaa.ui.occurence.forms.admin;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.CheckList;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminDocumentationViewModel extends BaseViewModel {

    /**
     * Holds the application context weakly and uses it only to read error strings and to reach the
     * data manager.
     */
    private final WeakReference<Context> mContext;
    AppDataManager appDataManager;
    MutableLiveData<List<CheckList>>checkListLiveData;
    MutableLiveData<String> saveCheckListsLivData;

    public AdminDocumentationViewModel(Application application) {
        super(application);
        mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());
        checkListLiveData = new MutableLiveData<>();
        saveCheckListsLivData = new MutableLiveData<>();
    }

    @Override
    protected void onSuccessResponse(AppResponse appResponse) {

    }

    /**
     * Loads the checklist for the given occurrence id. A response that is neither successful nor
     * 401 only clears the loading flag and posts no error.
     */
    public void getCheckList(int occurenceId){
        loadingRequest.setValue(true);
        appDataManager.getAppServices().getCheckList(occurenceId).enqueue(new Callback<List<CheckList>>() {
            @Override
            public void onResponse(Call<List<CheckList>> call, Response<List<CheckList>> response) {
                loadingRequest.setValue(false);
                if(response.isSuccessful()) {
                    loadingRequest.setValue(false);
                    // Observers receive the Retrofit body exactly as converted, without copying or
                    // filtering.
                    checkListLiveData.setValue(response.body());
                } else if (response.code() == 401){
                    userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<List<CheckList>> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Sends the whole list in one call and posts the server's string reply. Each of the three
     * response branches and onFailure clears the loading flag itself.
     */
    public void saveChecklists(ArrayList<CheckList> checkList){

        loadingRequest.setValue(true);
        // The try only covers exceptions thrown while the call is built or enqueued. Network
        // errors arrive later through onFailure instead.
        try {
            appDataManager.getAppServices().saveChecklist(checkList).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if(response.isSuccessful()){
                        loadingRequest.setValue(false);
                        saveCheckListsLivData.setValue(response.body());
                    } else if (response.code() == 401){
                        loadingRequest.setValue(false);
                        userExpired.setValue(true);
                    } else {
                        loadingRequest.setValue(false);
                        errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    loadingRequest.setValue(false);
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onErrorResponse(String error) {

    }

    /**
     * Returns the mutable instance, so callers can both observe it and set its value.
     */
    public MutableLiveData<List<CheckList>> getCheckListLiveData() {
        return checkListLiveData;
    }

    public MutableLiveData<String> getSaveCheckListsLivData() {
        return saveCheckListsLivData;
    }
}
