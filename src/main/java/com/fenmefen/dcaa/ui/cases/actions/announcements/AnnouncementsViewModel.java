/*
 * Loads a case's involved entities and its announcement companies and sends announcements,
 * publishing results to the activity through LiveData. Each request sets the inherited
 * loadingRequest to true, sets it back to false in both callbacks, and routes a 401 to
 * userExpired. Network failures post a generic error string. The activity calls
 * getInvolvedEntities first, then getCompanies once entities arrive, then sendAnnouncement when
 * the user taps send.
 */
package com.fenmefen.dcaa.ui.cases.actions.announcements;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.Company;
import com.fenmefen.dcaa.data.remote.models.InvolvedEntity;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;
import com.fenmefen.dcaa.utils.CommonUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnnouncementsViewModel extends BaseViewModel {

    AppDataManager appDataManager;

    /**
     * Only the application context is kept, so the view model holds no reference to an activity.
     */
    private final WeakReference<Context> mContext;

    private MutableLiveData<Boolean> announcementSentLiveData;

    private MutableLiveData<List<InvolvedEntity>> involvedEntitiesLiveData;

    private MutableLiveData<List<Company>> companiesLiveData;

    public AnnouncementsViewModel(Application app) {
        super(app);
        mContext = new WeakReference<>(app.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());
        involvedEntitiesLiveData = new MutableLiveData<>();
        companiesLiveData = new MutableLiveData<>();
        announcementSentLiveData = new MutableLiveData<>();
    }

    @Override
    protected void onErrorResponse(String message) {

    }

    @Override
    protected void onSuccessResponse(AppResponse appResponse) {

    }

    public void getInvolvedEntities() {

        loadingRequest.setValue(true);
        // setValue works inside these callbacks because Retrofit on Android runs them on the main
        // thread.
        appDataManager.getAppServices().getInvolvedEntities().enqueue(new Callback<List<InvolvedEntity>>() {
            @Override
            public void onResponse(Call<List<InvolvedEntity>> call, Response<List<InvolvedEntity>> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    involvedEntitiesLiveData.setValue(response.body());
                } else if (response.code() == 401) {
                    userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<List<InvolvedEntity>> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    public void getCompanies(int caseID) {

        loadingRequest.setValue(true);
        // The request is keyed by caseID, and its result is the company list that decides which
        // rows show as sent.
        appDataManager.getAppServices().getCaseAnnouncements(caseID).enqueue(new Callback<List<Company>>() {
            @Override
            public void onResponse(Call<List<Company>> call, Response<List<Company>> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    companiesLiveData.setValue(response.body());
                } else if (response.code() == 401) {
                    userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<List<Company>> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    public void sendAnnouncement(int caseID, String IDs) {

        loadingRequest.setValue(true);
        // IDs is the adapter's comma-separated company ID string, sent together with the current
        // user's ID and the case ID. The response's company list is not read.
        appDataManager.getAppServices().sendAnnouncements(getUserID(), caseID, IDs).enqueue(new Callback<List<Company>>() {
            @Override
            public void onResponse(Call<List<Company>> call, Response<List<Company>> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    announcementSentLiveData.setValue(true);
                } else if (response.code() == 401) {
                    userExpired.setValue(true);
                } else {
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<List<Company>> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    public int getUserID() {
        // Depends on a current user being stored in appDataManager.
        return CommonUtils.getInstance().getCurrentUser(appDataManager).getUserID();
    }

    /**
     * The FCM token is read before clearAll and written back after it, so the token survives the
     * wipe while the rest of the stored data is cleared.
     */
    public void clearCache() {
        appDataManager.setFCMUpdated(false);
        String fcmToken = appDataManager.getUserFCMToken();
        appDataManager.clearAll();
        appDataManager.setUserFCMToken(fcmToken);
    }

    public MutableLiveData<Boolean> getAnnouncementSentLiveData() {
        return announcementSentLiveData;
    }

    public MutableLiveData<List<InvolvedEntity>> getInvolvedEntitiesLiveData() {
        return involvedEntitiesLiveData;
    }

    public MutableLiveData<List<Company>> getCompaniesLiveData() {
        return companiesLiveData;
    }
}
