/*
 * Keeps the chosen locale in memory and in preferences for devices below API 33. initLocales must
 * run first: it maps language codes from the string array, restores the saved choice, applies it
 * to the application and registers ActivityLocaleCallbacks. setLanguage changes the in-memory
 * choice, saves it and announces it through a local broadcast.
 */
package multilang

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.util.HashMap
import java.util.Locale

/**
 * Implements MultiLang below API level 33.
 */
internal class PrefsMultiLang : MultiLang() {

    /**
     * Keyed by Locale.language, so a code repeated in the array keeps its last entry.
     */
    private val localeMap: MutableMap<String, Locale> = HashMap()
    lateinit var defaultLocale: Locale
    lateinit var _selectedLocale: Locale

    private var prefs: LocalePreferences = LocalePreferences()


    override fun initLocales(app: Application, localesResId: Int) {
        loadLocales(app, localesResId)
        restoreLocale(app)
        applyLocaleToContext(app, getCurrentLocale())
        app.registerActivityLifecycleCallbacks(ActivityLocaleCallbacks())
    }


    override fun getCurrentLocale(): Locale {
        return _selectedLocale
    }

    override fun setLanguage(context: Context?, languageName: String) {
        // A null context, the same language or a code absent from localeMap leaves everything
        // unchanged.
        if (getCurrentLocale().language != languageName && context != null) {
            localeMap[languageName]
                ?.let {
                    // No resources are reconfigured here; only the JVM default locale changes
                    // before the broadcast.
                    _selectedLocale = it
                    Locale.setDefault(getCurrentLocale())
                    prefs.saveLocale(context, getCurrentLocale())
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(Intent("by.zalrezo.by.zalrezo.multilang.action_language_changed"))
                }
        }
    }

    private fun loadLocales(context: Context?, localesResId: Int) {
        if (context != null) {
            val languages = context.resources.getStringArray(localesResId)
            // Map the locales so that the codes can be translated to Locale objects
            // Also store the default locale (first in the config list)
            defaultLocale = Locale(languages[0])
            languages.forEach { language -> Locale(language).also { locale -> localeMap[locale.language] = locale} }
        }
    }

    private fun restoreLocale(context: Context) {
        _selectedLocale = prefs.getSavedLocale(context, defaultLocale)
        Locale.setDefault(_selectedLocale)
    }

}
