/*
 * Base screen that every activity extending it inherits. In onCreate it asks Play services to
 * update the security provider, blocks screenshots, subscribes to EventBus and registers a
 * connectivity receiver; onDestroy undoes the last two. When the network comes back, it replays a
 * stored list of occurrences. For each one it uploads that occurrence's pending image files one at
 * a time, then sends the occurrence to the server. Each step starts the next from its Retrofit
 * callback, and the indexes and isSyncRunning flag are shared across that chain. The stored list
 * is deleted only after every occurrence is accepted.
 */
package com.fenmefen.dcaa.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.security.ProviderInstaller;
import com.google.gson.Gson;
import com.fenmefen.dcaa.data.fcm.FCMContainer;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.Occurence;
import com.fenmefen.dcaa.data.remote.response.UploadFileResponse;
import com.fenmefen.dcaa.helper.containers.OccurrenceListToUploadContainer;
import com.fenmefen.dcaa.utils.AppConstants;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import st.lowlevel.storo.Storo;

public class BaseActivity extends AppCompatActivity implements ProviderInstaller.ProviderInstallListener {


    /**
     * Set in onCreate; the upload calls and the FCM token handler depend on it.
     */
    AppDataManager appDataManager;
    /**
     * Request code to use when launching the resolution activity
     */
    private static final int ERROR_DIALOG_REQUEST_CODE = 1;

    /**
     * Set only when the Play services error dialog returns, and read and cleared in onPostResume.
     */
    private boolean retryProviderInstall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProviderInstaller.installIfNeededAsync(this, this);

        //Block screenshots and screen recording of the window content
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);


        // Must come before the receiver is registered, because a connectivity event reaches the
        // upload code, which uses this manager.
        appDataManager = AppDataManager.getInstance(this);

        // Needed for onMessageEvent to receive FCMContainer events; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        //Register the listener of the network events
        registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Loaded from storage each time a sync starts. occurrenceIndexToUpload points into it, and
     * imagesUploadIndex points into filesToUploadWhenInternetStatusOn for the current occurrence.
     */
    private List<Occurence> occurrenceList;
    private List<String> filesToUploadWhenInternetStatusOn;
    int occurrenceIndexToUpload = 0;
    int imagesUploadIndex = 0;
    /**
     * Guards against a second connectivity event starting a parallel chain. Every path that ends
     * the chain, by success or failure, must reset it to false.
     */
    private boolean isSyncRunning = false;

    /**
     * Copied from the stored container and used to choose the update or archive call for each
     * occurrence.
     */
    int userType;

    private BroadcastReceiver networkStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Connectivity broadcasts also arrive when the network drops, so only a connected
            // state starts a sync.
            if (NetworkUtils.isNetworkConnected(BaseActivity.this)) {
                onNetworkBecomeOn();
            }
        }
    };

    private synchronized void onNetworkBecomeOn() {
        // Does nothing while a chain is running or when nothing is stored. An empty stored list
        // also leaves the flag false.
        if (!isSyncRunning && Storo.contains("occurrence_list_upload")) {
            OccurrenceListToUploadContainer occurrenceListToUploadContainer = Storo.get("occurrence_list_upload", OccurrenceListToUploadContainer.class).execute();
            occurrenceList = occurrenceListToUploadContainer.getOccurrenceList();
            userType = occurrenceListToUploadContainer.getUserType();
            if (occurrenceList != null && occurrenceList.size() > 0) {
                // Always restarts from the first stored occurrence, because the stored list is not
                // trimmed as items succeed.
                occurrenceIndexToUpload = 0;
                isSyncRunning = true;
                syncOccurrence(occurrenceList.get(occurrenceIndexToUpload));
            }
        }
    }


    /**
     * With no pending files, the occurrence is sent right away. Otherwise, the first file is
     * uploaded and the callback walks through the rest.
     */
    private void syncOccurrence(Occurence occurrence) {
        filesToUploadWhenInternetStatusOn = occurrence.getFilesToUploadWhenInternetStatusOn();
        if (filesToUploadWhenInternetStatusOn != null && filesToUploadWhenInternetStatusOn.size() > 0) {
            imagesUploadIndex = 0;
            File file = new File(filesToUploadWhenInternetStatusOn.get(imagesUploadIndex));
            uploadImage(file);
        } else {
            uploadNextOccurrence();
        }
    }

    private void uploadImage(File file) {
        // The server-side name is built from the current time and always ends in .jpg, whatever
        // the local file's extension.
        String newFileName = "DCAA" + System.currentTimeMillis() + ".jpg";


        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        builder.addFormDataPart("AttachmentFileValue", newFileName, RequestBody.create(MediaType.parse("multipart/form-data"), file));
        // The user id comes from the current user and is sent as text, e.g. 42 becomes "42".
        builder.addFormDataPart("UserID", null, RequestBody.create(MediaType.parse("multipart/form-data"), getCurrentUserId() + ""));
        builder.addFormDataPart("LinkedType", null, RequestBody.create(MediaType.parse("text/plain"), "0"));
        // Sends the extension with its dot, e.g. "/x/photo.png" gives ".png", or an empty type for
        // a path with no dot.
        int dotIndex = file.getPath().lastIndexOf(".");
        builder.addFormDataPart("AttachmentFileType", null, RequestBody.create(MediaType.parse("text/plain"), dotIndex >= 0 ? file.getPath().substring(dotIndex) : ""));
        builder.addFormDataPart("AttachmentName", null, RequestBody.create(MediaType.parse("text/plain"), newFileName));
        builder.addFormDataPart("Field", null, RequestBody.create(MediaType.parse("text/plain"), "FlightDetails"));
        builder.addFormDataPart("mimeType", null, RequestBody.create(MediaType.parse("text/plain"), "image/jpg"));

        MultipartBody multipartBody = builder.build();

        appDataManager.getAppServices().addAttachment("https://uploads.example/MServices/UploadFile", multipartBody)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        // Any HTTP response, including an error status, moves on to the next file.
                        // Only a transport failure ends the chain. An uploaded file joins the
                        // report the way the online path adds its images.
                        if (response.isSuccessful() && response.body() != null) {
                            try {
                                Occurence o = occurrenceList.get(occurrenceIndexToUpload);
                                UploadFileResponse uploaded = new Gson().fromJson(response.body().string(), UploadFileResponse.class);
                                // String.replace acts on every "</p>", so an image tag is placed
                                // before each closing paragraph tag. For fID 7, "<p>a</p>" becomes
                                // "<p>a <img src=.../ViewImage/7 ...></p>". This edits the
                                // in-memory occurrence that is sent afterwards.
                                o.setFFlightDetailsDeparture(o.getFFlightDetailsDeparture().replace("</p>", " <img  src=\"Attachments/ViewImage/"
                                        + uploaded.getfID() + "\" height=\"533\" width=\"800\" </img></p>"));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // Advances to the next file of the same occurrence. After the last file,
                        // the occurrence itself is sent.
                        imagesUploadIndex++;
                        if (imagesUploadIndex < filesToUploadWhenInternetStatusOn.size()) {
                            File file = new File(filesToUploadWhenInternetStatusOn.get(imagesUploadIndex));
                            uploadImage(file);
                        } else {
                            uploadNextOccurrence();
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.d("uploadstatus", "failed");
                        // Clearing the flag lets a later connectivity event retry. That retry
                        // restarts from the first stored occurrence.
                        isSyncRunning = false;
                    }
                });

    }

    private void uploadNextOccurrence() {
        if (occurrenceIndexToUpload < occurrenceList.size()) {
            Occurence occurrence = occurrenceList.get(occurrenceIndexToUpload);
            // Duty users update the occurrence and head users archive it. Any other type stops the
            // chain without sending anything.
            if (userType == AppConstants.USER_DUTY_TYPE) {
                try {
                    appDataManager.getAppServices().updateOccurrence(occurrence).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            // A non-success status stops the chain here, unlike file uploads,
                            // which carry on after an error status.
                            if (response.isSuccessful()) {
                                onOccurrenceUpdated();
                            } else {
                                isSyncRunning = false;
                            }

                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            isSyncRunning = false;
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    isSyncRunning = false;
                }
            } else if (userType == AppConstants.USER_HEAD_TYPE) {
                try {
                    appDataManager.getAppServices().archiveOccurrence(occurrence).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.isSuccessful()) {
                                onOccurrenceUpdated();
                            } else {
                                isSyncRunning = false;
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            isSyncRunning = false;
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    isSyncRunning = false;
                }
            } else {
                isSyncRunning = false;
            }


        }
    }

    private void onOccurrenceUpdated() {
        imagesUploadIndex = 0;
        // Example: with two occurrences, the first success moves the index to 1 and syncs it. The
        // second moves the index to 2, which equals the size, so storage is cleared.
        occurrenceIndexToUpload++;
        if (occurrenceIndexToUpload < occurrenceList.size()) {
            syncOccurrence(occurrenceList.get(occurrenceIndexToUpload));
        } else {
            // The stored list is removed only here, after every occurrence has been accepted.
            Storo.delete("occurrence_list_upload");
            isSyncRunning = false;
        }
    }

    public Integer getCurrentUserId() {
        // Read fresh on each call from the user held by the data manager; used as the UserID form
        // field.
        return CommonUtils.getInstance().getCurrentUser(appDataManager).getUserID();
    }


    public void hideSystemUI() {

        // Enables regular immersive mode.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context is passed through LocaleHelper.onAttach before the activity attaches it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Runs on the main thread when an FCMContainer is posted, and saves the token through the data
     * manager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FCMContainer event) {
        String fcmToken = event.getFcmToken();

        appDataManager.setUserFCMToken(fcmToken);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. Unregistering a receiver that was never
        // registered throws, so the two must stay together.
        unregisterReceiver(networkStateReceiver);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onProviderInstalled() {

    }

    @Override
    public void onProviderInstallFailed(int errorCode, Intent intent) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        if (availability.isUserResolvableError(errorCode)) {
            // Recoverable error. Show a dialog prompting the user to
            // install/update/enable Google Play services.
            availability.showErrorDialogFragment(
                    this,
                    errorCode,
                    ERROR_DIALOG_REQUEST_CODE,
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            // The user chose not to take the recovery action
                            onProviderInstallerNotAvailable();
                        }
                    });
        } else {
            // Google Play services is not available.
            onProviderInstallerNotAvailable();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Play services error dialog's result triggers a retry.
        if (requestCode == ERROR_DIALOG_REQUEST_CODE) {
            // Set a flag so the installation is retried in onPostResume.
            retryProviderInstall = true;
        }
    }

    /**
     * On resume, check to see if we flagged that we need to reinstall the
     * provider.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (retryProviderInstall) {
            // The install is retried here rather than in onActivityResult, after the activity has
            // fully resumed.
            ProviderInstaller.installIfNeededAsync(this, this);
        }
        // Cleared each time, so one dialog result causes at most one retry.
        retryProviderInstall = false;
    }

    private void onProviderInstallerNotAvailable() {
    }
}
