/*
 * Returns the by text when the current locale's language equals BY's language, and the ru text
 * otherwise.
 */
package by.zalrezo.solranor.kotlin.extensions

import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.sharedmodels.entity.LocalizedValue

fun LocalizedValue.getValue(appLocale: AppLocale): String? {
    return if (appLocale.currentLocale().language == AppLocale.Locales.BY.language) {
        by
    } else {
        ru
    }
}
