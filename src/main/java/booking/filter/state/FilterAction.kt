/*
 * Lists the user intents the filter screen reports, from card taps and date picks to guest changes
 * and closing.
 */
package booking.filter.state

import by.zalrezo.feature.booking.filter.data.models.AddressResult
import by.zalrezo.feature.booking.filter.ui.screen.base.composables.models.FilterExpandedState
import java.time.LocalDate
import mvi.ViewAction

internal sealed class FilterAction : ViewAction() {
    data class CardClick(val idClick: FilterExpandedState) : FilterAction()

    /**
     * Both ends are nullable, unlike the non-null pair that When stores.
     */
    data class SelectRangeDate(val from: LocalDate?, val to: LocalDate?) : FilterAction()

    data object SearchAddress : FilterAction()

    data object ClearAddress : FilterAction()

    data object Clear : FilterAction()

    data object Show : FilterAction()

    data object Close : FilterAction()

    data class SelectPopularCity(val id: Int) : FilterAction()

    data class Initial(val addressResult: AddressResult?) : FilterAction()

    /**
     * Names the guest entry by a string id and carries its new count.
     */
    data class UpdateGuests(val guestId: String, val newValue: Int) : FilterAction()
}
