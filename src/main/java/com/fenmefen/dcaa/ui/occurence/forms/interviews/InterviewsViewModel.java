/*
 * Loads and saves interviews for an occurrence or a case and publishes the results to LiveData
 * that a screen observes. Each public request follows the same shape: it sets loadingRequest to
 * true, enqueues a Retrofit call through the service from appDataManager, and in the callback
 * clears loadingRequest before acting on the result. A successful body is published, a 401 sets
 * userExpired, and a network failure posts a generic error message. List requests feed
 * interviewsLiveData, the save feeds interviewSaveLiveData, and the detail and pre-fill requests
 * all share interviewDetailsLiveData.
 */
package com.fenmefen.dcaa.ui.occurence.forms.interviews;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.Interview;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;
import com.fenmefen.dcaa.utils.CommonUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InterviewsViewModel extends BaseViewModel {

    /**
     * Holds the application context weakly; the failure callbacks read it to resolve the generic
     * error string.
     */
    private final WeakReference<Context> mContext;
    AppDataManager appDataManager;
    /**
     * Receives the body of a successful list request from either the occurrence endpoint or the
     * case endpoint, so an observer cannot tell which request produced the current value.
     */
    MutableLiveData<List<Interview>> interviewsLiveData;
    /**
     * Only ever set to true, and only when a save returns a successful status; it never receives
     * false.
     */
    MutableLiveData<Boolean> interviewSaveLiveData;
    /**
     * Shared by getInterviewDetails and both pre-fill requests, so observers see whichever of
     * those responses arrived last.
     */
    MutableLiveData<Interview> interviewDetailsLiveData;

    public InterviewsViewModel(@NonNull Application application) {
        super(application);
        // The application context outlives any activity, so holding it does not tie this ViewModel
        // to a screen's lifecycle.
        mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());
        interviewsLiveData = new MutableLiveData<>();
        interviewSaveLiveData = new MutableLiveData<>();
        interviewDetailsLiveData = new MutableLiveData<>();
    }

    @Override
    protected void onSuccessResponse(AppResponse appResponse) {

    }

    @Override
    protected void onErrorResponse(String message) {

    }

    /**
     * Fetches the interviews of an occurrence for the current user. A successful response is
     * posted even when its body is null, and an error status other than 401 only clears the
     * loading flag without reporting anything.
     */
    public void getOccurrenceInterviewList(int occurrenceID) {
        loadingRequest.setValue(true);
        appDataManager.getAppServices().getOccurrenceInterviewList(occurrenceID, getCurrentUserId())
                .enqueue(new Callback<List<Interview>>() {
                    @Override
                    public void onResponse(Call<List<Interview>> call, Response<List<Interview>> response) {
                        // Retrofit on Android delivers callbacks on the main thread, which is why
                        // setValue rather than postValue can be used in these callbacks.
                        loadingRequest.setValue(false);
                        if (response.isSuccessful()) {
                            interviewsLiveData.setValue(response.body());
                        } else if (response.code() == 401) {
                            userExpired.setValue(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Interview>> call, Throwable t) {
                        loadingRequest.setValue(false);
                        errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                    }
                });
    }

    /**
     * Same flow as getOccurrenceInterviewList, keyed by case ID instead of occurrence ID and
     * writing to the same interviewsLiveData.
     */
    public void getCaseInterviewList(int caseID) {
        loadingRequest.setValue(true);
        appDataManager.getAppServices().getCaseInterviewList(caseID, getCurrentUserId())
                .enqueue(new Callback<List<Interview>>() {
                    @Override
                    public void onResponse(Call<List<Interview>> call, Response<List<Interview>> response) {
                        loadingRequest.setValue(false);
                        if (response.isSuccessful()) {
                            interviewsLiveData.setValue(response.body());
                        } else if (response.code() == 401) {
                            userExpired.setValue(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Interview>> call, Throwable t) {
                        loadingRequest.setValue(false);
                        errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                    }
                });
    }


    /**
     * Reports only success or failure; the String body of the response is ignored. Unlike the
     * fetch methods, an error status other than 401 also posts the generic error message.
     */
    public void saveInterview(Interview interview) {
        loadingRequest.setValue(true);
        appDataManager.getAppServices().saveInterview(interview).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    interviewSaveLiveData.setValue(true);
                } else if (response.code() == 401) {
                    userExpired.setValue(true);
                } else {
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }


    /**
     * Loads one interview by its string ID; unlike the other requests here, no user ID is sent
     * with it.
     */
    public void getInterviewDetails(String interviewID) {
        loadingRequest.setValue(true);
        appDataManager.getAppServices().getInterviewDetails((interviewID)).enqueue(new Callback<Interview>() {
            @Override
            public void onResponse(Call<Interview> call, Response<Interview> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    interviewDetailsLiveData.setValue(response.body());
                } else if (response.code() == 401) {
                    userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<Interview> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Fetches the pre-fill interview for the occurrence and publishes it through
     * interviewDetailsLiveData, the same stream used for an existing interview's details.
     */
    public void getOccurrenceInterviewPreFill(int occurrenceID) {
        loadingRequest.setValue(true);
        appDataManager.getAppServices().getOccurrenceInterviewPreFill((occurrenceID), getCurrentUserId()).enqueue(new Callback<Interview>() {
            @Override
            public void onResponse(Call<Interview> call, Response<Interview> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    interviewDetailsLiveData.setValue(response.body());
                } else if (response.code() == 401) {
                    userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<Interview> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }


    /**
     * Case counterpart of getOccurrenceInterviewPreFill, writing to the same detail LiveData.
     */
    public void getCaseInterviewPreFill(int caseID) {
        loadingRequest.setValue(true);
        appDataManager.getAppServices().getCaseInterviewPreFill((caseID), getCurrentUserId()).enqueue(new Callback<Interview>() {
            @Override
            public void onResponse(Call<Interview> call, Response<Interview> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    interviewDetailsLiveData.setValue(response.body());
                } else if (response.code() == 401) {
                    userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<Interview> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }


    /**
     * Resolved through CommonUtils and appDataManager on every call, so each request sends the ID
     * of whichever user is current when it is made.
     */
    public Integer getCurrentUserId() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager).getUserID();
    }

    /**
     * These getters return the mutable LiveData objects themselves, so callers can set values on
     * them as well as observe them.
     */
    public MutableLiveData<List<Interview>> getInterviewsLiveData() {
        return interviewsLiveData;
    }

    public MutableLiveData<Boolean> getInterviewSaveLiveData() {
        return interviewSaveLiveData;
    }

    public MutableLiveData<Interview> getInterviewDetailsLiveData() {
        return interviewDetailsLiveData;
    }
}
