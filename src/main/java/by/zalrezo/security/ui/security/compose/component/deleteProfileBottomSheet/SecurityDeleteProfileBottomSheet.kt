/*
 * Shows a two-step bottom sheet for deleting a profile: an info step, then a confirmation step
 * where removal is requested. One remembered flag, isConfirmationVisible, picks the title and
 * which of the two fading contents is visible. Every way of closing the sheet goes through
 * hideBottomSheet, which puts the flag back to the info step, so the sheet opens at the info step
 * again next time. Each user action also reports a SessionEvent whose type depends on the step it
 * came from.
 */
package by.zalrezo.security.ui.security.compose.component.deleteProfileBottomSheet

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import by.zalrezo.compose.designsystem.animation.ZalrezoFadeAnimatedVisibility
import by.zalrezo.compose.designsystem.widgets.bottomsheet.ZalrezoBottomSheetNew
import by.zalrezo.compose.designsystem.widgets.bottomsheet.hideZalrezoBottomSheet
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.BottomSheetProperties
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.BottomSheetState
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString
import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.SpanContent
import sessionevents.SessionEvent

@Composable
fun SecurityDeleteProfileBottomSheet(
    bottomSheetState: BottomSheetState,
    content: SpanContent?,
    isRemoveEnabled: Boolean,
    onRemoveProfileClick: (String) -> Unit,
    onAboutRemoveClick: () -> Unit,
    onTrackAnalytics: (SessionEvent) -> Unit,
    onSpanErrorHandled: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // True only after Continue is pressed on the info step; remember keeps it across
    // recompositions until the hide callback clears it.
    var isConfirmationVisible by remember {
        mutableStateOf(false)
    }

    val bottomSheetTitle = if (isConfirmationVisible) {
        stringResource(R.string.security_remove_profile_confirmation_title)
    } else {
        // The info-step title gets a question mark appended; the confirmation title is used as it
        // is.
        stringResource(R.string.security_remove_profile_title) + "?"
    }

    // Resets to the info step once the sheet has been hidden
    val hideBottomSheet: () -> Unit = {
        hideZalrezoBottomSheet(coroutineScope, bottomSheetState) {
            isConfirmationVisible = false
        }
    }

    // Serves as the sheet's dismiss handler and reports a step-specific event:
    // DismissEvent.DismissClick from the confirmation step, DialogEvent.DismissClick from the info
    // step.
    val onMainCtaPrimaryActionInBottomSheet = {
        hideBottomSheet()
        if (isConfirmationVisible) {
            onTrackAnalytics(SessionEvent.DialogEvent.DismissEvent.DismissClick)
        } else {
            onTrackAnalytics(SessionEvent.DialogEvent.DismissClick)
        }
    }

    ZalrezoBottomSheetNew(
        title = bottomSheetTitle.toAnnotatedString(),
        false,
        sheetProperties = BottomSheetProperties(false),
        sheetState = bottomSheetState,
        onDismissAction = onMainCtaPrimaryActionInBottomSheet,
    ) {
        // animateContentSize smooths the change in height when one step's content replaces the
        // other.
        Box(
            modifier = Modifier.animateContentSize(),
            contentAlignment = Alignment.Center
        ) {
            // The two visibility conditions are opposites, so at most one step is visible once the
            // fade has finished.
            ZalrezoFadeAnimatedVisibility(visible = !isConfirmationVisible) {
                SecurityDeleteProfileBottomSheetInfoContent(
                    onDoMotRemoveClick = {
                        hideBottomSheet()
                        onTrackAnalytics(SessionEvent.DialogEvent.NoClick)
                    },
                    onContinueClick = {
                        isConfirmationVisible = true
                        onTrackAnalytics(SessionEvent.DialogEvent.ContinueClick)
                    },
                    onAboutRemoveClick
                )
            }

            ZalrezoFadeAnimatedVisibility(visible = isConfirmationVisible) {
                // isLoading is the inverse of isRemoveEnabled, so the confirmation step shows
                // loading whenever removal is disabled; content is passed in as its password
                // error.
                SecurityDeleteProfileBottomSheetConfirmationContent(
                    passwordError = content,
                    isLoading = !isRemoveEnabled,
                    onDoMotRemoveClick = {
                        hideBottomSheet()
                        onTrackAnalytics(SessionEvent.DialogEvent.DismissEvent.NoClick)
                    },
                    onRemoveProfileClick = onRemoveProfileClick,
                    onSpanErrorHandled = onSpanErrorHandled
                )
            }
        }
    }
}
