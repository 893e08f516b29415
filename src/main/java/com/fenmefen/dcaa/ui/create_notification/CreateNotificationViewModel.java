/*
 * Backs the create-notification screen: it fetches operator, nationality and manufacturer lists,
 * submits a notification and uploads an image, and publishes each result through its own
 * MutableLiveData. The three list fetches use typed Retrofit callbacks that write the inherited
 * loadingRequest, userExpired and errorMessage directly. The submit and upload calls instead pass
 * the raw ResponseBody and a Gson TypeToken to the inherited onResponse. The onSuccessResponse and
 * onErrorResponse overrides here pick the target LiveData by the parsed object's runtime class. It
 * also builds local form lists from string arrays, strings and colors.
 */
package com.fenmefen.dcaa.ui.create_notification;

import android.app.Application;
import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.Manufacturer;
import com.fenmefen.dcaa.data.remote.models.Nationality;
import com.fenmefen.dcaa.data.remote.models.NotificationType;
import com.fenmefen.dcaa.data.remote.models.Operator;
import com.fenmefen.dcaa.data.remote.request.CreateNotificationRequest;
import com.fenmefen.dcaa.data.remote.response.NotificationResponse;
import com.fenmefen.dcaa.data.remote.response.UploadFileResponse;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.NetworkUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * loadingRequest is one flag shared by every request, so with two requests in flight the first one
 * to finish clears it.
 */
public class CreateNotificationViewModel extends BaseViewModel {
    AppDataManager appDataManager;
    /**
     * Gives the application context for resource strings, colors, string arrays and the
     * connectivity check in the failure callbacks.
     */
    private final WeakReference<Context> mContext;

    /**
     * Each holder is created once in the constructor, so observers attached through the getters
     * see every later setValue.
     */
    MutableLiveData<List<Manufacturer>> manufacturersLiveData;
    MutableLiveData<List<Operator>> operatorLiveData;
    MutableLiveData<List<Nationality>> nationalitiesLiveData;
    MutableLiveData<NotificationResponse> notificationLiveData;
    MutableLiveData<UploadFileResponse> uploadFileLiveData;

    public CreateNotificationViewModel(Application application) {
        super(application);
        mContext = new WeakReference<>(application.getApplicationContext());
        // The manager obtained here supplies getAppServices() for every request in this class.
        appDataManager = AppDataManager.getInstance(mContext.get());
        manufacturersLiveData = new MutableLiveData<>();
        operatorLiveData = new MutableLiveData<>();
        nationalitiesLiveData = new MutableLiveData<>();
        notificationLiveData = new MutableLiveData<>();
        uploadFileLiveData = new MutableLiveData<>();
    }

    /**
     * Starts an asynchronous fetch whose result lands in operatorLiveData. The try covers only
     * building and enqueuing the call, because the callbacks run later, outside it.
     */
    public void getOperators() {
        try {

            loadingRequest.setValue(true);
            appDataManager.getAppServices().getOperators().enqueue(new Callback<List<Operator>>() {
                @Override
                public void onResponse(Call<List<Operator>> call, Response<List<Operator>> response) {
                    // Cleared first so the spinner stops on every outcome, the 401 branch
                    // included.
                    loadingRequest.setValue(false);
                    // A 401 flags the user as expired; any other non-2xx response only clears the
                    // spinner here: no error is shown and operatorLiveData keeps its previous value.
                    if (response.isSuccessful()) {
                        operatorLiveData.setValue(response.body());
                    } else if (response.code() == 401) {
                        userExpired.setValue(true);
                    }
                }

                @Override
                public void onFailure(Call<List<Operator>> call, Throwable t) {
                    loadingRequest.setValue(false);
                    // On a transport failure the connectivity check picks the message: no
                    // connection when the device is offline, the generic one otherwise.
                    if (!NetworkUtils.isNetworkConnected(mContext.get()))
                        errorMessage.setValue(mContext.get().getString(R.string.no_internet_connection));
                    else {
                        errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the request through addUpdateNotification and receives a raw ResponseBody, leaving
     * parsing to the inherited onResponse. There is no try block here, so an exception while
     * building the call reaches the caller.
     */
    public void addNotification(CreateNotificationRequest createNotificationRequest) {
        loadingRequest.setValue(true);
        // The anonymous subclass keeps NotificationResponse as a runtime generic type for Gson,
        // and onSuccessResponse matches on that same class.
        TypeToken<NotificationResponse> type = new TypeToken<NotificationResponse>() {
        };
        appDataManager.getAppServices().addUpdateNotification(createNotificationRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // This callback does not reset loadingRequest itself, and in this class only the
                // two overrides below do so on this path.
                CreateNotificationViewModel.this.onResponse(response, type, null);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure goes to the same inherited method, with null in place of a
                // Response.
                CreateNotificationViewModel.this.onResponse(null, type, null);
            }
        });
    }

    /**
     * Same flow and status handling as getOperators, but the result goes to nationalitiesLiveData.
     */
    public void getNationalities() {
        try {
            loadingRequest.setValue(true);
            appDataManager.getAppServices().getNationalities().enqueue(new Callback<List<Nationality>>() {
                @Override
                public void onResponse(Call<List<Nationality>> call, Response<List<Nationality>> response) {
                    loadingRequest.setValue(false);
                    if (response.isSuccessful()) {
                        nationalitiesLiveData.setValue(response.body());
                    } else if (response.code() == 401) {
                        userExpired.setValue(true);
                    }
                }

                @Override
                public void onFailure(Call<List<Nationality>> call, Throwable t) {
                    loadingRequest.setValue(false);
                    if (!NetworkUtils.isNetworkConnected(mContext.get()))
                        errorMessage.setValue(mContext.get().getString(R.string.no_internet_connection));
                    else {
                        errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Same flow as getOperators, writing manufacturersLiveData.
     */
    public void getManufacturers() {
        try {

            loadingRequest.setValue(true);
            appDataManager.getAppServices().getManufacturers().enqueue(new Callback<List<Manufacturer>>() {
                @Override
                public void onResponse(Call<List<Manufacturer>> call, Response<List<Manufacturer>> response) {
                    loadingRequest.setValue(false);
                    if (response.isSuccessful()) {
                        // Retrofit returns a null body() for a 204 or 205 reply, and that null is
                        // posted unchanged.
                        manufacturersLiveData.setValue(response.body());
                    } else if (response.code() == 401) {
                        userExpired.setValue(true);
                    }
                }

                @Override
                public void onFailure(Call<List<Manufacturer>> call, Throwable t) {
                    loadingRequest.setValue(false);
                    if (!NetworkUtils.isNetworkConnected(mContext.get()))
                        errorMessage.setValue(mContext.get().getString(R.string.no_internet_connection));
                    else {
                        errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a multipart form with the file part and six text fields. It hands the raw reply to
     * the inherited onResponse with an UploadFileResponse token.
     */
    public void uploadNotificationImages(File file) {
        loadingRequest.setValue(true);
        TypeToken<UploadFileResponse> type = new TypeToken<UploadFileResponse>() {
        };
        // The uploaded name comes from the clock, not from the file, so a clock value of 123 gives
        // "DCAA123.jpg". The same string is sent as the part's filename and as AttachmentName.
        String filePath = "DCAA" + System.currentTimeMillis() + ".jpg";
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // OkHttp reads a File body only when the request is written, so the file must still exist
        // when the enqueued call runs.
        builder.addFormDataPart("AttachmentFileValue", filePath,
                RequestBody.create(MediaType.parse("multipart/form-data"), file));

        // String concatenation renders the id in decimal, so 42 becomes "42", and a null Integer
        // becomes "null".
        builder.addFormDataPart("UserID", null, RequestBody.create(MediaType.parse("multipart/form-data"), "" + getCurrentUserId()));
        builder.addFormDataPart("LinkedType", null, RequestBody.create(MediaType.parse("text/plain"), "0"));
        // Takes everything from the last '.' in the path, for example "/pics/photo.png" gives
        // ".png". A path with no '.' sends an empty type.
        int dotIndex = file.getPath().lastIndexOf(".");
        builder.addFormDataPart("AttachmentFileType", null, RequestBody.create(MediaType.parse("text/plain"), dotIndex >= 0 ? file.getPath().substring(dotIndex) : ""));
        builder.addFormDataPart("AttachmentName", null, RequestBody.create(MediaType.parse("text/plain"), filePath));
        // Field, LinkedType and mimeType are constants, identical for every upload whatever file
        // is passed.
        builder.addFormDataPart("Field", null, RequestBody.create(MediaType.parse("text/plain"), "FlightDetails"));
        builder.addFormDataPart("mimeType", null, RequestBody.create(MediaType.parse("text/plain"), "image/jpg"));
        MultipartBody requestBody = builder.build();
        appDataManager.getAppServices().addAttachment("https://api.example/MServices/UploadFile", requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                CreateNotificationViewModel.this.onResponse(response, type, null);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CreateNotificationViewModel.this.onResponse(null, type, null);
            }
        });
    }


    /**
     * Both lists are read from resources on every call. Arrays.asList gives a fixed-size list, so
     * add or remove on the result throws UnsupportedOperationException.
     */
    public List<String> getNotificationsTypeList() {
        return Arrays.asList(mContext.get().getResources().getStringArray(R.array.notification_types));
    }

    public List<String> getFlightStatusList() {
        return Arrays.asList(mContext.get().getResources().getStringArray(R.array.flight_status));
    }

    /**
     * Looks up the stored user on every call. The upload sends this value as its UserID field.
     */
    public Integer getCurrentUserId() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager).getUserID();
    }


    /**
     * Builds a fresh list of 15 entries on every call, and index 0 is a placeholder with an empty
     * color name and plain black. Each entry takes two strings, a color name, a resolved color int
     * and an int that follows the color group: 0 for the placeholder, 1 for the three green, 3 for
     * the seven orange, 4 for the three red and 2 for the final black entry.
     */
    public List<NotificationType> getTypesModelList() {
        List<NotificationType> list = new ArrayList<>();
        list.add(new NotificationType(mContext.get().getString(R.string.CHOOSE), mContext.get().getString(R.string.key_Choose),
                "", ContextCompat.getColor(mContext.get(), R.color.black), 0));
        list.add(new NotificationType(mContext.get().getString(R.string.LA), mContext.get().getString(R.string.key_LA),
                mContext.get().getString(R.string.green), ContextCompat.getColor(mContext.get(), R.color.type_green), 1));
        list.add(new NotificationType(mContext.get().getString(R.string.ODMIN), mContext.get().getString(R.string.key_ODMIN),
                mContext.get().getString(R.string.green), ContextCompat.getColor(mContext.get(), R.color.type_green), 1));
        list.add(new NotificationType(mContext.get().getString(R.string.INC), mContext.get().getString(R.string.key_INC),
                mContext.get().getString(R.string.green), ContextCompat.getColor(mContext.get(), R.color.type_green), 1));
        list.add(new NotificationType(mContext.get().getString(R.string.FE), mContext.get().getString(R.string.key_FE),
                mContext.get().getString(R.string.orange), ContextCompat.getColor(mContext.get(), R.color.type_orange), 3));
        list.add(new NotificationType(mContext.get().getString(R.string.ODMAJ), mContext.get().getString(R.string.key_ODMAJ),
                mContext.get().getString(R.string.orange), ContextCompat.getColor(mContext.get(), R.color.type_orange), 3));
        list.add(new NotificationType(mContext.get().getString(R.string.UACA), mContext.get().getString(R.string.key_UACA),
                mContext.get().getString(R.string.orange), ContextCompat.getColor(mContext.get(), R.color.type_orange), 3));
        list.add(new NotificationType(mContext.get().getString(R.string.SRINJ), mContext.get().getString(R.string.key_SRINJ),
                mContext.get().getString(R.string.orange), ContextCompat.getColor(mContext.get(), R.color.type_orange), 3));
        list.add(new NotificationType(mContext.get().getString(R.string.RPAS), mContext.get().getString(R.string.key_RPAS),
                mContext.get().getString(R.string.orange), ContextCompat.getColor(mContext.get(), R.color.type_orange), 3));
        list.add(new NotificationType(mContext.get().getString(R.string.UI), mContext.get().getString(R.string.key_UI),
                mContext.get().getString(R.string.orange), ContextCompat.getColor(mContext.get(), R.color.type_orange), 3));
        list.add(new NotificationType(mContext.get().getString(R.string.BT), mContext.get().getString(R.string.key_BT),
                mContext.get().getString(R.string.orange), ContextCompat.getColor(mContext.get(), R.color.type_orange), 3));
        list.add(new NotificationType(mContext.get().getString(R.string.ACCID), mContext.get().getString(R.string.key_ACCID),
                mContext.get().getString(R.string.red), ContextCompat.getColor(mContext.get(), R.color.type_red), 4));
        list.add(new NotificationType(mContext.get().getString(R.string.RTF), mContext.get().getString(R.string.key_RTF),
                mContext.get().getString(R.string.red), ContextCompat.getColor(mContext.get(), R.color.type_red), 4));
        list.add(new NotificationType(mContext.get().getString(R.string.ADFR), mContext.get().getString(R.string.key_ADFR),
                mContext.get().getString(R.string.red), ContextCompat.getColor(mContext.get(), R.color.type_red), 4));
        list.add(new NotificationType(mContext.get().getString(R.string.MISC), mContext.get().getString(R.string.key_MISC),
                mContext.get().getString(R.string.black), ContextCompat.getColor(mContext.get(), R.color.type_black), 2));
        return list;
    }


    /**
     * Dispatches by runtime class: a NotificationResponse goes to notificationLiveData and an
     * UploadFileResponse to uploadFileLiveData. Any other AppResponse only clears the spinner.
     */
    @Override
    protected void onSuccessResponse(AppResponse response) {
        loadingRequest.setValue(false);
        if (response instanceof NotificationResponse) {
            notificationLiveData.setValue((NotificationResponse) response);
        } else if (response instanceof UploadFileResponse) {
            uploadFileLiveData.setValue((UploadFileResponse) response);
        }
    }

    /**
     * The list fetches set errorMessage in their own callbacks and never reach this method.
     */
    @Override
    protected void onErrorResponse(String message) {
        loadingRequest.setValue(false);
        errorMessage.setValue(message);
    }

    /**
     * Each getter returns the holder itself, so callers can also set values on it.
     */
    public MutableLiveData<List<Manufacturer>> getManufacturersLiveData() {
        return manufacturersLiveData;
    }

    public MutableLiveData<List<Operator>> getOperatorLiveData() {
        return operatorLiveData;
    }

    public MutableLiveData<List<Nationality>> getNationalitiesLiveData() {
        return nationalitiesLiveData;
    }

    public MutableLiveData<NotificationResponse> getNotificationLiveData() {
        return notificationLiveData;
    }

    public MutableLiveData<UploadFileResponse> getUploadFileLiveData() {
        return uploadFileLiveData;
    }
}
