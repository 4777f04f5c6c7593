/*
 * Builds a SpecialAdvertDetailsStyle for an AdvertWidgetType from theme tokens. REAL_ESTATE and
 * SERVICES start from defaultStyle and override a few fields with copy, while every other type
 * gets defaultStyle unchanged. Every builder is composable because it reads the current theme, so
 * the results follow theme changes on recomposition.
 */
package by.zalrezo.adverts.widget.advert.compose

import androidx.compose.runtime.Composable
import by.zalrezo.advertsapi.models.AdvertWidgetType
import app.theme.tokens.ZalrezoTheme as KufarTheme
import app.theme2.ZalrezoColor
import ui.typography.medium

object SpecialAdvertDetailsStyleDefaults {

    @Composable
    fun fromToken(advertWidgetType: AdvertWidgetType): SpecialAdvertDetailsStyle =
        when (advertWidgetType) {
            // Any widget type other than these two falls through to defaultStyle.
            AdvertWidgetType.REAL_ESTATE -> realEstateStyle()
            AdvertWidgetType.SERVICES -> servicesStyle()
            else -> defaultStyle()
        }
}

/**
 * Base style: attributes in primary text, address in secondary text, and metro and time text in
 * caption medium.
 */
@Composable
private fun defaultStyle() = SpecialAdvertDetailsStyle(
    attributesTextColor = ZalrezoColor(KufarTheme.colors.text.neutral.primary),
    addressTextColor = ZalrezoColor(KufarTheme.colors.text.neutral.secondary),
    metroIconColor = ZalrezoColor(KufarTheme.colors.icon.neutral.secondary),
    metroTextStyle = KufarTheme.typography.caption.medium(),
    metroTextColor = ZalrezoColor(KufarTheme.colors.text.neutral.primary),
    timeTextStyle = KufarTheme.typography.caption.medium(),
)

@Composable
private fun realEstateStyle(): SpecialAdvertDetailsStyle {
    val defaultStyleValue = defaultStyle()
    return defaultStyleValue.copy(
        attributesTextColor = ZalrezoColor(KufarTheme.colors.text.neutral.secondary),
        addressTextColor = ZalrezoColor(KufarTheme.colors.text.neutral.primary),
    )
}

@Composable
private fun servicesStyle(): SpecialAdvertDetailsStyle {
    val defaultStyleValue = defaultStyle()
    return defaultStyleValue.copy(
        metroIconColor = ZalrezoColor(KufarTheme.colors.icon.accent.green.base),
        metroTextStyle = KufarTheme.typography.caption.medium(),
        metroTextColor = ZalrezoColor(KufarTheme.colors.text.neutral.secondary),
        timeTextStyle = KufarTheme.typography.caption.medium(),
    )
}
