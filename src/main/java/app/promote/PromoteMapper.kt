/*
 * Turns a localized config response into a PromoPlate for display, or into null when the config is
 * missing or disabled. The title and description use the by text for the Belarusian locale and the
 * ru text otherwise. Colours come from string params read by a private helper that returns null on
 * bad input.
 */
package app.promote

import android.graphics.Color
import app.device.LocaleSource
import app.theme2.ZalrezoColor
import app.vas.promo.PromoPlate
import by.zalrezo.myadsapi.backend.model.Config
import by.zalrezo.myadsapi.backend.model.LocalizedConfigResponse
import by.zalrezo.vas.ui.screen.peldaRix.data.PromoteActions
import logging.ErrorLogger

/**
 * Returns null when the param is absent or is not a String. Parse failures from Color.parseColor
 * are logged and also give null, so callers apply their own default.
 */
private fun Config.parseColorParam(paramName: String): ZalrezoColor? {
    val color = params[paramName] as? String
    return try {
        color?.let { ZalrezoColor(Color.parseColor(it)) }
    } catch (e: Exception) {
        ErrorLogger.error("Invalid color $color")
        null
    }
}

fun LocalizedConfigResponse.toPromoteUiModel(locale: LocaleSource) : PromoPlate? {
    val nonNullConfig = config
    if (nonNullConfig?.isEnabled == true) {
        return PromoPlate(
            promoImageUrl = nonNullConfig.params?.get("image") as? String ?: "",
            promoTitle = when (locale.locale) {
                LocaleSource.LocaleConstants.beLocale -> nonNullConfig.title?.by
                else -> nonNullConfig.title?.ru
            } ?: "",
            promoDescription = when (locale.locale) {
                LocaleSource.LocaleConstants.beLocale -> nonNullConfig.description?.by
                else -> nonNullConfig.description?.ru
            } ?: "",
            promoAction = PromoteActions.EMPTY,
            promoIsEnabled = nonNullConfig.isEnabled,
            promoBackgroundColor = nonNullConfig.parseColorParam("background_color") ?: ZalrezoColor.mainColor,
            promoTextColor = nonNullConfig.parseColorParam("text_color") ?: ZalrezoColor.mainColor
        )
    } else return null
}
