/*
 * Callback reporting a yes or no answer to a go-back prompt.
 */
package com.fenmefen.dcaa.helper.listeners;

public interface GoBackListener {
    void onBackYesClicked();
    void onBackNoClicked();
}
