/*
 * Suspend lambda that applies one guest counter to the filter: with no option it sets the adult
 * count, otherwise the count for that option.
 */
package by.zalrezo.filter.ui.filters

import by.zalrezo.filter.Filter
import by.zalrezo.filter.ui.data.FilterItem
import filter.state.getGuests

internal class ChangeGuestCountLambda(
    private val counter: FilterItem.Guests.Counter
) : suspend (Filter) -> Unit {
    override suspend fun invoke(filter: Filter) {
        counter.run {
            if (option == null) {
                filter.getGuests().adultCount = counter
            } else {
                filter.getGuests().setCount(option!!, counter)
            }
        }
        // Runs after either branch, so each change to a guest count is followed by one change
        // emission.
        filter.emitChange()
    }
}
