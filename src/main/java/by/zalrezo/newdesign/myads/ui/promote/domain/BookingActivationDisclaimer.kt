/*
 * Yellow disclaimer with no title, showing the booking activation description string.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import by.zalrezo.resources.R

internal object BookingActivationDisclaimer :
    Disclaimer(
        title = null,
        static = R.string.myads_action_booking_activation_description,
        style = Disclaimer.Style.YELLOW,
    )
