package by.zalrezo.newdesign.myads.ui.promote.domain

import vasicons.getRibbonRoundedSquare
import by.zalrezo.resources.R
import icons.VasIcons

/**
 * VAS entry; a null iconColor keeps the icon's own colors.
 */
data object Ribbon : MenuItem2(
    icon = getRibbonRoundedSquare(VasIcons),
    iconColor = null,
    text = R.string.myads_action_ribbon,
    action = MyAdsBottomSheetAction.BuyRibbon
)
