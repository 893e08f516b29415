/*
 * Shows an occurrence's wreckage pins on a hybrid map and lets the user measure the distance
 * between two of them. The view model delivers the pin list, loading state, errors and device
 * location through LiveData, and the list is drawn once both it and the map are ready. Tapping
 * empty map opens WreckageDropPinActivity for a new pin; tapping a marker opens
 * MarkerBottomSheetFragment, whose A and B choices come back as WreckagePinHelper events that
 * border the tapped marker green or yellow. Once both points are set, the distance goes to
 * DistanceBottomSheetFragment, whose reset events make the map redraw its plain markers.
 */
package com.fenmefen.dcaa.ui.occurence.forms.shared.wreckagedistribution;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.CheckList;
import com.fenmefen.dcaa.data.remote.models.WreckagePinMap;
import com.fenmefen.dcaa.helper.MoPermission;
import com.fenmefen.dcaa.helper.WreckagePinHelper;
import com.fenmefen.dcaa.ui.occurence.forms.shared.droppin.WreckageDropPinActivity;
import com.fenmefen.dcaa.utils.AppConstants;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WreckageDistributionActivity extends FragmentActivity implements OnMapReadyCallback,
        GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener {
    @BindView(R.id.parent)
    LinearLayout parent;
    WreckageDistributionViewModel viewModel;
    LoadingProgressBar loadingProgressBar;

    /**
     * Null until onMapReady. onWreckageListReceived waits for it, while setupMarkers and
     * onMessageEvent use it directly.
     */
    private GoogleMap mMap;
    /**
     * Copy of the last list the view model delivered, matched against marker tags in
     * onMarkerClick. It is never null after onCreate.
     */
    private List<WreckagePinMap> wreckageList;
    int occurrenceId;
    int checkListId;
    CheckList checkList;
    /**
     * Marker tapped last. The A or B event that follows re-icons this marker, so it must be set
     * before either sheet choice arrives.
     */
    private Marker selectedMarker;
    /**
     * Marker currently bordered as point A, kept so that a new A choice can restore its plain
     * icon. It is set and cleared together with wreckagePinMapPointA.
     */
    private Marker markerA = null;
    /**
     * Chosen points. Once both are non-null, the distance is shown and both go back to null.
     */
    private WreckagePinMap wreckagePinMapPointA;
    private WreckagePinMap wreckagePinMapPointB;
    /**
     * Last location from the view model, used to centre the map when there are no pins.
     */
    private Location myLocation=null;

    public static void launch(Context context, CheckList checkList, int checkListId, int occurrenceId) {

        Intent i = new Intent(context, WreckageDistributionActivity.class);
        // These extra keys must match the ones read in onCreate. A missing int extra reads back as
        // -1.
        i.putExtra("occurence_id", occurrenceId);
        i.putExtra("checklist", checkList);
        i.putExtra("checklist_id", checkListId);

        context.startActivity(i);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wreckage_distribution);
        ButterKnife.bind(this);
        wreckageList = new ArrayList<>();
        occurrenceId = getIntent().getIntExtra("occurence_id", -1);
        checkListId = getIntent().getIntExtra("checklist_id", -1);
        checkList = (CheckList) getIntent().getSerializableExtra("checklist");

        loadingProgressBar = new LoadingProgressBar();
        viewModel = ViewModelProviders.of(this).get(WreckageDistributionViewModel.class);

        // Observers are set up before the map is requested, so a list that arrives before
        // onMapReady is kept in wreckageList and drawn there.
        viewModel.getLoadingRequest().observe(this, aBoolean -> onLoadingStatusChanged(aBoolean));
        viewModel.getErrorMessage().observe(this, s -> onErrorReceived(s));
        viewModel.getWreckageListLiveData().observe(this, checkLists -> onWreckageListReceived(checkLists));
        viewModel.getLocationLiveData().observe(this, location -> onLocationReceived(location));

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        // Registered for the whole activity lifetime and unregistered in onDestroy. The guard
        // avoids the error EventBus raises on a second registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

    }

    /**
     * The list is always replaced, and the map is cleared and redrawn once the map is ready.
     */
    private void onWreckageListReceived(List<WreckagePinMap> wreckagePinMapList) {
        wreckageList.clear();
        wreckageList.addAll(wreckagePinMapList);
        if (mMap != null) {
            mMap.clear();
            setupMarkers();

        }


    }

    /**
     * Adds one marker per pin by parsing "lat,lng" strings: "24.45,54.38" splits at index 5 into
     * 24.45 and 54.38. It then zooms to the last pin in the list, or to the known device location
     * when the list is empty. Every caller runs only after mMap is set.
     */
    private void setupMarkers() {
        for (int i = 0; i < wreckageList.size(); i++) {

            WreckagePinMap wreckagePinMap = wreckageList.get(i);

            String coordinates = wreckagePinMap.getCoordinates();
            // Holds the pin's icon key, such as "wm-plane", which getMarkerIcon maps to a
            // resource.
            String pinTitle = wreckagePinMap.getPinIcon();

            double Latitude = Double.parseDouble(coordinates.substring(0, coordinates.indexOf(",")));
            double Longitude = Double.parseDouble(coordinates.substring(coordinates.indexOf(",") + 1));

            Marker marker = mMap.addMarker(new MarkerOptions().position(new LatLng(Latitude, Longitude))
                    .icon(getMarkerIcon(pinTitle)));

            // The tag links the marker back to its wreckage entry
            marker.setTag(wreckagePinMap.getWreckageMapID());

        }
        if (mMap != null) {
            if (wreckageList.size() > 0) {
                String coordinates = wreckageList.get(wreckageList.size() - 1).getCoordinates();

                double latitude = Double.parseDouble(coordinates.substring(0, coordinates.indexOf(",")));
                double longitude = Double.parseDouble(coordinates.substring(coordinates.indexOf(",") + 1));

                zoomToLocation(latitude, longitude);
            } else {
                if (myLocation != null)
                    zoomToLocation(myLocation.getLatitude(), myLocation.getLongitude());

            }
        }
    }

    private void zoomToLocation(double Latitude, double Longitude) {
        // Zoom level 12 is used for every target, both pins and device location.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(Latitude, Longitude), 12f);
        mMap.animateCamera(cameraUpdate);
    }

    /**
     * Maps the five known icon keys to marker resources. Any other key leaves the result null.
     */
    private BitmapDescriptor getMarkerIcon(String pinTitle) {
        BitmapDescriptor result = null;

        switch (pinTitle) {
            case "wm-default":

                result = BitmapDescriptorFactory.fromResource(R.mipmap.icon1);
                break;

            case "wm-drone":

                result = BitmapDescriptorFactory.fromResource(R.mipmap.icon4);
                break;

            case "wm-passenger":

                result = BitmapDescriptorFactory.fromResource(R.mipmap.icon5);
                break;

            case "wm-plane":

                result = BitmapDescriptorFactory.fromResource(R.mipmap.icon3);
                break;

            case "wm-truck":

                result = BitmapDescriptorFactory.fromResource(R.mipmap.icon2);
                break;

        }

        return result;
    }

    /**
     * Uses the same key-to-resource table as getMarkerIcon but decodes to a Bitmap, so
     * onMessageEvent can draw a border before wrapping it as an icon. The two switches must be
     * changed together.
     */
    private Bitmap getMarkerBitmap(String pinTitle) {

        Bitmap result = null;

        switch (pinTitle) {
            case "wm-default":

                result = BitmapFactory.decodeResource(getResources(), R.mipmap.icon1);
                break;

            case "wm-drone":

                result = BitmapFactory.decodeResource(getResources(), R.mipmap.icon4);
                break;

            case "wm-passenger":

                result = BitmapFactory.decodeResource(getResources(), R.mipmap.icon5);
                break;

            case "wm-plane":

                result = BitmapFactory.decodeResource(getResources(), R.mipmap.icon3);
                break;

            case "wm-truck":

                result = BitmapFactory.decodeResource(getResources(), R.mipmap.icon2);
                break;

        }

        return result;

    }

    private void onErrorReceived(String msg) {
        CommonUtils.showSnackBar(parent, msg);
    }

    /**
     * true shows the progress dialog fragment. false dismisses it while allowing state loss, so a
     * dismissal after onSaveInstanceState does not throw.
     */
    private void onLoadingStatusChanged(Boolean aBoolean) {
        if (aBoolean) {
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        } else {
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume, so the pins reload when the user comes back from
        // WreckageDropPinActivity after adding or editing one.
        viewModel.getWreckageList(occurrenceId);

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);

        mMap.setOnMarkerClickListener(this);
        mMap.setOnMapClickListener(this);
        // Draws any list that arrived before the map was ready.
        setupMarkers();

        // Location layers are turned on only if entry 1 of the permission list is not denied.
        // Otherwise the group is requested with code LOCATION_REQUEST_CODE, which onRequestPermissionsResult
        // handles.
        if (!MoPermission.checkIfDenied(this, viewModel.getPermissionList()[1])) {
            mMap.setMyLocationEnabled(true);
            mMap.getUiSettings().setZoomControlsEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(true);
            viewModel.getLastKnownLocation(this);
        } else
            MoPermission.checkAndRequestGroupPermission(this, viewModel.getPermissionList(), AppConstants.LOCATION_REQUEST_CODE);

    }

    private void onLocationReceived(Location location) {
        myLocation = location;
        Log.d("myLocation",myLocation.getLatitude()+","+myLocation.getLongitude());

        // Only an empty pin list moves the camera to the device. With pins, setupMarkers has
        // already centred on the last pin.
        if (wreckageList!=null && wreckageList.size() == 0) {
            zoomToLocation(myLocation.getLatitude(), myLocation.getLongitude());
            mMap.setMyLocationEnabled(true);
            mMap.getUiSettings().setZoomControlsEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(true);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // LOCATION_REQUEST_CODE matches the request in onMapReady. Only the first result is checked.
        if (requestCode == AppConstants.LOCATION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.onLocationPermissionGranted(this);
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {

        // Passes no pin, only the tapped coordinates, unlike the edit path in
        // MarkerBottomSheetFragment, which passes the existing pin.
        WreckageDropPinActivity.launch(this, null, checkList, checkListId, latLng.latitude, latLng.longitude, occurrenceId);

    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        selectedMarker = marker;

        // The tag was set from getWreckageMapID in setupMarkers, and the cast unboxes it to int.
        int markerTagId = (int) marker.getTag();

        // Every entry with a matching id opens a sheet, so duplicate ids would open one sheet
        // each.
        for (int i = 0; i < wreckageList.size(); i++) {
            if (markerTagId == wreckageList.get(i).getWreckageMapID()) {
                showMarkerBottomSheet(wreckageList.get(i));
            }
        }

        // Returning false keeps the map's default marker handling, which centres the camera on the
        // marker and opens its info window if it has one.
        return false;
    }

    private void showMarkerBottomSheet(WreckagePinMap wreckageName) {
        MarkerBottomSheetFragment bottomSheetFragment = new MarkerBottomSheetFragment(wreckageName, checkList, checkListId);
        // The new fragment has no tag yet, so it is shown with a null tag.
        bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
    }

    /**
     * With EventBus's default thread mode this runs on the posting thread, which here is a sheet's
     * click or cancel handler.
     */
    @Subscribe
    public void onMessageEvent(WreckagePinHelper wreckageTagHelper) {
        BitmapDescriptor icon;
        Bitmap bitmap;
        // A null pin resets the map to its plain markers
        if (wreckageTagHelper.getWreckagePinMap() == null) {
            mMap.clear();
            setupMarkers();
        } else {
            // Tags other than "A" and "B" change no icon but still reach the distance check.
            if (wreckageTagHelper.getTag().equals("A")) {

                // Restore the previous point A marker to its plain icon
                if (markerA != null) {
                    bitmap = getMarkerBitmap(wreckagePinMapPointA.getPinIcon());
                    icon = BitmapDescriptorFactory.fromBitmap(bitmap);
                    markerA.setIcon(icon);
                }

                wreckagePinMapPointA = wreckageTagHelper.getWreckagePinMap();
                bitmap = getMarkerBitmap(wreckagePinMapPointA.getPinIcon());
                bitmap = addMarkerBorder(bitmap, ContextCompat.getColor(this, R.color.green));
                icon = BitmapDescriptorFactory.fromBitmap(bitmap);

                // The border goes on selectedMarker, the marker tapped before the sheet opened,
                // not on a marker looked up from the event's pin.
                selectedMarker.setIcon(icon);
                markerA = selectedMarker;

            } else if (wreckageTagHelper.getTag().equals("B")) {
                wreckagePinMapPointB = wreckageTagHelper.getWreckagePinMap();
                bitmap = getMarkerBitmap(wreckagePinMapPointB.getPinIcon());
                bitmap = addMarkerBorder(bitmap, ContextCompat.getColor(this, R.color.yellow));
                icon = BitmapDescriptorFactory.fromBitmap(bitmap);

                selectedMarker.setIcon(icon);

            }

            // Choosing A and then B on two pins triggers the measurement on the B event. The
            // bordered icons stay until the distance sheet's reset events redraw the map.
            if (wreckagePinMapPointA != null && wreckagePinMapPointB != null) {
                double latitudePointA = Double.parseDouble(wreckagePinMapPointA.getCoordinates().substring(0, wreckagePinMapPointA.getCoordinates().indexOf(",")));
                double longitudePointA = Double.parseDouble(wreckagePinMapPointA.getCoordinates().substring(wreckagePinMapPointA.getCoordinates().indexOf(",") + 1));

                double latitudePointB = Double.parseDouble(wreckagePinMapPointB.getCoordinates().substring(0, wreckagePinMapPointB.getCoordinates().indexOf(",")));
                double longitudePointB = Double.parseDouble(wreckagePinMapPointB.getCoordinates().substring(wreckagePinMapPointB.getCoordinates().indexOf(",") + 1));

                Location locationA = new Location("PointA");
                locationA.setLatitude(latitudePointA);
                locationA.setLongitude(longitudePointA);

                Location locationB = new Location("PointB");
                locationB.setLatitude(latitudePointB);
                locationB.setLongitude(longitudePointB);

                // distanceTo gives the approximate distance in metres over the WGS84 ellipsoid.
                float distance = locationA.distanceTo(locationB);

                showDistanceBottomSheet(distance);

                // Clearing all three lets the next A or B choice start a new pair. markerA is
                // cleared together with its pin, so the restore step in the A branch always has a
                // pin to read.
                wreckagePinMapPointA = null;
                wreckagePinMapPointB = null;
                markerA = null;

            }

        }
    }

    private void showDistanceBottomSheet(float distance) {

        DistanceBottomSheetFragment bottomSheetFragment = new DistanceBottomSheetFragment(distance);
        bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());

    }

    /**
     * Copies the icon into a mutable ARGB_8888 bitmap and strokes a 20 px circle on it with
     * SRC_IN, so the colour lands only where the icon already has pixels. The stroke is centred on
     * radius width/2 + 0.1, so only its inner half falls inside the bitmap: for a 96 px icon the
     * ring covers about 38 to 48 px from the centre.
     */
    private Bitmap addMarkerBorder(Bitmap bmp, int color) {
        Bitmap dest = bmp.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(dest);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);

        canvas.drawARGB(0, 0, 0, 0);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(20);
        paint.setColor(color);
        canvas.drawCircle(dest.getWidth() / 2 + 0.7f, dest.getHeight() / 2 + 0.7f, dest.getWidth() / 2 + 0.1f, paint);
        return dest;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreate. Without it, the bus would keep delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
