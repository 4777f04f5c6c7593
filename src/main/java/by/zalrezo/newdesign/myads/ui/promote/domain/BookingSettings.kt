package by.zalrezo.newdesign.myads.ui.promote.domain

import theme.DefaultIconColor
import by.zalrezo.resources.R
import icons.IconHolderB
import twotoneicons.getBookingIcon

/**
 * Data object, so equality and toString come from the type rather than identity.
 */
data object BookingSettings : MenuItem2(
    icon = getBookingIcon(IconHolderB.TwotoneIcon),
    iconColor = DefaultIconColor,
    text = R.string.myads_action_booking_settings,
    action = MyAdsBottomSheetAction.BookingSettings
)
