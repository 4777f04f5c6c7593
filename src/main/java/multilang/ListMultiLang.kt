package multilang

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import androidx.core.os.LocaleListCompat
import java.util.Locale

/**
 * Implements MultiLang on API level 33+ using the application locales of AppCompatDelegate.
 * A locale saved by the preferences-based implementation is applied once on the first activity creation and then cleared.
 * If no application locale is set, the first locale in the internal list of possible locales is reported as current.
 */
internal class ListMultiLang : MultiLang() {

    private companion object {
        private const val PREFS_FILE = "se.alvotia.belarus.locale_prefs"
        private const val KEY_CURRENT_LOCALE = "key_current_locale"
    }

    /**
     * The locales supported by the application, arranged in the same order as the given string array resource.
     */
    private lateinit var possibleLocales: List<Locale>

    override fun initLocales(app: Application, localesResId: Int) {
        // Each entry in the string array is read as a language code; the first entry becomes the
        // fallback in getCurrentLocale, so the array must not be empty.
        possibleLocales = app.resources.getStringArray(localesResId).map { locale -> Locale(locale) }

        val prefs = app.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
        // A value exists only if the preferences implementation saved a language before, for
        // example before a move to API 33+.
        prefs.getString(KEY_CURRENT_LOCALE, null)?.also { savedLocale ->
            app.registerActivityLifecycleCallbacks(OneShotLocaleCallbacks(buildLocaleList(Locale(savedLocale))))

            // Clearing the file right away means the migration runs only once, even if no activity
            // is created during this process.
            prefs.edit {
                clear()
            }
        }
    }

    override fun getCurrentLocale(): Locale {
        val locales = AppCompatDelegate.getApplicationLocales()
        // When no application locale is set, the first configured locale is returned. For example,
        // with ["ru", "be"] and an empty list, the result is "ru".
        return (if (!locales.isEmpty) locales.get(0) else null) ?: possibleLocales[0]
    }

    override fun setLanguage(context: Context?, languageName: String) {
        // The context is ignored here; unlike PrefsMultiLang, this does not check whether the
        // language is supported.
        AppCompatDelegate.setApplicationLocales(buildLocaleList(Locale(languageName)))
    }

    /**
     * Builds a language list to use with AppCompatDelegate.setApplicationLocales() such that a selected locale appears first in a list of possible supported locales.
     * @param selectedLocale The locale to place at the top of the language list. This locale should match one of the possible locales in order to be useful.
     * @return A LocaleListCompat representing an ordered list of preferred locales, beginning with the selected locale.
     */
    fun buildLocaleList(selectedLocale: Locale): LocaleListCompat {
        val possibleLocalesModifiable = possibleLocales.toMutableList()
        // Removing the selected locale first stops it from appearing twice. For example, "be" with
        // ["ru", "be"] gives ["be", "ru"]. Locales that are not in the list are simply put at the
        // front.
        possibleLocalesModifiable.remove(selectedLocale)
        possibleLocalesModifiable.add(0, selectedLocale)
        return LocaleListCompat.create(*possibleLocalesModifiable.toTypedArray())
    }

}
