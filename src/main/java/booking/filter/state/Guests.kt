/*
 * Guest groups offered in the filter, plus an optional formatted summary.
 */
package booking.filter.state

import app.booking3.GuestGroup

internal data class Guests(
    val rangeItems: List<GuestGroup>,
    val guestsFormat: String? = null,
)
