/*
 * Fetches, adds and updates companies through the remote service and puts each result on its own
 * LiveData for a screen to observe. Each request raises the inherited loading flag before
 * enqueuing its Retrofit call and lowers it in the callback. A successful body goes to the
 * matching LiveData, a 401 sets userExpired, and a transport failure posts a generic localized
 * error string. The application context is held weakly and is used for the data manager and the
 * error text. clearCache wipes local data while keeping the FCM token.
 */
package com.fenmefen.dcaa.ui.more.companies;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.Company;
import com.fenmefen.dcaa.data.remote.request.AddCompanyRequest;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompanyListViewModel extends BaseViewModel {

    /**
     * Application context held weakly; each onFailure reads it back to resolve the generic error
     * string.
     */
    private final WeakReference<Context> mContext;

    /**
     * Singleton from AppDataManager.getInstance; it supplies both the Retrofit service used by the
     * requests and the local store that clearCache wipes.
     */
    AppDataManager appDataManager;

    /**
     * Observed results: the list from getCompanyList, then the single Company the server returns
     * for the add and update calls.
     */
    MutableLiveData<List<Company>> companyListLiveData;

    MutableLiveData<Company> addCompanyLiveData;

    MutableLiveData<Company> updateCompanyLiveData;

    public CompanyListViewModel(Application application) {
        super(application);
        mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());
        companyListLiveData = new MutableLiveData<>();
        addCompanyLiveData = new MutableLiveData<>();
        updateCompanyLiveData = new MutableLiveData<>();
    }

    /**
     * Empty; the requests here deliver results straight from their own Retrofit callbacks instead
     * of through this hook.
     */
    @Override
    protected void onSuccessResponse(AppResponse appResponse) {

    }

    @Override
    protected void onErrorResponse(String messages) {

    }

    /**
     * Enqueues an asynchronous fetch of all companies. Retrofit on Android runs the callback on
     * the main thread, which is why setValue rather than postValue works inside it.
     */
    public void getCompanyList() {
        loadingRequest.setValue(true);
        Call<List<Company>> companyListCall = appDataManager.getAppServices().getCompanyList();
        companyListCall.enqueue(new Callback<List<Company>>() {
            @Override
            public void onResponse(Call<List<Company>> call, Response<List<Company>> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    companyListLiveData.setValue(response.body());
                } else {
                    // Only 401 is acted on, as an expired session; any other error status just
                    // lowers loading and publishes nothing.
                    if (response.code() == 401) {
                        userExpired.setValue(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Company>> call, Throwable t) {
                loadingRequest.setValue(false);
                // Network or parsing failure: the Throwable is not inspected, and one localized
                // generic message is shown.
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Sends the request body to the add endpoint; on success the Company returned by the server,
     * not the request, is published on addCompanyLiveData.
     */
    public void addCompany(AddCompanyRequest addCompanyRequest) {
        loadingRequest.setValue(true);
        Call<Company> addCompanyCall = appDataManager.getAppServices().addCompany(addCompanyRequest);
        addCompanyCall.enqueue(new Callback<Company>() {
            @Override
            public void onResponse(Call<Company> call, Response<Company> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    addCompanyLiveData.setValue(response.body());
                } else {
                    if (response.code() == 401) {
                        userExpired.setValue(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<Company> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Same flow as addCompany, except the edited Company itself is the request body and the
     * server's returned copy is published.
     */
    public void updateCompany(Company company) {
        loadingRequest.setValue(true);
        Call<Company> updateCompanyCall = appDataManager.getAppServices().updateCompany(company);
        updateCompanyCall.enqueue(new Callback<Company>() {
            @Override
            public void onResponse(Call<Company> call, Response<Company> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    updateCompanyLiveData.setValue(response.body());
                } else {
                    if (response.code() == 401) {
                        userExpired.setValue(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<Company> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Returns the same MutableLiveData instances the callbacks write to.
     */
    public MutableLiveData<List<Company>> getCompanyListLiveData() {
        return companyListLiveData;
    }

    public MutableLiveData<Company> getAddCompanyLiveData() {
        return addCompanyLiveData;
    }

    public MutableLiveData<Company> getUpdateCompanyLiveData() {
        return updateCompanyLiveData;
    }

    /**
     * Wipes local data but keeps the FCM token. The token is read before clearAll and written back
     * after it, so swapping those steps would lose it. The FCM-updated flag is set to false and is
     * not restored.
     */
    public void clearCache() {
        appDataManager.setFCMUpdated(false);
        String userFCMToken = appDataManager.getUserFCMToken();
        appDataManager.clearAll();
        appDataManager.setUserFCMToken(userFCMToken);
    }

}
