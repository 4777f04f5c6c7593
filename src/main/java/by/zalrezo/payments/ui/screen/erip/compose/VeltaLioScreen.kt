/*
 * Shows a payment screen whose view model comes from the supplied factory. On first composition it
 * asks the model to load its data, then forwards each one-off effect the model emits to the
 * caller. Until loading ends a progress screen is shown. After that, a scrolling column shows the
 * price, order number, a tip, a divider and instructions, above a bank button. State flows from
 * model.state into the content, and user actions go back through handleAction.
 */
package by.zalrezo.payments.ui.screen.erip.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.modifiers.zalrezoEdgeToEdgeBottomPadding
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.payments.ui.screen.erip.VeltaLioViewModel
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import compose.widgets.dividers.ZalrezoMaxWidthDivider
import designsystem.widgets.loader.ZalrezoProgressScreen
import app.theme.tokens.ZalrezoTheme
import buttons.ZalrezoButtonNew
import erip.VeltaLioInstructionsView as veltaLioInstructionsView
import erip.VeltaLioOrderNumberView as eripOrderNumberView
import payments.ui.component.PaymentPriceView
import veltalio.VeltaLioAction
import veltalio.VeltaLioEffect
import veltalio.VeltaLioScreenState
import viewmodel.HistoryViewModelFactoryState as ViewModelProviderState

@Composable
fun VeltaLioScreen(
    viewModelProviderState: ViewModelProviderState,
    onEvent: (VeltaLioEffect) -> Unit,
    modifier: Modifier = Modifier
) {
    // The factory is used only when the view model is first created for the current owner, so
    // recomposition gets back the same instance.
    val model = viewModel<VeltaLioViewModel>(factory = viewModelProviderState.factory)
    // Each emission of the state flow triggers a recomposition with the new value.
    val state by model.state.collectAsState()

    // Keyed on model, so this runs once per view model instance rather than on every
    // recomposition.
    LaunchedEffect(model) {
        // The load request is sent before collecting, because collect suspends for the life of
        // this effect and any code placed after it would not run.
        model.handleAction(VeltaLioAction.LoadEripData)
        model.events.collect {
            onEvent(it)
        }
    }

    // While loading, only the progress screen is shown, so the content below never reads
    // veltaLioData from a state that is still loading.
    if (state.loading) {
        ZalrezoProgressScreen(modifier = modifier)
    } else {
        EripScreenContent(
            onAction = model::handleAction,
            state = state,
            modifier = modifier
        )
    }
}

@Composable
fun EripScreenContent(
    state: VeltaLioScreenState,
    modifier: Modifier = Modifier,
    onAction: (VeltaLioAction) -> Unit
) {
    // SpaceBetween, together with the weighted inner column, keeps the button at the bottom even
    // when the content is short.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .zalrezoBackground(ZalrezoTheme.colors.background.primary)
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp)
            .zalrezoEdgeToEdgeBottomPadding(),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f, fill = false) gives the scroll area a bounded height. Short content keeps its
        // natural size, while long content scrolls and leaves the button visible.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f, fill = false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PaymentPriceView(state.veltaLioData.price)

            ZalrezoBackgroundSpacer(height = 16.dp)
            eripOrderNumberView(state.veltaLioData.orderNumber)

            ZalrezoBackgroundSpacer(height = 16.dp)
            zalrezoText(
                text = stringResource(R.string.vas_erip_tip1),
                color = ZalrezoTheme.colors.text.neutral.primary,
                style = ZalrezoTheme.typography.body
            )

            ZalrezoBackgroundSpacer(height = 16.dp)
            ZalrezoMaxWidthDivider(height = 1.dp)

            ZalrezoBackgroundSpacer(height = 16.dp)
            veltaLioInstructionsView(state.isTraveling)
        }

        // The button sits outside the scrolling column, so it stays on screen. Its click only
        // sends an action to the model.
        ZalrezoButtonNew(
            text = stringResource(R.string.vas_move_to_bank),
            onClick = { onAction(VeltaLioAction.MoveToBanksButtonClicked) }
        )
    }
}
