package by.zalrezo.payments.ui.screen.kufarcard.compose

import kotlinx.coroutines.flow.FlowCollector
import app.payment.state2.PaymentZalrezoCardEvent

/**
 * Bridges the view model's event flow to a plain callback. Each emitted event is passed straight
 * to onEvent on the collecting coroutine.
 */
class OnEventCollector(
    private val onEvent: (PaymentZalrezoCardEvent) -> Unit
) : FlowCollector<PaymentZalrezoCardEvent> {

    suspend fun handleEvent(value: PaymentZalrezoCardEvent) {
        onEvent.invoke(value)
    }

    override suspend fun emit(value: PaymentZalrezoCardEvent) {
        return handleEvent(value)
    }
}
