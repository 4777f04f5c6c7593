/*
 * Ribbon purchase entry; like Bump and Vip it uses a VAS icon with no tint, but it is a plain
 * MenuItem2 rather than a DescribedAction.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import app.icons4.RibbonRoundedSquare
import by.zalrezo.resources.R
import icons.VasIcons

data object Ribbon : MenuItem2(
    icon = VasIcons.RibbonRoundedSquare,
    iconColor = null,
    text = R.string.myads_action_ribbon,
    action = MyAdsBottomSheetAction.BuyRibbon
)
