/*
 * Backs the general library screens with Retrofit calls that list library items, upload a file,
 * delete an attachment and fetch an image analysis, and publishes each result through its own
 * LiveData. Every request sets the inherited loadingRequest to true first, and the flag is cleared
 * when the outcome arrives, so an observing activity can show and hide a progress dialog around
 * each call. The list, delete and analysis calls handle outcomes in their own callbacks: a 401
 * sets userExpired, and a transport failure posts a generic error string. The upload instead hands
 * both outcomes to the inherited onResponse, and the overridden onSuccessResponse and
 * onErrorResponse hooks clear the flag and publish.
 */
package com.fenmefen.dcaa.ui.more.generallib;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.GeneralLibrary;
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

public class GeneralLibraryViewModel extends BaseViewModel {

    private final WeakReference<Context> mContext;
    AppDataManager appDataManager;
    /**
     * There is one LiveData per request kind. Each is written with setValue inside a Retrofit
     * callback or hook and read by activities through the getters at the end of the class.
     */
    MutableLiveData<List<GeneralLibrary>> generalLibLiveData;
    MutableLiveData<UploadFileResponse> uploadFileLiveData;
    MutableLiveData<String> deleteFileLiveData;
    MutableLiveData<JsonObject> analyzeImageLiveData;

    public GeneralLibraryViewModel(Application application) {
        super(application);
        mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());

        generalLibLiveData = new MutableLiveData<>();
        uploadFileLiveData = new MutableLiveData<>();
        deleteFileLiveData = new MutableLiveData<>();
        analyzeImageLiveData = new MutableLiveData<>();
    }

    /**
     * Requests the library items for the current user. On success the body goes to
     * generalLibLiveData and a 401 raises userExpired. Any other error status only clears the
     * loading flag.
     */
    public void getGeneralLib() {
        loadingRequest.setValue(true);

        Call<List<GeneralLibrary>> generalLibraryCall = appDataManager.getAppServices().getGeneralLibrary(getUserID());
        generalLibraryCall.enqueue(new Callback<List<GeneralLibrary>>() {
            @Override
            public void onResponse(Call<List<GeneralLibrary>> call, Response<List<GeneralLibrary>> response) {
                loadingRequest.setValue(false);

                if (response.isSuccessful()) {
                    generalLibLiveData.setValue(response.body());
                } else {
                    if (response.code() == 401) {
                        userExpired.setValue(true);
                        return;
                    }
                }
            }

            @Override
            public void onFailure(Call<List<GeneralLibrary>> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });

    }

    /**
     * Sends a local file as a multipart form. The callbacks below never clear the loading flag
     * themselves. Only onSuccessResponse and onErrorResponse do that.
     */
    public void uploadNotificationImages(File file) {
        loadingRequest.setValue(true);

        // The anonymous subclass keeps the generic type UploadFileResponse available at runtime
        // for the inherited onResponse.
        final TypeToken<UploadFileResponse> typeToken = new TypeToken<UploadFileResponse>() {
        };

        // The server file name is a prefix, the current time in millis, then the extension with
        // its dot. For example, "/x/photo.jpg" at 123 gives "DCAA123.jpg". A path with no '.' gives
        // no extension.
        int dotIndex = file.getPath().lastIndexOf(".");
        String fileName = "DCAA" + System.currentTimeMillis() + (dotIndex >= 0 ? file.getPath().substring(dotIndex) : "");

        MultipartBody.Builder requestBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        requestBuilder.addFormDataPart("AttachmentFileValue", fileName,
                RequestBody.create(MediaType.parse("multipart/form-data"), file));

        // This field and the ones after it have no file name, so they go as plain form values. The
        // user ID is sent as its decimal string.
        requestBuilder.addFormDataPart("UserID", null,
                RequestBody.create(MediaType.parse("multipart/form-data"), "" + getUserID()));

        requestBuilder.addFormDataPart("LinkedType", null,
                RequestBody.create(MediaType.parse("text/plain"), "0"));

        requestBuilder.addFormDataPart("LinkedID", null,
                RequestBody.create(MediaType.parse("text/plain"), "0"));

        // The type field reuses the extension substring with its dot, for example ".jpg". It is
        // empty when the path has no dot.
        requestBuilder.addFormDataPart("AttachmentFileType", null,
                RequestBody.create(MediaType.parse("text/plain"), dotIndex >= 0 ? file.getPath().substring(dotIndex) : ""));

        requestBuilder.addFormDataPart("Field", null,
                RequestBody.create(MediaType.parse("text/plain"), ""));

        MultipartBody requestBody = requestBuilder.build();

        Call<ResponseBody> call =
                appDataManager.getAppServices().addAttachment("https://portal.example/MServices/UploadFile", requestBody);
        call.enqueue(new Callback<ResponseBody>() {
            // Both outcomes go through the inherited onResponse with the same token. A transport
            // failure passes a null response.
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                GeneralLibraryViewModel.this.onResponse(response, typeToken, null);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                GeneralLibraryViewModel.this.onResponse(null, typeToken, null);
            }
        });

    }

    /**
     * Deletes one attachment by ID. A successful body string is published to deleteFileLiveData,
     * which the media screen takes as confirmation before closing.
     */
    public void deleteAttachment(int attachmentID) {
        loadingRequest.setValue(true);

        appDataManager.getAppServices().deleteAttachment(attachmentID).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loadingRequest.setValue(false);

                if (response.isSuccessful()) {
                    deleteFileLiveData.setValue(response.body());
                } else {
                    if (response.code() == 401) {
                        userExpired.setValue(true);
                        return;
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
     * Clears the loading flag. The result is published only when it is an UploadFileResponse, and
     * any other AppResponse is dropped.
     */
    @Override
    protected void onSuccessResponse(AppResponse responseObj) {
        loadingRequest.setValue(false);

        if (responseObj instanceof UploadFileResponse) {
            uploadFileLiveData.setValue((UploadFileResponse) responseObj);
        }
    }

    /**
     * The incoming message is not shown. The user sees the same generic error string as the other
     * failure paths.
     */
    @Override
    protected void onErrorResponse(String message) {
        loadingRequest.setValue(false);
        errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
    }

    /**
     * Returns the analysis as a raw JsonObject, so the caller reads keys such as labels and
     * entities directly. Status and failure handling match getGeneralLib.
     */
    public void analyzeImage(int attachmentID) {
        loadingRequest.setValue(true);

        appDataManager.getAppServices().analyzeImage(attachmentID).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                loadingRequest.setValue(false);

                if (response.isSuccessful()) {
                    analyzeImageLiveData.setValue(response.body());
                } else {
                    if (response.code() == 401) {
                        userExpired.setValue(true);
                        return;
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Looks up the stored current user on every call, so each request carries whoever is signed in
     * at that moment.
     */
    public int getUserID() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager).getUserID();
    }

    /**
     * The push token is read before clearAll and written back after it, so the token survives the
     * wipe while everything else stored is cleared.
     */
    public void clearCache() {
        appDataManager.setFCMUpdated(false);
        String token = appDataManager.getUserFCMToken();
        appDataManager.clearAll();
        appDataManager.setUserFCMToken(token);
    }

    public MutableLiveData<List<GeneralLibrary>> getGeneralLibLiveData() {
        return generalLibLiveData;
    }

    public MutableLiveData<UploadFileResponse> getUploadFileLiveData() {
        return uploadFileLiveData;
    }

    public MutableLiveData<String> getDeleteFileLiveData() {
        return deleteFileLiveData;
    }

    public MutableLiveData<JsonObject> getAnalyzeImageLiveData() {
        return analyzeImageLiveData;
    }
}
