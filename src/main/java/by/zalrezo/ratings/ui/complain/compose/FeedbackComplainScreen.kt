/*
 * Shows the complaint screen for a feedback item and sends every user action back as a
 * FeedbackEvent through onAction. FeedbackComplainScreen draws a scaffold with a toolbar. Its body
 * shows exactly one of four things, chosen from the fields of the state it is given. OpenSnackBar
 * shares the scaffold's SnackbarHostState. It shows state.snackError as a snackbar and asks for
 * the error to be cleared once the snackbar is dismissed.
 */
package by.zalrezo.ratings.ui.complain.compose

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.util.ErrorMapper
import by.zalrezo.compose.ui.theme.widgets.ZalrezoDialog
import by.zalrezo.resources.R
import designsystem.widgets.loader.ZalrezoProgressScreen
import ratings.complain.components.ComplainData as ComplainReasons
import ratings.ui.compose.RatingToolbar
import ratings.ui.compose.RatingsError
import scaffold.ZalrezoScaffold as zalrezoScaffold
import feedback.complain.FeedbackComplainState as ComplainState
import feedback.complain.FeedbackEvent

@Composable
public fun FeedbackComplainScreen(
        state: ComplainState,
        onBackPressed: () -> Unit,
        onAction: (FeedbackEvent) -> Unit
) {
    // Remembered so that the same host survives recomposition; the scaffold and OpenSnackBar must
    // use this one instance for the snackbar to appear.
    val errorSnackBarHostState = remember { SnackbarHostState() }
    OpenSnackBar(errorSnackBarHostState, state.snackError, onAction)

    val screenPadding = WindowInsets.navigationBars
    zalrezoScaffold(
            topBar = {
                RatingToolbar(
                        title = stringResource(R.string.ratings_feedback_listing_complain_reason_title),
                        onBackPressed = onBackPressed
                )
            },
            contentWindowInsets = screenPadding,
            snackbarHostState = errorSnackBarHostState,
    ) { innerPadding ->
        when {
            // The branch order sets the priority: while in progress, any error, dialog or reasons
            // are not shown. If every checked field is unset, the content area stays empty.
            state.isInProgress -> {
                ZalrezoProgressScreen(
                        modifier = Modifier
                                .fillMaxSize()
                                .padding(innerPadding)
                )
            }
            state.error != null -> {
                RatingsError(
                        modifier = Modifier.padding(innerPadding),
                        onRetryClick = { onAction(FeedbackEvent.Retry) }
                )
            }
            state.dialog != null -> {
                // The let reads the dialog into a non-null local, so the dialog fields below need
                // no further null checks.
                state.dialog?.let { dialog ->
                    ZalrezoDialog(
                            title = stringResource(dialog.title),
                            text = stringResource(dialog.body),
                            secondaryText = dialog.negativeButton?.let {
                                stringResource(it)
                            },
                            primaryText = dialog.positiveButton?.let {
                                stringResource(it)
                            },
                            onDialogDismiss = { onAction(FeedbackEvent.OnErrorDialogClosed) },
                            onPrimaryClick = { onAction(FeedbackEvent.OnPositiveDialogButtonClick) },
                            onSecondaryClick = { onAction(FeedbackEvent.OnErrorDialogClosed) }
                    )
                }
            }
            state.reasons != null -> {
                state.reasons?.let {
                    ComplainReasons(
                            reasons = it,
                            isEnabled = state.isComplainEnabled,
                            modifier = Modifier.padding(innerPadding),
                            onSelect = {
                                onAction(FeedbackEvent.ReasonSelected(it))
                            },
                            onReviewChanged = { _, text ->
                                onAction(FeedbackEvent.MessageEvent(text))
                            },
                            onComplain = {
                                onAction(FeedbackEvent.Complain)
                            }
                    )
                }
            }
        }
    }
}

/**
 * Resolves the error to a message and shows it in the given snackbar host; a null error shows
 * nothing.
 */
@Composable
public fun OpenSnackBar(
        snackBarState: SnackbarHostState,
        error: Throwable?,
        onAction: (FeedbackEvent) -> Unit
) {
    // The text is resolved here because stringResource is composable and cannot be called inside
    // the effect's coroutine.
    val errorText: String? = error?.let {
        stringResource(ErrorMapper.toErrorInfo(it).generalInfoRes)
    }
    // Keyed on the error, so a new error restarts the effect and cancels a snackbar that is still
    // showing; a cancelled snackbar sends no event.
    LaunchedEffect(error) {
        errorText?.let {
            // Once the snackbar goes away, the error is cleared from the state
            if (snackBarState.showSnackbar(it) == SnackbarResult.Dismissed) {
                onAction(FeedbackEvent.HideSnackBarError)
            }
        }
    }
}
