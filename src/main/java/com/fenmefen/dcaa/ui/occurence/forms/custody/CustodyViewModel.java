/*
 * View model that fetches custody items with Retrofit and reports the outcome through live data.
 * It uses the loadingRequest, errorMessage and userExpired fields from its base class, plus its
 * own list field. A load sets loading to true, then enqueues the call. On completion it sets
 * loading to false and then posts the list, flags an expired session on HTTP 401, or posts a
 * generic error on failure. Retrofit on Android runs enqueue callbacks on the main thread by
 * default, which is what makes setValue usable inside them.
 */
package com.fenmefen.dcaa.ui.occurence.forms.custody;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.CustodyItem;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustodyViewModel extends BaseViewModel {
    /**
     * Holds the application context, which lives as long as the process. It is used for the data
     * manager and for resolving the error string.
     */
    private final WeakReference<Context> mContext;
    AppDataManager appDataManager;
    MutableLiveData<List<CustodyItem>> custodyItemsLiveData;

    public CustodyViewModel(@NonNull Application application) {
        super(application);
        mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());
        custodyItemsLiveData = new MutableLiveData<>();
    }

    @Override
    protected void onSuccessResponse(AppResponse appResponse) {

    }

    @Override
    protected void onErrorResponse(String error) {

    }

    /*Custody Items API*/
    public void getCustodyItemsList(int occurrenceId, int custodyType) {
        loadingRequest.setValue(true);
        appDataManager.getAppServices()
                .getCustodyItems(custodyType, occurrenceId)
                .enqueue(new Callback<List<CustodyItem>>() {
                    @Override
                    public void onResponse(Call<List<CustodyItem>> call, Response<List<CustodyItem>> response) {
                        loadingRequest.setValue(false);
                        // A successful body, possibly null, goes to the list observers. Among
                        // failed responses only 401 raises a signal; other codes end with loading
                        // cleared and nothing else posted.
                        if (response.isSuccessful()) {
                            custodyItemsLiveData.setValue(response.body());

                        } else {
                            /*user expired*/
                            if (response.code() == 401)
                                userExpired.setValue(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<CustodyItem>> call, Throwable t) {
                        loadingRequest.setValue(false);
                        // Network or conversion failures all map to the same something_went_wrong
                        // string from resources.
                        errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                    }
                });
    }

    /*Getters & Setters*/
    public MutableLiveData<List<CustodyItem>> getCustodyItemsLiveData() {
        // Returns the mutable live data object itself, which the activity observes.
        return custodyItemsLiveData;
    }
}
