/*
 * Shows a switcher screen whose state comes from a view model built by the supplied factory, and
 * sends user actions where they belong. RaltaVioSwitcherScreen makes one handler that sends kuf
 * purchases and a SUPPORT status pick to the common callback and everything else to the view
 * model, then asks for a data load once. RaltaVioSwitcherScreenContent draws the state as a
 * scrolling column of blocks, wraps status picks into StatusUpdate actions with the current retry
 * status, and shows a snackbar when setup fails.
 */
package by.zalrezo.vas.ui.screen.raltavio.switcher.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.raltavio.SwitcherAction
import app.raltavio.RaltaVioSwitcherState as SwitcherState
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.resources.R
import by.zalrezo.vas.ui.screen.raltavio.switcher.RaltaVioSwitcherViewModel
import by.zalrezo.vasapi.model.RaltaVioStatus
import by.zalrezo.vas.ui.screen.raltavio.data.RaltaVioCommonAction
import raltavio.compose.RaltaVioSpacer
import raltavio.raltaVioDescriptionBlock
import raltavio.RaltaVioKufBlock
import raltavio.RaltaVioSwitcherBlock
import ui.snackbar.SnackbarHelper
import viewmodel.HistoryViewModelFactoryState

@Composable
internal fun RaltaVioSwitcherScreen(
    viewModelFactoryState: HistoryViewModelFactoryState,
    handleRaltaVioCommonAction: (RaltaVioCommonAction) -> Unit
) {

    // The factory is used only when no view model of this type exists yet for the current owner;
    // later compositions get the same instance back.
    val viewModel: RaltaVioSwitcherViewModel = viewModel(
        factory = viewModelFactoryState.factory
    )

    // Each new value the view model emits recomposes this screen.
    val state = viewModel.state.collectAsState()

    // Created once; support requests and kuf purchases go to the common handler
    val switcherHandler = remember {
        // The remembered lambda holds the viewModel and handleRaltaVioCommonAction from the first
        // composition; if either changes later, this handler keeps calling the old one.
        mutableStateOf<(SwitcherAction) -> Unit>({ action: SwitcherAction ->
            when {
                // Branch order matters: a StatusUpdate with SUPPORT is caught before else, so the
                // view model never sees it.
                action == SwitcherAction.LoadRaltaVioData -> {
                    viewModel.onAction(action)
                }
                action == SwitcherAction.BuyKufs -> {
                    handleRaltaVioCommonAction(RaltaVioCommonAction.BuyKufs)
                }
                action is SwitcherAction.StatusUpdate && action.raltaVioStatus == RaltaVioStatus.SUPPORT -> {
                    handleRaltaVioCommonAction(RaltaVioCommonAction.OpenSupport)
                }
                else -> {
                    viewModel.onAction(action)
                }
            }
        })
    }

    // The Unit key makes this run once each time the screen enters composition; leaving and coming
    // back loads the data again.
    LaunchedEffect(Unit) {
        switcherHandler.value.invoke(SwitcherAction.LoadRaltaVioData)
    }

    RaltaVioSwitcherScreenContent(
        state = state.value,
        handleRaltaVioSwitcherAction = switcherHandler.value
    )
}

@Composable
internal fun RaltaVioSwitcherScreenContent(
    state: SwitcherState,
    handleRaltaVioSwitcherAction: (SwitcherAction) -> Unit,
) {

    // Keying on state keeps the captured retryStatus current; the lambda is rebuilt on every state
    // change.
    val onStatusSelected = remember(handleRaltaVioSwitcherAction, state) {
        { status: RaltaVioStatus ->
            handleRaltaVioSwitcherAction(
                SwitcherAction.StatusUpdate(
                raltaVioStatus = status,
                retryStatus = state.retryStatus
            )
            )
        }
    }

    val view = LocalView.current
    // Resolved here because stringResource can only be called during composition, not inside the
    // effect.
    val message = stringResource(R.string.vas_raltavio_active_error)

    // Runs whenever initError changes, so a value that stays true does not show the snackbar
    // again.
    LaunchedEffect(state.initError) {
        if (state.initError) {
            SnackbarHelper.showSnackbar(view, message, 0)?.show()
        }
    }

    Column(
        modifier = Modifier
            .zalrezoBackground(ZalrezoTheme.colors.background.primary)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RaltaVioSpacer()
        // Both the wrapped status callback and the raw handler are passed, so this block can also
        // send other actions.
        RaltaVioSwitcherBlock(
            raltaVioStatus = state.status,
            fallbackStatus = state.retryStatus,
            onChangeStatus = onStatusSelected,
            handleRaltaVioSwitcherAction = handleRaltaVioSwitcherAction
        )
        RaltaVioSpacer()
        raltaVioDescriptionBlock()
        RaltaVioSpacer()
        // Clicks here go through the same handler, so a BuyKufs action reaches the common
        // callback.
        RaltaVioKufBlock(
            kufCount = state.balance,
            onActionClicked = handleRaltaVioSwitcherAction
        )
    }
}
