package limitsdata

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.ktx.result
import by.zalrezo.payments.limits.backend.PaymentApi
import by.zalrezo.payments.limits.backend.SmsResponse
import by.zalrezo.payments.limits.ui.data.PaymentInfo
import result.Result2

/**
 * The SMS payment of a limits purchase (`payment_by_sms.json`): the SMS to send through one mobile
 * operator for the product and ad of the payment, loaded off the main thread.
 */
class PaymentLimitsRepository(
    private val paymentApi: PaymentApi,
    private val dispatchers: DispatcherProvider
) {

    suspend fun getSms(paymentInfo: PaymentInfo, operator: String): Result2<SmsResponse> = result(dispatchers.io) {
        paymentApi.smsPayment(paymentInfo.productType, operator, paymentInfo.adId)
    }
}
