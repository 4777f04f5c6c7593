/*
 * VIP purchase entry declared as a DescribedAction with an untinted VAS icon, like Bump.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import app.icons4.VipRoundedSquare
import by.zalrezo.resources.R
import icons.VasIcons

data object Vip : DescribedAction(
    icon = VasIcons.VipRoundedSquare,
    iconColor = null,
    text = R.string.myads_action_vip,
    action = MyAdsBottomSheetAction.BuyVip
)
