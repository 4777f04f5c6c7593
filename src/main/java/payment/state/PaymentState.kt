/*
 * A sealed set of kotlinx.serialization navigation keys for the payment flow. Each subtype is one
 * destination: data classes carry that destination's arguments, and objects carry none. Because
 * the hierarchy is sealed, a `when` over it can be exhaustive.
 */
package payment.state

import by.zalrezo.vasapi.model.OperatorType
import by.zalrezo.vasapi.model.PaymentType
import by.zalrezo.vasapi.model.ProviderType
import kotlinx.serialization.Serializable as StateModel
import androidx.navigation3.runtime.NavKey as ScreenState

/**
 * Every subtype is annotated too, so each constructor parameter type must itself be serializable.
 */
@StateModel
sealed class PaymentState : ScreenState {
    @StateModel
    data class PaymentsSuccess(val smsPayment: Boolean) : PaymentState()

    /**
     * Every field has a default, so `PaymentsError()` is a valid key with a null code and both
     * flags false.
     */
    @StateModel
    data class PaymentsError(
        val code: String? = null,
        val retry: Boolean = false,
        val changePaymentType: Boolean = false,
    ) : PaymentState()

    @StateModel
    data object Payments : PaymentState()

    /**
     * The price is held as a String and the card id may be null.
     */
    @StateModel
    data class PaymentsConfirmation(
        val paymentType: PaymentType,
        val cardId: String?,
        val price: String,
        val isBooking: Boolean = false,
    ) : PaymentState()

    @StateModel
    data class SmsPayment(
        val operatorType: OperatorType,
        val providerType: ProviderType,
    ) : PaymentState()

    @StateModel
    data class CardsPayment(
        val isInstallmentCard: Boolean = false,
        val isInstallmentNewScreen: Boolean = false,
    ) : PaymentState()

    @StateModel
    data object SmsOperatorPayment : PaymentState()

    @StateModel
    data object WalletPayment : PaymentState()

    @StateModel
    data object EripSelectBankPayment : PaymentState()

    @StateModel
    data object EripPayment : PaymentState()

    @StateModel
    data object ZalrezoCardPayment : PaymentState()

    @StateModel
    data object BookingPayment : PaymentState()
}
