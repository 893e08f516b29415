/*
 * Shows a Google map either to display one given coordinate or to let the user pick one. Which
 * mode runs is fixed in onCreate from the launch extras. With coordinates, the map gets a marker
 * and the camera moves to it. Without them, the map centres on the device's last location and each
 * map tap moves a single marker. The location comes from CoordinatesViewModel through LiveData and
 * may arrive before or after onMapReady, so both orders are handled. Save posts the chosen LatLng
 * on the default EventBus and closes the screen.
 */
package com.fenmefen.dcaa.ui.map;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.MoPermission;
import com.fenmefen.dcaa.utils.AppConstants;

import org.greenrobot.eventbus.EventBus;

public class CoordiantesActivity extends BaseActivity implements OnMapReadyCallback, GoogleMap.OnMapClickListener {


    /**
     * Null until onMapReady. Every path that draws on the map either runs from onMapReady onward
     * or checks this field first.
     */
    private GoogleMap mMap;
    private double latitude, longitude;

    @BindView(R.id.btnSave)
    ImageView btnSave;

    private boolean isShowingCoordinates;

    /**
     * This is the point Save posts. Map taps set it, and so does onShowLocation, so the device
     * location or the given coordinate becomes the default pick.
     */
    LatLng selectedLatLng;

    CoordinatesViewModel viewModel;


    /**
     * Callers that pass coordinates get display mode. onCreate treats missing extras as -1.
     */
    public static void launch(Context context, double lat, double lng) {
        Intent intent = new Intent(context, CoordiantesActivity.class);
        intent.putExtra("latitude", lat);
        intent.putExtra("longitude", lng);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coordiantes);
        ButterKnife.bind(this);


        viewModel = ViewModelProviders.of(this).get(CoordinatesViewModel.class);
        viewModel.getLocationLiveData().observe(this, this::onLocationReceived);

        latitude = getIntent().getDoubleExtra("latitude", -1);
        longitude = getIntent().getDoubleExtra("longitude", -1);


        // Missing extras read as -1, so a launch without coordinates gives false, which is pick
        // mode. A pair such as (24.7, -1) still counts as given, because only one value has to
        // differ from -1.
        isShowingCoordinates = latitude != -1 || longitude != -1;


        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        // Starts the location lookup early, before the map is ready. onMapReady asks again, and
        // onLocationReceived copes with either arrival order.
        if (!isShowingCoordinates && !MoPermission.checkIfDenied(this, viewModel.getPermissionList()[1]))
            viewModel.getLastKnownLocation(this);

        btnSave.setOnClickListener(v -> onSaveClicked());

    }

    private void onSaveClicked() {

        // Without a pick nothing is posted, but the screen still closes.
        if (selectedLatLng != null)
            EventBus.getDefault().post(selectedLatLng);
        finish();
    }

    private void onLocationReceived(Location location) {
        // A location that arrives before onMapReady is kept as the pick, unseen.
        if (mMap != null) {
            mMap.setMyLocationEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(true);

            onShowLocation(location.getLatitude(), location.getLongitude());

        } else
            selectedLatLng = new LatLng(location.getLatitude(), location.getLongitude());

    }

    /**
     * The marker is drawn only in display mode. In pick mode the camera centres without a marker,
     * yet selectedLatLng is still set, so Save returns that location if the user never taps. Zoom
     * level 10 is used in both modes.
     */
    private void onShowLocation(double latitude, double longitude) {
        if (isShowingCoordinates) {
            mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(latitude, longitude)));
        }


        CameraUpdate center =
                CameraUpdateFactory.newLatLngZoom(selectedLatLng = (new LatLng(latitude,
                        longitude)), 10);


        mMap.animateCamera(center);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // The tap listener is attached only in pick mode, so taps in display mode never change the
        // pick.
        if (!isShowingCoordinates) {
            googleMap.setOnMapClickListener(this);
            // Index 1 is ACCESS_FINE_LOCATION, because that is the order getPermissionList
            // returns. Request code LOCATION_REQUEST_CODE must match onRequestPermissionsResult.
            if (!MoPermission.checkIfDenied(this, viewModel.getPermissionList()[1])) {
                viewModel.getLastKnownLocation(this);
            } else
                MoPermission.checkAndRequestGroupPermission(this, viewModel.getPermissionList(),
                        AppConstants.LOCATION_REQUEST_CODE);
        } else
            onShowLocation(latitude, longitude);


        googleMap.getUiSettings().setZoomControlsEnabled(true);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. On a grant the view model repeats the location lookup;
        // on a denial nothing happens here.
        if (requestCode == AppConstants.LOCATION_REQUEST_CODE && grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED)
            viewModel.onLocationPermissionGranted(this);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        selectedLatLng = latLng;
        // Clearing first keeps exactly one marker on the map, replacing the one from the previous
        // tap.
        mMap.clear();
        mMap.addMarker(new MarkerOptions().position(latLng));
    }
}
