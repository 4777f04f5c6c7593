/*
 * Location section: the suggested popular cities and the chosen address, if any.
 */
package booking.filter.state

internal data class Where(
    val popularCities: List<PopularCity> = emptyList(),
    val selectAddress: CurrentAddress? = null,
)
