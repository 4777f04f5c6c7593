package se.alvotia.belarus.multilang.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public final class LocalePreferences {

    private final static String PREFS_NAME = "se.alvotia.belarus.locale_prefs";
    private final static int    CONTEXT_MODE = Context.MODE_PRIVATE;
    private final static String KEY_CURRENT_LOCALE  = "key_current_locale";

    /**
     * Prepare shared preferences for reading/writing by context and preferences name.
     *
     * @param context -  the Context
     * @return the SharedPreferences
     */
    private SharedPreferences open(Context context) {
        return context.getSharedPreferences(PREFS_NAME, CONTEXT_MODE);
    }

    private SharedPreferences.Editor edit(Context context) {
        return open(context).edit();
    }

    /**
     * Save current locale.
     *
     * @param context -  the Context
     * @param locale  -  the current locale
     */
    public void saveCurrentLocale( Context context,  Locale locale ) {
        // Only the language code is stored, so country and variant are lost on the round trip;
        // commit() writes synchronously.
        edit(context)
                .putString(KEY_CURRENT_LOCALE, locale.getLanguage())
                .commit();
    }

    /**
     * Retrieve current locale.
     *
     * @param context -  the Context
     * @return  the current locale
     */
    public Locale getCurrentLocale(Context context) {
        SharedPreferences prefs = open(context);
        // When nothing has been saved yet, falls back to the language of the device default
        // locale.
        return new Locale( prefs.getString(KEY_CURRENT_LOCALE, Locale.getDefault().getLanguage()) );
    }
}
