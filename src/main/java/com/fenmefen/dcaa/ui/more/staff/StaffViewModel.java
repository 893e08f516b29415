/*
 * Runs the staff screen's two network calls through the service that AppDataManager provides and
 * publishes the outcomes as LiveData. Each call sets the inherited loadingRequest to true before
 * enqueueing and back to false in both callbacks. A successful body goes to staffListLiveData or
 * assignInvestigatorLiveData, a 401 sets userExpired, and a transport failure posts a generic
 * error string. clearCache wipes stored data but keeps the FCM token.
 */
package com.fenmefen.dcaa.ui.more.staff;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.Staff;
import com.fenmefen.dcaa.data.remote.response.AssignDutyResponse;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffViewModel extends BaseViewModel {

    /**
     * Holds the application context weakly; it is read in the callbacks only to load the error
     * string resource.
     */
    private final WeakReference<Context> mContext;
    AppDataManager appDataManager;

    public StaffViewModel(Application application) {
        super(application);
        mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());
        // Both LiveData fields are declared below the constructor but created here, before any
        // getter can return them.
        staffListLiveData = new MutableLiveData<>();
        assignInvestigatorLiveData=new MutableLiveData<>();

    }

    MutableLiveData<List<Staff>> staffListLiveData;
    MutableLiveData<String> assignInvestigatorLiveData;


    /**
     * The inherited response hooks stay empty; this class reports through its own LiveData
     * instead.
     */
    @Override
    protected void onSuccessResponse(AppResponse response) {

    }

    @Override
    protected void onErrorResponse(String msg) {

    }


    public void getStaffList() {
        // setValue must run on the main thread; on Android, Retrofit's enqueue delivers callbacks
        // on the main thread, so the callbacks below use setValue as well.
        loadingRequest.setValue(true);
        appDataManager.getAppServices().getStaffList().enqueue(new Callback<List<Staff>>() {
            @Override
            public void onResponse(Call<List<Staff>> call, Response<List<Staff>> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    staffListLiveData.setValue(response.body());
                } else {
                    // A non-2xx code other than 401 only clears the loading state, so the screen
                    // keeps its previous list and shows no message.
                    if (response.code() == 401)
                        userExpired.setValue(true);

                }
            }

            @Override
            public void onFailure(Call<List<Staff>> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    public void assignDutyInvestigator(int fUsersID) {
        loadingRequest.setValue(true);
        appDataManager.getAppServices().assignDutyInvestigator(fUsersID).enqueue(new Callback<AssignDutyResponse>() {
            @Override
            public void onResponse(Call<AssignDutyResponse> call, Response<AssignDutyResponse> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    // Publishes the status field of the response body; the activity reloads the
                    // list whatever the value is.
                    assignInvestigatorLiveData.setValue(response.body().getStatus());
                } else {
                    if (response.code() == 401) {
                        userExpired.setValue(true);
                        // For assignment, a 401 sets both userExpired and the generic error, so
                        // the screen shows the expiry dialog and a snackbar together.
                        errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                    }
                }
            }

            @Override
            public void onFailure(Call<AssignDutyResponse> call, Throwable t) {
                // A network failure clears the loading state and posts a generic error message.
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    public MutableLiveData<List<Staff>> getStaffListLiveData() {
        return staffListLiveData;
    }

    public MutableLiveData<String> getAssignInvestigatorLiveData() {
        return assignInvestigatorLiveData;
    }

    public void clearCache() {
        appDataManager.setFCMUpdated(false);
        // The token is read before clearAll and written back after it, so it survives the wipe;
        // reading it after clearAll would lose it.
        String fcmToken = appDataManager.getUserFCMToken();
        // clear all saved data
        appDataManager.clearAll();
        // set the fcm token again
        appDataManager.setUserFCMToken(fcmToken);

    }
}
