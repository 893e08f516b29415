// Small stand-in for the nabinbhandari Android Permissions library, written for this build (not the library's code).
package com.nabinbhandari.android.permissions;

public abstract class PermissionHandler {
    public abstract void onGranted();
}
