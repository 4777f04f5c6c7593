/*
 * Keeps the NPS screen state in a StateFlow; sending the form switches it to show the success
 * modal sheet.
 */
package by.zalrezo.nps.ui

import by.zalrezo.core.android.arch.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class NpsViewModel : BaseViewModel() {

    val uiState = MutableStateFlow(NpsUiState())

    fun sendForm() {
        // Retries until the state it read was not replaced concurrently, so no other update is
        // lost.
        while (true) {
            val state = uiState.value
            val success = uiState.compareAndSet(state, state.copy(modalSheet = NpsUiState.ModalSheet.SUCCESS))
            if (success) break
        }
    }

}
