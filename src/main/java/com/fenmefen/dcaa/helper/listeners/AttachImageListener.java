/*
 * Callback for choosing camera or gallery as an image source.
 */
package com.fenmefen.dcaa.helper.listeners;

public interface AttachImageListener {
    void onCameraClicked();
    void onGalleryClicked();
}
