/*
 * Renders the account security screen from a SecurityScreenState and turns each user gesture into
 * a SecurityAction passed to handleAction, so this composable holds no business logic of its own.
 * One scaffold hosts three fade blocks: the main column with its bottom sheets while neither an
 * error nor screen loading is shown, an error screen driven by local state, and a loading view.
 * Errors that arrive in state are copied into local state by an effect, which keeps the error
 * screen up until the user dismisses it. The three bottom sheet states are owned by the caller,
 * and this code only opens them through a remembered coroutine scope.
 */
package by.zalrezo.security.ui.security.compose.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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

import by.zalrezo.compose.designsystem.animation.ZalrezoFadeAnimatedVisibility
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.BottomSheetState
import by.zalrezo.compose.designsystem.widgets.bottomsheet.showZalrezoBottomSheet
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoErrorScreen
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.resources.R

import by.zalrezo.security.ui.common.compose.finishSessionsBottomSheet.SecurityFinishSessionsBottomSheet
import by.zalrezo.security.ui.security.compose.component.deleteProfileBottomSheet.SecurityDeleteProfileBottomSheet
import by.zalrezo.security.ui.security.compose.component.turnOfMfaBottomSheet.SecurityMfaDisableBottomSheet

import scaffold.ZalrezoScaffold as zalrezoScaffold
import scaffold.ToolbarNew as toolbarNew

import security.screen.SecurityAction
import security.screen.SecurityScreenState

import sessionevents.SessionEvent

import compose.widgets.dividers.ZalrezoHeightSpacer as KufarHeightSpacer

@Composable
fun SecurityScreenContent(
    state: SecurityScreenState,
    removeProfileBottomSheetState: BottomSheetState,
    finishSessionsBottomSheetState: BottomSheetState,
    mfaDisableBottomSheetState: BottomSheetState,
    handleAction: (SecurityAction) -> Unit,
) {
    // showZalrezoBottomSheet needs a scope, and this one is tied to the composition, so sheet
    // animations launched from click handlers are cancelled when the screen leaves.
    val scope = rememberCoroutineScope()
    // Starts non-null so the error screen never receives null, and it is overwritten before
    // showError turns true.
    var errorInternal by remember { mutableStateOf(ZalrezoBackendException()) }
    // A local flag instead of reading state.error != null, so the error screen stays until
    // dismissed even if state.error later becomes null.
    var showError by remember { mutableStateOf(false) }

    // Re-runs only when state.error changes, and a null error is ignored rather than hiding an
    // error screen already shown. errorInternal is assigned before showError so the screen first
    // appears with the new exception.
    LaunchedEffect(state.error) {
        state.error?.let {
            errorInternal = it
            showError = true
        }
    }

    // Only navigation bar insets go into the content padding, and the error screen adds status bar
    // padding itself.
    zalrezoScaffold(
        topBar = {
            toolbarNew(
                title = stringResource(R.string.security_toolbar),
                showDivider = false,
                onButtonClick = { handleAction(SecurityAction.BackButtonClicked) },
            )
        },
        contentWindowInsets = WindowInsets.navigationBars,
    ) { padding ->
            ZalrezoFadeAnimatedVisibility(!showError && !state.screenLoading) {
                // Scaffold padding is applied before fillMaxSize and scrolling, so the scrollable
                // area starts below the toolbar.
                Column(
                    modifier = Modifier
                        .padding(padding)
                        .fillMaxSize()
                        .animateContentSize()
                        .verticalScroll(rememberScrollState()),
                ) {
                    KufarHeightSpacer(12.dp)
                    SecurityHeaderItem(
                        onMfaClicked = {
                            if (state.mfaEnabled) {
                                // Disabling MFA goes through a confirmation sheet and logs that
                                // the sheet was viewed, while enabling is sent straight to the
                                // handler.
                                showZalrezoBottomSheet(scope, mfaDisableBottomSheetState)
                                handleAction(SecurityAction.TrackEvent(SessionEvent.ToggleEvent.DisablePopupView))
                            } else {
                                handleAction(SecurityAction.MfaEnableClicked)
                            }
                        },
                        onMfaMoreInfoClicked = { handleAction(SecurityAction.MfaAboutClicked) },
                        onChangePasswordClicked = { handleAction(SecurityAction.ChangePasswordClicked) },
                        isMfaEnabled = state.mfaEnabled,
                    )
                    KufarHeightSpacer(12.dp)
                    // Finish-all only opens the confirmation sheet and tracks the click, and
                    // sessions are finished only when that sheet confirms.
                    SecurityTotalSessionsItem(
                        shortBrareNia = state.shortBrareNia,
                        onExpandSessionsClicked = { handleAction(SecurityAction.ExpandSessionsClick) },
                        onFinishAllSessionsClicked = {
                            showZalrezoBottomSheet(scope, finishSessionsBottomSheetState)
                            handleAction(SecurityAction.TrackEvent(SessionEvent.CloseSessionsClick))
                        },
                    )
                    KufarHeightSpacer(12.dp)
                    SecurityDeleteProfileItem(
                        Modifier,
                        {
                            showZalrezoBottomSheet(scope, removeProfileBottomSheetState)
                            // The click is tracked after the sheet starts opening;
                            // showZalrezoBottomSheet runs in scope, so the event is sent without
                            // waiting for the animation.
                            handleAction(SecurityAction.TrackEvent(SessionEvent.DialogEvent.Click))
                        },
                    )
                }
                // The sheets sit inside the same visibility block as the column, so they are shown
                // and hidden together with it. Delete is disabled while state.actionLoading is
                // true, the typed password travels inside DeleteProfileClicked, and
                // onSpanErrorHandled asks the handler to clear state.passwordError.
                SecurityDeleteProfileBottomSheet(
                    bottomSheetState = removeProfileBottomSheetState,
                    content = state.passwordError,
                    isRemoveEnabled = !state.actionLoading,
                    onRemoveProfileClick = { password: String ->
                        handleAction(SecurityAction.DeleteProfileClicked(password))
                    },
                    onAboutRemoveClick = {
                        handleAction(SecurityAction.DeleteProfileAboutClicked)
                    },
                    onTrackAnalytics = {
                        handleAction(SecurityAction.TrackEvent(it))
                    },
                    onSpanErrorHandled = {
                        handleAction(SecurityAction.ClearDeleteProfileError)
                    },
                )
                // Only the confirm button produces FinishSessions, and its loading indicator
                // mirrors state.actionLoading.
                SecurityFinishSessionsBottomSheet(
                    bottomSheetState = finishSessionsBottomSheetState,
                    isLoading = state.actionLoading,
                    onFinishSessionsClicked = {
                        handleAction(SecurityAction.FinishSessions)
                    },
                )
                // Closing this sheet without confirming is tracked as a cancel event.
                SecurityMfaDisableBottomSheet(
                    bottomSheetState = mfaDisableBottomSheetState,
                    enabled = state.actionLoading,
                    onTurnOfMfaClick = {
                        handleAction(SecurityAction.MfaDisableClicked)
                    },
                    onDismissed = {
                        handleAction(SecurityAction.TrackEvent(SessionEvent.ToggleEvent.DisableCancelClick))
                    },
                )
            }

            // The button label follows shortBrareNia: when it is empty the button reads retry,
            // otherwise it reads back and only hides the error to reveal the content already
            // loaded.
            ZalrezoFadeAnimatedVisibility(showError) {
                ZalrezoErrorScreen(
                    exception = errorInternal as ZalrezoBackendException?,
                    modifier = Modifier.statusBarsPadding(),
                    retryText = stringResource(
                        if (state.shortBrareNia.isEmpty()) {
                            R.string.retry
                        } else {
                            R.string.back
                        },
                    ),
                    onRetryClick = {
                        if (state.shortBrareNia.isEmpty()) {
                            // Re-initialises only when there is no session data to fall back on.
                            // showError is cleared in both cases, so the main content or loading
                            // view shows again.
                            handleAction(SecurityAction.Init(fromDeeplink = false))
                        }
                        showError = false
                    },
                )
            }

            // This condition does not depend on showError, so when loading and an error are both
            // set, both blocks are visible.
            ZalrezoFadeAnimatedVisibility(state.screenLoading) {
                // The loading content comes from SecurityScreenContentComposables, which is passed
                // this block's receiver.
                SecurityScreenContentComposables.screenContentLambda(this)
            }
    }
}
