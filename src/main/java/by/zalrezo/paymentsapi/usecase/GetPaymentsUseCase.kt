/*
 * Loads the payment options for an ad and sets the price each option displays. getPayments runs on
 * the io dispatcher. It first resolves the product id through GetProductIdUseCase, then requests
 * the payment response from PaymentsRepository, then has PaymentPresenter build a PaymentsData
 * from it. applyActivePromocode does not depend on getPayments and works only on the list it is
 * given.
 */
package by.zalrezo.paymentsapi.usecase

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.mediator.api.vas.getSourceName
import by.zalrezo.paymentsapi.repository.PaymentsRepository
import kotlinx.coroutines.withContext
import app.payment2.PaymentInfo as PaymentInfo2
import app.payment2.PaymentsData
import app.payment2.ProductPayment
import payments.widget.PaymentPresenter

class GetPaymentsUseCase(
    private val getProductIdUseCase: GetProductIdUseCase,
    private val paymentsRepository: PaymentsRepository,
    private val paymentsFormatter: PaymentPresenter,
    private val dispatchers: DispatcherProvider
) {

    suspend fun getPayments(
        paymentInfo: PaymentInfo2,
        metas: List<String> = listOf("cards", "wallet")
    ): Result<PaymentsData> = withContext(dispatchers.io) {
        // The id can be an empty string when none could be resolved, and it is passed on
        // unchanged.
        val productId = getProductIdUseCase.getProductId(paymentInfo)
        // A failed repository Result passes through as is, and mapCatching turns an exception from
        // buildPaymentsData into a failed Result.
        paymentsRepository
            .getPaymentResponse(
                productId = productId,
                adId = paymentInfo.adID,
                screenSource = paymentInfo.comesFrom.getSourceName(),
                category = paymentInfo.category,
                metas = metas
            )
            .mapCatching { response -> paymentsFormatter.buildPaymentsData(response, productId) }
    }

    // A discount price takes precedence over a matching promocode's price.
    fun applyActivePromocode(
        payments: List<ProductPayment>,
        activePromocode: String?
    ): List<ProductPayment> {
        return payments.map { paymentItem ->
            val activePromocodeItem = paymentItem.promocodeItem.find { it.type == activePromocode }
            val activePrice = when {
                // A null formatted discount label shows as an empty price.
                paymentItem.discountPrice != null -> paymentItem.discountPriceFormatted.orEmpty()
                activePromocodeItem != null -> activePromocodeItem.promoPriceLabel
                else -> paymentItem.originalPriceFormatted
            }
            // isDiscountPrice is true when either a discount or a matching promocode exists, even
            // when the discount label is the one shown.
            paymentItem.copy(
                displayedPrice = activePrice,
                isDiscountPrice = activePromocodeItem != null || paymentItem.discountPrice != null
            )
        }
    }
}
