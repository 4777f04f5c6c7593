/*
 * Holds one remote-config button already localized for the current app locale. Converter.from
 * turns the raw response into this model. It takes the BY label when the locale is BY and the RU
 * label for every other locale, and uses an empty string when the label or that translation is
 * missing. The other fields are copied as they are.
 */
package by.zalrezo.remoteconfig

import by.zalrezo.re.core.locale.AppLocale

data class ButtonRemoteConfig(
    val id: String = "",
    val textColor: String = "#3b4144",
    val label: String,
    val isShown: Boolean = false,
    val info: InfoRemoteConfig? = null
) {

    object Converter {

        fun from(buttonRemoteConfigResponse: ButtonRemoteConfigResponse, appLocale: AppLocale): ButtonRemoteConfig {
            // The nested info is converted once, with the same locale, before the branch, so both
            // branches share it.
            val config = buttonRemoteConfigResponse.info?.let {
                InfoRemoteConfig.Converter.from(it, appLocale)
            }
            // For example, with locale BY and label {by:"X", ru:"Y"}, the label is "X"; with any
            // other locale it is "Y".
            return when (appLocale.currentLocale()) {
                AppLocale.Locales.BY -> ButtonRemoteConfig(
                    id = buttonRemoteConfigResponse.id,
                    textColor = buttonRemoteConfigResponse.textColor,
                    label = buttonRemoteConfigResponse.label?.by ?: "",
                    isShown = buttonRemoteConfigResponse.isShown,
                    info = config,
                )
                else -> ButtonRemoteConfig(
                    id = buttonRemoteConfigResponse.id,
                    textColor = buttonRemoteConfigResponse.textColor,
                    label = buttonRemoteConfigResponse.label?.ru ?: "",
                    isShown = buttonRemoteConfigResponse.isShown,
                    info = config,
                )
            }
        }
    }

    companion object {
        const val VAS_BUMP = "bump"
        const val VAS_VIP = "vip"
        const val VAS_SEASON = "season"
        const val VAS_HIGHLIGHT = "highlight"
        const val VAS_RIBBON = "ribbon"
    }
}
