/*
 * Singleton menu entry with the Main color, pairing the buy-package icon and string with the
 * BuyLimits action.
 */
package ads.actionsheet

import icons.IconDefaults
import app.icons.BuyPackageIcon
import app.theme2.Main as MainColor
import by.zalrezo.resources.R

internal data object BuyLimits : MenuItem2(
    icon = IconDefaults.BuyPackageIcon,
    iconColor = MainColor,
    text = R.string.myads_action_buy_package,
    action = BottomSheetAction.BuyLimits,
)
