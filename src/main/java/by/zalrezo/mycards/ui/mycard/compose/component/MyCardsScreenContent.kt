/*
 * Renders the cards screen: a scaffold with a toolbar and a toast queue hosts a pull-to-refresh
 * box around the card column, and a fading error overlay is emitted after it. Pull-to-refresh and
 * the overlay's retry button both send LoadData(true) through onAction, while the column view
 * sends its own events through the same callback. A launched effect copies each non-null
 * state.error into local state that opens the overlay, and within this function only the retry
 * click closes it again.
 */
package by.zalrezo.mycards.ui.mycard.compose.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import by.zalrezo.compose.designsystem.animation.ZalrezoFadeAnimatedVisibility
import by.zalrezo.compose.designsystem.widgets.uimessage.ZalrezoToastQueue
import by.zalrezo.compose.ui.theme.widgets.ZalrezoErrorScreen
import by.zalrezo.resources.R

import scaffold.ToolbarNew as toolbarNew
import scaffold.ZalrezoScaffoldWithToast as zalrezoScaffoldWithToast

import app.theme.tokens.ZalrezoTheme

import mycards2.MyCardsEvent
import mycards2.MyCardsScreenState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MyCardsScreenContent(
    state: MyCardsScreenState,
    pullToRefreshState: PullToRefreshState,
    zalrezoUIMessageState: ZalrezoToastQueue,
    onAction: (MyCardsEvent) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // Local flag so the overlay stays open until retry is pressed, even if state.error later
    // becomes null; the effect below never sets it back to false.
    var showError by remember { mutableStateOf(false) }
    var errorInternal by remember { mutableStateOf(Throwable()) }

    // Keyed on state.error, so the block reruns only when the error value changes. A change to
    // null leaves showError as it is, and a later non-null error reopens the overlay after a
    // retry.
    LaunchedEffect(state.error) {
        val error = state.error
        if (error != null) {
            errorInternal = error
            showError = true
        }
    }

    // The caller's modifier goes to the refresh box, after fillMaxSize and the scaffold padding,
    // not to the scaffold. The indicator reads the same state object and loading flag as the box,
    // so the spinner and the gesture stay in step.
    zalrezoScaffoldWithToast(
        topBar = {
            toolbarNew(
                title = stringResource(id = R.string.mycards_title),
                onButtonClick = { onBackClick() },
            )
        },
        toastQueue = zalrezoUIMessageState,
        content = { padding: PaddingValues ->
            PullToRefreshBox(
                isRefreshing = state.pullToRefreshLoading,
                onRefresh = { onAction(MyCardsEvent.LoadData(true)) },
                modifier = modifier
                    .fillMaxSize()
                    .padding(padding),
                state = pullToRefreshState,
                indicator = {
                    PullToRefreshDefaults.Indicator(
                        state = pullToRefreshState,
                        isRefreshing = state.pullToRefreshLoading,
                        modifier = Modifier.align(Alignment.Center),
                        containerColor = ZalrezoTheme.colors.background.surface.primary,
                        color = ZalrezoTheme.colors.text.accent.green.base,
                    )
                },
                content = {
                    MyCardsColumnView(
                        myCardsScreenState = state,
                        modifier = Modifier.fillMaxSize(),
                        onAction = onAction,
                    )
                },
            )
        },
    )
    // Visibility follows the local showError flag, not state.error. The retry click hides the
    // overlay before it asks for a forced reload, so a refresh that fails again brings it back
    // through the effect above only when the error value changes.
    ZalrezoFadeAnimatedVisibility(
        visible = showError,
        content = {
            ZalrezoErrorScreen(
                exception = state.error,
                compact = true,
                onRetryClick = {
                    showError = false
                    onAction(MyCardsEvent.LoadData(true))
                },
            )
        },
    )
}
