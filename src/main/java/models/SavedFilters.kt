package models

import booking.filter.state.CurrentAddress
import booking.filter.state.Guests
import booking.filter.state.When

/**
 * The base booking filters as last stored: the chosen address, the date range and the guests.
 * Address and dates are null when nothing complete was stored.
 */
internal data class SavedFilters(
    val currentAddress: CurrentAddress?,
    val `when`: When?,
    val guests: Guests?,
)
