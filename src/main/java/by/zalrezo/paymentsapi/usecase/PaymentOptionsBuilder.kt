/*
 * Builds the items for the card payment screen from the booking payment data attached to the
 * payment's source. The list holds a price line, the saved cards, an add-card entry and an info
 * line with a card icon.
 */
package by.zalrezo.paymentsapi.usecase

import by.zalrezo.mediator.api.vas.getBookingPaymentData
import by.zalrezo.resources.R
import app.icons3.CardIcon
import payments.widget.PaymentCardMapper
import payments.widget.PriceFormatter
import icons.IconHolderB
import app.payment2.PaymentInfo as PaymentInfo2
import app.payment2.PaymentScreenState
import app.resources.StringProvider

class PaymentOptionsBuilder(
    private val cardsFormatter: PaymentCardMapper,
    private val priceFormatter: PriceFormatter,
    private val resourcesProvider: StringProvider
) {
    /**
     * Wraps the built list in a successful Result for callers that expect a Result; nothing here
     * produces a failure.
     */
    fun buildPaymentItemsSafely(paymentInfo: PaymentInfo2): Result<List<PaymentScreenState>> {
        return Result.success(buildPaymentItems(paymentInfo))
    }

    fun buildPaymentItems(paymentInfo: PaymentInfo2): List<PaymentScreenState> {
        // With no source or no booking data, all four items are still built, with an empty card
        // list and a price of zero.
        val data = paymentInfo.comesFrom?.let { it.getBookingPaymentData() }
        val paymentCards = data?.paymentCards ?: emptyList()
        // The amount is divided by 100 before formatting, so 1250 becomes "12.5", and missing data
        // gives "0.0".
        val price = priceFormatter.formatRubles(((data?.amount ?: 0) / 100.toDouble()).toString())
        val payButtonText: String = resourcesProvider.getString(R.string.vas_pay_new_card)
        val priceInfoText: String = resourcesProvider.getString(R.string.vas_only_belarus_card)
        val priceInfoIcon = CardIcon.getCardIcon(IconHolderB.Sharp)

        return buildList<PaymentScreenState> {
            add(PaymentScreenState.Price(price = price))
            add(PaymentScreenState.ActiveCards(cardsFormatter.toCardItems(paymentCards), true))
            add(PaymentScreenState.AddNewCard(addCardText = payButtonText, false))
            add(
                PaymentScreenState.Info(
                    cardText = priceInfoText,
                    icon = priceInfoIcon
                )
            )
        }
    }
}
