/*
 * Stores the selected language code in a private SharedPreferences file and reads it back as a
 * Locale. PrefsMultiLang saves and restores through it, and ListMultiLang reads and clears the
 * same file and key.
 */
package multilang

import android.content.Context
import android.content.SharedPreferences
import java.util.Locale

internal class LocalePreferences {
    companion object {

        private const val PREFS_FILE = "se.alvotia.belarus.locale_prefs"
        private const val KEY_CURRENT_LOCALE = "key_current_locale"

    }

    fun getPrefs(context: Context): SharedPreferences = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)

    private fun getPrefsEditor(context: Context): SharedPreferences.Editor = getPrefs(context).edit()

    fun saveLocale(context: Context, locale: Locale) {
        // Only the language code is stored, so country and variant are lost. commit() writes
        // synchronously.
        getPrefsEditor(context)
            .putString(KEY_CURRENT_LOCALE, locale.language)
            .commit()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun getSavedLocale(context: Context, defaultLocale: Locale): Locale =
        Locale(getPrefs(context).getString(KEY_CURRENT_LOCALE, defaultLocale.language) ?: defaultLocale.language)

}
