/*
 * Callback reporting an Arabic, English or declined language choice.
 */
package com.fenmefen.dcaa.helper.listeners;

public interface ChangeLanguageListener {
    void onArabicSelected();
    void onEnglishSelected();
    void onNoSelected();
}
