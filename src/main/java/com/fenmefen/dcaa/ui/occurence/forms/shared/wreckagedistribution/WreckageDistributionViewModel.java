/*
 * Loads the data for the wreckage distribution map: the wreckage pin list for one occurrence,
 * fetched over Retrofit, and the device's current location, each published through its own
 * LiveData. Loading, error and session-expired states go out through the loadingRequest,
 * errorMessage and userExpired LiveData fields from BaseViewModel. To find the location, it first
 * takes the most accurate cached fix from the LocationManager providers. Only when none exists
 * does it ask the fused location client. onLocationPermissionGranted is the shown entry point for
 * the location lookup once the permissions from getPermissionList are granted.
 */
package com.fenmefen.dcaa.ui.occurence.forms.shared.wreckagedistribution;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.WreckagePinMap;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WreckageDistributionViewModel extends BaseViewModel {

   MutableLiveData<Location> locationLiveData;
   MutableLiveData<List<WreckagePinMap>> wreckageListLiveData;

    /**
     * The application context is held through a WeakReference, and onFailure reads it with get()
     * when it builds the error text.
     */
    private final WeakReference<Context> mContext;

    AppDataManager appDataManager;

    public WreckageDistributionViewModel(@NonNull Application application) {
        super(application);
        // The application context is used, not the caller's activity, so the view model never
        // keeps an activity alive.
        mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());
        locationLiveData = new MutableLiveData<>();
        wreckageListLiveData = new MutableLiveData<>();
    }

    public void getWreckageList(int occurrenceId) {
        // The loading flag is raised before the request is queued, and both callbacks clear it, so
        // the spinner closes on success, on an error status and on a network failure.
        loadingRequest.setValue(true);
        appDataManager.getAppServices().getWreckageMapList(occurrenceId).enqueue(new Callback<List<WreckagePinMap>>() {
            @Override
            public void onResponse(Call<List<WreckagePinMap>> call, Response<List<WreckagePinMap>> response) {
                loadingRequest.setValue(false);
                if (response.isSuccessful()) {
                    wreckageListLiveData.setValue(response.body());
                } else if (response.code() == 401) {
                    userExpired.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<List<WreckagePinMap>> call, Throwable t) {
                loadingRequest.setValue(false);
                // onFailure covers transport and conversion failures; they all show the same
                // generic string.
                errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
            }
        });
    }

    @Override
    protected void onErrorResponse(String error) {

    }

    @Override
    protected void onSuccessResponse(AppResponse response) {

    }

    /**
     * The permission lint check is suppressed, so the caller must already hold a location
     * permission before calling this.
     */
    @SuppressLint("MissingPermission")
    public void getLastKnownLocation(WreckageDistributionActivity activity) {
        LocationManager mLocationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (mLocationManager != null) {
            // A cached provider fix ends the lookup at once, and the fused client is never
            // queried.
            Location location = getLastKnownLocations(mLocationManager);
            if (location != null) {
                locationLiveData.setValue(location);
                return;
            }

            // No cached provider location, fall back to the fused provider
            FusedLocationProviderClient locationProviderClient = LocationServices.getFusedLocationProviderClient(activity);
            locationProviderClient.getLastLocation()
                    .addOnSuccessListener(new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            // The fused client can return null when it has no last fix; the
                            // LiveData is then left untouched. A failure is only printed, so
                            // observers get no signal either way.
                            if (location != null) {
                                locationLiveData.setValue(location);
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            e.printStackTrace();
                        }
                    });
        }
    }

    /**
     * getProviders(false) lists disabled providers as well. The fix with the smallest getAccuracy
     * radius wins: gps at 12 m beats network at 40 m. The method returns null when no provider has
     * a cached fix.
     */
    private static Location getLastKnownLocations(LocationManager lm) {
       Location bestLocation = null;
       for (String provider : lm.getProviders(false)) {
           Location l = lm.getLastKnownLocation(provider);
           if (l == null)
               continue;
           if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy())
               bestLocation = l;
       }
       return bestLocation;
    }

    public String[] getPermissionList() {
        // Both coarse and fine location are requested together.
        return new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    }

    public void onLocationPermissionGranted(WreckageDistributionActivity activity) {
        getLastKnownLocation(activity);
    }

    public MutableLiveData<Location> getLocationLiveData() {
        return locationLiveData;
    }

    public MutableLiveData<List<WreckagePinMap>> getWreckageListLiveData() {
        return wreckageListLiveData;
    }
}
