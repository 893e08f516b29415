// Small stand-in for the nabinbhandari Android Permissions library, written for this build (not the library's code).
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class Permissions {
    private Permissions() {
    }

    public static class Options {
    }

    public static void check(Context context, String[] permissions, String rationale, Options options,
                             PermissionHandler handler) {
        boolean granted = true;
        for (String p : permissions) {
            granted &= ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            // Rationale and options are ignored here and no rationale dialog is ever shown, unlike
            // the library, which can show the rationale before asking.
            handler.onGranted();
        } else if (context instanceof FragmentActivity) {
            RequestFragment f = new RequestFragment();
            f.permissions = permissions;
            f.handler = handler;
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(f, "permissions-request").commitNowAllowingStateLoss();
        } else if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, permissions, 7001);
        }
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionHandler handler;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (handler == null) {
                done();
            } else {
                requestPermissions(permissions, 7001);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            boolean granted = results.length > 0;
            for (int r : results) {
                granted &= r == PackageManager.PERMISSION_GRANTED;
            }
            done();
            // A denial reaches the handler in no way in this stub, whereas the library reports it
            // through onDenied.
            if (granted && handler != null) {
                handler.onGranted();
            }
        }

        private void done() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
