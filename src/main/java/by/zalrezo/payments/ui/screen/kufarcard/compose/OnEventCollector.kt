/*
 * Wraps a plain callback as a FlowCollector, so collecting a PaymentEvent flow with it passes each
 * emitted event to onEvent in order, on the collecting coroutine, before the next one is taken.
 */
package by.zalrezo.payments.ui.screen.kufarcard.compose

import kotlinx.coroutines.flow.FlowCollector
import app.payment.state2.PaymentEvent

class OnEventCollector(
    private val onEvent: (PaymentEvent) -> Unit
) : FlowCollector<PaymentEvent> {

    suspend fun handleEvent(value: PaymentEvent) {
        onEvent.invoke(value)
    }

    override suspend fun emit(value: PaymentEvent) {
        return handleEvent(value)
    }
}
