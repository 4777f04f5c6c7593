/*
 * Loads the payment options for one product on the IO dispatcher and turns them into payment
 * screen states. First the product id is resolved, then the ad id, category and source name are
 * read from the payment info. These values go to the repository. On success the response is
 * passed, with the two flags, to the items builder. A repository failure and an exception while
 * building both come back as a failed Result instead of being thrown.
 */
package by.zalrezo.paymentsapi.usecase

import app.payment2.PaymentInfo as PaymentInfo2
import app.payment2.PaymentScreenState
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.mediator.api.vas.getSourceName
import by.zalrezo.paymentsapi.repository.PaymentsRepository
import kotlinx.coroutines.withContext

class GetTokenCardsUseCase internal constructor(
    private val getProductIdUseCase: GetProductIdUseCase,
    private val paymentsRepository: PaymentsRepository,
    private val getPaymentCardsForPayUseCase: PaymentItemsBuilder,
    private val dispatchers: DispatcherProvider
) {

    suspend fun getTokenCards(
        paymentInfo: PaymentInfo2,
        isInstallmentCards: Boolean,
        forceEmptyCards: Boolean
    ): Result<List<PaymentScreenState>> =
        withContext(dispatchers.io) {
            val productId = getProductIdUseCase.getProductId(paymentInfo)
            val adId = paymentInfo.adID
            val category = paymentInfo.category
            val from = paymentInfo.comesFrom
            // The source name is resolved even when no origin is set
            val sourceName = from.getSourceName()

            // The requested kinds are always installment and cards; the two flags only change how
            // the response is built into items.
            val serviceResponse = paymentsRepository.getPaymentResponse(productId, adId, sourceName, category, listOf("installment", "cards"))
            if (serviceResponse.isSuccess) {
                // runCatching yields a Result holding a Result; getOrElse unwraps it, giving the
                // inner success, or a failure when getOrThrow or buildItems throws.
                runCatching {
                    val response = serviceResponse.getOrThrow()
                    val items = getPaymentCardsForPayUseCase.buildItems(response, isInstallmentCards, forceEmptyCards)

                    Result.success(items)
                }.getOrElse {
                    Result.failure(it)
                }
            } else {
                // A Result whose isSuccess is false always holds an exception, so the non-null
                // assertion holds here.
                Result.failure(serviceResponse.exceptionOrNull()!!)
            }
        }
}
