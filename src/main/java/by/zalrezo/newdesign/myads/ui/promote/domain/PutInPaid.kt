/*
 * Data object entry for placing the ad into a paid slot, shown with the paid-slot icon tinted in
 * the main color.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import app.icons.putInPaidIcon
import app.theme2.Main as MainColor
import by.zalrezo.resources.R
import icons.IconDefaults

data object PutInPaid : MenuItem2(
    icon = IconDefaults.putInPaidIcon,
    iconColor = MainColor,
    text = R.string.myads_action_put_ad_in_paid_slot,
    action = MyAdsBottomSheetAction.PutInPaid
)
