/*
 * Supplies data for the first occurrence form screen and publishes every result through LiveData
 * fields that the view observes. showOccurrence fetches one occurrence as a raw response and hands
 * it to the inherited onResponse with a type token; the result then arrives in onSuccessResponse
 * or onErrorResponse. The onsite-record call and the operator, manufacturer and nationality list
 * requests use typed callbacks instead. All of these requests drive the shared loadingRequest
 * flag: it is set true before the call and false in every callback. An HTTP 401 sets userExpired,
 * and other failures post a generic error message. The class also builds picker data from app
 * resources and a fixed list of notification types.
 */
package com.fenmefen.dcaa.ui.occurence.fragments.first;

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
import com.fenmefen.dcaa.data.remote.models.Occurence;
import com.fenmefen.dcaa.data.remote.models.Operator;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;
import com.fenmefen.dcaa.utils.CommonUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OccurrenceFirstViewModel extends BaseViewModel {

    /**
     * Holds the application context weakly. Every string, resource and color lookup in this class
     * goes through get() on this reference.
     */
    private final WeakReference<Context> mContext;
    /**
     * The singleton from AppDataManager.getInstance. It supplies the network services, the stored
     * user data and the cached preferences that clearCache resets.
     */
    AppDataManager appDataManager;
    private MutableLiveData<List<Operator>> operatorLiveData;
    private MutableLiveData<List<Manufacturer>> manufacturersLiveData;
    private MutableLiveData<List<Nationality>> nationalitiesLiveData;
    /**
     * Package-private, unlike its siblings. It is filled only by onSuccessResponse, when the
     * parsed response is an Occurence.
     */
    MutableLiveData<Occurence> occurenceLiveData;
    private MutableLiveData<Occurence> onsiteRecordLiveData;

    public OccurrenceFirstViewModel(Application application) {
        super(application);
        this.mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());
        occurenceLiveData = new MutableLiveData<>();
        onsiteRecordLiveData = new MutableLiveData<>();
        operatorLiveData = new MutableLiveData<>();
        manufacturersLiveData = new MutableLiveData<>();
        nationalitiesLiveData = new MutableLiveData<>();
    }

    /**
     * Sets loading true before enqueueing. Neither callback touches LiveData directly: a response
     * goes to the inherited onResponse with the type token, and a network failure goes there with
     * a null response. Any outcome therefore reaches onSuccessResponse or onErrorResponse below.
     * The catch only covers exceptions thrown while building or enqueueing the call, not anything
     * that happens later in the callbacks.
     */
    public void showOccurrence(int occurence_id) {
        // The anonymous subclass records Occurence as the generic argument, so the base class can
        // parse the raw body into that type.
        final TypeToken responseType = new TypeToken<Occurence>() {
        };

        loadingRequest.setValue(true);
        try {
            appDataManager.getAppServices().showOccurence(occurence_id).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    OccurrenceFirstViewModel.this.onResponse(response, responseType, null);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    OccurrenceFirstViewModel.this.onResponse(null, responseType, null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the current user's id together with the occurrence id. Loading is raised only when it
     * is not already true, which avoids a repeated emission when several requests overlap.
     */
    public void updateOnsiteOccurrence(int occurenceId) {
        try {
            if (!loadingRequest.getValue())
                loadingRequest.setValue(true);

            appDataManager.getAppServices().recordOnsiteOccurrence(getCurrentUserId(),
                    occurenceId).enqueue(new Callback<Occurence>() {
                @Override
                public void onResponse(Call<Occurence> call, Response<Occurence> response) {
                    // Loading is cleared first, so the indicator goes away on every outcome:
                    // success posts the returned Occurence, 401 flags an expired user, and any
                    // other status posts the generic message.
                    loadingRequest.setValue(false);
                    if (response.isSuccessful()) {
                        onsiteRecordLiveData.setValue(response.body());
                    } else if (response.code() == 401) {
                        userExpired.setValue(true);
                    } else {
                        errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<Occurence> call, Throwable t) {
                    loadingRequest.setValue(false);
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same pattern as updateOnsiteOccurrence. On success the whole returned list is
     * posted at once, replacing the previous value.
     */
    public void getOperators() {
        try {
            if (!loadingRequest.getValue())
                loadingRequest.setValue(true);

            appDataManager.getAppServices().getOperators().enqueue(new Callback<List<Operator>>() {
                @Override
                public void onResponse(Call<List<Operator>> call, Response<List<Operator>> response) {
                    loadingRequest.setValue(false);
                    if (response.isSuccessful()) {
                        operatorLiveData.setValue(response.body());
                    } else if (response.code() == 401) {
                        userExpired.setValue(true);
                    } else {
                        errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<List<Operator>> call, Throwable t) {
                    loadingRequest.setValue(false);
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success the returned list goes to manufacturersLiveData.
     */
    public void getManufacturers() {
        try {
            if (!loadingRequest.getValue())
                loadingRequest.setValue(true);

            appDataManager.getAppServices().getManufacturers().enqueue(new Callback<List<Manufacturer>>() {
                @Override
                public void onResponse(Call<List<Manufacturer>> call, Response<List<Manufacturer>> response) {
                    loadingRequest.setValue(false);
                    // Unlike the operators request, a non-401 HTTP error here only clears loading
                    // and posts no error message. Only a network failure in onFailure reports
                    // something_went_wrong.
                    if (response.isSuccessful())
                        manufacturersLiveData.setValue(response.body());
                    else {
                        if (response.code() == 401) {
                            userExpired.setValue(true);
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<Manufacturer>> call, Throwable t) {
                    loadingRequest.setValue(false);
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles its results exactly as getManufacturers does: a non-401 HTTP status clears loading
     * without posting an error.
     */
    public void getNationalities() {
        try {
            if (!loadingRequest.getValue())
                loadingRequest.setValue(true);

            appDataManager.getAppServices().getNationalities().enqueue(new Callback<List<Nationality>>() {
                @Override
                public void onResponse(Call<List<Nationality>> call, Response<List<Nationality>> response) {
                    loadingRequest.setValue(false);

                    if (response.isSuccessful())
                        nationalitiesLiveData.setValue(response.body());
                    else {
                        if (response.code() == 401) {
                            userExpired.setValue(true);
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<Nationality>> call, Throwable t) {
                    loadingRequest.setValue(false);
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns a fixed-size list backed by the array from resources. Its order is the resource
     * array's order, and adding or removing entries throws.
     */
    public List<String> getNotificationsTypeList() {
        return Arrays.asList(mContext.get().getResources().getStringArray(R.array.notification_types));
    }

    /**
     * Like getNotificationsTypeList, but reads the flight_status array.
     */
    public List<String> getFlightStatusList() {
        return Arrays.asList(mContext.get().getResources().getStringArray(R.array.flight_status));
    }


    /**
     * Reads the stored user through CommonUtils and returns that user's id. It is used as the
     * first argument of the onsite-record request.
     */
    public Integer getCurrentUserId() {
        return CommonUtils.getInstance().getCurrentUser(appDataManager).getUserID();
    }

    /**
     * Builds 15 entries in a fixed order, each from a display string, a key string, a color name,
     * a resolved color value and an int. Index 0 is the CHOOSE placeholder: it has an empty color
     * name, black, and 0. Then come three green entries with 1, seven orange entries with 3, three
     * red entries with 4, and a final MISC entry in black with 2. Callers that rely on positions
     * depend on this insertion order.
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
     * Clears loading on any success. Only an Occurence is posted; any other AppResponse subtype is
     * ignored here.
     */
    @Override
    protected void onSuccessResponse(AppResponse appResponse) {
        loadingRequest.setValue(false);
        if (appResponse instanceof Occurence)
            occurenceLiveData.setValue((Occurence) appResponse);
    }

    /**
     * Receives the error text from the base class's handling and posts it unchanged, after
     * clearing loading.
     */
    @Override
    protected void onErrorResponse(String error) {
        loadingRequest.setValue(false);
        errorMessage.setValue(error);
    }

    /**
     * The getters return the mutable LiveData objects themselves, so observers and any code
     * holding them share the same instances the callbacks write to.
     */
    public MutableLiveData<Occurence> getOccurenceLiveData() {
        return occurenceLiveData;
    }


    public MutableLiveData<List<Operator>> getOperatorLiveData() {
        return operatorLiveData;
    }


    public MutableLiveData<List<Manufacturer>> getManufacturersLiveData() {
        return manufacturersLiveData;
    }


    public MutableLiveData<List<Nationality>> getNationalitiesLiveData() {
        return nationalitiesLiveData;
    }

    public MutableLiveData<Occurence> getOnsiteRecordLiveData() {
        return onsiteRecordLiveData;
    }

    /**
     * Sets the FCM-updated flag to false, then reads the saved FCM token before clearAll and
     * writes it back afterwards. Because of that order, the token survives the wipe of everything
     * else that clearAll removes.
     */
    public void clearCache() {
        appDataManager.setFCMUpdated(false);
        String savedFCMToken = appDataManager.getUserFCMToken();
        appDataManager.clearAll();
        appDataManager.setUserFCMToken(savedFCMToken);
    }
}
