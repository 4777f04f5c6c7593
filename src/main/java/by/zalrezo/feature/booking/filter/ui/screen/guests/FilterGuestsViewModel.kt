/*
 * Holds the guest-count filter state, turns user actions into new guest options and reports the
 * counts outward. processAction routes each action to a handler. The handler runs the adjuster on
 * the current options and writes the result back through updateState. Some handlers also disable
 * the children option and edit its age list. After every action, publishFilter sends an
 * age-to-count map as an event. loadInitialData fills the options from the groups use case in a
 * coroutine.
 */
package by.zalrezo.feature.booking.filter.ui.screen.guests

import androidx.lifecycle.viewModelScope
import app.booking.guests.GuestOptionsAdjuster
import app.booking3.BookingFilterAction
import app.booking3.ChildrenAge
import app.filter.guests.FilterGuestsAction
import app.filter.guests.FilterGuestsViewState
import by.zalrezo.booking.datasource.cache.model.BookingGuestType
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import by.zalrezo.feature.booking.filter.data.models.GuestsGroupType
import by.zalrezo.feature.booking.filter.data.usecases.adview.GuestGroupsUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class FilterGuestsViewModel(
    private val getGuestsGroupsUseCase: GuestGroupsUseCase,
    private val guestsCalculator: GuestOptionsAdjuster,
) : BaseComposeViewModel<FilterGuestsViewState, BookingFilterAction, FilterGuestsAction>() {

    /**
     * Starts from the default state, whose options stay in place until loadInitialData's coroutine
     * replaces them.
     */
    private val _state = MutableStateFlow(FilterGuestsViewState.defaultState)
    override val mutableState: MutableStateFlow<FilterGuestsViewState>
        get() = _state

    /**
     * Buffered, so events sent before the UI collects them wait in the channel, up to its
     * capacity.
     */
    private val effects = Channel<FilterGuestsAction>(Channel.BUFFERED)
    override val eventChannel: Channel<FilterGuestsAction>
        get() = effects

    override suspend fun processAction(action: BookingFilterAction) {
        // Increment actions go to removeGuestType, which calls the adjuster with true. Decrement
        // actions go to changeGuestCount, which calls it with false.
        when (action) {
            is BookingFilterAction.IncrementRangeGuests -> {
                removeGuestType(action)
            }

            is BookingFilterAction.SelectAge -> {
                addChildAge(action)
            }

            is BookingFilterAction.RemoveChips -> {
                removeChildGuestType(action)
            }

            is BookingFilterAction.DecrementRangeGuests -> {
                changeGuestCount(action)
            }

            is BookingFilterAction.Search -> {
                search(action)
            }

            else -> {}
        }
        // Runs after every action, including ones ignored by the else branch, so each action sends
        // an event.
        publishFilter()
    }

    fun changeGuestCount(action: BookingFilterAction.DecrementRangeGuests) {
        // Adults are capped by maxGuestsLimit and every other type by maxTotalGuests.
        val mode = if (action.id == BookingGuestType.ADULTS.id) GuestOptionsAdjuster.maxGuestsLimit else GuestOptionsAdjuster.maxTotalGuests
        val adjusted = guestsCalculator.adjustGuests(action.id, state.value.options, mode, false)
        // After a children decrement, the children option is also marked disabled.
        if (action.id == BookingGuestType.CHILDREN.id) {
            updateState {
                copy(options = adjusted.map {
                    if (it.id == BookingGuestType.CHILDREN.id) {
                        it.copy(isEnabled = false)
                    } else {
                        it
                    }
                })
            }
        } else {
            updateState {
                copy(options = adjusted)
            }
        }
    }

    fun removeGuestType(action: BookingFilterAction.IncrementRangeGuests) {
        val adjusted = guestsCalculator.adjustGuests(
            action.id,
            state.value.options,
            GuestOptionsAdjuster.maxGuestsLimit,
            true
        )
        updateState {
            copy(options = adjusted)
        }
    }

    private fun removeChildGuestType(action: BookingFilterAction.RemoveChips) {
        // Removing a chip lowers the children count through the adjuster and drops the age entry
        // whose id equals the chip id. If no entry matches, the age list is unchanged but the
        // count still changes.
        val adjusted = guestsCalculator.adjustGuests(
            BookingGuestType.CHILDREN.id,
            state.value.options,
            GuestOptionsAdjuster.maxTotalGuests,
            false
        )

        updateState {
            copy(options = adjusted.map {
                if (it.id == BookingGuestType.CHILDREN.id) {
                    it.copy(
                        isEnabled = false,
                        childrenAge = it.childrenAge.filter { a ->
                            a.id != action.id
                        }
                    )
                } else {
                    it
                }
            })
        }
    }

    private fun addChildAge(action: BookingFilterAction.SelectAge) {
        // Choosing an age raises the children count and appends a new age entry built from the
        // selected value alone, so its other fields take the ChildrenAge defaults.
        val adjusted = guestsCalculator.adjustGuests(
            BookingGuestType.CHILDREN.id,
            state.value.options,
            GuestOptionsAdjuster.maxTotalGuests,
            true
        )

        updateState {
            copy(options = adjusted.map {
                if (it.id == BookingGuestType.CHILDREN.id) {
                    it.copy(
                        isEnabled = false,
                        childrenAge = it.childrenAge
                            .toMutableList()
                            .apply { add(ChildrenAge(value = action.childrenAge.value)) }
                    )
                } else {
                    it
                }
            })
        }
    }

    fun search(action: BookingFilterAction.Search) {
        // Re-dispatches as an increment action whose id is the query, going back through the base
        // class's handleAction.
        handleAction(BookingFilterAction.IncrementRangeGuests(action.query))
    }

    fun loadInitialData(initialData: Map<Int, Int>, isTravelingCategory: Boolean) {
        // Runs asynchronously, so actions handled before the groups arrive work on the default
        // options. This update does not publish the filter.
        viewModelScope.launch {
            val groups = getGuestsGroupsUseCase.buildGroups(
                GuestsGroupType.TAXONOMY_FULL,
                initialData
            )

            updateState { copy(options = groups, isTraveling = isTravelingCategory) }
        }
    }

    fun publishFilter() {
        val map = mutableMapOf<Int, Int>()
        // When not traveling the map stays empty, and an empty count map is still sent.
        if (state.value.isTraveling) {
            state.value.options.forEach {
                // Representative age for each guest type
                val age = when (it.id) {
                    BookingGuestType.ADULTS.id -> 18
                    BookingGuestType.CHILDREN.id -> 12
                    BookingGuestType.INFANTS.id -> 2
                    BookingGuestType.TEENAGERS.id -> 17
                    else -> 18
                }
                // Keys are ages, so adults and unknown types share 18 and the later option's count
                // overwrites the earlier one. For example, adults 2 followed by an unknown type
                // with 1 sends 18 mapped to 1.
                map[age] = it.count
            }
        }
        sendEvent(FilterGuestsAction.UpdateGuestsCount(map))
    }
}
