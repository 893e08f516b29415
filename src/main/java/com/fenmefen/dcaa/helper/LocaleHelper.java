package com.fenmefen.dcaa.helper;

import android.content.Context;
import android.content.res.Configuration;

import com.fenmefen.dcaa.data.local.AppDataManager;

import java.util.Locale;

/**
 * Applies the language the user chose (stored by AppDataManager, "en" by default) to a context;
 * Arabic lays the screens out right to left.
 */
public class LocaleHelper {

    public static Context onAttach(Context context) {
        Locale locale = new Locale(AppDataManager.getInstance(context).getAppLocale());
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }
}
