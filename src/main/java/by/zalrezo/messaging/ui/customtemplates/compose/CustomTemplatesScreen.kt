/*
 * Wraps the custom templates content and turns lifecycle, state and back events into
 * TemplateActions for the caller. Each resume emits Load. A true shouldCloseScreen emits Close.
 * System back either closes, asks to confirm leaving edit mode, or steps back from template
 * creation, depending on the state. A preview key handler sends the hardware back key through the
 * back dispatcher so that it reaches the same BackHandler.
 */
package by.zalrezo.messaging.ui.customtemplates.compose

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.messaging.ui.customtemplates.compose.component.CustomTemplatesScreenContent as ScreenContent
import app.templates.actions.TemplateAction
import app.templates.actions.CustomTemplatesState
import kotlinx.coroutines.launch
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
internal fun CustomTemplatesScreen(
    state: CustomTemplatesState,
    handleAction: (TemplateAction) -> Unit,
) {
    // This runs on every resume, including a return from another screen, so the data is requested
    // again each time.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        handleAction(TemplateAction.Load)
    }
    val scope = rememberCoroutineScope()
    // Keyed on the flag, so this runs only when the flag changes; a flag that stays true across
    // recompositions does not emit Close again.
    LaunchedEffect(state.shouldCloseScreen) {
        if (state.shouldCloseScreen) {
            handleAction(TemplateAction.Close)
        }
    }
    BackHandler {
        // Branch order decides priority: search mode or an empty list closes even when edit mode
        // is set.
        when {
            state.searchMode -> scope.launch {
                handleAction(TemplateAction.Close)
            }

            state.templates.isEmpty() -> scope.launch {
                handleAction(TemplateAction.Close)
            }

            state.editMode -> handleAction(TemplateAction.ShowConfirmStopEditMode)
            !state.editMode -> handleAction(TemplateAction.BackFromCreateTemplates)
        }
    }
    val backDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    Column(
        modifier = Modifier
            // Routes the hardware back key release through the activity's back dispatcher.
            .onPreviewKeyEvent {
                // Key-down events pass through unconsumed; only a release that is not canceled is
                // dispatched and consumed, so one press gives one back.
                if (it.key == Key.Back &&
                    it.type == KeyEventType.KeyUp &&
                    !it.nativeKeyEvent.isCanceled
                ) {
                    // When no dispatcher owner is provided, the event is still consumed but
                    // nothing happens.
                    backDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
                    true
                } else {
                    false
                }
            }
            .zalrezoBackground(
                color = KufarTheme.colors.background.primary,
                shape = KufarTheme.shapes.large,
            ),
    ) {
        ScreenContent(state, handleAction)
    }
}
