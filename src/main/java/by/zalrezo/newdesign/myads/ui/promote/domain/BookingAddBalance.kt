/*
 * Booking menu entry with a card icon in the main color. It fires the add balance bottom sheet
 * action.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import by.zalrezo.resources.R
import app.theme2.Main as MainColor
import icons.IconHolderB
import icons4.Card

internal data object BookingAddBalance : MenuItem2(
    icon = IconHolderB.Twotone.Card,
    iconColor = MainColor,
    text = R.string.my_ads_booking_low_account_action_add_balance,
    action = MyAdsBottomSheetAction.AddBalance,
)
