/*
 * Draws the complaint screen from a ComplainState and sends user actions back as ComplaintEvent
 * values through onAction. ComplainScreen creates one ScaffoldState and shares it with
 * OpenSnackBar, so the snackbar appears inside the same Scaffold. The body shows one of an error
 * screen, a progress screen or the content, and the two dialogs are drawn over it when their flags
 * are set.
 */
package by.zalrezo.complaint.ui.complaint.compose

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarResult
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.util.ErrorMapper
import complaint.ui.ComplainState
import complaint.ui.ComplaintEvent
import by.zalrezo.compose.ui.theme.widgets.ZalrezoErrorScreenContent
import designsystem.widgets.loader.ZalrezoProgressScreen
import by.zalrezo.resources.R
import scaffold.Toolbar

@Composable
fun ComplainScreen(
    state: ComplainState,
    onAction: (ComplaintEvent) -> Unit
) {
    // Remembered so the snackbar host survives recomposition and is the same host the Scaffold
    // below uses.
    val scaffoldState: ScaffoldState = rememberScaffoldState()
    OpenSnackBar(
        scaffoldState = scaffoldState,
        error = state.snackError,
        errorInt = state.snackErrorInt,
        onHide = { onAction(ComplaintEvent.HideSnackBar) }
    )

    Scaffold(
        contentWindowInsets = WindowInsets.navigationBars,
        topBar = {
            Toolbar(
                title = stringResource(id = R.string.complaint_title),
                elevation = 2.dp,
                onButtonClick = { onAction(ComplaintEvent.OnBackClick) }
            )
        },
        scaffoldState = scaffoldState,
        content = { paddingValues ->
            when {
                // Branch order matters: an error wins over progress, so a state with both set
                // shows the error screen, and the content appears only when neither is set.
                state.error != null -> {
                    ZalrezoErrorScreenContent(
                        error = state.error,
                        onRetry = { onAction(ComplaintEvent.Retry) }
                    )
                }
                state.isInProgress -> {
                    ZalrezoProgressScreen()
                }
                else -> ComplainScreenContent(
                    modifier = Modifier.padding(paddingValues),
                    state = state,
                    onAction = onAction
                )
            }

            if (state.showTicketAlreadySendDialog) {
                // These dialogs come after the when, so they are drawn on top of whichever branch
                // was chosen, including the error and progress screens.
                ComplainTicketAlreadySentDialog(
                    onCancel = { onAction(ComplaintEvent.OnLimiterDialogCancelClick) },
                    onHelp = { onAction(ComplaintEvent.OnLimiterDialogHelpClick) },
                )
            }
            if (state.showComplainSuccessDialog) {
                ComplainSuccessDialog(
                    onCancel = { onAction(ComplaintEvent.OnSuccessDialogCancel) },
                    onUrlClick = { url -> onAction(ComplaintEvent.OnSuccessDialogUrlClick(url)) }
                )
            }
        }
    )
}

@Composable
fun OpenSnackBar(
    scaffoldState: ScaffoldState,
    error: Throwable?,
    errorInt: Int?,
    onHide: () -> Unit
) {
    val message = when {
        // A Throwable is mapped through ErrorMapper to a string resource, and it takes precedence
        // over errorInt when both are set.
        error != null -> stringResource(id = ErrorMapper.toErrorInfo(error).generalInfoRes)
        errorInt != null -> stringResource(id = errorInt)
        else -> null
    }
    // Keyed on the message text, so the effect restarts only when the text changes; a new message
    // cancels a snackbar still waiting on the old one.
    LaunchedEffect(key1 = message) {
        if (message == null) {
            return@LaunchedEffect
        }
        // showSnackbar suspends until the snackbar closes, and only a Dismissed result calls
        // onHide.
        when (scaffoldState.snackbarHostState.showSnackbar(message)) {
            SnackbarResult.Dismissed -> onHide()
            else -> {}
        }
    }
}
