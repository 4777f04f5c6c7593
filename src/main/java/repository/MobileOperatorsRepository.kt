package repository

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.ktx.result
import by.zalrezo.payments.limits.backend.MobileOperatorsReponse
import by.zalrezo.payments.limits.backend.PaymentApi
import result.Result2

/**
 * The mobile operators an SMS payment can go through (`payment_sms_op.json`), loaded off the main
 * thread; a failure comes back as a Result2 failure instead of being thrown.
 */
class MobileOperatorsRepository(
    private val paymentApi: PaymentApi,
    private val dispatchers: DispatcherProvider
) {

    suspend fun getMobileOperators(): Result2<MobileOperatorsReponse> = result(dispatchers.io) {
        paymentApi.mobileOperators()
    }
}
