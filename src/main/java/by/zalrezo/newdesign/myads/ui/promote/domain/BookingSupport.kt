/*
 * Reuses the booking icon with a button text resource from another screen, and dispatches the
 * WriteToSupport action when selected.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import app.theme2.Main as DefaultIconColor
import by.zalrezo.resources.R
import icons.IconHolderB
import icons4.Booking

data object BookingSupport : MenuItem2(
    icon = IconHolderB.Twotone.Booking,
    iconColor = DefaultIconColor,
    text = R.string.solranor_insertion_unavailable_screen_button,
    action = MyAdsBottomSheetAction.WriteToSupport
)
