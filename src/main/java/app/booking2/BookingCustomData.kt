/*
 * Holds guest counts per group key and a calendar float pair. deepCopy gives the copy its own
 * guest map.
 */
package app.booking2

import filter.state.DeepCopyable

data class BookingCustomData(
    var guestsCount: Map<Int, Int>,
    val calendar: Pair<Float, Float>,
) : DeepCopyable<BookingCustomData> {

    override fun deepCopy(): DeepCopyable<BookingCustomData> {
        return copy(
            guestsCount = guestsCount.toMutableMap()
        )
    }
}
