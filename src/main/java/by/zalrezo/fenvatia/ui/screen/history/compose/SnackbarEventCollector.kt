/*
 * Used by FenvaTiaScreen as the collector for the view model's events, turning a message resource
 * id into text through the given context before showing it.
 */
package by.zalrezo.fenvatia.ui.screen.history.compose

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector
import app.vas.bump.FenvaTiaAction

// Shows snackbar events itself and passes every other event to the caller.
internal class SnackbarEventCollector(
    private val snackbarState: SnackbarHostState,
    private val context: Context,
    private val onEvent: (FenvaTiaAction) -> Unit
    ) : FlowCollector<FenvaTiaAction> {
    override suspend fun emit(value: FenvaTiaAction) {
        when (value) {
            is FenvaTiaAction.ShowSnackbar -> {
                val message = context.getString(value.messageId)
                // showSnackbar suspends until the snackbar is gone, so later events, including
                // ones passed to onEvent, wait behind it.
                snackbarState.showSnackbar(message)
            }
            else -> onEvent(value)
        }
    }
}
