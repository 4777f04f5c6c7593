/*
 * Shows a list of payment methods in Compose and routes the user's choices to a view model and a
 * navigation callback. PaymentsScreen gets PaymentViewModel from the supplied factory and collects
 * its state. On first composition it sends LoadPayments, then listens for one-off results and
 * turns them into PaymentState navigation. Depending on state it draws a progress screen, an error
 * screen or PaymentWidgetContent. That content is a lazy list of caller content, promocodes,
 * payment types, an optional discount message and bottom content. A click on a payment type first
 * reports the selected type to the view model, then picks a destination for that type.
 */
package by.zalrezo.payments.ui.screen.payments.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import app.payment.state3.PaymentEvent
import app.payment.state3.PaymentResult
import app.payment.state3.PaymentScreenState
import app.payment2.ProductPayment

import by.zalrezo.compose.designsystem.modifiers.withNavBarPadding
import by.zalrezo.compose.ui.theme.widgets.ZalrezoErrorScreen
import by.zalrezo.mediator.api.vas.isAdEditOrInsertion
import by.zalrezo.payments.ui.screen.payments.PaymentViewModel
import by.zalrezo.vasapi.model.PaymentType

import designsystem.widgets.loader.ZalrezoProgressScreen

import payment.state.PaymentState

import payments.compose.component.PaymentDiscountMessage
import payments.compose.component.PaymentTypeItem
import payments.compose.component.promocodeItems
import payments.ui.component.PaymentBePaidBlock

import promocode.PromoCode
import promocodes.promocodeDiscountApplies

import viewmodel.HistoryViewModelFactoryState

@Composable
internal fun PaymentWidgetContent(
    paymentScreenState: PaymentScreenState,
    additionalContent: @Composable () -> Unit,
    bottomAdditionalContent: @Composable () -> Unit,
    navigateTo: (ProductPayment) -> Unit,
    onAction: (PaymentEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Ad edit or insertion flows get no top padding and no navigation bar inset. Every other entry
    // point gets 24dp of vertical padding plus the navigation bar padding.
    val contentPadding = if (paymentScreenState.comesFrom.isAdEditOrInsertion()) {
        PaddingValues(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 24.dp)
    } else {
        PaddingValues(horizontal = 16.dp, vertical = 24.dp).withNavBarPadding()
    }

    val lazyListState = rememberLazyListState()
    val promocodes = paymentScreenState.promocodes
    // remember keyed on promocodes recomputes the flag only when the promocodes value changes by
    // equality, not on every recomposition.
    val showDiscountMessage = remember(promocodes) {
        promocodes.promocodeDiscountApplies
    }
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        state = lazyListState,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        paymentItems(
            paymentScreenState = paymentScreenState,
            additionalContent = additionalContent,
            onAction = onAction,
            navigateTo = navigateTo,
            showDiscountMessage = showDiscountMessage,
            bottomAdditionalContent = bottomAdditionalContent
        )
    }
}

private fun LazyListScope.paymentItems(
    paymentScreenState: PaymentScreenState,
    additionalContent: @Composable () -> Unit,
    onAction: (PaymentEvent) -> Unit,
    navigateTo: (ProductPayment) -> Unit,
    showDiscountMessage: Boolean,
    bottomAdditionalContent: @Composable () -> Unit,
) {
    // Caller content is always the first item, so it sits above promocodes and payment types.
    item {
        additionalContent()
    }
    // Promocode rows are added only when at least one promocode exists.
    if (paymentScreenState.promocodes.isNotEmpty()) {
        promocodeItems(paymentScreenState.promocodes, onPromocodeClicked = { promocode ->
            onPromocodeSelected(onAction = onAction, promocode = promocode)
        })
    }
    item {
        Spacer(modifier = Modifier.height(16.dp))
    }
    // A row is marked selected only when its type is CARD and adding a new card is in progress, so
    // every other row draws unselected.
    items(
        paymentScreenState.payments,
    ) { item ->
        PaymentTypeItem(
            payment = item,
            selected = item.paymentType == PaymentType.CARD && paymentScreenState.paymentNewCardInProgress,
            navigateTo = navigateTo
        )
    }
    // The state's showDiscountMessage flag decides whether the item appears at all. The parameter
    // of the same name, derived from promocodes, decides whether the message mentions a promocode.
    if (paymentScreenState.showDiscountMessage) {
        item {
            PaymentDiscountMessage(showPromocode = showDiscountMessage)
        }
    }
    // Caller bottom content is always the last item, after the optional discount message.
    item {
        bottomAdditionalContent()
    }
}

/**
 * Wraps the tapped promocode in an OnPromocodeSelected event for the view model.
 */
private fun onPromocodeSelected(
    onAction: (PaymentEvent) -> Unit,
    promocode: PromoCode,
) {
    onAction(PaymentEvent.OnPromocodeSelected(promocode = promocode))
}

@Composable
fun PaymentsScreen(
    viewModelProviderState: HistoryViewModelFactoryState,
    additionalContent: @Composable () -> Unit,
    bottomAdditionalContent: @Composable () -> Unit,
    onNavigate: (PaymentState) -> Unit,
    modifier: Modifier = Modifier,
) {
    val factory = viewModelProviderState.factory
    val viewModel: PaymentViewModel =
        viewModel(factory = factory)
    // collectAsState recomposes this function each time the view model's state flow emits.
    val state by viewModel.state.collectAsState()

    // Keyed on the view model, so this runs once per view model instance. LoadPayments is sent
    // before collecting starts, and collect then suspends for as long as the effect lives.
    LaunchedEffect(viewModel) {
        viewModel.handleAction(PaymentEvent.LoadPayments)
        viewModel.events.collect { action ->
            when (action) {
                is PaymentResult.PaymentError -> {
                    // The error code from the result is passed on to the error destination.
                    onNavigate(PaymentState.PaymentsError(action.code))
                }

                PaymentResult.PaymentSuccess -> {
                    // Success always navigates with false.
                    onNavigate(PaymentState.PaymentsSuccess(false))
                }
            }
        }
    }

    // This block is added on top of whichever branch below is drawn: loading, error or content.
    if (state.payCardNativeWidget) {
        PaymentBePaidBlock { i, s ->
            onCheckoutResult(viewModel, i, s)
        }
    }

    if (state.loading) {
        ZalrezoProgressScreen(modifier = modifier)
    } else if (state.error != null) {
        // When an error exists but errorDefault is false, this branch draws nothing.
        if (state.errorDefault) {
            ZalrezoErrorScreen(
                exception = state.error,
                onRetryClick = {
                    onRetry(viewModel)
                }
            )
        }
    } else {
        PaymentWidgetContent(
            paymentScreenState = state,
            additionalContent = additionalContent,
            bottomAdditionalContent = bottomAdditionalContent,
            navigateTo = { productPayment ->
                onPaymentTypeClicked(
                    viewModel = viewModel,
                    navigateTo = onNavigate,
                    state = state,
                    product = productPayment
                )
            },
            onAction = viewModel::handleAction,
            modifier = modifier
        )
    }
}

private fun onPaymentTypeClicked(
    viewModel: PaymentViewModel,
    navigateTo: (PaymentState) -> Unit,
    state: PaymentScreenState,
    product: ProductPayment,
) {
    // The selection event is sent before any navigation. For CARD with no saved cards it is
    // followed by AddNewCard.
    viewModel.handleAction(PaymentEvent.SelectPayment(product.paymentType))
    when (product.paymentType) {
        PaymentType.ERIP -> {
            navigateTo(PaymentState.EripPayment)
        }

        // All four installment card types lead to the same card screen with isInstallmentCard set
        // to true.
        PaymentType.CARD_HALVA,
        PaymentType.CARD_CHEREPAHA,
        PaymentType.CARD_KARTAPOKUPOK,
        PaymentType.CARD_KARTAFUN,
        -> {
            navigateTo(PaymentState.CardsPayment(isInstallmentCard = true))
        }

        PaymentType.CARD -> {
            // With one or more saved cards the user picks among them. With zero, no navigation
            // happens and the view model starts adding a new card.
            if(state.availableCards > 0) {
                navigateTo(PaymentState.CardsPayment(isInstallmentCard = false))
            } else {
                viewModel.handleAction(PaymentEvent.AddNewCard)
            }
        }

        // Token types skip card selection and go straight to confirmation, carrying the product's
        // cardId and displayedPrice.
        PaymentType.CARD_TOKEN,
        PaymentType.CARD_TOKEN_INSTALLMENT,
        PaymentType.CARD_TOKEN_ZALREZO,
        -> {
            navigateTo(
                PaymentState.PaymentsConfirmation(
                    paymentType = product.paymentType,
                    cardId = product.cardId,
                    price = product.displayedPrice
                )
            )
        }
        PaymentType.WALLET -> {
            navigateTo(PaymentState.WalletPayment)
        }

        PaymentType.SMS -> {
            navigateTo(PaymentState.SmsOperatorPayment)
        }

    }
}

private fun onCheckoutResult(
    viewModel: PaymentViewModel,
    resultActivityFragmentKey: Int,
    resultActivityClass: String,
) {
    // Only a result whose class name equals "CheckoutActivity" finishes adding the token card. The
    // integer key plays no part in the decision.
    if (resultActivityClass == "CheckoutActivity") {
        viewModel.handleAction(PaymentEvent.AddNewTokenCardFinished)
    }
}

private fun onRetry(viewModel: PaymentViewModel) {
    // Retry sends the same LoadPayments event as the initial load in the LaunchedEffect.
    viewModel.handleAction(PaymentEvent.LoadPayments)
}
