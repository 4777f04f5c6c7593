/*
 * Sealed set of one-shot booking screen effects, so a when over them can check every case.
 */
package app.booking3

import mvi.BasePaymentResult

internal sealed class BookingEffect : BasePaymentResult() {
    data object ShowCalendarEvent : BookingEffect()
    data object ShowBookingListing : BookingEffect()
    data object ShowSuggestSelectDialog: BookingEffect()
    data class ShowError(
        val error: String,
    ) : BookingEffect()

    /**
     * Carries the chosen price and date range back, both nullable when nothing was picked.
     */
    data class Back(val price: Long?, val selectedDatesRange: Pair<Long, Long>?) : BookingEffect()
}
