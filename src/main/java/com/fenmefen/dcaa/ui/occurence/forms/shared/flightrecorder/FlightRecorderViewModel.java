/*
 * Backs the custody item form: it adds or updates a custody item and saves the linked checklist,
 * each through one queued network call. Every call sets loadingRequest to true first and clears it
 * in every callback branch. A success publishes to that request's own LiveData, a 401 status sets
 * userExpired, and other statuses and transport failures set one generic localized message. No
 * request here goes through the inherited onResponse, so the two base hooks are left empty.
 */
package com.fenmefen.dcaa.ui.occurence.forms.shared.flightrecorder;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.CheckList;
import com.fenmefen.dcaa.data.remote.models.CustodyItem;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;
import com.fenmefen.dcaa.utils.CommonUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FlightRecorderViewModel extends BaseViewModel {
    /**
     * Held weakly and taken from the application context; each error branch reads the fallback
     * string through it.
     */
    private final WeakReference<Context> mContext;
    AppDataManager appDataManager;
    MutableLiveData<Boolean> addCustodyLiveData;
    MutableLiveData<Boolean> updateCustodyLiveData;
    private MutableLiveData<String> saveCheckListLiveData;

    public FlightRecorderViewModel(@NonNull Application application) {
        super(application);
        mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());
        addCustodyLiveData = new MutableLiveData<>();
        updateCustodyLiveData = new MutableLiveData<>();
        saveCheckListLiveData = new MutableLiveData<>();
    }

    /**
     * Empty because every callback below sets its own LiveData directly instead of going through
     * the base handler.
     */
    @Override
    protected void onSuccessResponse(AppResponse response) {

    }

    @Override
    protected void onErrorResponse(String message) {

    }

    /**
     * Posts a new item and publishes true on success. A 401 sets userExpired instead of an error
     * message, and loading is cleared before any branch is taken.
     */
    public void addCustodyItem(CustodyItem custodyItem) {
        loadingRequest.setValue(true);
        try {
            appDataManager.getAppServices().addCustody(custodyItem).enqueue(new Callback<CustodyItem>() {
                @Override
                public void onResponse(Call<CustodyItem> call, Response<CustodyItem> response) {
                    loadingRequest.setValue(false);
                    if (response.isSuccessful()) {
                        addCustodyLiveData.setValue(true);
                    } else if (response.code() == 401) {
                        userExpired.setValue(true);
                    } else {
                        errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<CustodyItem> call, Throwable throwable) {
                    loadingRequest.setValue(false);
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same flow as addCustodyItem, but it calls the update endpoint and publishes to
     * updateCustodyLiveData.
     */
    public void updateCustodyItem(CustodyItem custodyItem) {
        loadingRequest.setValue(true);
        try {
            appDataManager.getAppServices().updateCustody(custodyItem).enqueue(new Callback<CustodyItem>() {
                @Override
                public void onResponse(Call<CustodyItem> call, Response<CustodyItem> response) {
                    loadingRequest.setValue(false);
                    if (response.isSuccessful()) {
                        updateCustodyLiveData.setValue(true);
                    } else if (response.code() == 401) {
                        userExpired.setValue(true);
                    } else {
                        errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<CustodyItem> call, Throwable throwable) {
                    loadingRequest.setValue(false);
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the checklist in a one-element list. On success the raw string body is published, and
     * the form uses its arrival only as a signal to close.
     */
    public void saveChecklist(CheckList checkList) {
        loadingRequest.setValue(true);
        try {
            ArrayList<CheckList> checkListList = new ArrayList<>();
            checkListList.add(checkList);
            appDataManager.getAppServices().saveChecklist(checkListList).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    loadingRequest.setValue(false);
                    if (response.isSuccessful()) {
                        saveCheckListLiveData.setValue(response.body());
                    } else if (response.code() == 401) {
                        userExpired.setValue(true);
                    } else {
                        errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable throwable) {
                    loadingRequest.setValue(false);
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the stored current user through CommonUtils on each call; the form stamps this id onto
     * custody items it updates.
     */
    public int getCurrentUserID() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager).getUserID();
    }

    public MutableLiveData<Boolean> getAddCustodyLiveData() {
        return addCustodyLiveData;
    }

    public MutableLiveData<Boolean> getUpdateCustodyLiveData() {
        return updateCustodyLiveData;
    }

    public MutableLiveData<String> getSaveCheckListLiveData() {
        return saveCheckListLiveData;
    }
}
