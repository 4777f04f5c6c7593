package ads.actionsheet

import icons.VasIcons
import app.icons4.VipRoundedSquareIcon
import by.zalrezo.resources.R

/**
 * Big item without tint or description that dispatches the VIP purchase.
 */
internal data object Vip : BigItem(
    icon = VasIcons.VipRoundedSquareIcon,
    iconColor = null,
    text = R.string.myads_action_vip,
    action = BottomSheetAction.BuyVip,
    description = null
)
