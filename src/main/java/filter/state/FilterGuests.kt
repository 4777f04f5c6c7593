/*
 * Returns the filter's guest data, creating and storing an empty record on first access.
 */
package filter.state

import by.zalrezo.filter.Filter

const val KEY_GUESTS_DATA = "KEY_GUESTS_DATA"

fun Filter.getGuests(): GuestsData {
    var guestsData = searchParams.get<GuestsData>(KEY_GUESTS_DATA)
    if (guestsData == null) {
        guestsData = GuestsData(0, mutableMapOf())
        // Storing the new record means later changes to the returned object persist in the search
        // params.
        searchParams.put(KEY_GUESTS_DATA, guestsData)
    }
    return guestsData
}
