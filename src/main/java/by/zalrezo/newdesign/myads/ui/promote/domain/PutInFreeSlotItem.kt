package by.zalrezo.newdesign.myads.ui.promote.domain

import defaulticons.getBuyPackageIcon
import by.zalrezo.resources.R
import icons.IconDefaults
import theme.DefaultIconColor

/**
 * Free-slot entry, sharing the package icon with BuyLimits but in the default icon color.
 */
object PutInFreeSlotItem : MenuItem2(
    icon = getBuyPackageIcon(IconDefaults),
    iconColor = DefaultIconColor,
    text = R.string.myads_action_put_ad_in_free_slot,
    action = MyAdsBottomSheetAction.PutInFree
)
