package repository

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.ktx.result
import by.zalrezo.payments.backend.MobileOperatorsReponse
import by.zalrezo.payments.backend.PaymentApi
import by.zalrezo.payments.limits.backend.SmsResponse
import by.zalrezo.payments.ui.data.PaymentInfo
import result.Result2

/**
 * The SMS payment calls of the payments screens (`payments.backend.PaymentApi`): the operators an
 * SMS payment can go through, and the SMS to send for one product of one ad. Both run off the main
 * thread and come back as Result2.
 */
class PaymentRepository(
    private val paymentApi: PaymentApi,
    private val dispatchers: DispatcherProvider
) {

    suspend fun loadOperators(): Result2<MobileOperatorsReponse> = result(dispatchers.io) {
        paymentApi.mobileOperators()
    }

    suspend fun getSms(paymentInfo: PaymentInfo, operator: String): Result2<SmsResponse> = result(dispatchers.io) {
        paymentApi.smsPayment(paymentInfo.productType, operator, paymentInfo.adId)
    }
}
