/*
 * Singleton BigItem with a null icon color and a null description that carries the BuyVip action
 * and its string resource.
 */
package ads.actionsheet

import icons.VasIcons
import app.icons4.VipRoundedSquare
import by.zalrezo.resources.R

internal data object Vip : BigItem(
    icon = VasIcons.VipRoundedSquare,
    iconColor = null,
    text = R.string.myads_action_vip,
    action = BottomSheetAction.BuyVip,
    description = null
)
