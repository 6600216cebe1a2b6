/*
 * Chooses the app language and applies it to the activity's resources at construction. The code
 * comes from private SharedPreferences; on first use, the given default is stored and used. The
 * class also picks the best translation from a list of language-tagged values.
 */
package com.melsaro.mobilepoker.ui.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.melsaro.mobilepoker.communication.server.messages.data.TranslatableData;

import java.util.Locale;

public class LanguageController {

    private final String currentLanguage;

    public LanguageController(Activity activity, String defaultLanguage) {
        // A language code stored earlier wins, so defaultLanguage is used only when nothing has
        // been saved yet.
        String currentLanguage = Preferences.getLanguageCode(activity, null);
        if (currentLanguage == null) {
            currentLanguage = defaultLanguage;
            Preferences.saveLanguageCode(activity, currentLanguage);
        }
        this.currentLanguage = currentLanguage;
        setLanguage(activity, this.currentLanguage);
    }

    public String getDefaultLanguage() {
        return currentLanguage;
    }

    /**
     * Returns null for a null or empty array. Example with current language "de": entries [fr, en,
     * de] return the de value, [fr, en] return the en value, and [fr, es] return the fr value.
     */
    public String getStringTranslation(TranslatableData[] translatableWrappers) {
        String defaultLanguageValue = null;
        String firstLanguageValue = null;
        if (translatableWrappers == null || translatableWrappers.length == 0) {
            return null;
        }

        // prefer the current language, then English, then the first entry
        for (TranslatableData w : translatableWrappers) {
            if (firstLanguageValue == null) {
                firstLanguageValue = w.getValue();
            }

            // The Locale constructor lowercases the language, so "DE" matches "de"; the English
            // check below compares the raw id, so only "en" counts.
            Locale langLocale = new Locale(w.getLangId());
            if (currentLanguage.equals(langLocale.getLanguage())) {
                return w.getValue();
            }

            if (w.getLangId().equals("en")) {
                defaultLanguageValue = w.getValue();
            }
        }

        return defaultLanguageValue != null ? defaultLanguageValue : firstLanguageValue;
    }

    public static class Preferences {

        private static final String PREFS_NAME = "language_prefs";
        private static final String CURRENT = "current_language";

        public static String getLanguageCode(Context context, String defaultValue) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            return prefs.getString(CURRENT, defaultValue);
        }

        public static void saveLanguageCode(Context context, String languageCode) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            // apply() writes to disk asynchronously, but later reads in the same process already
            // see the new value.
            prefs.edit().putString(CURRENT, languageCode).apply();
        }

    }

    private void setLanguage(Activity activity, String defaultLanguage) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        Configuration config = activity.getResources().getConfiguration();
        // The code is lowercased before building the Locale; updateConfiguration changes the
        // locale of this activity's Resources.
        config.setLocale(new Locale(defaultLanguage.toLowerCase()));
        activity.getResources().updateConfiguration(config, dm);
    }
}
