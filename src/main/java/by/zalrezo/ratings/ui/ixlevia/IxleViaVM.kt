/*
 * Loads the buyers of a list into a state flow and turns the user's pick into a one-off event.
 * `init` collects the repository flow and moves state through the reducer's `startLoading`,
 * `loaded` and `failed` steps, or sends `NoBuyers` when a result is empty. `selectBuyer` updates
 * the state, and `pick` reads that state to send `BuyerPicked`.
 */
package by.zalrezo.ratings.ui.ixlevia

import analytics.Tracker
import by.zalrezo.core.android.arch.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pickbuyermodel.BuyerItem
import pickbuyermodel.BuyerMapper
import pickbuyermodel.IxleViaEvent
import pickbuyermodel.IxleViaReducer
import pickbuyermodel.IxleViaState
import ratingsanalytics.IxleViaTrackEvent
import ratingsdata.BuyersRepository

class IxleViaVM(private val repository: BuyersRepository, private val mapper: BuyerMapper, private val tracker: Tracker) : BaseViewModel() {

    /**
     * A rendezvous channel: each send suspends until a collector of events takes it, and each
     * event reaches only one collector.
     */
    private val _events = Channel<IxleViaEvent>()
    val events: Flow<IxleViaEvent> = _events.receiveAsFlow()

    val state = MutableStateFlow(IxleViaState())

    /**
     * Each call starts a new collection in `viewModelScope`, so repeated calls run side by side.
     */
    fun init(listId: Long) {
        repository.loadBuyers(listId)
            .onStart { state.update { IxleViaReducer.startLoading(it) } }
            .onEach {
                // This runs for every emission. An empty buyer list leaves state unchanged and
                // only sends the event, and the flow waits here until the event is received.
                if (it.buyers.isEmpty()) {
                    _events.send(IxleViaEvent.NoBuyers)
                } else {
                    tracker.track(IxleViaTrackEvent(listId))
                    state.update { current ->
                        IxleViaReducer.loaded(current, it.adSubject, mapper.map(it.buyers))
                    }
                }
            }
            .catch { error ->
                state.update { IxleViaReducer.failed(it, error) }
            }
            .launchIn(viewModelScope)
    }

    fun pick(listId: Long) {
        viewModelScope.launch {
            // Nothing is emitted until a buyer has been selected
            val selectedBuyer = state.value.items.firstOrNull { it.isSelectable() } ?: return@launch
            _events.send(IxleViaEvent.BuyerPicked(listId, selectedBuyer.id()))
        }
    }

    fun selectBuyer(item: BuyerItem) {
        viewModelScope.launch {
            state.update { IxleViaReducer.select(it, item) }
        }
    }
}
