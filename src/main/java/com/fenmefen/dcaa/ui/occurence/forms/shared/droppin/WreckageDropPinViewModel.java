/*
 * Drives a screen for wreckage pins: it uploads an image file as a multipart form, saves one
 * wreckage pin map, deletes a pin marker by id and saves a checklist. Each request sets
 * loadingRequest to true before it is queued, and every callback sets it back to false. Results go
 * to a separate LiveData for each request, and failures write one fixed localized message to
 * errorMessage. Upload replies go through the inherited onResponse with a type token, while the
 * other three requests handle their replies inline.
 */
package com.fenmefen.dcaa.ui.occurence.forms.shared.droppin;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.CheckList;
import com.fenmefen.dcaa.data.remote.models.WreckagePinMap;
import com.fenmefen.dcaa.data.remote.response.UploadFileResponse;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;
import com.fenmefen.dcaa.utils.CommonUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WreckageDropPinViewModel extends BaseViewModel {
    /**
     * Held weakly and taken from the application context, so this model keeps no activity alive;
     * every error path reads the fallback message through it.
     */
    private final WeakReference<Context> mContext;
    AppDataManager appDataManager;
    /**
     * Each LiveData below carries one request's result to the observing screen; they start with no
     * value, so observers get nothing until a callback sets one.
     */
    private MutableLiveData<UploadFileResponse> uploadFileLiveData;
    private MutableLiveData<String> saveWreckageLiveData;
    private MutableLiveData<Boolean> deletePinMarker;
    private MutableLiveData<String> saveCheckListLiveData;

    public WreckageDropPinViewModel(@NonNull Application application) {
        super(application);
        mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());
        uploadFileLiveData = new MutableLiveData<>();
        saveWreckageLiveData = new MutableLiveData<>();
        deletePinMarker = new MutableLiveData<>();
        saveCheckListLiveData =new MutableLiveData<>();

    }


    /**
     * Only UploadFileResponse results are published; any other AppResponse type just clears the
     * loading flag.
     */
    @Override
    protected void onSuccessResponse(AppResponse response) {
        loadingRequest.setValue(false);
        if (response instanceof UploadFileResponse)
            uploadFileLiveData.setValue((UploadFileResponse) response);
    }

    /**
     * Shared failure hook: it ends the loading state and passes the message on unchanged.
     */
    @Override
    protected void onErrorResponse(String message) {
        loadingRequest.setValue(false);
        errorMessage.setValue(message);
    }


    /**
     * Must be called on the main thread, because loadingRequest is set with setValue before the
     * request is queued.
     */
    public void uploadNotificationImages(File file) {
        Log.d("filePath", file.getPath());
        loadingRequest.setValue(true);
        // The token names the type that the inherited onResponse is given for parsing the upload
        // reply.
        TypeToken typeToken = new TypeToken<UploadFileResponse>() {
        };
        // The name is a fixed prefix plus the current epoch milliseconds, so 12345 gives
        // SKYLINE12345.jpg; the same name is sent as the file part's name and as AttachmentName.
        String fileName = "SKYLINE" + System.currentTimeMillis() +
                ".jpg";
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("AttachmentFileValue", fileName, RequestBody.create(MediaType.parse("multipart/form-data"), file));
        // The user id becomes text by string concatenation, so an id of 42 is sent as "42".
        builder.addFormDataPart("UserID", null, RequestBody.create(MediaType.parse("multipart/form-data"), getCurrentUserId() + ""));
        builder.addFormDataPart("LinkedType", null, RequestBody.create(MediaType.parse("text/plain"), "0"));
        // substring from the last dot keeps the dot, so "/a/photo.png" gives ".png". A path with
        // no dot sends an empty type.
        int dotIndex = file.getPath().lastIndexOf(".");
        builder.addFormDataPart("AttachmentFileType", null, RequestBody.create(MediaType.parse("text/plain"), dotIndex >= 0 ? file.getPath().substring(dotIndex) : ""));
        builder.addFormDataPart("AttachmentName", null, RequestBody.create(MediaType.parse("text/plain"), fileName));
        builder.addFormDataPart("Field", null, RequestBody.create(MediaType.parse("text/plain"), "FlightDetails"));
        builder.addFormDataPart("mimeType", null, RequestBody.create(MediaType.parse("text/plain"), "image/jpg"));

        MultipartBody requestBody = builder.build();
        // Retrofit runs these callbacks on the Android main thread, where the LiveData setters
        // used by the hooks are allowed.
        appDataManager.getAppServices().addAttachment("https://portal.skyline.example/MServices/UploadFile", requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                WreckageDropPinViewModel.this.onResponse(response, typeToken, null);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // A transport failure reaches the same inherited handler, with a null response in
                // place of a reply.
                WreckageDropPinViewModel.this.onResponse(null, typeToken, null);
            }
        });
    }

    /**
     * Wraps the single pin in a one-element list because the service call takes a list; the
     * returned string body goes to saveWreckageLiveData.
     */
    public void saveWreckageMap(WreckagePinMap wreckagePinMap) {
        loadingRequest.setValue(true);
        List<WreckagePinMap> list = new ArrayList<>();
        list.add(wreckagePinMap);
        appDataManager.getAppServices().saveWreckageMap(list).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The body is published only on a successful HTTP status.
                if (response.isSuccessful()) {
                    loadingRequest.setValue(false);
                    saveWreckageLiveData.setValue(response.body());
                } else {
                    loadingRequest.setValue(false);
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));

            }
        });
    }

    /**
     * Deletes by id and publishes true on success; a failed status or transport error sets the
     * generic message instead, so this method never publishes false.
     */
    public void deletePinMarker(int wreckageMapID) {
        loadingRequest.setValue(true);
        appDataManager.getAppServices().deletePinMarker(wreckageMapID).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    loadingRequest.setValue(false);
                    deletePinMarker.setValue(true);
                } else {
                    loadingRequest.setValue(false);
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                }


            }

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                loadingRequest.setValue(false);
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));

            }
        });
    }

    /**
     * Sends the checklist as a one-element list. The try block covers only building and queuing
     * the call; exceptions thrown later inside the callbacks are not caught by it.
     */
    public void saveChecklist(CheckList checkList) {
        loadingRequest.setValue(true);
        try {
            ArrayList<CheckList> checkListList = new ArrayList<>();
            checkListList.add(checkList);
            appDataManager.getAppServices().saveChecklist(checkListList).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        loadingRequest.setValue(false);
                        saveCheckListLiveData.setValue(response.body());
                    } else {
                        loadingRequest.setValue(false);
                        errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable throwable) {
                    loadingRequest.setValue(false);
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the stored current user through CommonUtils and AppDataManager on each call; nothing
     * is cached here.
     */
    public Integer getCurrentUserId() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager).getUserID();
    }


    /**
     * These getters hand out the mutable objects themselves, so observers subscribe to the same
     * instances that the callbacks write to.
     */
    public MutableLiveData<UploadFileResponse> getUploadFileLiveData() {
        return uploadFileLiveData;
    }

    public MutableLiveData<String> getSaveWreckageLiveData() {
        return saveWreckageLiveData;
    }

    public MutableLiveData<Boolean> getDeletePinMarker() {
        return deletePinMarker;
    }

    public MutableLiveData<String> getSaveCheckListLiveData() {
        return saveCheckListLiveData;
    }
}
