/*
 * Renders the feedback input flow as one Scaffold whose toolbar and body are both picked from the
 * current State. Each state maps to a toolbar title resource, a toolbar button icon with its
 * action, and exactly one body composable. Every user interaction goes back to the caller through
 * onAction, and the screen keeps no state of its own, so each recomposition reflects only the
 * State passed in.
 */
package by.zalrezo.ratings.ui.feedbackinput.compose

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import app.icons.basic.ArrowLeft
import app.icons.basic.CloseBold
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.feedbacks.data.model.FeedbackInputMode
import by.zalrezo.feedbacks.entities.FeedbackSegmentType
import by.zalrezo.resources.R
import designsystem.widgets.loader.ZalrezoProgressScreen
import feedback.state.Action
import feedback.state.AlreadySent
import feedback.state.Failed
import feedback.state.Forbidden
import feedback.state.Loaded
import feedback.state.OutOfDate
import feedback.state.OutOfLimit
import feedback.state.Progress
import feedback.state.PublishedError
import feedback.state.State
import feedback.state.Success
import icons.IconHolderB
import icons.ZalrezoIcon
import ratings.ui.compose.RatingsError
import scaffold.ToolbarNew as toolbarNew

/**
 * The feedbackInputMode parameter reaches only the Loaded body, while AlreadySent reads its own
 * mode from the state.
 */
@Composable
public fun FeedbackInputScreen(
    state: State,
    feedbackInputMode: FeedbackInputMode,
    onAction: (Action) -> Unit,
) {
    // With WindowInsets.safeDrawing as content insets, paddingValues cover system bars and
    // cutouts, and every body receives them through contentPaddings.
    Scaffold(
        topBar = {
            val title = when (state) {
                is Loaded -> R.string.ratings_feedback_input_toolbar
                is Failed -> R.string.ratings_feedback_input_error_general_title
                is AlreadySent -> R.string.ratings_feedback_input_error_already_sent_toolbar
                // Forbidden reuses the normal toolbar title rather than an error title.
                Forbidden -> R.string.ratings_feedback_input_toolbar
                PublishedError -> R.string.ratings_feedback_input_edit_published_error_title
                OutOfDate -> R.string.ratings_feedback_input_error_out_of_time_toolbar
                // OutOfLimit and Progress map to null, so title?.let skips stringResource and the
                // toolbar is given no title.
                OutOfLimit -> null
                is Success -> R.string.ratings_feedback_input_success_toolbar
                Progress -> null
            }
            // Loaded and Progress show a back arrow, every other state a close button
            val (buttonIcon, buttonAction) = when (state) {
                is Failed -> ZalrezoIcon(IconHolderB.CloseBold) to Action.Finish
                is AlreadySent -> ZalrezoIcon(IconHolderB.CloseBold) to Action.Finish
                OutOfDate -> ZalrezoIcon(IconHolderB.CloseBold) to Action.Finish
                is Success -> ZalrezoIcon(IconHolderB.CloseBold) to Action.FinishWithSuccess
                Forbidden -> ZalrezoIcon(IconHolderB.CloseBold) to Action.Finish
                PublishedError -> ZalrezoIcon(IconHolderB.CloseBold) to Action.Finish
                // Among the close-button states, only Success sends FinishWithSuccess, and the
                // else branch can only be Loaded or Progress because every other state is listed
                // above.
                OutOfLimit -> ZalrezoIcon(IconHolderB.CloseBold) to Action.Finish
                else -> ZalrezoIcon(IconHolderB.ArrowLeft) to Action.Finish
            }
            toolbarNew(
                title = title?.let { stringResource(it) },
                icon = buttonIcon.imageVector,
                onButtonClick = { onAction.invoke(buttonAction) }
            )
        },
        containerColor = ZalrezoTheme.colors.background.primary,
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { paddingValues ->
        val contentPaddings = Modifier.padding(paddingValues)
        when (state) {
            // While loading, the toolbar shows a back arrow with no title above the progress
            // loader.
            Progress -> {
                ZalrezoProgressScreen(modifier = contentPaddings)
            }

            // The Forbidden, PublishedError, OutOfLimit and OutOfDate bodies all send Finish, the
            // same action as their toolbar close button.
            Forbidden -> {
                FeedbackInputForbidden(
                    modifier = contentPaddings,
                    onActionClick = { onAction.invoke(Action.Finish) }
                )
            }

            PublishedError -> {
                FeedbackInputPublishedError(
                    modifier = contentPaddings,
                    onActionClick = { onAction.invoke(Action.Finish) }
                )
            }

            is AlreadySent -> {
                // The mode comes from the AlreadySent state, not from the screen parameter:
                // REQUEST_REVIEW makes the button send BackPress, and any other mode sends Finish.
                FeedbackInputAlreadySent(
                    modifier = contentPaddings,
                    feedbackInputMode = state.feedbackInputMode,
                    onActionClick = {
                        val action = if (state.feedbackInputMode == FeedbackInputMode.REQUEST_REVIEW) {
                            Action.BackPress
                        } else {
                            Action.Finish
                        }
                        onAction.invoke(action)
                    }
                )
            }

            OutOfLimit -> {
                FeedbackInputOutOfLimit(
                    modifier = contentPaddings,
                    onActionClick = { onAction.invoke(Action.Finish) }
                )
            }

            OutOfDate -> {
                FeedbackInputOutOfDate(
                    modifier = contentPaddings,
                    onActionClick = { onAction.invoke(Action.Finish) }
                )
            }

            is Success -> {
                // The body button sends OnSuccessButtonClick, which differs from the toolbar close
                // button on this state, which sends FinishWithSuccess.
                FeedbackInputSuccess(
                    modifier = contentPaddings,
                    feedbackSegmentType = state.feedbackSegmentType,
                    onActionClick = { onAction.invoke(Action.OnSuccessButtonClick) }
                )
            }

            is Failed -> {
                // Failed is the only state that offers Retry, and its toolbar close still sends
                // Finish.
                RatingsError(
                    modifier = contentPaddings,
                    onRetryClick = { onAction.invoke(Action.Retry) }
                )
            }

            is Loaded -> {
                // onAction is passed through unchanged, so the content composable can emit any
                // Action, while the mode here comes from the screen parameter.
                FeedbackInputContent(
                    modifier = contentPaddings,
                    feedbackInputMode = feedbackInputMode,
                    data = state.data,
                    onAction = onAction
                )
            }
        }
    }
}
