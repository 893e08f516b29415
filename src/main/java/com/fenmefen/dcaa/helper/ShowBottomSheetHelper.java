/*
 * Carries a single, fixed flag saying whether a bottom sheet dialog should show.
 */
package com.fenmefen.dcaa.helper;

public class ShowBottomSheetHelper {
    private boolean showDialog;

    public ShowBottomSheetHelper(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public boolean isShowDialog() {
        return showDialog;
    }
}
