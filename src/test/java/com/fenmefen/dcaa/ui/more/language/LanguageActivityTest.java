/*
 * Checks that choosing a language in the More section restarts the app through the splash screen
 * into the head's home screen with new texts and layout direction. switchTo holds the steps of one
 * switch, and the single test switches to Arabic and then back to English.
 */
package com.fenmefen.dcaa.ui.more.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.ui.head.HeadActivity;
import com.fenmefen.dcaa.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    /**
     * Opens the language screen, ticks the given checkbox and confirms in the dialog tagged
     * "lang". It returns the HeadActivity that the restart ends on.
     */
    private static Activity switchTo(Activity home, int box) {
        Screens.click(home, R.id.languageLayout);
        FragmentActivity language = (FragmentActivity) Screens.next();
        Screens.click(language, box);
        DialogFragment dialog = (DialogFragment) language.getSupportFragmentManager().findFragmentByTag("lang");
        dialog.requireView().findViewById(R.id.tvYes).performClick();
        // Idling the main looper runs the posted work of the confirmation before the restarted
        // activities are collected.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.next() instanceof SplashActivity);
        Activity next = Screens.next();
        assertTrue(next instanceof HeadActivity);
        return next;
    }

    @Test
    public void theAppSwitchesToArabicAndBack() {
        // The Arabic title is read through a context built for the "ar" locale, so the check does
        // not depend on the Arabic text itself.
        Configuration arabic = new Configuration();
        arabic.setLocale(new Locale("ar"));
        String arabicMore = RuntimeEnvironment.getApplication().createConfigurationContext(arabic).getString(R.string.title_more);
        // If Arabic had no title of its own, the text would equal "More" and the checks below
        // would prove nothing.
        assertNotEquals("More", arabicMore);

        Activity home = switchTo(Screens.signIn("head@dcaa.example", "Passw0rd!"), R.id.arabicCheckbox);
        assertTrue(Screens.texts(home).contains(arabicMore));
        // Arabic also turns the window's layout direction to right to left, and switching back
        // restores left to right.
        assertEquals(View.LAYOUT_DIRECTION_RTL, home.getWindow().getDecorView().getLayoutDirection());

        home = switchTo(home, R.id.englishCheckbox);
        assertTrue(Screens.texts(home).contains("More"));
        assertEquals(View.LAYOUT_DIRECTION_LTR, home.getWindow().getDecorView().getLayoutDirection());
    }
}
