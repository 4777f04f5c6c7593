/*
 * Returns the Belarusian text of a LocalizedValue when the app's current language is BY, and
 * otherwise the Russian text, with a missing text read as an empty string.
 */
package by.zalrezo.re.filter.kotlin.extensions

import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.sharedmodels.entity.LocalizedValue

fun LocalizedValue.getValue(appLocale: AppLocale): String {
    return when {
        appLocale.currentLocale().language == AppLocale.Locales.BY.language -> this.by.orEmpty()
        else -> this.ru.orEmpty()
    }
}
