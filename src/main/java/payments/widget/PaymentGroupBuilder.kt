/*
 * Builds the SMS operator summary for the payment widget: payments that name an operator are
 * grouped per operator, and each group lists its providers and its lowest price formatted as an
 * SMS price. The summary is then bundled with the card and wallet items and the card count read
 * from a PaymentsData, such as the one PaymentPresenter.buildPaymentsData returns.
 */
package payments.widget

import app.payment2.PaymentSmsOperator
import app.payment2.PaymentSmsOperatorData
import app.payment2.PaymentsData
import by.zalrezo.vasapi.model.PaymentType
import by.zalrezo.vasapi.v2endpoints.model.NewPayment

internal class PaymentGroupBuilder(private val priceFormatter: PriceFormatter) {

    fun groupPayments(
        paymentsList: List<NewPayment>,
        paymentsData: PaymentsData
    ): PaymentSmsOperatorData {
        val operatorIncluded = paymentsList.filter { it.operator != null }

        val paymentSmsOperator = operatorIncluded
            .groupBy { it.operator }
            .map { (operator, payments) ->
                val providers = payments.mapNotNull { it.provider }

                // The filter above removes null operators, so requireNotNull cannot throw here,
                // and groupBy never yields an empty group, so minBy always has an element to pick.
                PaymentSmsOperator(
                    operatorType = requireNotNull(operator),
                    providerType = providers,
                    minPrice = priceFormatter.formatSmsPrice(
                        payments.minBy { it.price }.price
                    )
                )
            }

        val cardDebit = paymentsData.paymentItems.filter { paymentItem ->
            paymentItem.paymentType == PaymentType.WALLET || paymentItem.paymentType == PaymentType.CARD
        }
        val quantityCreditCards = paymentsData.availableCardsCount

        return PaymentSmsOperatorData(
            paymentSmsOperator,
            cardDebit,
            quantityCreditCards
        )
    }
}
