/*
 * Builds upsell state for a payment in one of two ways: directly from the payment info, or from
 * upsell data fetched from the repository. Both paths use the same ResultStateFactory.
 * getUpSellData runs on the IO dispatcher, resolves the product id and source name, fetches the
 * upsell and passes its upSell part and the flags to buildResult. Any failure comes back as a
 * failed Result.
 */
package by.zalrezo.paymentsapi.usecase

import app.payment2.PaymentInfo as PaymentInfo2
import app.payment2.PaymentUpSaleState
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.mediator.api.vas.getSourceName
import by.zalrezo.paymentsapi.repository.PaymentsRepository
import payments.widget.ResultStateFactory
import kotlinx.coroutines.withContext

class GetUpsellUseCase(
    private val getProductIdUseCase: GetProductIdUseCase,
    private val paymentsRepository: PaymentsRepository,
    private val paymentsUpSellFormatter: ResultStateFactory,
    private val dispatchers: DispatcherProvider,
) {
    /**
     * Runs synchronously and makes no repository call, so it needs no coroutine or dispatcher.
     */
    fun buildUpSell(paymentInfo: PaymentInfo2, smsPayment: Boolean): PaymentUpSaleState.Simple {
        return paymentsUpSellFormatter.buildSimpleResult(paymentInfo, smsPayment)
    }

    suspend fun getUpSellData(
        paymentInfo: PaymentInfo2,
        shouldShowUpSale: Boolean,
        smsPayment: Boolean
    ): Result<PaymentUpSaleState> = withContext(dispatchers.io) {
        val productId = getProductIdUseCase.getProductId(paymentInfo)
        val adId = paymentInfo.adID
        val from = paymentInfo.comesFrom
        // When no origin is set, sourceName stays null and is passed to the repository as null.
        val sourceName = from?.getSourceName()

        val serviceResponse = paymentsRepository.getUpSell(productId, adId, sourceName)
        if (serviceResponse.isSuccess) {
            runCatching {
                // A successful response may itself be null; the safe call then hands a null upSell
                // to the formatter.
                val response = serviceResponse.getOrThrow()?.upSell
                val items = paymentsUpSellFormatter.buildResult(response, paymentInfo, shouldShowUpSale, smsPayment)

                Result.success(items)
            }.getOrElse {
                Result.failure(it)
            }
        } else {
            Result.failure(serviceResponse.exceptionOrNull()!!)
        }
    }
}
