/*
 * Red disclaimer with title and description strings for a blocked booking.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import by.zalrezo.resources.R

internal object BookingBlockedDisclaimer :
    Disclaimer(
        title = R.string.myads_action_booking_blocked_title,
        static = R.string.myads_action_booking_blocked_description,
        style = Disclaimer.Style.RED,
    )
