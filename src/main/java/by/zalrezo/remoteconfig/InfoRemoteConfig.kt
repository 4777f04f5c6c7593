/*
 * Holds an info block already resolved to one language, and Converter builds it from an
 * InfoRemoteConfigResponse for the app's current locale.
 */
package by.zalrezo.remoteconfig

import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.sharedmodels.entity.LocalizedValue

data class InfoRemoteConfig(
    val title: String,
    val description: String
) {

    object Converter {

        fun from(
            infoRemoteConfigResponse: InfoRemoteConfigResponse,
            appLocale: AppLocale
        ): InfoRemoteConfig {
            // Only AppLocale.Locales.BY selects the by values; any other locale gets ru, and a
            // missing title becomes an empty string.
            return if (appLocale.currentLocale() == AppLocale.Locales.BY) {
                InfoRemoteConfig(
                    infoRemoteConfigResponse.title?.by.orEmpty(),
                    infoRemoteConfigResponse.description.map { it.by }.joinToString("\n\n")
                )
            } else {
                InfoRemoteConfig(
                    infoRemoteConfigResponse.title?.ru.orEmpty(),
                    infoRemoteConfigResponse.description.map { it.ru }.joinToString("\n\n")
                )
            }
        }
    }
}
