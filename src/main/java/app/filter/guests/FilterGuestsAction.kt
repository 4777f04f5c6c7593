/*
 * Actions of the guests filter as a sealed hierarchy; UpdateGuestsCount carries the guests map.
 */
package app.filter.guests

import mvi.BasePaymentResult

sealed class FilterGuestsAction: BasePaymentResult() {
    data class UpdateGuestsCount(
      val guests: Map<Int, Int>,
    ) : FilterGuestsAction()
}
