/*
 * Shows queued UI messages one at a time, sliding snackbar-type messages in horizontally and
 * fading toast-type ones. The state's channel is zipped with a trigger flow, so each message waits
 * for one trigger. A trigger is emitted on entry and after each hide animation ends. Closing a
 * message sets show to false, and the finished exit animation releases the next one.
 */
package by.zalrezo.compose.designsystem.widgets.uimessage

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.animation.ZalrezoFadeAnimatedVisibility
import by.zalrezo.compose.designsystem.animation.ZalrezoSlideHorizontalAnimatedVisibility
import by.zalrezo.compose.designsystem.modifiers.zalrezoEdgeToEdgeBottomPadding as edgeToEdgeBottomPadding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import app.message.MessagePair as KufarSnackbar
import app.message.Message2 as KufarToast
import app.message.TextHolder
import app.message.isSameError

@Composable
public fun ZalrezoUIMessageHost(state: ZalrezoToastQueue, modifier: Modifier = Modifier) {
    // Drives the enter and exit animations; set true when a message is taken and false by the
    // view's close or hide callback.
    var show by remember { mutableStateOf(false) }
    // Cleared only when the channel is empty after a hide, so the when below drops the container
    // only then.
    var currentMessage by remember { mutableStateOf<TextHolder?>(null) }

    val queue = remember { state.toasts }
    val triggerQueueProcessing = remember { MutableSharedFlow<Unit>(replay = 1) }
    // Runs after a hide finishes or a repeated error is skipped; each emission lets the zip
    // release one more queued message.
    val onMessageHideCompleted = {
        if (queue.isEmpty) {
            currentMessage = null
        }
        triggerQueueProcessing.tryEmit(Unit)
    }

    // Emitting once on entry lets the first queued message show without waiting for a hide
    // callback; replay = 1 keeps that signal for the zip collector that subscribes after it.
    LaunchedEffect(queue) {
        triggerQueueProcessing.tryEmit(Unit)
        // Each received message is paired with one trigger, so the next one is shown after the current hides.
        queue.receiveAsFlow()
            .zip(triggerQueueProcessing) { message, _ -> message }
            .onEach { message ->
                if (!message.isSameError(currentMessage)) {
                    currentMessage = message
                    show = true
                } else Unit.also { onMessageHideCompleted() }
            }
            .launchIn(this)
    }

    // The message type picks the container: snackbars slide and toasts fade, while null renders
    // nothing.
    when (currentMessage) {
        is KufarSnackbar -> {
            ZalrezoSlideHorizontalAnimatedVisibility(
                visible = show,
                modifier = modifier
                    .padding(horizontal = 16.dp)
                    .edgeToEdgeBottomPadding(0.dp),
                onCompleteListener = { visible -> if (!visible) onMessageHideCompleted() }
            ) {
                // Closing only hides; the queue advances from onCompleteListener once visibility
                // reaches false.
                ZalrezoSnackbarView(
                    currentMessage as KufarSnackbar,
                    onCloseClicked = { show = false }
                )
            }
        }
        is KufarToast -> {
            ZalrezoFadeAnimatedVisibility(
                visible = show,
                modifier = modifier
                    .padding(horizontal = 16.dp)
                    .edgeToEdgeBottomPadding(0.dp),
                onCompleteListener = { visible -> if (!visible) onMessageHideCompleted() },
            ) {
                ZalrezoToastView(
                    toastType = currentMessage as KufarToast,
                    onHideListener = { show = false },
                )
            }
        }
        else -> {
            // no-op
        }
    }
}
