/*
 * Backs the sketchpad screen with three remote calls: fetching an occurrence's existing sketch,
 * uploading a drawn image as a multipart form, and saving one checklist entry. Each call sets the
 * inherited loading flag before enqueuing and clears it when its callback runs. The fetched sketch
 * and the save result are published directly from the Retrofit callbacks. The upload result is
 * instead handed to the base class with an UploadFileResponse type token and arrives through
 * onSuccessResponse or onErrorResponse. A 401 from the fetch or the save sets the inherited
 * userExpired flag instead of an error message.
 */
package com.fenmefen.dcaa.ui.occurence.forms.shared.sketchpad;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.CheckList;
import com.fenmefen.dcaa.data.remote.models.Sketch;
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

public class SketchpadViewModel extends BaseViewModel {


    AppDataManager appDataManager;
    /**
     * Holds the application context weakly; callbacks read it to get the generic error string.
     */
    private final WeakReference<Context> mContext;

    /**
     * Published on a successful fetch with the body as returned; the activity reads the attachment
     * id from it.
     */
    MutableLiveData<Sketch> sketchLiveData;
    MutableLiveData<UploadFileResponse> uploadFileLiveData;
    MutableLiveData<String> saveCheckListLiveData;

    public SketchpadViewModel(@NonNull Application application) {
        super(application);
        mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());

        sketchLiveData = new MutableLiveData<>();
        uploadFileLiveData = new MutableLiveData<>();
        saveCheckListLiveData = new MutableLiveData<>();
    }

    /**
     * Loads the sketch linked to the given occurrence. A 401 reports session expiry. Any other
     * unsuccessful status only clears loading and publishes nothing, so the screen shows neither a
     * sketch nor an error. Transport failures give the generic error.
     */
    public void getSketchImg(int occuranceId) {
        loadingRequest.setValue(true);

        appDataManager.getAppServices().getSketchImage(occuranceId).enqueue(new Callback<Sketch>() {
            @Override
            public void onResponse(@NonNull Call<Sketch> call, @NonNull Response<Sketch> response) {
                loadingRequest.setValue(false);

                if (response.isSuccessful()) {
                    sketchLiveData.setValue(response.body());
                } else if (response.code() == 401) {
                    userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Sketch> call, @NonNull Throwable t) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Builds a form with the file, the user id, linked type "1", the occurrence id as linkedId and
     * field "Sketch", then posts it to the upload endpoint. Both callback outcomes go to the base
     * class's onResponse, with a null response standing for the failure.
     */
    public void uploadSketchImage(File file, int occurece_id) {

        loadingRequest.setValue(true);

        final TypeToken type = new TypeToken<UploadFileResponse>() {
        };

        // The name comes from the millisecond clock and is sent both as the file part's name and
        // as AttachmentName.
        String fileName = "DCAA" + System.currentTimeMillis() + ".jpg";

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("AttachmentFileValue", fileName, RequestBody.create(MediaType.parse("multipart/form-data"), file));
        builder.addFormDataPart("UserID", null, RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(getCurrentUserId())));
        builder.addFormDataPart("LinkedType", null, RequestBody.create(MediaType.parse("text/plain"), "1"));
        // Sent as decimal text, so occurrence 12 gives "12".
        builder.addFormDataPart("linkedId", null, RequestBody.create(MediaType.parse("text/plain"), occurece_id + ""));
        // The type is taken from the real path, so it can differ from the ".jpg" name and the
        // image/jpg mimeType sent with it. A path with no dot sends an empty type.
        int dotIndex = file.getPath().lastIndexOf(".");
        builder.addFormDataPart("AttachmentFileType", null, RequestBody.create(MediaType.parse("text/plain"), dotIndex >= 0 ? file.getPath().substring(dotIndex) : ""));
        builder.addFormDataPart("AttachmentName", null, RequestBody.create(MediaType.parse("text/plain"),fileName));
        builder.addFormDataPart("Field", null, RequestBody.create(MediaType.parse("text/plain"), "Sketch"));
        builder.addFormDataPart("mimeType", null, RequestBody.create(MediaType.parse("text/plain"), "image/jpg"));
        MultipartBody requestBody = builder.build();
        appDataManager.getAppServices().addAttachment("https://app.example/MServices/UploadFile", requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                SketchpadViewModel.this.onResponse(response, type, null);
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                SketchpadViewModel.this.onResponse(null, type, null);
            }
        });
    }

    /**
     * Sends the checklist as a one-element list, and loading is cleared before any outcome is
     * reported. A 401 means the session has expired; any other non-2xx status or a transport
     * failure gives the generic error. Exceptions thrown while building or enqueuing the call are
     * only printed.
     */
    public void saveChecklist(CheckList checkList) {
        loadingRequest.setValue(true);

        try {
            ArrayList<CheckList> ResponseList = new ArrayList<>();
            ResponseList.add(checkList);
            appDataManager.getAppServices().saveChecklist(ResponseList).enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {

                    loadingRequest.setValue(false);
                    if (response.isSuccessful()) {
                        saveCheckListLiveData.setValue(response.body());
                    } else if (response.code() == 401) {
                        userExpired.setValue(true);
                    } else {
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
            e.printStackTrace();
        }
    }

    /**
     * Id of the user that CommonUtils resolves through the data manager; it is sent as UserID with
     * uploads.
     */
    public Integer getCurrentUserId() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager).getUserID();
    }

    /**
     * Publishes only UploadFileResponse results; any other type only clears loading.
     */
    @Override
    protected void onSuccessResponse(AppResponse response) {

        loadingRequest.setValue(false);
        loadingRequest.setValue(false);
        if (response instanceof UploadFileResponse) {
            uploadFileLiveData.setValue((UploadFileResponse) response);
        }
    }

    /**
     * Clears loading, then passes the base class's error text on unchanged.
     */
    @Override
    protected void onErrorResponse(String errorMessage) {
        loadingRequest.setValue(false);
        this.errorMessage.setValue(errorMessage);
    }

    public MutableLiveData<Sketch> getSketchLiveData() {
        return sketchLiveData;
    }

    public MutableLiveData<UploadFileResponse> getUploadFileLiveData() {
        return uploadFileLiveData;
    }

    public MutableLiveData<String> getSaveCheckListLiveData() {
        return saveCheckListLiveData;
    }

    /**
     * Id stored by the data manager. The activity compares it with the investigator id to decide
     * whether editing is allowed.
     */
    public int getUserId() {
        return appDataManager.getUserId();
    }
}
