/*
 * Asks the user to confirm leaving feedback input by showing a bottom sheet whose title and
 * message resources depend on the input mode. The public composable picks the string pair and
 * composes ZalrezoBottomSheet only while showSheet is true. Content shows the message with an exit
 * button and a stay button. Both buttons hide the sheet through hideZalrezoBottomSheet with the
 * same sheet state and onDismissAction, and exit also calls finish.
 */
package by.zalrezo.ratings.ui.feedbackinput.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.ButtonSize as KufarButtonSize
import button.zalrezoAccentGreenButtonColors
import button.zalrezoOutlineBlackButtonColors
import by.zalrezo.compose.designsystem.widgets.bottomsheet.ZalrezoBottomSheet
import by.zalrezo.compose.designsystem.widgets.bottomsheet.hideZalrezoBottomSheet
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.BottomSheetState
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.rememberModalBottomSheetState
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.feedbacks.data.model.FeedbackInputMode
import by.zalrezo.resources.R
import kotlinx.coroutines.CoroutineScope
import compose.widgets.dividers.ZalrezoHeightSpacer as FixedSpacer
import compose.widgets.dividers.ZalrezoHeightSpacer as ThemeSpacer

@Composable
internal fun FeedbackInputCloseBottomSheet(
    mode: FeedbackInputMode,
    showSheet: Boolean,
    onDismissAction: () -> Unit,
    finish: () -> Unit,
) {
    // Created before the showSheet check, so the same remembered state persists across
    // recompositions and is handed to the buttons that hide this sheet.
    val modalBottomSheetState = rememberModalBottomSheetState()
    // first is the sheet title resource and second the message resource; for example EDIT gets its
    // own title and message, SEND_FIRST shares the common title with the buyer body, and any mode
    // not listed falls to else.
    val pair: Pair<Int, Int> = when (mode) {
        FeedbackInputMode.EDIT -> {
            Pair(
                R.string.ratings_feedback_input_edit_exit_title,
                R.string.ratings_feedback_input_edit_exit_message
            )
        }
        FeedbackInputMode.REQUEST_REVIEW, FeedbackInputMode.PICK_BUYER -> {
            Pair(
                R.string.ratings_feedback_input_exit_dialog_title,
                R.string.ratings_feedback_input_exit_dialog_body_seller
            )
        }
        FeedbackInputMode.SEND_FIRST -> {
            Pair(
                R.string.ratings_feedback_input_exit_dialog_title,
                R.string.ratings_feedback_input_exit_dialog_body_buyer
            )
        }
        else -> {
            Pair(
                R.string.ratings_feedback_input_exit_dialog_title,
                R.string.ratings_feedback_input_exit_dialog_body
            )
        }
    }
    // With showSheet false nothing is composed, so hiding relies on the caller flipping this flag,
    // typically from onDismissAction.
    if (showSheet) {
        ZalrezoBottomSheet(
            title = stringResource(pair.first),
            sheetState = modalBottomSheetState,
            onDismissAction = onDismissAction
        ) {
            // Content's titleRes parameter receives the message resource, pair.second, because the
            // title already went to the sheet header.
            Content(pair.second, modalBottomSheetState, onDismissAction, finish)
        }
    }
}

@Composable
private fun Content(
    titleRes: Int,
    sheetState: BottomSheetState,
    onDismissAction: () -> Unit,
    finish: () -> Unit,
) {
    // Scope bound to this composition, handed to hideZalrezoBottomSheet so the hide can run from a
    // plain click callback.
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp),
    ) {
        ZalrezoTextNew(text = stringResource(titleRes))
        ThemeSpacer(height = 16.dp)
        // Exit: requests the hide and then leaves the flow through finish.
        ZalrezoButtonNewWithText(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(R.string.exit),
            size = KufarButtonSize.Medium,
            colors = zalrezoAccentGreenButtonColors(),
            onClick = {
                dismissAndFinish(
                    scope = scope,
                    sheetState = sheetState,
                    onDismissAction = onDismissAction,
                    finish = finish,
                )
            },
        )
        FixedSpacer(8.dp)
        // Stay: only hides the sheet; finish is not called, so the user remains on the input
        // screen.
        ZalrezoButtonNewWithText(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(R.string.stay),
            size = KufarButtonSize.Medium,
            colors = zalrezoOutlineBlackButtonColors(),
            onClick = {
                dismiss(
                    scope = scope,
                    sheetState = sheetState,
                    onDismissAction = onDismissAction,
                )
            },
        )
        ThemeSpacer(height = 16.dp)
    }
}

private fun dismissAndFinish(
    scope: CoroutineScope,
    sheetState: BottomSheetState,
    onDismissAction: () -> Unit,
    finish: () -> Unit,
) {
    // The hide is requested first, then finish is called in the same click handler without further
    // checks.
    hideZalrezoBottomSheet(scope, sheetState, onDismissAction)
    finish()
}

private fun dismiss(
    scope: CoroutineScope,
    sheetState: BottomSheetState,
    onDismissAction: () -> Unit,
) {
    hideZalrezoBottomSheet(scope, sheetState, onDismissAction)
}
