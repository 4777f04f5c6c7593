/*
 * Hosts the change-password screen in Compose. It gets ChangePasswordViewModel from the supplied
 * factory, observes its state with lifecycle awareness, sends Init once on ON_CREATE and turns
 * button taps into ResetPassword actions. One-off effects travel on a separate path:
 * HandleScreenEvents feeds the view model's events into a ScreenEventCollector that is bound to
 * the same SnackbarHostState the content displays.
 */
package by.zalrezo.auth.ui.changepassword.compose

import android.app.Activity
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.changepassword.ChangePasswordScreenContent
import by.zalrezo.auth.ui.changepassword.ChangePasswordViewModel
import password.change.PasswordAction
import viewmodel.HistoryViewModelFactoryState

@Composable
fun ChangePasswordScreen(
    activationCode: String?, viewModelProviderState: HistoryViewModelFactoryState
) {
    val context = LocalContext.current
    val viewModel = viewModel<ChangePasswordViewModel>(factory = viewModelProviderState.factory)
    // The state is collected only while the lifecycle is at least STARTED, so the UI stops
    // tracking updates in the background.
    val state = viewModel.state.collectAsStateWithLifecycle()
    // remember keeps one SnackbarHostState across recompositions, so snackbars shown by the
    // collector appear in the content's host.
    val snackbarHostState = remember { SnackbarHostState() }
    // Tying Init to the ON_CREATE event, rather than to composition, stops it from being re-sent
    // on every recomposition.
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        viewModel.handleAction(PasswordAction.Init(activationCode))
    }
    // The activation code is passed as newPasswordHints; a null code means an ordinary password change
    // rather than a forced reset.
    ChangePasswordScreenContent(
        snackbarHostState = snackbarHostState,
        newPasswordHints = activationCode,
        isUpdated = state.value.sendLoading,
        onButtonClick = { oldPassword: String, newPassword: String, replyNewPassword: String ->
            viewModel.handleAction(
                PasswordAction.ResetPassword(
                    oldPassword = oldPassword, newPassword = newPassword, replyNewPassword = replyNewPassword
                )
            )
        },
        onBackClick = {
            (context as? Activity)?.finish()
        })
    HandleScreenEvents(viewModel, snackbarHostState)
}

@Composable
fun HandleScreenEvents(
    viewModel: ChangePasswordViewModel, snackbarHostState: SnackbarHostState
) {
    val context = LocalContext.current
    // Keyed on the view model, collection restarts only when the instance changes and is cancelled
    // when this composable leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.events.collect(ScreenEventCollector(context, snackbarHostState))
    }
}
