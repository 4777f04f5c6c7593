/*
 * Holds the route search screen state and turns each RoutesAction into a state change, a one-off
 * AddressAction event, or both. State starts as RoutesScreenState.EMPTY in mutableState. Events go
 * through a buffered channel, so they can wait there until the screen collects them. Choosing a
 * traveling idea, a history entry or a suggestion always ends in a SaveAddressAction carrying an
 * AddressResult. Back and ClearSuggestsAction both empty the suggestion list, and back then also
 * asks the screen to leave.
 */
package by.zalrezo.feature.booking.filter.ui.screen.route

import app.routes.AddressAction
import app.routes.RoutesAction
import app.routes.RoutesScreenState
import by.zalrezo.booking.datasource.cache.model.BookingGuestType
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import by.zalrezo.feature.booking.filter.data.models.AddressResult
import by.zalrezo.feature.booking.filter.data.usecases.base.ClearSearchHistoryUseCase
import by.zalrezo.feature.booking.filter.data.usecases.base.GetAddressByQueryUseCase
import by.zalrezo.feature.booking.filter.data.usecases.base.GetSearchHistoryUseCase
import by.zalrezo.feature.booking.filter.data.usecases.base.GetTravelingActivitiesUseCase
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import suggest.AddressSuggest

internal class RoutesViewModel(
    private val getAddressByQueryUseCase: GetAddressByQueryUseCase,
    private val getTravelingActivitiesUseCase: GetTravelingActivitiesUseCase,
    private val getSearchHistoryUseCase: GetSearchHistoryUseCase,
    private val clearSearchHistoryUseCase: ClearSearchHistoryUseCase,
) : BaseComposeViewModel<RoutesScreenState, RoutesAction, AddressAction>() {

    override val mutableState = MutableStateFlow(RoutesScreenState.EMPTY)
    override val eventChannel = Channel<AddressAction>(Channel.BUFFERED)

    /**
     * Maps each action to one handler. BackAction clears suggestions first and only then emits the
     * back event.
     */
    override suspend fun processAction(action: RoutesAction) {
        when (action) {
            RoutesAction.InitialAction -> loadInitialData()
            RoutesAction.BackAction -> {
                dismissHistory()
                sendEvent(AddressAction.AddressBackAction)
            }

            is RoutesAction.ClearSuggestsAction -> dismissHistory()
            is RoutesAction.ActivityItemClick -> selectTravelingActivity(action.activityId)
            is RoutesAction.HistoryItemClick -> selectHistoryItem(action.historyId)
            is RoutesAction.ClearHistoryAction -> handleClearHistory()
            is RoutesAction.SuggestItemClick -> selectSuggest(action.suggest)
            is RoutesAction.SearchAction -> {
                handleSearchByQuery(action.query)
            }
        }
    }

    /**
     * Looks the id up in the ideas already held in state. first throws NoSuchElementException when
     * no idea has that id, so only ids from the shown list are expected. Guests are always fixed
     * at two adults.
     */
    private fun selectTravelingActivity(activityId: String) {
        mutableState.value.travelingIdeas.actions
            .first { it.id == activityId }
            .let {
                // A single-day range is widened to one night
                val selectedDates = it.dates
                    ?.let { dates ->
                        if(dates.first == dates.second) {
                            // For example, day D to day D becomes day D to day D+1. A multi-day
                            // range is kept unchanged, and missing dates stay null.
                            dates.first to dates.first.plusDays(1)
                        } else {
                            dates.first to dates.second
                        }
                    }

                sendEvent(
                    AddressAction.SaveAddressAction(
                        AddressResult(
                            selectedDates = selectedDates,
                            guests = mapOf(BookingGuestType.ADULTS.id to 2),
                            addressTag = it.addressTag,
                            address = it.address
                        )
                    )
                )
            }
    }

    /**
     * Deleting from storage runs in its own coroutine, while the list in state is emptied right
     * away without waiting for that call to finish.
     */
    private fun handleClearHistory() {
        viewModelScope.launch {
            clearSearchHistoryUseCase()
        }
        updateState { copy(historyRequests = emptyList()) }
    }

    private fun dismissHistory() {
        updateState {
            copy(suggests = emptyList())
        }
    }

    private fun selectHistoryItem(historyId: String) {
        // Same lookup rule as for ideas: the id must be in the current history list, or first
        // throws. The entry's stored dates and guests are passed through as they are.
        mutableState.value.historyRequests.first { item -> item.id == historyId }
            .also {
                sendEvent(
                    AddressAction.SaveAddressAction(
                        AddressResult(
                            selectedDates = it.dates,
                            guests = it.guests,
                            addressTag = it.tag,
                            address = it.title
                        )
                    )
                )
            }
    }

    /**
     * Loading is set and old suggestions are cleared before the suspending query, so stale results
     * are not shown while it runs.
     */
    private suspend fun handleSearchByQuery(query: String) {
        updateState { copy(isLoading = true, suggests = emptyList()) }

        val (suggests, hasMore) = getAddressByQueryUseCase(query)

        // isError takes the second part of the use case result.
        updateState { copy(isLoading = false, isError = hasMore, suggests = suggests) }
    }

    /**
     * Only the address and its tag are filled in, so dates and guests come from the AddressResult
     * defaults.
     */
    private suspend fun selectSuggest(suggest: AddressSuggest) {
        sendEvent(
            event = AddressAction.SaveAddressAction(
                addressResult = AddressResult(
                    address = suggest.address,
                    addressTag = suggest.addressTag,
                )
            )
        )
    }

    /**
     * Ideas and history are fetched one after the other and written in a single update, so the
     * screen receives both together.
     */
    private suspend fun loadInitialData() {
        val ideas = getTravelingActivitiesUseCase()
        val recentAddresses = getSearchHistoryUseCase()
        updateState { copy(historyRequests = recentAddresses, travelingIdeas = ideas) }
    }
}
