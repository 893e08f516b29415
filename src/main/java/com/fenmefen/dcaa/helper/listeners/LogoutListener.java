/*
 * Callback reporting a yes or no answer to a logout prompt.
 */
package com.fenmefen.dcaa.helper.listeners;

public interface LogoutListener {
    void onLogoutYesClicked();
    void onLogoutNoClicked();
}
