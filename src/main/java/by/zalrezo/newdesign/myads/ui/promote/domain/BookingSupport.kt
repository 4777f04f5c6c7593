package by.zalrezo.newdesign.myads.ui.promote.domain

import theme.DefaultIconColor
import by.zalrezo.resources.R
import icons.IconHolderB
import twotoneicons.getBookingIcon

/**
 * Reuses the booking icon but shows the support button text and opens a support request.
 */
data object BookingSupport : MenuItem2(
    icon = getBookingIcon(IconHolderB.TwotoneIcon),
    iconColor = DefaultIconColor,
    text = R.string.solranor_insertion_unavailable_screen_button,
    action = MyAdsBottomSheetAction.WriteToSupport
)
