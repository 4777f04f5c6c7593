/*
 * Renders a payment-cards screen and feeds its user actions to a view model. PaymentCardsScreen
 * gets a PaymentCardsViewModel from the supplied factory, requests card data once, and passes the
 * view model's result events to the caller. It then shows either a progress screen or
 * PaymentCardsScreenContent, depending on the state's loading flag. PaymentCardsScreenContent
 * draws each entry of cardItems as its matching row in a lazy list and sends every interaction
 * back as a PaymentCardAction, which the outer screen routes to handleAction. A pay button below
 * the list depends on a flag that ActiveCards and InstallmentCard rows set while they compose.
 */
package by.zalrezo.payments.ui.screen.cards.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.designsystem.modifiers.screenInsetsPadding
import by.zalrezo.compose.ui.theme.widgets.ZalrezoFullscreenDialog
import by.zalrezo.payments.ui.screen.cards.PaymentCardsViewModel
import by.zalrezo.resources.R
import by.zalrezo.vasapi.model.PaymentType
import payments.ui.component.PaymentCardItem as InstallmentCardItem
import payments.ui.component.PaymentBePaidBlock
import payments.ui.component.PaymentPriceView
import app.payment.installment.PaymentCardAction
import app.payment.installment.PaymentInstallmentScreenState
import app.payment.installment.PaymentResult
import designsystem.widgets.loader.ZalrezoProgressScreen
import app.payment2.PaymentScreenState
import viewmodel.HistoryViewModelFactoryState
import app.payments.compose.PaymentCardsInstallmentInfoDialog as InstallmentInfoDialog
import app.payments.compose.PaymentCardsActiveContent
import app.payments.compose.PaymentCardsAddNewCardContent as addNewCardContent
import app.payments.compose.PaymentCardsInfoContent as infoContent
import app.payments.compose.PaymentCardsInstallmentInfo as installmentInfo

@Composable
fun PaymentCardsScreen(
    viewModelProviderState: HistoryViewModelFactoryState,
    isInstallmentCard: Boolean,
    isInstallmentNewScreen: Boolean,
    modifier: Modifier = Modifier,
    onEvent: (PaymentResult) -> Unit,
) {
    // The view model is scoped to the current ViewModelStoreOwner, so recompositions reuse the
    // same instance rather than building a new one from the factory.
    val viewModel = viewModel<PaymentCardsViewModel>(
        factory = viewModelProviderState.factory
    )

    val screenState = viewModel.state.collectAsState()
    // The action is computed once, from isInstallmentCard at first composition, and later flag
    // changes do not replace it; true gives OpenInstallmentsCards, false gives AddNewCard(null,
    // PaymentType.CARD).
    val initialAction = remember {
        mutableStateOf<PaymentCardAction>(
            if (isInstallmentCard) {
                PaymentCardAction.OpenInstallmentsCards()
            } else PaymentCardAction.AddNewCard(null, PaymentType.CARD)
        )
    }

    // Keyed on Unit, so this runs once per entry into composition and is cancelled on leaving it.
    // The load request must come before collect, because collect suspends for the rest of the
    // effect's life.
    LaunchedEffect(Unit) {
        viewModel.handleAction(
            PaymentCardAction.LoadCardsData(
                isInstallmentCard = isInstallmentCard,
                isInstallmentNewScreen = isInstallmentNewScreen,
            )
        )

        viewModel.events.collect {
            onEvent(it)
        }
    }

    if (screenState.value.payCardNativeWidget) {
        // The token-card flow is reported finished only when the returned activity class name
        // equals "CheckoutActivity"; the request code is not inspected.
        PaymentBePaidBlock { requestCode, resultActivityClass ->
            if (resultActivityClass == "CheckoutActivity") {
                viewModel.handleAction(PaymentCardAction.AddNewTokenCardFinished)
            }
        }
    }

    if (screenState.value.infoDialog) {
        // Dismissing the dialog sends CloseInfoDialog, and the dialog body sends its actions
        // straight to the view model.
        ZalrezoFullscreenDialog(onDialogDismiss = { viewModel.handleAction(PaymentCardAction.CloseInfoDialog) }, true) {
            InstallmentInfoDialog(viewModel::handleAction)
        }
    }

    // While loading, only the list content is replaced by the progress screen; the native widget
    // and info dialog above still follow their own flags.
    if (screenState.value.loading) {
        ZalrezoProgressScreen(modifier = modifier)
    } else {
        PaymentCardsScreenContent(
            screenState.value,
            initialAction.value,
            modifier,
            viewModel::handleAction
        )
    }
}

@Composable
fun PaymentCardsScreenContent(
    screenState: PaymentInstallmentScreenState,
    initialAction: PaymentCardAction,
    modifier: Modifier = Modifier,
    onEvent: (action: PaymentCardAction) -> Unit,
) {
    val paddingValue = 16.dp
    // Remembered flag that rows write during composition; it starts false, so the pay button stays
    // hidden until an ActiveCards row reports showPayButton.
    val buttonShown = remember {
        mutableStateOf(false)
    }
    Column(modifier = modifier.fillMaxSize().screenInsetsPadding()) {
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(paddingValue)
        ) {
            items(items = screenState.cardItems) {
                // Each kind of card item maps to exactly one row composable;
                // InstallmentDetailsInfo is matched by equality because it is compared as a single
                // value, not by type.
                when (it) {
                    is PaymentScreenState.AddNewCard -> addNewCardContent(
                        name = it.addCardText,
                        isLoading = screenState.paymentNewCardInProgress,
                        enabled = !(screenState.paymentNewCardInProgress || screenState.paymentTokenCardInProgress),
                    ) {
                        // What this button does is fixed by initialAction, so the same row either
                        // opens installment cards or starts adding a plain card.
                        onEvent(initialAction)
                    }

                    is PaymentScreenState.ActiveCards -> {
                        buttonShown.value = it.showPayButton
                        PaymentCardsActiveContent(
                            cardItems = it,
                            selectedCard = screenState.selectedActiveCard,
                            onCardsAction = onEvent,
                        )
                    }

                    is PaymentScreenState.Info ->
                        infoContent(infoMessage = it.cardText, infoIcon = it.icon, onCardsAction = onEvent)

                    is PaymentScreenState.InstallmentCard -> {
                        buttonShown.value = false
                        InstallmentCardItem(
                            installmentCard = it,
                            isSelected = screenState.currentPaymentItem == null,
                            isLoading = screenState.currentPaymentItem == it
                        ) {
                            // Starts adding a card for this installment entry, using the entry's
                            // own payment type instead of PaymentType.CARD.
                            onEvent(
                                PaymentCardAction.AddNewCard(
                                    it,
                                    it.installmentCard.paymentType
                                )
                            )
                        }
                    }

                    PaymentScreenState.InstallmentDetailsInfo -> installmentInfo(onCardsAction = onEvent)
                    is PaymentScreenState.Price ->
                        PaymentPriceView(price = it.price)
                }
            }
        }
        // The button is disabled during a new-card payment and shows its loader during a
        // token-card payment.
        if (buttonShown.value) {
            ZalrezoButtonNewWithText(
                text = stringResource(R.string.vas_pay_with_card),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = paddingValue, vertical = 24.dp),
                enabled = !screenState.paymentNewCardInProgress,
                loading = screenState.paymentTokenCardInProgress,
                onClick = {
                    onEvent(PaymentCardAction.PayTokenCard)
                },
            )
        }
    }
}
