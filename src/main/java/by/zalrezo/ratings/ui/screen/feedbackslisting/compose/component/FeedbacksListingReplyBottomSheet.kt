/*
 * Shows a modal bottom sheet where the user writes a reply to feedback, and passes the text to the
 * caller once it is long enough. The sheet is composed only while `visible` is true. Inside it,
 * Content keeps the reply text, the button's enabled state and a local progress flag. The caller's
 * `replyProgress` controls closing: when it changes to false while the sheet is showing,
 * hideModalBottomSheetNow receives the sheet state and `onDismissAction`.
 */
package by.zalrezo.ratings.ui.screen.feedbackslisting.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoModalBottomSheetMaterial3
import by.zalrezo.compose.ui.theme.widgets.hideModalBottomSheetNow
import by.zalrezo.compose.ui.theme.widgets.ZalrezoTextInputSimple
import by.zalrezo.core.ktx.normalizeSpaces
import by.zalrezo.resources.R
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import kotlinx.coroutines.launch
import card.AppCardColumn as KufarCardColumn

@Composable
private fun Content(onSendReply: (String) -> Unit) {
    ZalrezoBackgroundSpacer(height = 16.dp)

    val scope = rememberCoroutineScope()
    val keyboard = LocalSoftwareKeyboardController.current
    val replyText = remember { mutableStateOf("") }
    // Keyed on the text, so the derived state is rebuilt on every edit. It counts raw characters,
    // so 20 spaces already enable the button.
    val isReplyActionActive = remember(replyText.value) { derivedStateOf { replyText.value.length >= 20 } }
    // Set true on click and reset only when the length check fails. After a successful send it
    // stays true, keeping the button loading until the sheet leaves composition.
    val replyProgress = remember { mutableStateOf(false) }

    KufarCardColumn(
        modifier = Modifier
            .fillMaxWidth()
            .imePadding(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        val text = stringResource(id = R.string.ratings_feedback_listing_reply_helper)
        val hint = stringResource(id = R.string.ratings_feedback_listing_reply_hint)

        ZalrezoTextInputSimple(
            value = replyText.value,
            placeholder = hint,
            helper = text,
            maxLength = 1000,
            singleLine = false,
            maxLines = 5,
            onValueChange = { replyText.value = it }
        )
        val replyButtonText = stringResource(id = R.string.ratings_feedback_listing_reply)
        ZalrezoButtonNewWithText(
            text = replyButtonText,
            enabled = isReplyActionActive.value,
            loading = replyProgress.value,
            onClick = {
                scope.launch {
                    replyProgress.value = true
                    // The second check guards against raw text that reaches 20 characters only
                    // through spacing and falls below 20 once normalized.
                    val normalized = replyText.value.normalizeSpaces()
                    // The minimum length is checked on the text with normalized spaces
                    val hasTextAfterSpaceNormalization = normalized.length >= 20
                    if (hasTextAfterSpaceNormalization) {
                        keyboard?.hide()
                        // The raw text is passed, not the normalized one. Normalization is used
                        // only to decide whether to send.
                        onSendReply(replyText.value)
                    } else {
                        // Replaces the input with the normalized text, so the user sees the
                        // shorter text that was measured. The enabled check then runs again on it.
                        replyText.value = normalized
                        replyProgress.value = false
                    }
                }
            }
        )
    }
}

@Composable
internal fun FeedbacksListingReplyBottomSheet(
    visible: Boolean,
    replyProgress: Boolean,
    onSendReply: (String) -> Unit,
    onDismissAction: () -> Unit
) {
    // The sheet opens fully expanded, with no half-height stop.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Restarts each time `replyProgress` changes. The isVisible check keeps the first run, and
    // runs while the sheet is hidden, from hiding or dismissing anything.
    LaunchedEffect(replyProgress) {
        if (!replyProgress && state.isVisible) {
            hideModalBottomSheetNow(this, state, onDismissAction)
        }
    }
    // When `visible` becomes false, Content leaves composition and its remembered text is dropped,
    // so reopening starts with an empty input.
    if (visible) {
        ZalrezoModalBottomSheetMaterial3(
            title = stringResource(R.string.ratings_feedback_listing_reply_title),
            sheetState = state,
            onDismissAction = onDismissAction
        ) {
            Content(onSendReply)
        }
    }
}
