/*
 * Returns the by text when the app's current language matches Locales.BY, and the ru text
 * otherwise.
 */
package by.zalrezo.re.core.kotlin.extensions

import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.sharedmodels.entity.LocalizedValue

fun LocalizedValue.getValue(appLocale: AppLocale): String? {
    val currentLocale = appLocale.currentLocale()
    return if (currentLocale.language == AppLocale.Locales.BY.language) by else ru
}
