/*
 * Menu entry for buying a package, shown with the package icon in the main color, which dispatches
 * the BuyLimits action.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import app.icons.BuyPackageIcon
import app.theme2.Main as MainColor
import by.zalrezo.resources.R
import icons.IconDefaults

data object BuyLimits : MenuItem2(
    icon = IconDefaults.BuyPackageIcon,
    iconColor = MainColor,
    text = R.string.myads_action_buy_package,
    action = MyAdsBottomSheetAction.BuyLimits
)
