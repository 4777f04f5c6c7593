/*
 * Places a card payment for an ad's product in two ways that share the same first steps. Both
 * resolve the product id, fetch the payment options, pick the option whose type matches, and send
 * an order built from it with the current promocode. The new-card path turns the order response
 * into a widget config and hands it to the pay-by-widget use case, returning a flow of payment
 * events. The saved-card path sends the card id as the token and returns only the order id. The
 * repository calls in both run on the io dispatcher.
 */
package by.zalrezo.paymentsapi.usecase

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.mediator.api.vas.getSourceName
import by.zalrezo.paymentsapi.repository.PaymentsRepository
import by.zalrezo.vasapi.model.PaymentType
import by.zalrezo.vasapi.v2endpoints.model.NewProductOrderBody
import payments.widget.BepaidWidgetConfigMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import app.payment2.PaymentEvent
import app.payment2.PaymentInfo as PaymentInfo2
import app.payment2.PromocodeState
import app.payment2.BePaidPayData
import paymentdescription.PaymentDescriptionFactory
import app.result.valueOrNull

class PayWithCardUseCase(
    private val getProductIdUseCase: GetProductIdUseCase,
    private val paymentsRepository: PaymentsRepository,
    private val bePaidDataFormatter: BepaidWidgetConfigMapper,
    private val payByBePaidUseCase: PayByBePaidUseCase,
    private val paymentAdditionalDataProvider: PromocodeState,
    private val dispatchers: DispatcherProvider
) {
    suspend fun payBePaidWithNewCard(
        paymentInfo: PaymentInfo2,
        paymentType: PaymentType
    ): Flow<PaymentEvent> = withContext(dispatchers.io) {
        val productId = getProductIdUseCase.getProductId(paymentInfo)
        // Each mapCatching step runs only if the one before succeeded, and anything thrown inside
        // a step becomes the failure of the whole chain, so one Result ends up holding either the
        // widget config or the first error.
        val paymentDataResult: Result<BePaidPayData> = paymentsRepository.getPaymentResponse(
            productId, paymentInfo.adID, paymentInfo.comesFrom.getSourceName(), category = paymentInfo.category,
            "cards"
        ).mapCatching { paymentResponse ->
            val paymentData = paymentResponse.payments.find { it.type == paymentType }
            // Read once per payment, so the promocode used in the price description and the one
            // sent in the order are the same value.
            val promocode: String? = paymentAdditionalDataProvider.promocodeItem?.code
            NewProductOrderBody(
                adId = paymentInfo.adID,
                cardToken = null,
                gatewayId = paymentData?.id ?: "",
                price = paymentData?.let { PaymentDescriptionFactory.create(it, promocode) }
                    ?: "",
                productId = productId,
                promocode = promocode
            )
        }.mapCatching {
            // getOrThrow turns a failed order Result into an exception that this mapCatching
            // captures, which keeps the chain a single Result.
            paymentsRepository.sendPaymentOrder(it, source = paymentInfo.comesFrom.getSourceName()).getOrThrow()
        }.mapCatching {
            bePaidDataFormatter.buildProductWidgetConfig(it)
        }

        when (val e = paymentDataResult.exceptionOrNull()) {
            is ZalrezoBackendException -> {
                // Backend errors are returned as they are, as a one-event flow, and the payment
                // widget is not started.
                return@withContext flowOf(PaymentEvent.Error(e))
            }

            else -> {
                // Any other failure, or a null config, is wrapped in ZalrezoBackendException, so
                // callers only ever see that type in the Error event.
                val paymentData = paymentDataResult.valueOrNull()
                return@withContext paymentData?.let { payByBePaidUseCase.payCallbackFlow(it) }
                        ?: flowOf(
                            PaymentEvent.Error(
                                ZalrezoBackendException(
                                    cause = paymentDataResult.exceptionOrNull()
                                        ?: NullPointerException()
                                )
                            )
                        )
            }
        }
    }

    suspend fun payWithTokenCard(
        paymentInfo: PaymentInfo2,
        paymentType: PaymentType,
        cardId: String,
        usePoints: Boolean = false
    ): Result<String> = withContext(dispatchers.io) {
        val productId = getProductIdUseCase.getProductId(paymentInfo)
        // Unlike the new-card path, no fourth argument is passed here, and failures are not
        // wrapped: the caller gets the Result exactly as the chain produced it.
        paymentsRepository.getPaymentResponse(
            productId,
            paymentInfo.adID,
            paymentInfo.comesFrom.getSourceName(),
            category = paymentInfo.category
        ).mapCatching { paymentResponse ->
            val paymentData = paymentResponse.payments.find { it.type == paymentType }
            val promocode: String? = paymentAdditionalDataProvider.promocodeItem?.code
            NewProductOrderBody(
                adId = paymentInfo.adID,
                cardToken = cardId,
                gatewayId = paymentData?.id ?: "",
                price = paymentData?.let { PaymentDescriptionFactory.create(it, promocode) }
                    ?: "",
                productId = productId,
                promocode = promocode,
                usePoints = usePoints
            )
        }.mapCatching {
            paymentsRepository.sendPaymentOrder(
                it,
                source = paymentInfo.comesFrom.getSourceName()
            ).getOrThrow()
        }.mapCatching {
            // A successful response with no order id still counts as success, carrying an empty
            // string.
            it.orderId ?: ""
        }
    }
}
