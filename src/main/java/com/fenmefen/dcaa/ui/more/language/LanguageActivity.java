/*
 * Lets the user choose between two app locales with a pair of checkboxes that act as a radio pair,
 * and confirms the choice through a ChangeLanguageDialog. Checking one box unchecks the other and
 * opens the dialog with "en" or "ar". The dialog answers through the ChangeLanguageListener
 * methods here: a yes stores the locale in AppDataManager and relaunches the splash screen, and a
 * no closes the screen without saving.
 */
package com.fenmefen.dcaa.ui.more.language;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.ChangeLanguageListener;
import com.fenmefen.dcaa.helper.views.ChangeLanguageDialog;
import com.fenmefen.dcaa.ui.splash.SplashActivity;

public class LanguageActivity extends BaseActivity implements ChangeLanguageListener {

    /**
     * Only compared with "ar", so any other stored value, including "en", selects the English box.
     */
    private String appLocale;
    @BindView(R.id.arabicCheckbox)
    CheckBox arabicCheckbox;
    @BindView(R.id.englishCheckbox)
    CheckBox englishCheckbox;
    @BindView(R.id.imgBack)
    ImageView imgBack;

    public static void launch(Context mContext) {
        Intent intent = new Intent(mContext, LanguageActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        ButterKnife.bind(this);
        appLocale = AppDataManager.getInstance(this).getAppLocale();
        // Runs before the change listeners are attached, so pre-checking the current language does
        // not open the confirmation dialog.
        initChoosedLanguage();
        englishCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Unchecking the other box fires its own listener with isChecked false, which it
                // ignores, so only one dialog opens per choice.
                arabicCheckbox.setChecked(false);
                onLanguageSelected("en");
            }
        });
        arabicCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                englishCheckbox.setChecked(false);
                onLanguageSelected("ar");
            }
        });

        imgBack.setOnClickListener(v -> finish());

    }

    private void initChoosedLanguage() {
        if (appLocale.equals("ar")) {
            arabicCheckbox.setChecked(true);
        } else {
            englishCheckbox.setChecked(true);
        }
    }

    private void onLanguageSelected(String lang) {
        // The dialog gets the requested language and this activity as its listener; which callback
        // fires is decided inside ChangeLanguageDialog.
        ChangeLanguageDialog dialog = new ChangeLanguageDialog(lang, this);
        dialog.show(getSupportFragmentManager(), "lang");
    }

    @Override
    public void onArabicSelected() {
        AppDataManager.getInstance(this).setAppLocale("ar");
        restartScreen();
    }

    @Override
    public void onEnglishSelected() {
        AppDataManager.getInstance(this).setAppLocale("en");
        restartScreen();
    }

    @Override
    public void onNoSelected() {
        // Closes without writing a locale, so the stored value stays as it was even though a box
        // was changed.
        finish();
    }

    /**
     * Starts SplashActivity and then finishes this screen, so the next screen shown starts from
     * the splash with the newly stored locale.
     */
    private void restartScreen() {
        SplashActivity.launch(this);
        finish();
    }
}
