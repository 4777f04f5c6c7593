package multilang

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import java.util.Locale

fun isAtLeastTiramisu(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

/**
 * Updates given context to apply the given locale.
 */
fun applyLocaleToContext(context: Context, locale: Locale) {
    applyLocaleToResources(context.resources, locale)

    // Also updates the application context's resources, so lookups through the app context use the
    // same locale; skipped when the given context already is the application context.
    context.applicationContext.also { appContext ->
        if (context != appContext) {
            applyLocaleToResources(appContext.resources, locale)
        }
    }
}

/**
 * Updates given configuration to apply the given locale.
 */
fun applyLocaleToConfiguration(configuration: Configuration, locale: Locale) {
    // Sets the process-wide default locale list as well as the configuration, so both the
    // configuration and LocaleList.getDefault() report the single given locale.
    LocaleList(locale).also { localeList ->
        LocaleList.setDefault(localeList)
        configuration.setLocales(localeList)
        configuration.setLocale(locale)
    }
}

/**
 * Updates given resources to apply the given locale.
 */
@Suppress("deprecation")
fun applyLocaleToResources(resources: Resources, locale: Locale) {
    val configuration = resources.configuration
    applyLocaleToConfiguration(configuration, locale)
    // The configuration is changed in place and then pushed back through updateConfiguration,
    // which is what makes the resources pick it up.
    resources.updateConfiguration(configuration, resources.displayMetrics)
}
