/*
 * Shows the SMS operator payment screen: it gets the view model from the factory held by the given
 * state, collects its screen state, starts a data load once and passes every effect the model
 * emits to the caller. While loading, a progress screen replaces the content; otherwise a lazy
 * list shows operators, a card of payment types when any exist, an optional discount item and a
 * trailing placeholder. Choosing wallet or card either emits an effect directly or asks the model
 * to add a card, and a checkout result from the native card block is reported back to the model.
 */
package by.zalrezo.payments.ui.screen.smsoperator.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import app.payment.state4.PaymentAction
import app.payment.state4.PaymentEffect
import app.payment.state4.PaymentSmsOperatorScreenState as PaymentScreenState
import app.payment2.ProductPayment
import app.theme.tokens.ZalrezoTheme as KufarTheme

import card.AppCardColumn as KufarCardColumn
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import viewmodel.HistoryViewModelFactoryState
import by.zalrezo.payments.ui.screen.smsoperator.PaymentSmsOperatorViewModel
import by.zalrezo.vasapi.model.PaymentType

import designsystem.widgets.loader.ZalrezoProgressScreen

import payments.compose.component.PaymentTypeItem
import payments.smsoperator.component.PaymentSmsOperatorItem
import payments.smsoperator.component.PaymentSmsOperatorPaymentsHeader
import payments.ui.component.PaymentBePaidBlock

@Composable
fun PaymentSmsOperatorScreen(viewModelProviderState: HistoryViewModelFactoryState, modifier: Modifier = Modifier, onEvent: (PaymentEffect) -> Unit) {
    // viewModel keeps one instance per ViewModelStoreOwner, so recompositions reuse the same model
    // and the factory matters only when it is first created.
    val model: PaymentSmsOperatorViewModel = viewModel(factory = viewModelProviderState.getFactory())
    // The state is read through value inside the lambdas and branches below, so each recomposition
    // and each click sees the latest state.
    val screenState = model.screenState.collectAsState()

    // Only wallet and card types lead anywhere; any other payment type is silently ignored.
    val onPaymentTypeSelected: (ProductPayment) -> Unit = { paymentType ->
        when (paymentType.paymentType) {
            PaymentType.WALLET -> {
                onEvent(PaymentEffect.OpenWalletPayment)
            }

            PaymentType.CARD -> {
                // With no saved cards there is nothing to pick, so availableCards = 0 sends
                // AddNewCard to the model instead of opening card payment.
                if (screenState.value.availableCards > 0) {
                    onEvent(PaymentEffect.OpenCardPayment(isInstallmentCard = false))
                } else {
                    model.handleAction(PaymentAction.AddNewCard)
                }
            }
            else -> { }
        }
    }

    // Keyed on Unit, this runs once while the screen stays composed; LoadData is sent before
    // collection starts, and collect suspends for the life of the effect, so nothing placed after
    // it would run.
    LaunchedEffect(Unit) {
        model.handleAction(PaymentAction.LoadData)
        model.events.collect { event ->
            onEvent(event)
        }
    }

    if (screenState.value.payCardNativeWidget) {
        // Only a result whose activity name is CheckoutActivity is acted on; the request code is
        // not used.
        PaymentBePaidBlock { requestCode, resultActivityClass ->
            when (resultActivityClass) {
                "CheckoutActivity" -> {
                    model.handleAction(PaymentAction.AddNewTokenCardFinished)
                }
            }
        }
    }

    // While loading is true the list is not composed at all.
    if (screenState.value.loading) {
        ZalrezoProgressScreen()
    } else {
        PaymentSmsOperatorScreenContent(
            state = screenState.value,
            onAction = model::handleAction,
            onPaymentTypeSelected = onPaymentTypeSelected,
            modifier = modifier
        )
    }
}

@Composable
internal fun PaymentSmsOperatorScreenContent(state: PaymentScreenState, onAction: (PaymentAction) -> Unit, onPaymentTypeSelected: (ProductPayment) -> Unit, modifier: Modifier = Modifier) {
    LazyColumn(
        modifier = modifier.fillMaxSize().zalrezoBackground(KufarTheme.colors.background.surface.secondary),
        contentPadding = PaddingValues(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 56.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // With a null key, items are identified by position, so reordering operators does not keep
        // per-item state attached to an operator.
        items(
            items = state.operators,
            key = null
        ) { operator ->
            PaymentSmsOperatorItem(
                operator = operator,
                onAction = onAction
            )
        }
        // An empty payments list drops the whole card, header included.
        if (state.payments.isNotEmpty()) {
            item {
                KufarCardColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 8.dp),
                    shape = KufarTheme.shapes.medium,
                    borderColor = KufarTheme.colors.border.neutral.base,
                    backgroundColor = KufarTheme.colors.background.neutral.primary,
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    PaymentSmsOperatorPaymentsHeader(modifier = Modifier.padding(bottom = 8.dp))

                    // Each row receives the same selected flag, taken from the screen-wide
                    // payWithNewCardInProgress value.
                    state.payments.forEach { payment ->
                        PaymentTypeItem(
                            payment = payment,
                            selected = state.payWithNewCardInProgress,
                            navigateTo = onPaymentTypeSelected
                        )
                    }
                }
            }
        }
        if (state.showDiscountMessage) {
            item(content = SmsOperatorComposables.item)
        }
        // Added unconditionally, so the placeholder is always the last list item.
        item(content = SmsOperatorComposables.placeholder)
    }
}
