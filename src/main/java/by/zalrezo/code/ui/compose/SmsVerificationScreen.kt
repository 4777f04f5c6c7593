/*
 * Hosts the SMS verification screen. It gets its view model from a supplied factory and sends it
 * an Init event with phone, token and source. It renders state-driven content that passes user
 * actions back to the model. One-shot effects run through an EventCollector that shares a snackbar
 * host with the content.
 */
package by.zalrezo.code.ui.compose

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import by.zalrezo.code.ui.SmsVerificationViewModel
import by.zalrezo.code.ui.compose.component.SmsVerificationScreenContent
import verification.ui.ScreenEvent
import viewmodel.HistoryViewModelFactoryState

@Composable
fun HandleScreenEvents(
    model: SmsVerificationViewModel,
    state: SnackbarHostState
) {
    // The context is read during composition and passed to the collector for activity calls and
    // string lookups.
    val ctx = LocalContext.current
    // Keyed on the model, so collection restarts only when a different model instance arrives, and
    // it is cancelled when this composable leaves composition.
    LaunchedEffect(model) {
        model.events.collect( EventCollector(ctx, state))
    }
}
// ---------- Экран верифицации СМС ----------
@Composable
fun SmsVerificationScreen(
    viewModelProviderState: HistoryViewModelFactoryState,
    token: String,
    phone: String,
    source: String?
) {

    val model: SmsVerificationViewModel = viewModel(
        factory = viewModelProviderState.factory
    )

    val screenState by model.state.collectAsStateWithLifecycle()
    // Remembered so the content and the event handler share the same snackbar host across
    // recompositions.
    val state = remember { SnackbarHostState() }

    // Init is sent when the lifecycle's ON_CREATE event is delivered, not on every recomposition.
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        model.handleAction(
            ScreenEvent.Init(
                phone=phone,
                token= token,
                source= source,
            )
        )
    }


    SmsVerificationScreenContent(
        state = screenState,
        snackBarState = state) {
        // User actions reach the model through the same handleAction entry point as Init.
        model.handleAction(it)
    }


    HandleScreenEvents(model, state)
}
