/*
 * Base for MVI-style Compose screens: the UI collects state and one-off events as flows and sends
 * actions to handleAction, which runs the subclass's processAction in viewModelScope. Events go
 * through a Channel, so each one reaches a single collector.
 */
package by.zalrezo.core.android.arch.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import mvi.BasePaymentResult
import mvi.ViewAction
import mvi.ViewState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class BaseComposeViewModel<S : ViewState, A : ViewAction, E : BasePaymentResult> : ViewModel() {

    abstract val mutableState: MutableStateFlow<S>
    abstract val eventChannel: Channel<E>

    /**
     * Lazy so the subclass-initialized mutableState is read only after construction, not during
     * the base constructor.
     */
    val state: StateFlow<S> by lazy {
        mutableState.asStateFlow()
    }

    val events: Flow<E> by lazy {
        eventChannel.receiveAsFlow()
    }

    fun handleAction(action: A) {
        viewModelScope.launch { processAction(action) }
    }

    abstract suspend fun processAction(action: A)

    fun sendEvent(event: E) {
        viewModelScope.launch { eventChannel.send(event) }
    }

    /**
     * MutableStateFlow.update retries on concurrent change, so the lambda may run more than once
     * and should have no side effects.
     */
    fun updateState(update: S.() -> S) {
        mutableState.update { update(it) }
    }
}
