/*
 * Drives a notification screen by sending Retrofit calls through the service object of a shared
 * AppDataManager and turning each result into a value on its own MutableLiveData. Each remote
 * method sets the inherited loadingRequest to true before enqueuing, and its callbacks set it back
 * to false. They also set userExpired on a 401 reply and put a no-connection or generic message on
 * errorMessage when the call fails. Detail, submit and upload calls return a raw body and pass it,
 * with a TypeToken, to the inherited onResponse; results that reach onSuccessResponse here are
 * sorted by runtime type into the notification or upload LiveData. Local helpers build lists from
 * string and color resources, and a cache wipe keeps the stored FCM token.
 */
package com.fenmefen.dcaa.ui.show_notification;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.Manufacturer;
import com.fenmefen.dcaa.data.remote.models.Nationality;
import com.fenmefen.dcaa.data.remote.models.NotificationType;
import com.fenmefen.dcaa.data.remote.models.Operator;
import com.fenmefen.dcaa.data.remote.models.User;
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

public class ShowNotificationViewModel extends BaseViewModel {

    /**
     * Only a weak reference to the application context is held. Every string lookup, resource
     * array and connectivity check in this class reads the context through it.
     */
    private final WeakReference<Context> mContext;
    /**
     * Singleton for that context; it supplies the service interface used by every remote call and
     * the stored user and FCM values.
     */
    AppDataManager appDataManager;


    /**
     * Holds the operator list from getOperators. It holds null if a successful reply had no body.
     */
    MutableLiveData<List<Operator>> operatorLiveData;
    /**
     * Filled only through onSuccessResponse, from both getNotificationDetails and
     * submitNotification, so an observer cannot tell which call produced a value.
     */
    MutableLiveData<NotificationResponse> notificationResponseLiveData;

    /**
     * These Boolean events are set only on success. Take-over, close and acknowledge only ever
     * post true, while archive can post true or false.
     */
    MutableLiveData<Boolean> takeOverLiveData;
    MutableLiveData<Boolean> closeNotificationLiveData;
    MutableLiveData<Boolean> acknowledgeLiveData;
    MutableLiveData<Boolean> archiveLiveData;

    /**
     * Filled only through onSuccessResponse when the parsed upload body is an UploadFileResponse.
     */
    private MutableLiveData<UploadFileResponse> uploadFileLiveData;

    /**
     * These two lists come straight from the bodies of getNationalities and getManufacturers.
     */
    private MutableLiveData<List<Nationality>> nationalitiesLiveData;
    private MutableLiveData<List<Manufacturer>> manufacturersLiveData;



    /**
     * The data manager is fetched right after the weak reference is made. All LiveData objects are
     * created here with no initial value, so observers get nothing until a call finishes.
     */
    public ShowNotificationViewModel(@NonNull Application application) {
        super(application);

        this.mContext = new WeakReference<>(application.getApplicationContext());
        this.appDataManager = AppDataManager.getInstance(mContext.get());

        operatorLiveData = new MutableLiveData<>();
        notificationResponseLiveData = new MutableLiveData<>();
        takeOverLiveData = new MutableLiveData<>();
        closeNotificationLiveData = new MutableLiveData<>();
        acknowledgeLiveData = new MutableLiveData<>();
        archiveLiveData = new MutableLiveData<>();

        uploadFileLiveData = new MutableLiveData<>();
        nationalitiesLiveData = new MutableLiveData<>();
        manufacturersLiveData = new MutableLiveData<>();
    }




    /**
     * Fetches the operator list once per call. Repeated calls each enqueue a new request and each
     * post their own result.
     */
    public void getOperators() {

        try {
            // Loading is raised before the call is built so the UI shows progress at once. Both
            // callbacks lower it, and so does every other exit path after a response.
            loadingRequest.setValue(true);
            Call<List<Operator>> call = appDataManager.getAppServices().getOperators();

            call.enqueue(new Callback<List<Operator>>() {
                @Override
                public void onResponse(Call<List<Operator>> call, Response<List<Operator>> response) {

                    loadingRequest.setValue(false);
                    // A 401 reply sets userExpired, as in the other calls. A successful reply
                    // with an empty body posts null to operatorLiveData.
                    if (response.isSuccessful()) {
                        operatorLiveData.setValue(response.body());
                    } else if (response.code() == 401)
                        userExpired.setValue(true);

                }

                @Override
                public void onFailure(Call<List<Operator>> call, Throwable t) {
                    loadingRequest.setValue(false);
                    // A failure is reported as no internet only when the device has no connection
                    // at callback time. Any other failure, such as a timeout or a parse error,
                    // gets the generic message.
                    if (!NetworkUtils.isNetworkConnected(mContext.get())) {
                        errorMessage.setValue(mContext.get().getString(R.string.no_internet_connection));

                    } else
                        errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));

                }
            });


        } catch (Exception ex) {
            // This catch only covers exceptions raised while building or enqueuing the call.
            // Network errors arrive later through onFailure. If the catch runs after
            // loadingRequest was set true, nothing sets it back to false here.
            ex.printStackTrace();
        }

    }


    /**
     * The raw ResponseBody is parsed by the inherited onResponse into the type named by the
     * TypeToken. The outcome is expected to reach onSuccessResponse or onErrorResponse below,
     * which lower the loading flag.
     */
    public void getNotificationDetails(int notificationId) {

        // The anonymous subclass keeps the generic argument NotificationResponse at runtime, which
        // is how the base class knows what to parse into.
        TypeToken responseObj = new TypeToken<NotificationResponse>() {
        };
        loadingRequest.setValue(true);
        Call<ResponseBody> apiCall = appDataManager.getAppServices().showNotification(notificationId);
        apiCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ShowNotificationViewModel.this.onResponse(response, responseObj, null);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // A failure is passed on as a null response with the same token, so the base class
                // handles it instead of this callback setting errorMessage directly.
                ShowNotificationViewModel.this.onResponse(null, responseObj, null);

            }
        });

    }


    /**
     * Sends the whole notification model as the request body. The String reply body is ignored;
     * only whether the call succeeded matters.
     */
    public void takeOverNotification(NotificationResponse response) {
        loadingRequest.setValue(true);
        Call<String> call = appDataManager.getAppServices().takeOverNotification(response);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loadingRequest.setValue(false);

                // A reply that is neither successful nor 401 only clears the loading flag. No
                // LiveData or error message is posted in that case.
                if (response.isSuccessful())
                    takeOverLiveData.setValue(true);
                else if (response.code() == 401)
                    userExpired.setValue(true);

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadingRequest.setValue(false);
                if (!NetworkUtils.isNetworkConnected(mContext.get())) {
                    errorMessage.setValue(mContext.get().getString(R.string.no_internet_connection));
                } else errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });


    }


    /**
     * Posts true on closeNotificationLiveData on success. Error handling is the same as in
     * takeOverNotification, and the String body is not read.
     */
    public void closeNotification(NotificationResponse model) {

        loadingRequest.setValue(true);
        Call<String> call = appDataManager.getAppServices().closeNotification(model);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    closeNotificationLiveData.setValue(true);
                } else if (response.code() == 401)
                    userExpired.setValue(true);

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadingRequest.setValue(false);
                if (!NetworkUtils.isNetworkConnected(mContext.get())) {
                    errorMessage.setValue(mContext.get().getString(R.string.no_internet_connection));
                } else
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });


    }




    /**
     * Same loading, 401 and failure handling as getOperators, but the result goes to
     * nationalitiesLiveData. An empty body posts null.
     */
    public void getNationalities() {

        try {
            loadingRequest.setValue(true);
            Call<List<Nationality>> call = appDataManager.getAppServices().getNationalities();

            call.enqueue(new Callback<List<Nationality>>() {
                @Override
                public void onResponse(Call<List<Nationality>> call, Response<List<Nationality>> response) {
                    loadingRequest.setValue(false);

                    if (response.isSuccessful()) {
                        nationalitiesLiveData.setValue(response.body());
                    } else if (response.code() == 401)
                        userExpired.setValue(true);

                }

                @Override
                public void onFailure(Call<List<Nationality>> call, Throwable t) {
                    loadingRequest.setValue(false);
                    if (!NetworkUtils.isNetworkConnected(mContext.get())) {
                        errorMessage.setValue(mContext.get().getString(R.string.no_internet_connection));
                    } else {
                        errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                    }


                }
            });


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }



    /**
     * Same pattern as getNationalities, posting the body to manufacturersLiveData. Like the other
     * list calls, it does not clear any previous value before the reply arrives.
     */
    public void getManufacturers() {

        try {
            loadingRequest.setValue(true);
            Call<List<Manufacturer>> call = appDataManager.getAppServices().getManufacturers();

            call.enqueue(new Callback<List<Manufacturer>>() {
                @Override
                public void onResponse(Call<List<Manufacturer>> call, Response<List<Manufacturer>> response) {
                    loadingRequest.setValue(false);
                    if (response.isSuccessful()) {

                        manufacturersLiveData.setValue(response.body());
                    } else if (response.code() == 401)
                        userExpired.setValue(true);
                }

                @Override
                public void onFailure(Call<List<Manufacturer>> call, Throwable t) {
                    loadingRequest.setValue(false);
                    if (!NetworkUtils.isNetworkConnected(mContext.get())) {
                        errorMessage.setValue(mContext.get().getString(R.string.no_internet_connection));
                    } else {
                        errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                    }

                }
            });


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }



    /**
     * Here the 401 check comes before the success check. A 401 reply is never successful, so the
     * order gives the same outcome as in the other methods, and the parsed NotificationResponse
     * body is not used.
     */
    public void acknowledgeNotification(NotificationResponse model) {

        loadingRequest.setValue(true);
        Call<NotificationResponse> call = appDataManager.getAppServices().acknowledgeNotification(model);

        call.enqueue(new Callback<NotificationResponse>() {

            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                loadingRequest.setValue(false);
                if (response.code() == 401)
                    userExpired.setValue(true);
                else if (response.isSuccessful()) {

                    acknowledgeLiveData.setValue(true);

                }


            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                loadingRequest.setValue(false);
                if (!NetworkUtils.isNetworkConnected(mContext.get())) {
                    errorMessage.setValue(mContext.get().getString(R.string.no_internet_connection));
                } else
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });

    }


    /**
     * Uses the same raw-body path and TypeToken as getNotificationDetails. A successful submit
     * therefore lands on notificationResponseLiveData through onSuccessResponse.
     */
    public void submitNotification(NotificationResponse model) {

        loadingRequest.setValue(true);

        TypeToken responseObj = new TypeToken<NotificationResponse>() {
        };

        Call<ResponseBody> call = appDataManager.getAppServices().submitNotification(model);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ShowNotificationViewModel.this.onResponse(response, responseObj, null);


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                ShowNotificationViewModel.this.onResponse(null, responseObj, null);

            }
        });

    }



    /**
     * A successful reply posts true only when Retrofit parsed a non-null body, and false when the
     * body was empty. A 401 sets userExpired instead, and other error codes post nothing.
     */
    public void archiveNotification(NotificationResponse model) {

        loadingRequest.setValue(true);
        Call<NotificationResponse> call = appDataManager.getAppServices().archiveNotification(model);

        call.enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                loadingRequest.setValue(false);
                if (response.code() == 401)
                    userExpired.setValue(true);
                else if (response.isSuccessful()) {
                    if (response.body() != null) {
                        archiveLiveData.setValue(true);
                    } else
                        archiveLiveData.setValue(false);
                }

            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                loadingRequest.setValue(false);
                if (!NetworkUtils.isNetworkConnected(mContext.get())) {
                    errorMessage.setValue(mContext.get().getString(R.string.no_internet_connection));
                } else
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });

    }



    /**
     * A file path with no dot is sent with an empty type.
     */
    public void uploadNotificationImages(File file) {

        // Builds one multipart form with the image and its metadata, then posts it to an absolute
        // upload URL. The parsed UploadFileResponse reaches uploadFileLiveData through
        // onSuccessResponse.
        loadingRequest.setValue(true);

        TypeToken responseObj = new TypeToken<UploadFileResponse>() {};
        // The server-side name is built from the current epoch milliseconds, for example
        // DCAA1700000000123.jpg. It always ends in .jpg, whatever the real file type, and the same
        // name is sent again as AttachmentName.
        String attachmentFileValue = "DCAA" + System.currentTimeMillis() + ".jpg";
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // The file part carries the generated name as its filename. Its body is streamed from the
        // given File when the request is written, so the file must still exist when the enqueued
        // call runs.
        builder.addFormDataPart("AttachmentFileValue", attachmentFileValue, RequestBody.create(MediaType.parse("multipart/form-data"), file));
        // The user id is turned into text by string concatenation. getCurrentUserId reads it from
        // the stored current user each time.
        builder.addFormDataPart("UserID", null, RequestBody.create(MediaType.parse("multipart/form-data"), "" + getCurrentUserId()));
        builder.addFormDataPart("LinkedType", null, RequestBody.create(MediaType.parse("text/plain"), "0"));
        // This sends the extension including its dot, for example ".png" for "/x/photo.png", or
        // an empty type for a path with no dot.
        int dotIndex = file.getPath().lastIndexOf(".");
        builder.addFormDataPart("AttachmentFileType", null, RequestBody.create(MediaType.parse("text/plain"), dotIndex >= 0 ? file.getPath().substring(dotIndex) : ""));
        // Repeats the generated file name so the name field and the file part's filename match.
        builder.addFormDataPart("AttachmentName", null, RequestBody.create(MediaType.parse("text/plain"), attachmentFileValue));
        builder.addFormDataPart("Field", null, RequestBody.create(MediaType.parse("text/plain"), "FlightDetails"));
        // The declared mimeType is fixed at image/jpg, even when AttachmentFileType above holds
        // another extension.
        builder.addFormDataPart("mimeType", null, RequestBody.create(MediaType.parse("text/plain"), "image/jpg"));
        MultipartBody requestBody = builder.build();

        // The absolute URL passed here is used for this request instead of a path relative to the
        // service's base URL, as Retrofit does for a dynamic URL argument.
        Call<ResponseBody> call = appDataManager.getAppServices().addAttachment("https://api.example/MServices/UploadFile", requestBody);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ShowNotificationViewModel.this.onResponse(response, responseObj, null);

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                ShowNotificationViewModel.this.onResponse(null, responseObj, null);
            }
        });


    }

    /**
     * Reads the current user through CommonUtils from the data manager on every call; nothing is
     * cached in this class.
     */
    public User getCurrentUser() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager);
    }

    /**
     * Arrays.asList returns a fixed-size list backed by the resource array, so callers cannot add
     * or remove entries.
     */
    public List<String> getNotificationsTypeList() {
        return Arrays.asList(mContext.get().getResources().getStringArray(R.array.notification_types));
    }

    public List<String> getFlightStatusList() {
        return Arrays.asList(mContext.get().getResources().getStringArray(R.array.flight_status));
    }

    /**
     * Unboxes nothing itself; the Integer comes straight from the stored user's getUserID.
     */
    public Integer getCurrentUserId() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager).getUserID();
    }


    /**
     * Builds a new list of 15 entries on each call. The placeholder CHOOSE entry is always at
     * index 0, followed by three green entries with last argument 1, seven orange with 3, three
     * red with 4 and one black MISC with 2. Positions follow this fixed order, so any index-based
     * lookup depends on it.
     */
    public List<NotificationType> getTypesModelList() {
        List<NotificationType> list = new ArrayList<>();
        list.add(new NotificationType(mContext.get().getString(R.string.CHOOSE), mContext.get().getString(R.string.key_Choose), "", ContextCompat.getColor(mContext.get(), R.color.black), 0));
        list.add(new NotificationType(mContext.get().getString(R.string.LA), mContext.get().getString(R.string.key_LA), mContext.get().getString(R.string.green), ContextCompat.getColor(mContext.get(), R.color.type_green), 1));
        list.add(new NotificationType(mContext.get().getString(R.string.ODMIN), mContext.get().getString(R.string.key_ODMIN), mContext.get().getString(R.string.green), ContextCompat.getColor(mContext.get(), R.color.type_green), 1));
        list.add(new NotificationType(mContext.get().getString(R.string.INC), mContext.get().getString(R.string.key_INC), mContext.get().getString(R.string.green), ContextCompat.getColor(mContext.get(), R.color.type_green), 1));
        list.add(new NotificationType(mContext.get().getString(R.string.FE), mContext.get().getString(R.string.key_FE), mContext.get().getString(R.string.orange), ContextCompat.getColor(mContext.get(), R.color.type_orange), 3));
        list.add(new NotificationType(mContext.get().getString(R.string.ODMAJ), mContext.get().getString(R.string.key_ODMAJ), mContext.get().getString(R.string.orange), ContextCompat.getColor(mContext.get(), R.color.type_orange), 3));
        list.add(new NotificationType(mContext.get().getString(R.string.UACA), mContext.get().getString(R.string.key_UACA), mContext.get().getString(R.string.orange), ContextCompat.getColor(mContext.get(), R.color.type_orange), 3));
        list.add(new NotificationType(mContext.get().getString(R.string.SRINJ), mContext.get().getString(R.string.key_SRINJ), mContext.get().getString(R.string.orange), ContextCompat.getColor(mContext.get(), R.color.type_orange), 3));
        list.add(new NotificationType(mContext.get().getString(R.string.RPAS), mContext.get().getString(R.string.key_RPAS), mContext.get().getString(R.string.orange), ContextCompat.getColor(mContext.get(), R.color.type_orange), 3));
        list.add(new NotificationType(mContext.get().getString(R.string.UI), mContext.get().getString(R.string.key_UI), mContext.get().getString(R.string.orange), ContextCompat.getColor(mContext.get(), R.color.type_orange), 3));
        list.add(new NotificationType(mContext.get().getString(R.string.BT), mContext.get().getString(R.string.key_BT), mContext.get().getString(R.string.orange), ContextCompat.getColor(mContext.get(), R.color.type_orange), 3));
        list.add(new NotificationType(mContext.get().getString(R.string.ACCID), mContext.get().getString(R.string.key_ACCID), mContext.get().getString(R.string.red), ContextCompat.getColor(mContext.get(), R.color.type_red), 4));
        list.add(new NotificationType(mContext.get().getString(R.string.RTF), mContext.get().getString(R.string.key_RTF), mContext.get().getString(R.string.red), ContextCompat.getColor(mContext.get(), R.color.type_red), 4));
        list.add(new NotificationType(mContext.get().getString(R.string.ADFR), mContext.get().getString(R.string.key_ADFR), mContext.get().getString(R.string.red), ContextCompat.getColor(mContext.get(), R.color.type_red), 4));
        list.add(new NotificationType(mContext.get().getString(R.string.MISC), mContext.get().getString(R.string.key_MISC), mContext.get().getString(R.string.black), ContextCompat.getColor(mContext.get(), R.color.type_black), 2));
        return list;
    }


    /**
     * Clears all stored data while carrying the FCM token over; the updated flag is set to false
     * before the wipe.
     */
    public void clearCache() {

        boolean isFCMUpdated = false;

        appDataManager.setFCMUpdated(isFCMUpdated);
        // The token is read before clearAll so it can be written back after the wipe.
        String token = appDataManager.getUserFCMToken();

        // keep the FCM token across the wipe
        appDataManager.clearAll();
        appDataManager.setUserFCMToken(token);

    }


    /**
     * Any other AppResponse subtype only clears the loading flag and posts nothing.
     */
    @Override
    protected void onSuccessResponse(AppResponse appResponse) {
        loadingRequest.setValue(false);
        if (appResponse instanceof NotificationResponse) {
            notificationResponseLiveData.setValue((NotificationResponse) appResponse);
        } else if (appResponse instanceof UploadFileResponse) {
            uploadFileLiveData.setValue((UploadFileResponse) appResponse);
        }

    }

    /**
     * The parameter hides the inherited field of the same name, so this.errorMessage is needed to
     * reach the LiveData.
     */
    @Override
    protected void onErrorResponse(String errorMessage) {
        loadingRequest.setValue(false);
        this.errorMessage.setValue(errorMessage);

    }

    /**
     * Each getter returns the MutableLiveData itself, not a read-only LiveData, so observers can
     * also set values on it.
     */
    public MutableLiveData<List<Operator>> getOperatorLiveData() {
        return operatorLiveData;
    }

    public MutableLiveData<NotificationResponse> getNotificationResponseLiveData() {
        return notificationResponseLiveData;
    }

    public MutableLiveData<Boolean> getTakeOverLiveData() {
        return takeOverLiveData;
    }

    public MutableLiveData<Boolean> getCloseNotificationLiveData() {
        return closeNotificationLiveData;
    }

    public MutableLiveData<Boolean> getAcknowledgeLiveData() {
        return acknowledgeLiveData;
    }

    public MutableLiveData<Boolean> getArchiveLiveData() {
        return archiveLiveData;
    }

    public MutableLiveData<UploadFileResponse> getUploadFileLiveData() {
        return uploadFileLiveData;
    }

    public MutableLiveData<List<Nationality>> getNationalitiesLiveData() {
        return nationalitiesLiveData;
    }

    public MutableLiveData<List<Manufacturer>> getManufacturersLiveData() {
        return manufacturersLiveData;
    }
}
