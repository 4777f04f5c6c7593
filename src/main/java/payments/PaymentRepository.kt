package payments

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.payments.limits.backend.PaymentApi
import by.zalrezo.payments.limits.backend.PaymentResponse
import by.zalrezo.payments.limits.ui.data.PaymentInfo
import by.zalrezo.re.core.utils.ResultState
import kotlinx.coroutines.withContext

/**
 * The card payment of a limits purchase (`payment_by_card.json`): the payment page data for the
 * product, ad, category and amount of the payment, loaded off the main thread; a failed call comes
 * back as a failed ResultState instead of being thrown.
 */
class PaymentRepository(
    private val paymentApi: PaymentApi,
    private val dispatchers: DispatcherProvider
) {

    suspend fun getPayByCard(paymentInfo: PaymentInfo): ResultState<PaymentResponse> = withContext(dispatchers.io) {
        try {
            ResultState.success(
                paymentApi.cardPayment(
                    productType = paymentInfo.productType,
                    adId = paymentInfo.adId,
                    category = paymentInfo.category,
                    accountToken = null,
                    amount = paymentInfo.amount,
                    isAdId = null
                )
            )
        } catch (e: Exception) {
            ResultState.failure(e)
        }
    }
}
