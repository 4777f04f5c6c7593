/*
 * Entry that puts the ad into a free slot; it shares the package icon and main color with
 * BuyLimits but dispatches PutInFree.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import app.icons.BuyPackageIcon
import by.zalrezo.resources.R
import icons.IconDefaults
import app.theme2.Main as DefaultIconColor

object PutInFreeSlotItem : MenuItem2(
    icon = IconDefaults.BuyPackageIcon,
    iconColor = DefaultIconColor,
    text = R.string.myads_action_put_ad_in_free_slot,
    action = MyAdsBottomSheetAction.PutInFree
)
