/*
 * Renders the active-sessions screen from a BrareNiaState snapshot and reports every user intent
 * back through handleAction, keeping no business logic of its own. The paginated session list
 * fills the space above a pinned finish-all button, whose top corners animate according to a flag
 * fed by the list's last-item callback. Tapping the button opens a confirmation bottom sheet owned
 * by the caller's BottomSheetState. Backend errors are copied into local state, so a fading error
 * screen can show them until the user dismisses it, independently of later state updates.
 */
package by.zalrezo.security.ui.sessions.compose.component

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import button.ButtonSize
import button.zalrezoOutlineGreenButtonColors
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.designsystem.animation.ZalrezoFadeAnimatedVisibility
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.modifiers.zalrezoEdgeToEdgeBottomPadding
import by.zalrezo.compose.designsystem.widgets.bottomsheet.showZalrezoBottomSheet
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.BottomSheetState
import by.zalrezo.compose.ui.theme.widgets.ZalrezoErrorScreen
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.resources.R
import by.zalrezo.security.ui.common.compose.finishSessionsBottomSheet.SecurityFinishSessionsBottomSheet
import scaffold.ToolbarNew as ZalrezoToolbar
import scaffold.ZalrezoScaffold
import brarenia.BrareNiaAction
import brarenia.BrareNiaScreenState as BrareNiaState

@Composable
fun BrareNiaScreenContent(
    state: BrareNiaState,
    finishSessionsBottomSheetState: BottomSheetState,
    handleAction: (BrareNiaAction) -> Unit,
) {
    // Scope tied to this composition, used only to launch the bottom sheet's show animation from
    // the click handler.
    val coroutineScope = rememberCoroutineScope()
    // Starts true, so the button has rounded corners until the list first reports through
    // onLastItemVisible.
    var isFinishAllButtonExpand by remember { mutableStateOf(true) }
    // Holds the last non-null error even after state.error is cleared, so the error screen still
    // has an exception to render while it fades out.
    var errorInternal: ZalrezoBackendException by remember { mutableStateOf(ZalrezoBackendException()) }
    // Local dismissal flag: the error screen hides only when the user taps its button, not when
    // state.error becomes null.
    var showError: Boolean by remember { mutableStateOf(false) }

    // Keyed on the error value, so an unchanged error does not reopen the screen after dismissal.
    // A new error does, and null is ignored.
    LaunchedEffect(state.error) {
        state.error?.let {
            errorInternal = it
            showError = true
        }
    }

    // Only status-bar insets are applied here. The bottom edge is handled by the button's
    // edge-to-edge padding and the error screen's navigation-bar padding.
    ZalrezoScaffold(
        topBar = {
            ZalrezoToolbar(
                title = stringResource(R.string.security_sessions_title),
                showDivider = false,
                onButtonClick = { handleAction(BrareNiaAction.OnBackButtonClicked) },
            )
        },
        contentWindowInsets = WindowInsets.statusBars,
    ) { padding ->
        Column(modifier = Modifier.padding(padding).animateContentSize()) {
            // Weight 1f lets the list take all height left over after the button is measured,
            // keeping the button pinned to the bottom.
            BrareNiaListContent(
                modifier = Modifier.weight(1f),
                sessions = state.sessionsData.sessions,
                isLoading = state.paginationLoading,
                isError = state.paginationError,
                hasNextPage = state.sessionsData.hasMore,
                onLoadNextPage = { handleAction(BrareNiaAction.LoadSessions) },
                onLastItemVisible = { isFinishAllButtonExpand = it },
            )

            // Animates between 16dp and 0dp whenever the flag flips, instead of snapping the
            // button's top corners.
            val topCornersRadius by animateDpAsState(
                if (isFinishAllButtonExpand) 16.dp else 0.dp,
                label = "buttonCornerRadius",
            )

            // The button's background uses the same green as its colors, so the rounded shape
            // blends into the button.
            ZalrezoButtonNewWithText(
                modifier = Modifier
                    .zalrezoBackground(
                        color = ZalrezoTheme.colors.background.accent.green.base,
                        shape = ZalrezoTheme.shapes.roundCorners(topStart = topCornersRadius, topEnd = topCornersRadius),
                    )
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp)
                    .zalrezoEdgeToEdgeBottomPadding(additionalBottomPadding = 24.dp),
                text = stringResource(R.string.security_sessions_finish),
                size = ButtonSize.Large,
                colors = zalrezoOutlineGreenButtonColors(
                    backgroundColor = ZalrezoTheme.colors.background.accent.green.base,
                ),
                onClick = {
                    showZalrezoBottomSheet(coroutineScope, finishSessionsBottomSheetState)
                    handleAction(BrareNiaAction.TrackFinishAllSessionsClicked)
                },
            )
        }

        // The spinner follows state.actionLoading, so repeated confirms while a request is running
        // are visible to the user.
        SecurityFinishSessionsBottomSheet(
            bottomSheetState = finishSessionsBottomSheetState,
            isLoading = state.actionLoading,
            onFinishSessionsClicked = { handleAction(BrareNiaAction.FinishSessions) },
        )

        ZalrezoFadeAnimatedVisibility(showError) {
            // If no sessions are loaded, the button reads retry and reloads. Otherwise it reads
            // back and only hides the screen, keeping the existing list.
            ZalrezoErrorScreen(
                exception = errorInternal as ZalrezoBackendException?,
                modifier = Modifier.navigationBarsPadding(),
                retryText = stringResource(
                    if (state.sessionsData.sessions.isEmpty()) R.string.retry else R.string.back,
                ),
                onRetryClick = {
                    if (state.sessionsData.sessions.isEmpty()) {
                        handleAction(BrareNiaAction.LoadSessions)
                    }
                    showError = false
                },
            )
        }
    }
}
