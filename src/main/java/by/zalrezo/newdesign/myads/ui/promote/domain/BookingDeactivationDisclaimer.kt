/*
 * Defines a red disclaimer with no title that shows only the booking deactivation description
 * string.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import by.zalrezo.resources.R

object BookingDeactivationDisclaimer : Disclaimer(
    title = null,
    static = R.string.myads_action_booking_deactivation_description,
    style = Disclaimer.Style.RED
)
