/*
 * Shows the SMS payment screen for one operator and provider. PaymentSmsScreen gets a
 * PaymentSmsViewModel and triggers the data load. It then observes the view model's state and
 * passes its one-off effects to the caller. While the state reports loading, a progress screen is
 * shown; otherwise PaymentSmsScreenContent lays out the price, tax, SMS code and information rows.
 * User actions from those rows go back into the view model through handleAction.
 */
package by.zalrezo.payments.ui.screen.sms.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.modifiers.withNavBarPadding
import by.zalrezo.payments.ui.screen.sms.PaymentSmsViewModel
import by.zalrezo.vasapi.model.OperatorType
import by.zalrezo.vasapi.model.ProviderType

import app.theme.tokens.ZalrezoTheme

import designsystem.widgets.loader.ZalrezoProgressScreen

import payments.ui.component.PaymentPriceView

import payments.sms.component.PaymentSmsCodeItem
import payments.sms.component.PaymentSmsInformationItem
import payments.sms.component.PaymentSmsTaxItem
import payments.sms.component.PaymentSmsUsefulInformationItem

import payment.state2.PaymentAction
import payment.state2.PaymentEffect
import payment.state2.PaymentSmsScreenState

import viewmodel.HistoryViewModelFactoryState

@Composable
internal fun PaymentSmsScreen(
    operatorType: OperatorType,
    providerType: ProviderType,
    viewModelProviderState: HistoryViewModelFactoryState,
    modifier: Modifier = Modifier,
    onEvent: (PaymentEffect) -> Unit
) {
    // The view model is built by the factory carried in viewModelProviderState, so repeated
    // recompositions reuse the same instance.
    val model = viewModelProviderState.factory.let { factory -> viewModel<PaymentSmsViewModel>(factory = factory) }
    val state by model.state.collectAsState()
    // Requests the data once, then forwards every emitted effect to the caller
    LaunchedEffect(Unit) {
        model.handleAction(PaymentAction.LoadData(operatorType, providerType))
        model.events.collect { effect ->
            onEvent(effect)
        }
    }

    // While loading is true, only the progress screen is drawn and no content rows exist.
    if (state.loading) {
        ZalrezoProgressScreen(modifier = modifier)
    } else {
        PaymentSmsScreenContent(
            state = state,
            operatorType = operatorType,
            providerType = providerType,
            modifier = modifier,
            onAction = model::handleAction
        )
    }
}

/**
 * Stateless layout: everything it shows comes from state and the two type arguments, and every
 * interaction goes out through onAction.
 */
@Composable
internal fun PaymentSmsScreenContent(
    state: PaymentSmsScreenState,
    providerType: ProviderType,
    operatorType: OperatorType,
    modifier: Modifier = Modifier,
    onAction: (PaymentAction) -> Unit
) {
    // The content padding is extended by withNavBarPadding so the last row can scroll clear of the
    // navigation bar.
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .zalrezoBackground(ZalrezoTheme.colors.background.surface.primary),
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 24.dp,
            end = 16.dp,
            bottom = 16.dp
        ).withNavBarPadding()
    ) {
        // Rows appear top to bottom in this order: price, tax, SMS code, then information.
        item { PaymentPriceView(price = state.price) }
        item { PaymentSmsTaxItem(operatorType = operatorType, providerType = providerType) }
        item {
            PaymentSmsCodeItem(
                state.smsCodeTo,
                state.smsCodePart1,
                state.smsCodePart2,
                handleSmsAction = onAction
            )
        }
        // Both information blocks share one lazy item. For IPAY the item shows the
        // useful-information block and then the general block; for any other provider it shows
        // only the general block.
        item {
            if (providerType == ProviderType.IPAY) {
                PaymentSmsUsefulInformationItem(
                    smsCodeTo = state.smsCodeTo,
                    modifier = Modifier.padding(top = 24.dp)
                )
            }
            PaymentSmsInformationItem(
                modifier = Modifier.padding(top = 24.dp),
                handleSmsAction = onAction
            )
        }
    }
}
