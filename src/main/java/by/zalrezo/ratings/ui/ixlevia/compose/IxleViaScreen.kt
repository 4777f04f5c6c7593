/*
 * Shows a screen driven by IxleViaViewModel: its state feeds the app bar, the background colour
 * and the content, and every user action goes back through handleAction. A Retry action is sent
 * when the lifecycle reaches created, so loading starts from here. A second composable collects
 * one-off events from the view model. Opening feedback input either launches an activity for a
 * result or starts one in place of this screen, and Dismiss finishes the activity.
 */
package by.zalrezo.ratings.ui.ixlevia.compose

import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import by.zalrezo.compose.helpers.extensions.zalrezoObserveWithLifecycle as CollectWithLifecycle
import by.zalrezo.feedbacks.data.model.FeedbackInputMode
import by.zalrezo.ratings.ui.feedbackinput.FeedbackInputActivity
import by.zalrezo.ratings.ui.ixlevia.IxleViaViewModel
import by.zalrezo.ratings.ui.ixlevia.compose.component.IxleViaAppBar
import by.zalrezo.ratings.ui.ixlevia.compose.component.IxleViaScreenContent
import ixlevia.IxleViaAction
import ixlevia.FeedbackEvent
import app.theme.tokens.ZalrezoTheme
import scaffold.ZalrezoScaffold

@Composable
fun IxleViaScreen(
    viewModelFactory: () -> ViewModelProvider.Factory,
    requestReview: Boolean,
) {
    // viewModel() reuses an instance already stored for this owner, so the factory only matters
    // the first time.
    val model: IxleViaViewModel = viewModel(
        factory = viewModelFactory()
    )

    val state by model.state.collectAsStateWithLifecycle()

    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        model.handleAction(IxleViaAction.Retry)
    }

    ZalrezoScaffold(
        topBar = {
            IxleViaAppBar(
                state = state,
                hideScreenAction = { model.handleAction(IxleViaAction.Loading) })
        },
        containerColor = if (state.isLoading) {
            ZalrezoTheme.colors.background.primary
        } else {
            ZalrezoTheme.colors.background.neutral.secondary
        },
    ) {
        IxleViaScreenContent(modifier = Modifier.padding(it), state) { action ->
            model.handleAction(action)
        }
    }

    HandleScreenEvents(model = model, requestReview = requestReview)
}

@Composable
fun HandleScreenEvents(model: IxleViaViewModel, requestReview: Boolean) {
    // With no hosting activity nothing can be started or finished, so events are not collected at
    // all.
    val activity = LocalActivity.current ?: return
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            // Result code 101 closes this screen as well
            if (result.resultCode == 101) {
                activity.finish()
            }
        }
    )
    val events = model.events
    events.CollectWithLifecycle { event ->
        when (event) {
            is FeedbackEvent.OpenFeedbackInput -> {
                // The requestReview flag picks both the input mode and the way the intent is
                // launched below.
                val mode = if (requestReview) FeedbackInputMode.REQUEST_REVIEW else FeedbackInputMode.PICK_BUYER
                val intent = FeedbackInputActivity.createIntent(
                    context = activity,
                    feedbackInputMode = mode,
                    adId = event.adId,
                    userId = event.userId,
                )
                // In review mode this screen stays open until the launched activity returns 101;
                // otherwise it is replaced at once.
                if (requestReview) {
                    launcher.launch(intent)
                } else {
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
            is FeedbackEvent.Dismiss -> activity.finish()
        }
    }
}
