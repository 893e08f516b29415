/*
 * Callback run when the user confirms that their session expired.
 */
package com.fenmefen.dcaa.helper.listeners;

public interface SessionExpirationListener {
    void onConfirmSessionExpiration();
}
