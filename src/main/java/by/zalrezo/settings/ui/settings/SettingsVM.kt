/*
 * Holds the settings screen state: uiState carries the item list, the progress flag and any error,
 * while eventsFlow delivers one-off events such as Finish after a successful logout. logout and
 * refresh run in viewModelScope and write state through update, and clearError resets the error
 * once the UI has shown it.
 */
package by.zalrezo.settings.ui.settings

import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.re.auth.data.AuthRepository
import by.zalrezo.settings.ui.settings.data.SettingsEvent
import by.zalrezo.settings.ui.settings.data.SettingsForm
import by.zalrezo.settings.ui.settings.data.SettingsState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.result.valueOrNull

class SettingsVM(
    private val settingsForm: SettingsForm,
    private val authRepository: AuthRepository,
    private val dispatchersProvider: DispatcherProvider,
) : BaseViewModel() {
    /**
     * A rendezvous channel: send suspends until a collector of eventsFlow takes the event, and
     * each event reaches only one collector.
     */
    private val events: Channel<SettingsEvent> = Channel()
    val eventsFlow: Flow<SettingsEvent> = events.receiveAsFlow()

    private val state: MutableStateFlow<SettingsState> = MutableStateFlow(SettingsState(emptyList()))
    val uiState: StateFlow<SettingsState> get() = state

    fun logout() {
        viewModelScope.launch(dispatchersProvider.io) {
            state.update { it.copy(isInProgress = true) }
            // A ZalrezoBackendException failure is stored as it is, and a non-null value ends the
            // screen; anything else, including a success whose value is null, falls to the
            // wrapping branch below.
            val result = authRepository.logout()

            (result.exceptionOrNull() as? ZalrezoBackendException)?.let { exception ->
                state.update { it.copy(error = exception, isInProgress = false) }
            } ?: if (result.valueOrNull() != null) {
                state.update { it.copy(isInProgress = false) }
                events.send(SettingsEvent.Finish)
            } else {
                // Any other failure is wrapped so the state always carries a backend exception
                ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException())
                    .let { exception -> state.update { it.copy(error = exception, isInProgress = false) } }
            }
        }
    }

    fun clearError() {
        state.update { it.copy(error = null) }
    }

    fun refresh() {
        viewModelScope.launch {
            state.update { it.copy(items = settingsForm.getItems()) }
        }
    }
}
