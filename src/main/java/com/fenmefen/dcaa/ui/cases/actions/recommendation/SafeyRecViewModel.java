/*
 * Runs the network requests for the safety recommendation screen and reports their results through
 * LiveData. Each request method sets `loadingRequest` to true, enqueues a Retrofit call, and in
 * the callback first sets `loadingRequest` back to false, then publishes the outcome. A successful
 * response goes to that request's own LiveData, a 401 sets `userExpired`, and a transport failure
 * sets a generic `errorMessage`. Add, edit and delete also send the generic message for other
 * unsuccessful codes, while the entity request posts nothing in that case. `loadingRequest`,
 * `errorMessage` and `userExpired` come from `BaseViewModel` and are observed by the activity.
 */
package com.fenmefen.dcaa.ui.cases.actions.recommendation;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.InvolvedEntity;
import com.fenmefen.dcaa.data.remote.models.SafetyRecommendation;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;
import com.fenmefen.dcaa.utils.CommonUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SafeyRecViewModel extends BaseViewModel {

    /**
     * Holds the application context weakly; it is used to build `AppDataManager` and to look up
     * the generic error string in the callbacks.
     */
    private final WeakReference<Context> mContext;
    AppDataManager appDataManager;
    MutableLiveData<List<InvolvedEntity>> involvedEntitiesLiveData;
    MutableLiveData<SafetyRecommendation> addSafetyRecLiveData;
    MutableLiveData<SafetyRecommendation> editSafetyRecLiveData;
    MutableLiveData<Boolean> deleteSafetyRecLiveData;

    public SafeyRecViewModel(Application application) {
        super(application);
        mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());
        // Each operation has its own stream, so the activity can tell add, edit and delete results
        // apart.
        involvedEntitiesLiveData = new MutableLiveData<>();
        addSafetyRecLiveData = new MutableLiveData<>();
        editSafetyRecLiveData = new MutableLiveData<>();
        deleteSafetyRecLiveData = new MutableLiveData<>();
    }

    /**
     * Left empty; results are published through the fields of this class instead of these base
     * hooks.
     */
    @Override
    protected void onSuccessResponse(AppResponse appResponse) {

    }

    @Override
    protected void onErrorResponse(String message) {

    }

    public void getInvolvedEntities() {
        loadingRequest.setValue(true);
        // Retrofit on Android runs `enqueue` callbacks on the main thread, which is why `setValue`
        // rather than `postValue` can be used in them.
        appDataManager.getAppServices().getInvolvedEntities().enqueue(new Callback<List<InvolvedEntity>>() {
            @Override
            public void onResponse(Call<List<InvolvedEntity>> call, Response<List<InvolvedEntity>> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    // The body is posted as received, so the activity's list mirrors the server's
                    // order.
                    involvedEntitiesLiveData.setValue(response.body());
                } else if (response.code() == 401) userExpired.setValue(true);
            }

            @Override
            public void onFailure(Call<List<InvolvedEntity>> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * The same object is sent for every call, and the server's returned copy is published, not the
     * argument.
     */
    public void addSafetyRecommendation(SafetyRecommendation safetyRecommendation) {
        loadingRequest.setValue(true);
        appDataManager.getAppServices().addSafetyRecommendation(safetyRecommendation).enqueue(new Callback<SafetyRecommendation>() {
            @Override
            public void onResponse(Call<SafetyRecommendation> call, Response<SafetyRecommendation> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    addSafetyRecLiveData.setValue(response.body());
                } else if (response.code() == 401) userExpired.setValue(true);
                else errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }

            @Override
            public void onFailure(Call<SafetyRecommendation> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Follows the same flow as add; the recommendation's id, carried over from the launch extra,
     * lets the server identify which record to update.
     */
    public void editSafetyRecommendation(SafetyRecommendation safetyRecommendation) {
        loadingRequest.setValue(true);
        appDataManager.getAppServices().editSafetyRecommendation(safetyRecommendation).enqueue(new Callback<SafetyRecommendation>() {
            @Override
            public void onResponse(Call<SafetyRecommendation> call, Response<SafetyRecommendation> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    editSafetyRecLiveData.setValue(response.body());
                } else if (response.code() == 401) userExpired.setValue(true);
                else errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }

            @Override
            public void onFailure(Call<SafetyRecommendation> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * The response body is ignored; success is reported as true on `deleteSafetyRecLiveData`.
     */
    public void deleteSafetyRecommendation(int id) {
        loadingRequest.setValue(true);
        appDataManager.getAppServices().deleteSafetyRecommendation(id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    deleteSafetyRecLiveData.setValue(true);
                } else if (response.code() == 401) userExpired.setValue(true);
                else errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Relies on a current user being stored in `AppDataManager`; the activity calls this when
     * saving.
     */
    public int getUserID() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager).getUserID();
    }

    /**
     * The FCM token is read before `clearAll` and written back after it, so it survives the wipe.
     * The FCM-updated flag is set to false.
     */
    public void clearCache() {
        appDataManager.setFCMUpdated(false);
        String fcmToken = appDataManager.getUserFCMToken();
        appDataManager.clearAll();
        appDataManager.setUserFCMToken(fcmToken);
    }

    /**
     * Exposed as `MutableLiveData`, although only this class sets values on it.
     */
    public MutableLiveData<List<InvolvedEntity>> getInvolvedEntitiesLiveData() {
        return involvedEntitiesLiveData;
    }

    public MutableLiveData<SafetyRecommendation> getAddSafetyRecLiveData() {
        return addSafetyRecLiveData;
    }

    public MutableLiveData<SafetyRecommendation> getEditSafetyRecLiveData() {
        return editSafetyRecLiveData;
    }

    public MutableLiveData<Boolean> getDeleteSafetyRecLiveData() {
        return deleteSafetyRecLiveData;
    }
}
