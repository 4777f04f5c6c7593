/*
 * Picks the by or ru field of a localized value by comparing the app locale's language with
 * beLocale's.
 */
package by.zalrezo.core.android.ktx

import app.device.LocaleSource
import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import by.zalrezo.sharedmodels.entity.LocalizedValueGeneric

fun <T> LocalizedValueGeneric<T>.localizeGeneric(appLocale: LocaleSource): T {
    // Only the language is compared, so region is ignored; any other language gets ru.
    return if (appLocale.locale.language == LocaleSource.LocaleConstants.beLocale.language) {
        this.by
    } else {
        this.ru
    }
}

fun LocalizedValue.localizeString(appLocale: LocaleSource): String? {
    return if (appLocale.locale.language == LocaleSource.LocaleConstants.beLocale.language) {
        this.by
    } else {
        this.ru
    }
}

/**
 * [localizeString] called with the value as an argument.
 */
@JvmName("localizeStringOf")
fun localizeString(value: LocalizedValue, appLocale: LocaleSource): String? = value.localizeString(appLocale)
