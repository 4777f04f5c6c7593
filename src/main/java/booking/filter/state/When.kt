/*
 * Selected date range plus optional formatted texts for the dates and the night count.
 */
package booking.filter.state

import java.time.LocalDate

internal data class When(
    val selectedDates: Pair<LocalDate, LocalDate>? = null,
    val selectedDatesFormat: String? = null,
    val nightCountFormat: String? = null,
)
