/*
 * Supplies the device location for CoordiantesActivity through one LiveData. It first takes the
 * most accurate last-known fix across LocationManager's providers. Only when no provider has a fix
 * does it ask the fused location provider for its last location. A null or failed result publishes
 * nothing. It also defines the location permission pair the activity checks and requests, and
 * repeats the lookup once permission is granted.
 */
package com.fenmefen.dcaa.ui.map;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;

import java.util.List;

public class CoordinatesViewModel extends BaseViewModel {

    /**
     * Values are written with setValue, so writes must happen on the main thread. The fused
     * success listener runs there by default.
     */
    MutableLiveData<Location> locationLiveData = new MutableLiveData<>();

    public CoordinatesViewModel(@NonNull Application application) {
        super(application);
    }


    public void getLastKnownLocation(CoordiantesActivity context) {
        LocationManager
                mLocationManager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);

        // If the system service is unavailable, the call returns without publishing anything.
        if (mLocationManager != null) {
            Location location = getLastKnownLocations(mLocationManager);
            if (location != null)
                locationLiveData.setValue(location);
            else
                LocationServices.getFusedLocationProviderClient(context)
                        .getLastLocation()
                        .addOnSuccessListener(
                                new OnSuccessListener<Location>() {
                                    @Override
                                    public void onSuccess(Location location) {
                                        if (location != null) {
                                            locationLiveData.setValue(location);
                                        }
                                    }
                                })
                        .addOnFailureListener(
                                new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {

                                        e.printStackTrace();
                                    }
                                });


        }

    }

    private static Location getLastKnownLocations(LocationManager mLocationManager) {

        // Passing false includes disabled providers, so their cached fixes are considered too.
        List<String> providers = mLocationManager.getProviders(false);

        Location bestLocation = null;
        for (String provider : providers) {
            Location l = mLocationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // A smaller accuracy value is a tighter radius. For example, with gps at 12 m and
            // network at 40 m, gps wins. On a tie the earlier provider is kept.
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }

    public String[] getPermissionList() {
        // Order matters, because the activity reads index 1 as the fine permission. Each call
        // returns a new array.
        return new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
    }

    public void onLocationPermissionGranted(CoordiantesActivity context) {
        // Retries the same lookup now that permission is available.
        getLastKnownLocation(context);
    }

    public void onLocationPermissionDenied() {
    }

    public MutableLiveData<Location> getLocationLiveData() {
        return locationLiveData;
    }

    @Override
    protected void onSuccessResponse(AppResponse appResponse) {

    }

    @Override
    protected void onErrorResponse(String message) {

    }
}
