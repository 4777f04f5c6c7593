/*
 * Hosts the sessions screen in Compose. It gets the view model from the supplied factory, collects
 * its state with lifecycle awareness, and passes that state, the sheet state and an action
 * callback to the content composable. On ON_CREATE it asks the view model to load sessions. A
 * separate effect collects the view model's navigation events and either finishes the host
 * activity or restarts the task at the listing and main screens.
 */
package by.zalrezo.security.ui.sessions.compose

import android.content.Intent
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.mediator.FeatureProvider
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.rememberBottomSheetState
import by.zalrezo.security.ui.sessions.BrareNiaViewModel
import by.zalrezo.security.ui.sessions.compose.component.BrareNiaScreenContent
import brarenia.BrareNiaAction
import brarenia.BrareNiaNavigation as BrareNiaEvent
import brarenia.BrareNiaScreenState as BrareNiaState

@Composable
fun BrareNiaScreen(
    viewModelFactory: () -> ViewModelProvider.Factory,
    mediator: () -> FeatureProvider
) {
    val viewModel: BrareNiaViewModel = viewModel(factory = viewModelFactory())
    val screenState = viewModel.state.collectAsStateWithLifecycle()
    // The sheet opens straight to full height; SecurityFinishSessionsBottomSheet blocks dismissal
    // while an action is loading.
    val sheetState = rememberBottomSheetState(skipPartiallyExpanded = true)

    // Loading is tied to the lifecycle event rather than to composition, so recomposition does not
    // repeat the request.
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        viewModel.requestInitialData()
    }

    BrareNiaScreenContent(
        state = screenState.unwrapSheetState(),
        finishSessionsBottomSheetState = sheetState,
        handleAction = viewModel::onUserAction
    )

    viewModel.HandleScreenEvents(mediator)
}

@Composable
private fun BrareNiaViewModel.HandleScreenEvents(mediator: () -> FeatureProvider) {
    // Without a host activity, no event collection starts at all.
    val context = LocalActivity.current ?: return

    // Keyed on the view model, so collection restarts only when a different instance is used.
    LaunchedEffect(this) {
        events.collect { event ->
            when (event) {
                is BrareNiaEvent.CloseScreen -> context.finish()
                is BrareNiaEvent.OpenLoginScreen -> {

                    // The listing intent clears the current task and becomes its root. The main
                    // screen intent is stacked on top, so going back from it returns to the
                    // listing.
                    val intents = arrayOf(
                        mediator().mediatorApi
                            .listing(context, null)
                            .setFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            ),
                        mediator().mediatorApi.mainScreen(context)
                    )

                    context.startActivities(intents)
                }
            }
        }
    }
}

private fun State<BrareNiaState>.unwrapSheetState() = this.value


private fun BrareNiaViewModel.requestInitialData() {
    handleAction(BrareNiaAction.LoadSessions)
}

private fun BrareNiaViewModel.onUserAction(action: BrareNiaAction) {
    handleAction(action)
}
