/*
 * Hosts the forgot-password screen. It gets the view model from the supplied factory, draws the
 * content from its state, sends user actions back as intents, and collects its events in a
 * separate composable. Loading state flows down into the content. Send clicks go up as
 * RequestResetPasswordLink carrying the entered value. Back finishes the hosting Activity if there
 * is one.
 */
package by.zalrezo.auth.ui.forgetpassword.compose

import android.app.Activity
import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import by.zalrezo.auth.ui.forgetpassword.ForgetPasswordViewModel
import by.zalrezo.auth.ui.forgetpassword.compose.component.ForgetPasswordScreenContent
import contract.ForgetPasswordIntent
import viewmodel.HistoryViewModelFactoryState

@Composable
internal fun ForgetPasswordScreen(
    initialEmail: String,
    viewModelProviderState: HistoryViewModelFactoryState
) {
    val context = LocalContext.current
    val model = viewModel<ForgetPasswordViewModel>(factory = viewModelProviderState.factory)
    // Collection is lifecycle-aware: the state stops updating while the lifecycle is below
    // STARTED.
    val uiState = model.state.collectAsStateWithLifecycle()
    // remember keeps one host across recompositions. The content and the event collector share it,
    // so error snackbars appear in this screen's host.
    val snackbarHostState = remember { SnackbarHostState() }

    // Sends OnEyeCLick once, when the lifecycle owner reaches ON_CREATE.
    LifecycleEventEffect(event = Lifecycle.Event.ON_CREATE) {
        model.handleAction(ForgetPasswordIntent.OnEyeCLick)
    }

    ForgetPasswordScreenContent(
        initialEmail = initialEmail,
        snackBarState = snackbarHostState,
        isLoading = uiState.value.isLoading,
        onSendClick = { model.handleAction(ForgetPasswordIntent.RequestResetPasswordLink(it)) },
        onBackClick = {
            val activity = context as? Activity
            activity?.finish()
        }
    )
    HandleScreenEvents(model, snackbarHostState)
}

@Composable
internal fun HandleScreenEvents(
    viewModel: ForgetPasswordViewModel,
    snackbarHostState: SnackbarHostState
) {
    val context = LocalContext.current

    // Keyed on the view model, this collection starts once and restarts only if the instance
    // changes. It is cancelled when this composable leaves the composition.
    LaunchedEffect(viewModel) {
        val eventCollector = EventCollector(context, snackbarHostState)

        viewModel.events.collect(eventCollector)
    }
}
