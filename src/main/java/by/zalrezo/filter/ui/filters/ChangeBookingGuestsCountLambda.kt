/*
 * Suspend lambda that, when invoked, replaces the filter's booking guests with the given map.
 */
package by.zalrezo.filter.ui.filters

import by.zalrezo.filter.Filter
import by.zalrezo.filter.extensions.booking.setGuests

internal class ChangeBookingGuestsCountLambda(
    private val guests: Map<Int, Int>
) : suspend (Filter) -> Unit {
    override suspend fun invoke(filter: Filter) {
        filter.setGuests(guests)
    }
}
