package app.promote

import android.graphics.Color
import app.device.LocaleSource
import app.theme2.ZalrezoColor
import app.vas.promo.PromoPlate
import by.zalrezo.myadsapi.backend.model.Config
import by.zalrezo.myadsapi.backend.model.LocalizedConfigResponse
import by.zalrezo.vas.ui.screen.peldaRix.data.PromoteActions
import logging.ErrorLogger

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
            image = nonNullConfig.params?.get("image") as? String ?: "",
            title = when (locale.getLocale()) {
                LocaleSource.LocaleConstants.beLocale -> nonNullConfig.title?.by
                else -> nonNullConfig.title?.ru
            } ?: "",
            description = when (locale.getLocale()) {
                LocaleSource.LocaleConstants.beLocale -> nonNullConfig.description?.by
                else -> nonNullConfig.description?.ru
            } ?: "",
            actions = PromoteActions.EMPTY,
            isEnabled = nonNullConfig.isEnabled,
            backgroundColor = nonNullConfig.parseColorParam("background_color") ?: ZalrezoColor.mainColor,
            textColor = nonNullConfig.parseColorParam("text_color") ?: ZalrezoColor.mainColor
        )
    } else return null
}
