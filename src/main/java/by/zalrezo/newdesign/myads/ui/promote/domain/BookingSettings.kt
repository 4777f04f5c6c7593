/*
 * Declares the booking settings menu entry: a singleton with the twotone booking icon in the main
 * color that dispatches the BookingSettings action.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import app.theme2.Main as DefaultIconColor
import by.zalrezo.resources.R
import icons.IconHolderB
import icons4.Booking

data object BookingSettings : MenuItem2(
    icon = IconHolderB.Twotone.Booking,
    iconColor = DefaultIconColor,
    text = R.string.myads_action_booking_settings,
    action = MyAdsBottomSheetAction.BookingSettings
)
