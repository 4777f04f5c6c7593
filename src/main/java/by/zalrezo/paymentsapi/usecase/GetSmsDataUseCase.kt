/*
 * Builds the data for paying by SMS. getSmsData finds the SMS payment from one provider and
 * operator, turns it into an order, sends it and maps the result with a formatted price.
 * getSmsOperators filters and groups the SMS payments, then applies the active promocode. Both
 * resolve the product id first and run on the IO dispatcher. They chain repository Results through
 * mapCatching, so an exception in any step becomes a failed Result. The promocode is read from
 * paymentAdditionalDataProvider at call time.
 */
package by.zalrezo.paymentsapi.usecase

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.mediator.api.vas.getSourceName
import by.zalrezo.paymentsapi.repository.PaymentsRepository
import by.zalrezo.vasapi.model.OperatorType
import by.zalrezo.vasapi.model.PaymentType
import by.zalrezo.vasapi.model.ProviderType
import by.zalrezo.vasapi.v2endpoints.model.NewProductOrderBody
import kotlinx.coroutines.withContext
import app.payment2.PaymentInfo as PaymentInfo2
import app.payment2.PaymentSmsData
import app.payment2.PaymentSmsOperatorData
import app.payment2.PromocodeState
import app.payment2.hasDiscountPrice
import paymentdescription.PaymentDescriptionFactory
import payments.widget.PaymentGroupBuilder
import payments.widget.PaymentLookup
import payments.widget.PaymentPresenter
import payments.widget.PriceFormatter
import payments.widget.SmsPayInfoMapper

class GetSmsDataUseCase internal constructor(
    private val getProductIdUseCase: GetProductIdUseCase,
    private val getPaymentsUseCase: GetPaymentsUseCase,
    private val paymentsRepository: PaymentsRepository,
    private val paymentSmsFormatter: SmsPayInfoMapper,
    private val priceFormatter: PriceFormatter,
    private val paymentsFormatter: PaymentPresenter,
    private val paymentResponseFormatter: PaymentLookup,
    private val paymentSmsOperatorFormatter: PaymentGroupBuilder,
    private val paymentAdditionalDataProvider: PromocodeState,
    private val dispatchers: DispatcherProvider
) {

    /**
     * Runs on the IO dispatcher and returns a Result instead of throwing; any failure in lookup,
     * formatting or ordering ends up in that Result.
     */
    suspend fun getSmsData(
        paymentInfo: PaymentInfo2,
        operatorType: OperatorType,
        providerType: ProviderType
    ): Result<PaymentSmsData> = withContext(dispatchers.io) {

        // Resolved once and reused for both the payment lookup and the order body, so both refer
        // to the same product.
        val productId = getProductIdUseCase.getProductId(paymentInfo)
        paymentsRepository.getPaymentResponse(
            productId,
            paymentInfo.adID,
            paymentInfo.comesFrom.getSourceName(),
            paymentInfo.category
        ).mapCatching { paymentResponse ->
            // SMS payment offered by the chosen provider and operator, if any
            val payment =
                paymentResponse.payments.find { it.type == PaymentType.SMS && it.provider == providerType && it.operator == operatorType }
            // Read once so the description and the order body carry the same code; null when there
            // is no promocode item.
            val promocode = paymentAdditionalDataProvider.promocodeItem?.code
            // When no payment matched, the description falls back to an empty string and the
            // payment id below does too, yet the order body is still built and sent.
            val paymentDescription =
                payment?.let { PaymentDescriptionFactory.create(it, promocode) } ?: ""
            NewProductOrderBody(
                paymentInfo.adID,
                null,
                payment?.id ?: "",
                paymentDescription,
                productId,
                promocode = promocode
            )
        }.mapCatching { sendOrderBody ->
            val price = priceFormatter.formatRubles(sendOrderBody.price)
            // getOrThrow turns a failed send into an exception, which this mapCatching catches and
            // returns as the failed Result.
            val order = paymentsRepository.sendPaymentOrder(sendOrderBody, paymentInfo.comesFrom.getSourceName())
                .getOrThrow()
            paymentSmsFormatter.toSmsPayment(order, price)
        }
    }

    /**
     * Unlike getSmsData, this lookup passes an extra list of "cards" and "wallet" to the
     * repository.
     */
    suspend fun getSmsOperators(paymentInfo: PaymentInfo2): Result<PaymentSmsOperatorData> =
        withContext(dispatchers.io) {

            val productId = getProductIdUseCase.getProductId(paymentInfo)
            paymentsRepository.getPaymentResponse(
                productId,
                paymentInfo.adID,
                paymentInfo.comesFrom.getSourceName(),
                paymentInfo.category,
                listOf("cards", "wallet")
            ).mapCatching { paymentResponse ->
                val response = paymentResponseFormatter.filterPaymentsByType(paymentResponse, PaymentType.SMS)
                // Built from the whole response, not the SMS-filtered one from the line above.
                val paymentsData = paymentsFormatter.buildPaymentsData(paymentResponse, productId)
                // The pair carries both results into the grouping step: first is the filtered
                // response, second the built payments data.
                response to paymentsData
            }.mapCatching { responses ->
                paymentSmsOperatorFormatter.groupPayments(responses.first, responses.second)
            }.mapCatching { paymentSmsOperatorData ->
                val promocodeItem = paymentAdditionalDataProvider.promocodeItem
                // The promocode is applied after grouping, so it changes the grouped payments that
                // are returned.
                val payments = getPaymentsUseCase.applyActivePromocode(paymentSmsOperatorData.payments, promocodeItem?.code)

                // showDiscountMessage is recomputed from the adjusted payments, so it agrees with
                // the list returned alongside it.
                paymentSmsOperatorData.copy(
                    payments = payments,
                    showDiscountMessage = payments.hasDiscountPrice()
                )
            }
        }
}
