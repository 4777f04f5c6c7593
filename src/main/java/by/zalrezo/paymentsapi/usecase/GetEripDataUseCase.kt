/*
 * Looks up a product id for a payment, fetches payment data from the repository on the IO
 * dispatcher, and maps it either to a bank list or, after sending an order for the ERIP option, to
 * pay info. Repository failures and exceptions thrown during mapping come back as failed Results.
 */
package by.zalrezo.paymentsapi.usecase

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.mediator.api.vas.getSourceName
import by.zalrezo.paymentsapi.repository.PaymentsRepository
import by.zalrezo.vasapi.model.PaymentType
import by.zalrezo.vasapi.v2endpoints.model.NewProductOrderBody
import kotlinx.coroutines.withContext
import paymentdescription.PaymentDescriptionFactory
import payments.widget.PaymentInfoMapper
import app.payment2.VeltaLioBankItem
import app.payment2.VeltaLioData
import app.payment2.PaymentInfo as PaymentInfo2
import app.payment2.PromocodeState

class GetEripDataUseCase(
    private val productIdUseCase: GetProductIdUseCase,
    private val paymentsRepository: PaymentsRepository,
    private val veltaLioFormatter: PaymentInfoMapper,
    private val paymentAdditionalDataProvider: PromocodeState,
    private val dispatchers: DispatcherProvider,
) {
    /**
     * The bank-list request differs from the payment-data request only by the extra
     * EXTRA_PARAMETERS_NAME argument.
     */
    suspend fun getEripBanks(paymentInfo: PaymentInfo2): Result<List<VeltaLioBankItem>> = withContext(dispatchers.io) {

        val productId = productIdUseCase.getProductId(paymentInfo)

        val paymentsResult = paymentsRepository.getPaymentResponse(
            productId,
            paymentInfo.adID,
            paymentInfo.comesFrom.getSourceName(),
            paymentInfo.category,
            EXTRA_PARAMETERS_NAME,
        )
        // A failed repository Result passes through unchanged. An exception from getBanks becomes
        // a failure.
        paymentsResult.mapCatching { eripResponse ->
            veltaLioFormatter.getBanks(eripResponse)
        }
    }

    suspend fun getEripPaymentData(paymentInfo: PaymentInfo2): Result<VeltaLioData> = withContext(dispatchers.io) {

        val productId = productIdUseCase.getProductId(paymentInfo)

        val paymentsResult = paymentsRepository.getPaymentResponse(
            productId,
            paymentInfo.adID,
            paymentInfo.comesFrom.getSourceName(),
            paymentInfo.category,
        )

        paymentsResult
            .runCatching {
                // Rethrowing a repository failure lets runCatching record it, and the order is
                // never sent.
                val paymentResponse = this.getOrThrow()
                // Only the first ERIP entry is used. If there is none, the description and gateway
                // id fall back to empty strings, and the order is still sent.
                val veltaLioType = paymentResponse.payments.firstOrNull { it.type == PaymentType.ERIP }

                val promocode = paymentAdditionalDataProvider.promocodeItem
                val promocodeText = promocode?.code

                // The promocode code is null when no promocode item is set. The description built
                // from it goes into the order's price field.
                val paymentDescription = veltaLioType?.let { PaymentDescriptionFactory.create(it, promocodeText) } ?: ""

                val payData = NewProductOrderBody(
                    adId = paymentInfo.adID,
                    cardToken = null,
                    gatewayId = veltaLioType?.id ?: "",
                    price = paymentDescription,
                    productId = productId,
                    promocode = promocodeText,
                )

                // A failed order is also rethrown into the surrounding runCatching.
                val productPayResponse =
                    paymentsRepository.sendPaymentOrder(payData, paymentInfo.comesFrom.getSourceName()).getOrThrow()

                // The description is kept next to the order response because buildProductPayInfo
                // needs both.
                Pair(paymentDescription, productPayResponse)
            }
            .mapCatching { veltaLioFormatter.buildProductPayInfo(it.first, it.second) }
    }

    companion object {
        private const val EXTRA_PARAMETERS_NAME = "banks"
    }
}
