/*
 * Builds a multipart upload request from an Attachments object and sends it asynchronously through
 * the AppServices obtained from the AppDataManager singleton. addAttachment raises the inherited
 * loadingRequest flag before the call and lowers it in whichever Retrofit callback fires, so a UI
 * observing it sees one loading period per upload. The server's reply is only written to the log,
 * and the two response hooks inherited from BaseViewModel have empty bodies.
 */
package com.fenmefen.dcaa.ui.create_notification.attachments;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.Attachments;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttachImageViewModel extends BaseViewModel {
    /**
     * Holds the application context weakly, and its value is read only once, at construction, to
     * fetch the data manager.
     */
    private final WeakReference<Context> mContext;
    AppDataManager appDataManager;
    public AttachImageViewModel(Application application) {
        super(application);
        mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());
    }

    @Override
    protected void onSuccessResponse(AppResponse appResponse) {

    }

    @Override
    protected void onErrorResponse(String message) {

    }


    public void addAttachment(Attachments attachments){
        loadingRequest.setValue(true);
        String fileExtension = ".jpg";
        // The name carries a timestamp: currentTimeMillis 12345 gives "ATT12345.jpg". The same
        // string is sent as the file part's name and as the AttachmentName field.
        String fileName = "ATT"+System.currentTimeMillis()+fileExtension;
        // Upload the image and its metadata as a multipart form
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("AttachmentFileValue", fileName, RequestBody.create(MediaType.parse("multipart/form-data"),attachments.getAttachmentFileValue()));
        builder.addFormDataPart("UserID", null, RequestBody.create(MediaType.parse("multipart/form-data"), ""+attachments.getUserID()));
        builder.addFormDataPart("LinkedType", null, RequestBody.create(MediaType.parse("text/plain"), ""+attachments.getLinkedType()));
        builder.addFormDataPart("AttachmentFileType", null, RequestBody.create(MediaType.parse("text/plain"), attachments.getAttachmentFileType()));
        builder.addFormDataPart("AttachmentName", null, RequestBody.create(MediaType.parse("text/plain"), fileName));
        builder.addFormDataPart("Field", null, RequestBody.create(MediaType.parse("text/plain"),"FlightDetails"));
        builder.addFormDataPart("mimeType", null, RequestBody.create(MediaType.parse("text/plain"),"image/jpg"));

        MultipartBody body= builder.build();
        Call<ResponseBody> response = appDataManager.getAppServices().addAttachment("https://api.example/MServices/UploadFile",body);
        // enqueue returns at once, and Retrofit on Android runs these callbacks on the main
        // thread, which is why loadingRequest.setValue can be called from them.
        response.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingRequest.setValue(false);
                try {
                    // string() reads the whole body and can throw the IOException caught below. A
                    // null body, as Retrofit gives for a non-2xx response, is skipped.
                    if(response.body() != null)
                        Log.d("addAttach",response.body().string());

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingRequest.setValue(false);
                Log.e("addAttach",String.valueOf(t.getMessage()));
            }
        });
    }




}
