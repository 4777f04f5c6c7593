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
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) { viewModel.handleAction(PaymentAction.Init) }

    val navigator = mediatorState.mediator.paymentCardNavigator
    // Called on every recomposition and reads the current state each time, so the selection UI
    // follows state changes.
    // Passed by position: the navigator's implementation (BookingFeatureApiImpl) takes them in this
    // order - cards, payment types, amount, bonus, payment due, back, card picked, new card, ERIP.
    navigator.showPaymentSelection(
        state.value.cardList,
        state.value.paymentsMethod,
        state.value.amount,
        state.value.ballBack,
        state.value.isNeedPay,
        { onEvent(PaymentNavigation.CloseScreen) },
        { cardId ->
            onEvent(
                PaymentNavigation.OpenCardConfirmationScreen(
                    PaymentType.CARD,
                    cardId,
                    state.value.amountFormat
                )
            )
        },
        { onEvent(PaymentNavigation.OpenCardsScreen) },
        { onEvent(PaymentNavigation.OpenEripScreen) }
    )
}
