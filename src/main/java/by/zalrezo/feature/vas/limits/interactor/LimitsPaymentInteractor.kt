/*
 * Requests card, ERIP or wallet payment data for an ad and returns it as an RxJava Single. Each
 * public method wraps its API call in rxSingle, so the request starts only when the Single is
 * subscribed. Every method then hands its Single to one shared converter, which rejects
 * unsuccessful responses and builds PaymentData.
 */
package by.zalrezo.feature.vas.limits.interactor

import by.zalrezo.feature.vas.limits.backend.LimitsPaymentApi
import by.zalrezo.feature.vas.limits.backend.entity.payments.PaymentResponse
import by.zalrezo.feature.vas.limits.ui.payment.card.PaymentData

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

class LimitsPaymentInteractor(private val paymentApi: LimitsPaymentApi) {

    fun getCardPayment(adId: Long?, category: Long, productType: String): Single<PaymentData> {
        val paymentData = rxSingle { paymentApi.cardPayment(adId, category, productType) }

        return getConvertedPaymentData(paymentData)
    }

    fun getEripPayment(adId: Long?, category: Long, productType: String): Single<PaymentData> {
        val paymentData = rxSingle { paymentApi.eripPayment(adId, category, productType) }

        return getConvertedPaymentData(paymentData)
    }

    fun getWalletPayment(adId: Long?, category: Long, productType: String): Single<PaymentData> {
        val paymentData = rxSingle { paymentApi.walletPayment(adId, category, productType) }

        return getConvertedPaymentData(paymentData)
    }

    /**
     * Throwing inside map turns an unsuccessful response into an onError on the returned Single,
     * so subscribers never receive PaymentData for it.
     */
    private fun getConvertedPaymentData(request: Single<PaymentResponse>): Single<PaymentData> {
        return request
            .map {
                if (!it.isSuccess) throw RuntimeException("Request Unsuccessful")
                return@map PaymentData.fromResponse(it)
            }
    }

}
