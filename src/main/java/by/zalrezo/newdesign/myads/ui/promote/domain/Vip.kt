package by.zalrezo.newdesign.myads.ui.promote.domain

import vasicons.getVipRoundedSquare
import by.zalrezo.resources.R
import icons.VasIcons

/**
 * VIP entry shown with a description; the rounded-square icon is left uncolored.
 */
data object Vip : DescribedAction(
    icon = getVipRoundedSquare(VasIcons),
    iconColor = null,
    textResId = R.string.myads_action_vip,
    action = MyAdsBottomSheetAction.BuyVip
)
