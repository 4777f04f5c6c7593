/*
 * Guest filter state with group options, a guest cap and a traveling flag; Defaults provides an
 * empty starting state capped at 100 guests.
 */
package app.filter.guests

import app.booking3.GuestGroup
import mvi.ViewState

data class FilterGuestsViewState(
  val options: List<GuestGroup>,
  val maxCountGuests: Int,
  val isTraveling: Boolean,
): ViewState() {

  companion object Defaults {
    val defaultState = FilterGuestsViewState(
      options = emptyList(),
      maxCountGuests = 100,
      isTraveling = false,
    )
  }
}
