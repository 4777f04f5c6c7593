/*
 * Renders a screen for paying with kufs, backed by PaymentKufsViewModel. PaymentKufsScreen gets
 * the view model from the factory held in viewModelProviderState and observes its state. On
 * entering composition it asks for data to be loaded and then passes the view model's events to
 * onEvent. A progress screen is shown while loading; otherwise PaymentKufsScreenContent draws the
 * price, the balance and the buttons, and each tap goes back to the view model as a
 * KufsScreenAction.
 */
package by.zalrezo.payments.ui.screen.kufs.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import payments2.PaymentKufsBalanceBlock
import button.zalrezoOutlineAccentGreenButtonColors
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.designsystem.modifiers.zalrezoEdgeToEdgeBottomPadding
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.payments.ui.screen.kufs.PaymentKufsViewModel
import by.zalrezo.resources.R
import viewmodel.HistoryViewModelFactoryState
import app.payments.kufs.KufsPaymentResult
import app.payments.kufs.KufsScreenAction
import app.payments.kufs.PaymentKufsScreenState
import payments.ui.component.PaymentPriceView
import designsystem.widgets.loader.ZalrezoProgressScreen
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import ui.typography.toKufarTextStyle as kufarTextStyle
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun PaymentKufsScreen(
    viewModelProviderState: HistoryViewModelFactoryState,
    multiSelect: Boolean,
    onEvent: (KufsPaymentResult) -> Unit,
    modifier: Modifier = Modifier,
) {
    // viewModel returns the same instance for this owner across recompositions, so the factory
    // only matters the first time.
    val model = viewModel<PaymentKufsViewModel>(factory = viewModelProviderState.factory)
    // Each new value emitted by the state flow triggers a recomposition with the latest screen
    // state.
    val state by model.state.collectAsState()

    // Keyed on a constant, so it runs once while the screen stays in composition
    LaunchedEffect(Lifecycle.Event.ON_RESUME) {
        // LoadData is sent before collecting, because collect below suspends this coroutine until
        // the flow ends or the effect is cancelled, so no statement after it would run.
        model.handleAction(KufsScreenAction.LoadData(multiSelect))
        model.events.collect { onEvent(it) }
    }

    // While loading, the content and its buttons are not composed, so no user action can be sent.
    if (state.loading) {
        ZalrezoProgressScreen(modifier = modifier)
    } else {
        PaymentKufsScreenContent(
            state = state,
            onAction = model::handleAction,
            modifier = modifier
        )
    }
}

/**
 * Stateless: it only reads the given state and reports taps through onAction, which is what
 * PaymentKufsScreen wires to handleAction.
 */
@Composable
private fun PaymentKufsScreenContent(
    state: PaymentKufsScreenState,
    onAction: (KufsScreenAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp)
            .zalrezoEdgeToEdgeBottomPadding()
            .testTag("PaymentKufScreen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the scrollable part the height left over after the buttons, so the
        // buttons stay at the bottom while long content scrolls.
        Column(
            Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f)
        ) {
            PaymentPriceView(state.paymentKufsData.price)
            KufarSpacer(height = 16.dp)
            PaymentKufsBalanceBlock(
                state.paymentKufsData.balance,
                state.paymentKufsData.kufsNeeded,
                state.paymentKufsData.isEnoughToPay
            )
            KufarSpacer(height = 16.dp)

            zalrezoText(
                text = stringResource(R.string.vas_kuf_decryption),
                style = kufarTextStyle(KufarTheme.typography.caption),
                color = KufarTheme.colors.text.neutral.secondary
            )
        }
        // The primary button switches between paying with kufs and topping up the wallet, driven
        // only by isEnoughToPay, so its label and action always match.
        val (buttonText, buttonAction) = if (state.paymentKufsData.isEnoughToPay) {
            // For example, when isEnoughToPay is true the button shows the pay-by-kufs text and
            // tapping it sends PayWithKufs.
            R.string.vas_pay_by_kuf_text to KufsScreenAction.PayWithKufs
        } else {
            // When isEnoughToPay is false, the same button sends BuyKufs to top up instead.
            R.string.vas_add_to_wallet to KufsScreenAction.BuyKufs
        }
        // The button shows a loader while paymentByKufsInProgress is true.
        ZalrezoButtonNewWithText(
            onClick = { onAction.invoke(buttonAction) },
            modifier = Modifier
                .fillMaxWidth()
                .testTag("PaymentKufPay"),
            loading = state.paymentByKufsInProgress,
            text = stringResource(buttonText)
        )

        // The second button, which opens other payment methods, appears only when the balance is
        // too low. It shares the first button's progress flag, so both show the loader together.
        if (!state.paymentKufsData.isEnoughToPay) {
            ZalrezoButtonNewWithText(
                onClick = { onAction.invoke(KufsScreenAction.OpenPaymentsScreen) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                text = stringResource(R.string.vas_choose_another_payment),
                loading = state.paymentByKufsInProgress,
                colors = zalrezoOutlineAccentGreenButtonColors()
            )
        }
    }
}
