package com.fenmefen.dcaa.ui.occurence.fragments.second;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.Occurence;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;

/**
 * Backs the second occurrence page. Nothing is fetched here: the page gets its occurrence from
 * a sticky EventBus event, so occurenceLiveData only carries an Occurence response if one comes.
 */
public class OccurenceSecondViewModel extends BaseViewModel {

    AppDataManager appDataManager;
    private final MutableLiveData<Occurence> occurenceLiveData = new MutableLiveData<>();

    public OccurenceSecondViewModel(Application application) {
        super(application);
        appDataManager = AppDataManager.getInstance(application.getApplicationContext());
    }

    @Override
    protected void onSuccessResponse(AppResponse appResponse) {
        loadingRequest.setValue(false);
        if (appResponse instanceof Occurence)
            occurenceLiveData.setValue((Occurence) appResponse);
    }

    @Override
    protected void onErrorResponse(String error) {
        loadingRequest.setValue(false);
        errorMessage.setValue(error);
    }

    public MutableLiveData<Occurence> getOccurenceLiveData() {
        return occurenceLiveData;
    }

    /**
     * Wipes stored data but keeps the FCM token, as the sibling view models do.
     */
    public void clearCache() {
        appDataManager.setFCMUpdated(false);
        String savedFCMToken = appDataManager.getUserFCMToken();
        appDataManager.clearAll();
        appDataManager.setUserFCMToken(savedFCMToken);
    }
}
