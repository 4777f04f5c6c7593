/*
 * Turns a localized backend config into a PromoPlate, or returns null when the config is missing
 * or disabled. Title and description take the by or ru text based on the current locale, and fall
 * back to empty strings. Colors go through parseConfigColor, and ThemeColor.mainColor is used when
 * a color is absent or invalid.
 */
package app.myads.mapping

import android.graphics.Color
import by.zalrezo.myadsapi.backend.model.Config
import by.zalrezo.myadsapi.backend.model.LocalizedConfigResponse
import by.zalrezo.newdesign.myads.ui.promote.domain.MyAdsBottomSheetAction
import by.zalrezo.newdesign.myads.ui.promote.domain.PromoPlate
import app.device.LocaleSource
import logging.ErrorLogger
import app.theme2.ThemeColor

fun Config.parseConfigColor(paramName: String): ThemeColor? {
    // A missing parameter or a non-String value returns null silently. Only a present string that
    // cannot be parsed is logged.
    val value = params[paramName] as? String ?: return null
    return try {
        ThemeColor(Color.parseColor(value))
    } catch (ex: Exception) {
        ErrorLogger.error("Invalid color $value")
        null
    }
}

fun LocalizedConfigResponse.toBottomSheetState(
    locale: LocaleSource
): PromoPlate? {
    return config
        ?.takeIf { config -> config.isEnabled }
        ?.let { config ->
            PromoPlate(
                promoImageUrl = config.params?.get("image") as? String ?: "",
                promoTitle = when (locale.locale) {
                    // Only beLocale selects the by text; every other locale gets ru.
                    LocaleSource.LocaleConstants.beLocale -> config.title?.by
                    else -> config.title?.ru
                } ?: "",
                promoDescription = when (locale.locale) {
                    LocaleSource.LocaleConstants.beLocale -> config.description?.by
                    else -> config.description?.ru
                } ?: "",
                promoAction = MyAdsBottomSheetAction.Empty,
                promoIsEnabled = config.isEnabled,
                promoBackgroundColor = config.parseConfigColor("background_color") ?: ThemeColor.mainColor,
                promoTextColor = config.parseConfigColor("text_color") ?: ThemeColor.mainColor
            )
        }
}
