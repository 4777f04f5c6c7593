package by.zalrezo.support.ui

import analytics.AnalyticsTracker
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import by.zalrezo.counters.data.CountersRepository
import by.zalrezo.support.ui.compose.model.ExternalAppType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import events.ChatEvent
import support.SupportAction
import support.SupportEffect
import support.SupportState

class SupportViewModel(
    private val tracker: AnalyticsTracker,
    private val countersRepository: CountersRepository
) : BaseComposeViewModel<SupportState, SupportAction, SupportEffect>() {

    override val mutableState = MutableStateFlow(SupportState())
    // Effects go through a channel, so each one is delivered once to a single receiver and is not
    // replayed like state.
    override val eventChannel = Channel<SupportEffect>()

    private var collectJob: Job? = null

    override suspend fun processAction(action: SupportAction) = when (action) {
        is SupportAction.Created -> subscribeToCounters()
        is SupportAction.Resume -> countersRepository.refresh()
        is SupportAction.Back -> sendEvent(SupportEffect.NavigateBack)
        is SupportAction.ChatClicked -> {
            tracker.track(ChatEvent())
            sendEvent(SupportEffect.OpenChat)
        }

        is SupportAction.ReferenceInfoClicked -> sendEvent(SupportEffect.OpenReferenceInfo)
        is SupportAction.ViberClicked -> sendEvent(SupportEffect.OpenExternalApp(ExternalAppType.VIBER))
        is SupportAction.TelegramClicked -> sendEvent(SupportEffect.OpenExternalApp(ExternalAppType.TELEGRAM))
    }

    private fun subscribeToCounters() {
        startCountersCollection()
    }

    /**
     * Any earlier collection is cancelled before a new one starts, so repeated Subscribe actions
     * never leave two collectors updating state at once.
     */
    private fun startCountersCollection() {
        collectJob?.cancel()

        // The job lives in viewModelScope, so it also ends when the ViewModel is cleared.
        collectJob = viewModelScope.launch {
            // Each emission replaces the counters held in state, and other state fields are left
            // as they are.
            countersRepository.countersFlow.collect { counters ->
                updateState { copy(unreadChatsCount = counters.supportCount) }
            }
        }
    }
}
