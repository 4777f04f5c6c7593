package app.payment2

import by.zalrezo.core.network.exceptions.ZalrezoBackendException

/**
 * Outcomes of a payment flow; Success carries the order ID, and quickPay may be null.
 */
sealed interface PaymentEvent {
    /**
     * When payment done
     */
    data class Success(
        val orderID: String,
        val quickPay: String?
    ) : PaymentEvent

    /**
     * When token ready
     */
    data object OnTokenReady : PaymentEvent

    /**
     * When error happened
     */
    data class Error(val throwable: ZalrezoBackendException) : PaymentEvent
}
