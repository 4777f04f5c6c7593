package booking.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import app.payment.state.PaymentAction
import app.payment.state.PaymentNavigation
import by.zalrezo.vasapi.model.PaymentType
import io.MediatorState
import viewmodel.HistoryViewModelFactoryState

@Composable
fun BookingPaymentScreen(
    viewModelProviderState: HistoryViewModelFactoryState,
    mediatorState: MediatorState,
    onEvent: (PaymentNavigation) -> Unit,
) {
    // The factory comes from the caller, so the view model's dependencies are decided outside this
    // screen.
    val viewModel: BookingPaymentViewModel = viewModel(factory = viewModelProviderState.factory)
    val state = viewModel.state.collectAsState()

    // Init runs once per ON_CREATE, not on every recomposition, so the payment data is not
    // reloaded on each redraw.
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) { viewModel.onAction(PaymentAction.Init) }

    val navigator = mediatorState.api.navigator
    // Called on every recomposition and reads the current state each time, so the selection UI
    // follows state changes.
    navigator.showPaymentSelection(
        cardsListWithAddCard = state.value.cardList,
        paymentTypes = state.value.paymentsMethod,
        amount = state.value.amount,
        bonus = state.value.ballBack,
        needToPay = state.value.isNeedPay,
        onBackClick = { onEvent(PaymentNavigation.CloseScreen) },
        onCardSelected = { cardId ->
            onEvent(
                PaymentNavigation.OpenCardConfirmationScreen(
                    PaymentType.CARD,
                    cardId,
                    state.value.amountFormat
                )
            )
        },
        onAddCard = { onEvent(PaymentNavigation.OpenCardsScreen) },
        onReset = { onEvent(PaymentNavigation.OpenEripScreen)}
    )
}
