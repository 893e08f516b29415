/*
 * Uploads a photo as a multipart form and saves a single checklist entry to the remote service,
 * reporting progress and results through LiveData for a screen to observe. Both calls set the
 * inherited loading flag to true before enqueuing and clear it again when their callbacks run. A
 * checklist save publishes the server's string body on saveNotesLiveData. The upload instead hands
 * its raw response to the base class together with an UploadFileResponse type token, and
 * onSuccessResponse and onErrorResponse are the overrides that finish that path. Failures on
 * either path end in the inherited errorMessage.
 */
package com.fenmefen.dcaa.ui.occurence.forms.shared.photoremarks;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.CheckList;
import com.fenmefen.dcaa.data.remote.response.UploadFileResponse;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;
import com.fenmefen.dcaa.utils.CommonUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhotoRemarksViewModel extends BaseViewModel {


    AppDataManager appDataManager;
    /**
     * Holds the application context weakly; network callbacks read it back to look up the generic
     * error string.
     */
    private final WeakReference<Context> mContext;

    /**
     * Set only from onSuccessResponse, and only when the parsed result is an UploadFileResponse.
     */
    MutableLiveData<UploadFileResponse> uploadFileLiveData;
    /**
     * Receives the raw string body of a successful checklist save; a null body is published as it
     * is.
     */
    MutableLiveData<String> saveNotesLiveData;

    public PhotoRemarksViewModel(@NonNull Application application) {
        super(application);
        mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());

        uploadFileLiveData = new MutableLiveData<>();
        saveNotesLiveData = new MutableLiveData<>();
    }

    /**
     * Sends the checklist as a one-element list, since the save service takes a list. Any non-2xx
     * status, 401 included, and any transport failure end in the same generic error message.
     * Loading is cleared first, so the spinner is gone by the time the error shows.
     */
    public void saveChecklist(CheckList checkList) {
        loadingRequest.setValue(true);

        try {
            ArrayList<CheckList> ResponseList = new ArrayList<>();
            ResponseList.add(checkList);
            appDataManager.getAppServices().saveChecklist(ResponseList).enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {

                    if (response.isSuccessful()) {
                        loadingRequest.setValue(false);
                        saveNotesLiveData.setValue(response.body());
                    } else {
                        loadingRequest.setValue(false);
                        errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable throwable) {
                    loadingRequest.setValue(false);
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                }
            });

        } catch (Exception e) {
            // Exceptions thrown while building or enqueuing the call are only printed, and no
            // LiveData is updated.
            e.printStackTrace();
        }
    }

    /**
     * Builds a form with the file, the current user id and fixed metadata (linked type "0", field
     * "FlightDetails", mime type "image/jpg"), then posts it to the upload endpoint. Both callback
     * outcomes go to the base class's onResponse, with a null response standing for the transport
     * failure.
     */
    public void uploadNotificationImages(File file) {

        loadingRequest.setValue(true);

        // Passed to the base class with each result so that it can parse the upload body as an
        // UploadFileResponse.
        final TypeToken type = new TypeToken<UploadFileResponse>() {
        };

        // The name comes from the millisecond clock, so two uploads within the same millisecond
        // share a name. The same name is sent both as the file part's name and as AttachmentName.
        String fileName = "DCAA" + System.currentTimeMillis() + ".jpg";

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("AttachmentFileValue", fileName, RequestBody.create(MediaType.parse("multipart/form-data"), file));
        // The user id is sent as its decimal text, so an id of 42 becomes "42".
        builder.addFormDataPart("UserID", null, RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(getCurrentUserId())));
        builder.addFormDataPart("LinkedType", null, RequestBody.create(MediaType.parse("text/plain"), "0"));
        // The file type is the path's own extension, dot included: "/a/b.png" gives ".png". A path
        // with no dot sends an empty type.
        int dotIndex = file.getPath().lastIndexOf(".");
        builder.addFormDataPart("AttachmentFileType", null, RequestBody.create(MediaType.parse("text/plain"), dotIndex >= 0 ? file.getPath().substring(dotIndex) : ""));
        builder.addFormDataPart("AttachmentName", null, RequestBody.create(MediaType.parse("text/plain"),fileName));
        builder.addFormDataPart("Field", null, RequestBody.create(MediaType.parse("text/plain"), "FlightDetails"));
        builder.addFormDataPart("mimeType", null, RequestBody.create(MediaType.parse("text/plain"), "image/jpg"));
        MultipartBody requestBody = builder.build();
        appDataManager.getAppServices().addAttachment("https://app.example/MServices/UploadFile", requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                PhotoRemarksViewModel.this.onResponse(response, type, null);
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                PhotoRemarksViewModel.this.onResponse(null, type, null);
            }
        });
    }

    /**
     * Reads the id of the user that CommonUtils resolves through the data manager; this is the
     * value sent as UserID in uploads.
     */
    public Integer getCurrentUserId() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager).getUserID();
    }
    /**
     * Clears loading first, then publishes only UploadFileResponse results; any other AppResponse
     * type only stops the spinner.
     */
    @Override
    protected void onSuccessResponse(AppResponse response) {

        loadingRequest.setValue(false);
        if (response instanceof UploadFileResponse) {
            uploadFileLiveData.setValue((UploadFileResponse) response);
        }
    }

    /**
     * Clears loading, then forwards the base class's error text unchanged to the shared
     * errorMessage.
     */
    @Override
    protected void onErrorResponse(String errorMessage) {
        loadingRequest.setValue(false);
        this.errorMessage.setValue(errorMessage);
    }

    public MutableLiveData<UploadFileResponse> getUploadFileLiveData() {
        return uploadFileLiveData;
    }

    public MutableLiveData<String> getSaveNotesLiveData() {
        return saveNotesLiveData;
    }
}
