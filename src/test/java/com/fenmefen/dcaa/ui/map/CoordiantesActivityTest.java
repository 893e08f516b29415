/*
 * Robolectric test of the coordinates screen in its two launch modes. Picking mode is launched
 * with -1, -1 and posts the chosen LatLng on the default EventBus, where Caller collects it.
 * Showing mode is launched with real coordinates and posts nothing. Location permission is granted
 * only partway through, so the first pick, made without it, must post nothing at all.
 */
package com.fenmefen.dcaa.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.google.android.gms.maps.model.LatLng;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoordiantesActivityTest {
    /**
     * Registered on the default bus for the test; every LatLng posted there is appended to points
     * in arrival order.
     */
    public static class Caller {
        final List<LatLng> points = new ArrayList<>();

        @Subscribe
        public void onMessageEvent(LatLng point) {
            points.add(point);
        }
    }

    @Test
    public void pickingReturnsTheDevicesLocationAndShowingReturnsNothing() {
        Activity home = Screens.signIn("head@dcaa.example", "Passw0rd!");
        Caller caller = new Caller();
        EventBus.getDefault().register(caller);

        // Without location permission, saving still finishes the screen but posts no point.
        CoordiantesActivity.launch(home, -1, -1);
        Activity denied = Screens.nextAt(25.2, 55.3);
        Screens.click(denied, R.id.btnSave);
        assertTrue(denied.isFinishing());
        assertTrue(caller.points.isEmpty());

        // Once both location permissions are granted, the same launch and save must post exactly
        // one point. Its values are the 25.2, 55.3 that were passed to Screens.nextAt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        CoordiantesActivity.launch(home, -1, -1);
        Screens.click(Screens.nextAt(25.2, 55.3), R.id.btnSave);
        assertEquals(1, caller.points.size());
        assertEquals(25.2, caller.points.get(0).latitude, 0);
        assertEquals(55.3, caller.points.get(0).longitude, 0);

        // The shown coordinates arrive as intent extras. Saving finishes the screen, and the point
        // count staying at 1 proves nothing was posted.
        CoordiantesActivity.launch(home, 24.45, 54.38);
        Activity shown = Screens.nextAt(25.2, 55.3);
        assertEquals(24.45, shown.getIntent().getDoubleExtra("latitude", 0), 0);
        Screens.click(shown, R.id.btnSave);
        assertTrue(shown.isFinishing());
        assertEquals(1, caller.points.size());
    }
}
