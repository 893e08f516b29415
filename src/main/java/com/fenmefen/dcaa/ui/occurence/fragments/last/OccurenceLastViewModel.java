/*
 * Sends occurrence actions to the remote services (update, archive, assign, transfer to a case,
 * list investigators, upload one image) and reports each outcome through LiveData that a screen
 * observes. Each action sets the inherited loadingRequest to true before enqueueing its Retrofit
 * call, and its callbacks set it back to false. A success sets that action's own Boolean LiveData,
 * or publishes the investigators list. Failures post a generic string to errorMessage, and some
 * paths map HTTP 401 to userExpired instead. The image upload passes its result through the
 * inherited onResponse with a TypeToken, and onSuccessResponse then publishes any
 * UploadFileResponse on uploadFileLiveData.
 */
package com.fenmefen.dcaa.ui.occurence.fragments.last;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.Occurence;
import com.fenmefen.dcaa.data.remote.models.User;
import com.fenmefen.dcaa.data.remote.request.GetInvestigatorsRequest;
import com.fenmefen.dcaa.data.remote.response.UploadFileResponse;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;
import com.fenmefen.dcaa.utils.CommonUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OccurenceLastViewModel extends BaseViewModel {
    /**
     * Weak reference to the application context, used only to resolve the error string inside
     * callbacks.
     */
    private final WeakReference<Context> mContext;
    /**
     * Shared AppDataManager instance that supplies the service interface for every call and the
     * store the current user is read from.
     */
    AppDataManager appDataManager;
    /**
     * Each of these LiveData fields is set only when its own action succeeds. The Boolean ones
     * only ever receive true, so observers treat any value as a completion signal.
     */
    MutableLiveData<Boolean> isOccurrenceSubmittedLiveData;
    MutableLiveData<Boolean> isOccurrenceArchivedLiveData;
    MutableLiveData<List<User>> investigatorsLiveData;
    MutableLiveData<Boolean> isOccurrenceTransferedLiveData;
    MutableLiveData<Boolean> isOccurrenceAssignedLiveData;
    MutableLiveData<UploadFileResponse> uploadFileLiveData;


    /**
     * Builds the data manager from the application context and creates all LiveData up front, so
     * the getters never return null.
     */
    public OccurenceLastViewModel(Application application) {
        super(application);
        mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());
        isOccurrenceSubmittedLiveData = new MutableLiveData<>();
        isOccurrenceArchivedLiveData = new MutableLiveData<>();
        investigatorsLiveData = new MutableLiveData<>();
        isOccurrenceTransferedLiveData = new MutableLiveData<>();
        isOccurrenceAssignedLiveData = new MutableLiveData<>();
        uploadFileLiveData = new MutableLiveData<>();

    }


    /**
     * Sends the edited occurrence. A successful HTTP status sets isOccurrenceSubmittedLiveData,
     * and any other status or a transport failure posts the generic error string.
     */
    public void updateOccurrence(Occurence occurrence) {
        loadingRequest.setValue(true);
        try {
            appDataManager.getAppServices().updateOccurrence(occurrence).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        loadingRequest.setValue(false);
                        isOccurrenceSubmittedLiveData.setValue(true);
                    } else {
                        loadingRequest.setValue(false);
                        errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    loadingRequest.setValue(false);
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Same flow as updateOccurrence, but calls archiveOccurrence and signals on
     * isOccurrenceArchivedLiveData.
     */
    public void archiveOccurrence(Occurence occurence) {
        loadingRequest.setValue(true);
        try {
            appDataManager.getAppServices().archiveOccurrence(occurence).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        loadingRequest.setValue(false);
                        isOccurrenceArchivedLiveData.setValue(true);
                    } else {
                        loadingRequest.setValue(false);
                        errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    loadingRequest.setValue(false);
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same flow as updateOccurrence, but calls assignOccurrence and signals on
     * isOccurrenceAssignedLiveData.
     */
    public void assignOccurrence(Occurence occurence) {
        loadingRequest.setValue(true);
        try {
            appDataManager.getAppServices().assignOccurrence(occurence).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        loadingRequest.setValue(false);
                        isOccurrenceAssignedLiveData.setValue(true);
                    } else {
                        loadingRequest.setValue(false);
                        errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    loadingRequest.setValue(false);
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Fetches investigators for the given request and publishes the body as is.
     */
    public void getInvestigatorsList(GetInvestigatorsRequest getInvestigatorsRequest) {

        loadingRequest.setValue(true);
        appDataManager.getAppServices().getAllInvestigators(getInvestigatorsRequest).enqueue(new Callback<List<User>>() {
            @Override
            public void onResponse(Call<List<User>> call, Response<List<User>> response) {
                loadingRequest.setValue(false);
                // The 401 check comes before isSuccessful, so an expired session raises
                // userExpired. Other unsuccessful codes publish nothing and post no error.
                if (response.code() == 401) {
                    userExpired.setValue(true);
                } else {
                    if (response.isSuccessful())
                        investigatorsLiveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<User>> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });

    }

    /**
     * Uploads one image as a multipart form with the fixed fields the upload endpoint reads. The
     * result arrives through onSuccessResponse, not through a return value.
     */
    public void uploadNotificationImages(File file) {
        Log.d("filePath", file.getPath());
        loadingRequest.setValue(true);
        // Anonymous subclass so the generic type UploadFileResponse is kept at runtime for the
        // base class to parse the body.
        TypeToken<UploadFileResponse> typeToken = new TypeToken<UploadFileResponse>() {
        };
        // Server-side name: "APP", then the current milliseconds, then ".jpg". For example, 12345
        // gives "APP12345.jpg". The same name goes in the file part and in AttachmentName.
        String fileName = "APP" + System.currentTimeMillis() + ".jpg";
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("AttachmentFileValue", fileName,
                RequestBody.create(MediaType.parse("multipart/form-data"), file));
        builder.addFormDataPart("UserID", null,
                RequestBody.create(MediaType.parse("multipart/form-data"), getCurrentUserId() + ""));
        builder.addFormDataPart("LinkedType", null,
                RequestBody.create(MediaType.parse("text/plain"), "0"));
        // A path with no dot sends an empty type.
        int dotIndex = file.getPath().lastIndexOf(".");
        // Sends the extension with its dot. For example, "/cache/pic.png" has its last dot before
        // "png", so ".png" is sent.
        builder.addFormDataPart("AttachmentFileType", null,
                RequestBody.create(MediaType.parse("text/plain"), dotIndex >= 0 ? file.getPath().substring(dotIndex) : ""));
        builder.addFormDataPart("AttachmentName", null,
                RequestBody.create(MediaType.parse("text/plain"), fileName));
        builder.addFormDataPart("Field", null,
                RequestBody.create(MediaType.parse("text/plain"), "FlightDetails"));
        builder.addFormDataPart("mimeType", null,
                RequestBody.create(MediaType.parse("text/plain"), "image/jpg"));
        MultipartBody requestBody = builder.build();
        // Both callbacks route into the inherited onResponse with the same type token. A transport
        // failure passes a null response.
        appDataManager.getAppServices().addAttachment("https://uploads.example/MServices/UploadFile", requestBody)
                .enqueue(
                        new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                OccurenceLastViewModel.this.onResponse(response, typeToken, null);
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                OccurenceLastViewModel.this.onResponse(null, typeToken, null);
                            }
                        }
                );
    }

    public void transferOccurrenceToCase(Occurence occurence) {
        // Sets loading only when it is not already true, so observers are not handed a second true
        // while a progress indicator is showing.
        if (!loadingRequest.getValue()) {
            loadingRequest.setValue(true);
        }
        appDataManager.getAppServices().tranferOccurrenceToCase(occurence).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A 401 raises userExpired, while other unsuccessful codes neither signal nor post
                // an error. Only a transport failure posts the error string.
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    isOccurrenceTransferedLiveData.setValue(true);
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
     * Reads the current user anew from the data manager on each call. The upload uses it for the
     * UserID form field.
     */
    public Integer getCurrentUserId() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager).getUserID();
    }

    public Integer getCurrentUserType() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager).getUserType();
    }

    /**
     * Clears loading and publishes the response only when it is an UploadFileResponse. Any other
     * AppResponse type is dropped.
     */
    @Override
    protected void onSuccessResponse(AppResponse response) {
        loadingRequest.setValue(false);
        if (response instanceof UploadFileResponse)
            uploadFileLiveData.setValue((UploadFileResponse) response);
    }

    @Override
    protected void onErrorResponse(String error) {


    }

    public MutableLiveData<Boolean> getIsOccurrenceSubmittedLiveData() {
        return isOccurrenceSubmittedLiveData;
    }

    public MutableLiveData<Boolean> getIsOccurrenceArchivedLiveData() {
        return isOccurrenceArchivedLiveData;
    }

    public MutableLiveData<List<User>> getInvestigatorsLiveData() {
        return investigatorsLiveData;
    }

    public MutableLiveData<Boolean> getIsOccurrenceAssignedLiveData() {
        return isOccurrenceAssignedLiveData;
    }

    public MutableLiveData<UploadFileResponse> getUploadFileLiveData() {
        return uploadFileLiveData;
    }

    public MutableLiveData<Boolean> getIsOccurrenceTransferedLiveData() {
        return isOccurrenceTransferedLiveData;
    }
}
