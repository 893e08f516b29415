/*
 * Runs the network requests behind the case screens and exposes their results as LiveData for a
 * screen to observe. Each public request method sets loadingRequest to true and enqueues one
 * Retrofit call through the service held by AppDataManager, and its callback clears loadingRequest
 * again. On a 2xx reply the result goes into that request's own LiveData: read requests post the
 * body as received, and write requests post true. An HTTP 401 sets userExpired, a transport
 * failure posts a generic localized message to errorMessage, and any other code only clears the
 * loading flag. loadingRequest, userExpired and errorMessage come from BaseViewModel and every
 * request shares them, so whichever call finishes first turns the loading flag off.
 */
package com.fenmefen.dcaa.ui.cases;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.Case;
import com.fenmefen.dcaa.data.remote.models.CommentCheck;
import com.fenmefen.dcaa.data.remote.models.InvolvedEntity;
import com.fenmefen.dcaa.data.remote.models.SafetyRecommendation;
import com.fenmefen.dcaa.data.remote.request.GetCaseCommentsCheckListRequest;
import com.fenmefen.dcaa.data.remote.response.FinalStatusReportResponse;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;
import com.fenmefen.dcaa.utils.CommonUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CaseViewModel extends BaseViewModel {

    /**
     * Singleton fetched in the constructor. It provides the Retrofit service for every request and
     * the stored values that clearCache and the current-user getters read and write.
     */
    AppDataManager appDataManager;
    /**
     * Wraps the application context, which lives as long as the process. Every onFailure reads it
     * back to resolve the error string.
     */
    private final WeakReference<Context> mContext;

    /**
     * Each LiveData belongs to one request and is set only from that request's successful
     * callback, so observers receive nothing until a 2xx reply arrives.
     */
    MutableLiveData<List<CommentCheck>> commentCheckListLiveData;
    MutableLiveData<Case> caseLiveData;
    MutableLiveData<FinalStatusReportResponse> finalStatusReportResponseLiveData;
    /**
     * This field and the four Boolean fields after it are only ever set to true, once per
     * successful write call. A failed or rejected call leaves them unchanged.
     */
    MutableLiveData<Boolean> approveAsDraftLiveData;
    MutableLiveData<Boolean> sendBackLiveData;
    MutableLiveData<Boolean> cancelCaseLiveData;
    MutableLiveData<Boolean> submitAsDraftLiveData;
    MutableLiveData<Boolean> approveAsFinalLiveData;
    MutableLiveData<List<SafetyRecommendation>> safetyRecommendationLiveData;
    MutableLiveData<List<InvolvedEntity>> involvedEntitiesLiveData;


    /**
     * Creates every LiveData up front with no value, so the getters never return null and
     * observers registered before any request simply wait.
     */
    public CaseViewModel(Application application) {
        super(application);
        mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());
        commentCheckListLiveData = new MutableLiveData<>();
        caseLiveData = new MutableLiveData<>();
        finalStatusReportResponseLiveData = new MutableLiveData<>();
        approveAsDraftLiveData = new MutableLiveData<>();
        sendBackLiveData = new MutableLiveData<>();
        cancelCaseLiveData = new MutableLiveData<>();
        submitAsDraftLiveData = new MutableLiveData<>();
        approveAsFinalLiveData = new MutableLiveData<>();
        safetyRecommendationLiveData = new MutableLiveData<>();
        involvedEntitiesLiveData = new MutableLiveData<>();
    }
    /**
     * Fetches the comment check list for the given id and posts the body unchanged, including a
     * null body, into commentCheckListLiveData.
     */
    public void getCommentsCheckList(int linkedRefereeID) {
        loadingRequest.setValue(true);
        // The request object pairs the id with a fixed second argument of 2. enqueue returns at
        // once, and the reply arrives later in one of the two callbacks.
        appDataManager.getAppServices().getCaseCommentsCheckList(new GetCaseCommentsCheckListRequest(linkedRefereeID,2)).enqueue(new Callback<List<CommentCheck>>() {
            @Override
            public void onResponse(Call<List<CommentCheck>> call, Response<List<CommentCheck>> response) {
                loadingRequest.setValue(false);
                // isSuccessful covers codes 200 to 299. Any other code except 401 is dropped
                // without a message, and only the loading flag is cleared.
                if (response.isSuccessful()) {
                    commentCheckListLiveData.setValue(response.body());
                } else if (response.code() == 401) {
                    userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<List<CommentCheck>> call, Throwable t) {
                // onFailure is called for network or conversion errors, not for HTTP error codes,
                // which arrive in onResponse.
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Unlike the other requests, this one sets the loading flag only when it is not already true,
     * so starting it while another request is loading does not post true a second time.
     */
    public void getCase(int caseID) {
        if(!loadingRequest.getValue()) {
            loadingRequest.setValue(true);
        }
        appDataManager.getAppServices().getCase(caseID).enqueue(new Callback<Case>() {
            @Override
            public void onResponse(Call<Case> call, Response<Case> response) {
                // The flag is cleared here even if another request that set it is still pending.
                loadingRequest.setValue(false);

                if (response.isSuccessful()) {
                    caseLiveData.setValue(response.body());
                } else if (response.code() == 401) {
                    userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<Case> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Posts the final report status of the case into finalStatusReportResponseLiveData, with the
     * same loading, 401 and failure handling as the other requests.
     */
    public void getFinalReportStatus(int caseID) {
        loadingRequest.setValue(true);
        appDataManager.getAppServices().getFinalReportStatus(caseID).enqueue(new Callback<FinalStatusReportResponse>() {
            @Override
            public void onResponse(Call<FinalStatusReportResponse> call, Response<FinalStatusReportResponse> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    finalStatusReportResponseLiveData.setValue(response.body());
                } else if (response.code() == 401) {
                    userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<FinalStatusReportResponse> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * The Boolean body is not read. Any 2xx reply is reported as true in approveAsDraftLiveData,
     * whatever value the body holds.
     */
    public void approveAsDraft(int caseID ) {
        loadingRequest.setValue(true);
        appDataManager.getAppServices().approveAsDraft(caseID).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    approveAsDraftLiveData.setValue(true);
                } else if (response.code() == 401) {
                    userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Sends the whole Case model as the request. The String reply is not read, and a 2xx code
     * alone sets sendBackLiveData.
     */
    public void sendCaseBack(Case aCase ) {
        loadingRequest.setValue(true);
        appDataManager.getAppServices().sendCaseBack(aCase).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    sendBackLiveData.setValue(true);
                } else if (response.code() == 401) {
                    userExpired.setValue(true);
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
     * Same pattern as sendCaseBack: the whole Case goes to the service, and only the status code
     * decides whether cancelCaseLiveData becomes true.
     */
    public void cancelCase(Case aCase ) {
        loadingRequest.setValue(true);
        appDataManager.getAppServices().cancelCase(aCase).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    cancelCaseLiveData.setValue(true);
                } else if (response.code() == 401) {
                    userExpired.setValue(true);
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
     * Submits the Case and ignores the Boolean body. A 2xx code alone sets submitAsDraftLiveData
     * to true.
     */
    public void submitAsDraft(Case aCase ) {
        loadingRequest.setValue(true);
        appDataManager.getAppServices().submitAsDraft(aCase).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    submitAsDraftLiveData.setValue(true);
                } else if (response.code() == 401) {
                    userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Sends the Case for final approval. The String reply is not read, and only a 2xx code sets
     * approveAsFinalLiveData.
     */
    public void approveAsFinal(Case aCase ) {
        loadingRequest.setValue(true);
        appDataManager.getAppServices().approveAsFinal(aCase).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    approveAsFinalLiveData.setValue(true);
                } else if (response.code() == 401) {
                    userExpired.setValue(true);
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
     * Posts the recommendation list for the case as received, null included, into
     * safetyRecommendationLiveData.
     */
    public void getCaseSafetyRecommendations(int caseID) {
        loadingRequest.setValue(true);
        appDataManager.getAppServices().getCaseSafetyRecommendations(caseID).enqueue(new Callback<List<SafetyRecommendation>>() {
            @Override
            public void onResponse(Call<List<SafetyRecommendation>> call, Response<List<SafetyRecommendation>> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    safetyRecommendationLiveData.setValue(response.body());
                } else if (response.code() == 401) {
                    userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<List<SafetyRecommendation>> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });

    }

    /**
     * Takes no case id and fetches one list of InvolvedEntity, the type the recommendations
     * adapter searches by user id to show names.
     */
    public void getInvolvedEntities() {
        loadingRequest.setValue(true);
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

    /**
     * Left empty, like onErrorResponse below: every request in this class handles its result in
     * its own Retrofit callback.
     */
    @Override
    protected void onSuccessResponse(AppResponse response) {

    }
    @Override
    protected void onErrorResponse(String errorMsg) {

    }

    /**
     * Resets the FCM-updated flag, then wipes the stored data but keeps the FCM token. The token
     * is read before clearAll and written back after it, so moving the read below clearAll would
     * lose the token.
     */
    public void clearCache() {
        appDataManager.setFCMUpdated(false);
        String token = appDataManager.getUserFCMToken();
        appDataManager.clearAll();
        appDataManager.setUserFCMToken(token);
    }

    /**
     * Looks up the stored current user through CommonUtils on every call. Nothing is cached here,
     * so a change made through appDataManager shows at once.
     */
    public int getCurrentUserType() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager).getUserType();
    }

    public int getCurrentUserID() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager).getUserID();
    }

    /**
     * The getters return the mutable LiveData itself rather than a read-only view, so a caller can
     * also set values on it.
     */
    public MutableLiveData<List<CommentCheck>> getCommentCheckListLiveData() {
        return commentCheckListLiveData;
    }

    public MutableLiveData<Case> getCaseLiveData() {
        return caseLiveData;
    }

    public MutableLiveData<FinalStatusReportResponse> getFinalStatusReportResponseLiveData() {
        return finalStatusReportResponseLiveData;
    }

    public MutableLiveData<Boolean> getApproveAsDraftLiveData() {
        return approveAsDraftLiveData;
    }

    public MutableLiveData<Boolean> getSendBackLiveData() {
        return sendBackLiveData;
    }

    public MutableLiveData<Boolean> getCancelCaseLiveData() {
        return cancelCaseLiveData;
    }

    public MutableLiveData<Boolean> getSubmitAsDraftLiveData() {
        return submitAsDraftLiveData;
    }

    public MutableLiveData<List<SafetyRecommendation>> getSafetyRecommendationLiveData() {
        return safetyRecommendationLiveData;
    }

    public MutableLiveData<List<InvolvedEntity>> getInvolvedEntitiesLiveData() {
        return involvedEntitiesLiveData;
    }

    public MutableLiveData<Boolean> getApproveAsFinalLiveData() {
        return approveAsFinalLiveData;
    }
}
