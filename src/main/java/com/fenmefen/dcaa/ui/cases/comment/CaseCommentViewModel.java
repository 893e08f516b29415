/*
 * Holds the comment list and add-comment result for the two case-comment screens and makes their
 * network calls. Each call sets the inherited loading flag true, enqueues a Retrofit request using
 * the current user stored in AppDataManager, and in the callback clears the flag and posts data to
 * its own LiveData, true to userExpired on HTTP 401, or a generic error message. Activities
 * observe these LiveData fields, and the user getters and clearCache read and reset the same
 * AppDataManager.
 */
package com.fenmefen.dcaa.ui.cases.comment;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.Comment;
import com.fenmefen.dcaa.data.remote.request.AddCommentRequest;
import com.fenmefen.dcaa.data.remote.request.GetCaseCommentsRequest;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;
import com.fenmefen.dcaa.utils.CommonUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CaseCommentViewModel extends BaseViewModel {

    /**
     * Application context held weakly; the callbacks dereference it to load the error string.
     */
    private final WeakReference<Context> mContext;
    AppDataManager appDataManager;

    MutableLiveData<List<Comment>> commentsListLiveData;
    MutableLiveData<Boolean> addCommentLiveData;

    public CaseCommentViewModel(Application application) {
        super(application);
        mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());

        commentsListLiveData = new MutableLiveData<>();
        addCommentLiveData = new MutableLiveData<>();
    }

    public void getCaseComments (String field, int caseId) {
        // The request carries the field, case id, a fixed link type of 2 and the current user id.
        GetCaseCommentsRequest request = new GetCaseCommentsRequest(field, caseId, 2, getUserId());
        loadingRequest.setValue(true);
        appDataManager.getAppServices().getCaseComments(request).enqueue(new Callback<List<Comment>>() {
            @Override
            public void onResponse(Call<List<Comment>> call, Response<List<Comment>> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    commentsListLiveData.setValue(response.body());
                } else {
                    // Non-401 error statuses here only clear the loading flag; no message is
                    // posted.
                    if (response.code() == 401) {
                        userExpired.setValue(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Comment>> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    public void addComment (AddCommentRequest addCommentRequest) {
        loadingRequest.setValue(true);
        // The response body is not read; any successful status counts as added.
        appDataManager.getAppServices().addCaseComment(addCommentRequest).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    addCommentLiveData.setValue(true);
                } else {
                    if (response.code() == 401) {
                        userExpired.setValue(true);
                    } else {
                        errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                    }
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
     * Keeps the push token across clearAll by reading it first and writing it back afterwards, and
     * resets the FCM-updated flag to false.
     */
    public void clearCache() {
        appDataManager.setFCMUpdated(false);
        String fcmToken = appDataManager.getUserFCMToken();
        appDataManager.clearAll();
        appDataManager.setUserFCMToken(fcmToken);
    }

    @Override
    protected void onSuccessResponse(AppResponse response) {

    }

    @Override
    protected void onErrorResponse(String message) {

    }

    /**
     * Looks the current user up twice and joins first and last name with one space, so first "Ann"
     * and last "Lee" give "Ann Lee".
     */
    public String getUserName() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager).getFirstName() + " " +
                CommonUtils.getInstance().getCurrentUser(appDataManager).getLastName();
    }

    public int getUserId() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager).getUserID();
    }

    public int getUserType() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager).getUserType();
    }

    public MutableLiveData<List<Comment>> getCommentsListLiveData() {
        return commentsListLiveData;
    }

    public MutableLiveData<Boolean> getAddCommentLiveData() {
        return addCommentLiveData;
    }
}
