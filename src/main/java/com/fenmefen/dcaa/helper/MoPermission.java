package com.fenmefen.dcaa.helper;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks.
 */
public class MoPermission {

    /**
     * True when the permission is not granted yet.
     */
    public static boolean checkIfDenied(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests, under requestCode, those of the permissions that are not granted yet.
     */
    public static void checkAndRequestGroupPermission(Activity activity, String[] permissions, int requestCode) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions)
            if (checkIfDenied(activity, permission)) denied.add(permission);
        if (!denied.isEmpty())
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
    }
}
