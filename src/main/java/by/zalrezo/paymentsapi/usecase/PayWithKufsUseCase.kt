/*
 * Pays for ad products from the user's wallet, off the main thread on the IO dispatcher. Each path
 * first resolves a product id. It then finds the WALLET payment option, either in the product list
 * fetched for the ad IDs or in the payment response for a single ad. From that it builds a request
 * body and sends it through PaymentsRepository. Lookup, body building and sending are chained
 * through runCatching and getOrThrow, so the earliest failure comes back as a failed Result
 * instead of being thrown.
 */
package by.zalrezo.paymentsapi.usecase

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.mediator.api.vas.getSourceName
import by.zalrezo.paymentsapi.repository.PaymentsRepository
import by.zalrezo.vasapi.model.MultiProductPayBody
import by.zalrezo.vasapi.model.PaymentType
import by.zalrezo.vasapi.model.ProductPayBody
import by.zalrezo.vasapi.model.ProductPayResponse
import by.zalrezo.vasapi.model.SelectedGateway
import by.zalrezo.vasapi.repository.vas.VasRepository
import by.zalrezo.vasapi.v2endpoints.model.NewProductOrderBody
import kotlinx.coroutines.withContext
import app.payment2.PaymentInfo as PaymentInfo2
import app.payment2.PromocodeState
import paymentdescription.PaymentDescriptionFactory
import payments.widget.PaymentLookup

class PayWithKufsUseCase(
    private val getProductIdUseCase: GetProductIdUseCase,
    private val paymentsRepository: PaymentsRepository,
    private val paymentResponseFormatter: PaymentLookup,
    private val vasRepository: VasRepository,
    private val paymentAdditionalDataProvider: PromocodeState,
    private val dispatchers: DispatcherProvider) {

    suspend fun payWithKufs(paymentInfo: PaymentInfo2): Result<ProductPayResponse> =
        withContext(dispatchers.io) {
            // A VAS type means a single-ad order; otherwise the ads are paid as a batch
            if (paymentInfo.vasType != null) {
                paySingleAdWithKufsNew(paymentInfo)
            } else {
                payMultipleAdsWithKufs(paymentInfo)
            }
        }

    /**
     * Uses the product list for every ID in adIDArray, but the body names only paymentInfo.adID.
     */
    private suspend fun payMultipleAdsWithKufs(paymentInfo: PaymentInfo2): Result<ProductPayResponse> = withContext(dispatchers.io) {
        val productId = getProductIdUseCase.getProductId(paymentInfo)
        val response = vasRepository.getProductsResult(paymentInfo.adIDArray)
        val paymentBodyResult = kotlin.runCatching {
            val wallet = paymentResponseFormatter.findProductPayment(response.getOrThrow(), productId, PaymentType.WALLET)
            ProductPayBody(paymentInfo.adID,
                productId,
                wallet,
                null)
        }

        kotlin.runCatching {
            paymentsRepository.sendPaymentResult(paymentBodyResult.getOrThrow(), paymentInfo.comesFrom.getSourceName()).getOrThrow()
        }
    }

    /**
     * Public batch variant: the ads and gateway come from the matched product's gateway, not from
     * paymentInfo.
     */
    suspend fun payMultiWithKufs(paymentInfo: PaymentInfo2): Result<ProductPayResponse> = withContext(dispatchers.io) {
        val productId = getProductIdUseCase.getProductId(paymentInfo)
        val response = vasRepository.getProductsResult(paymentInfo.adIDArray)
        val paymentBodyResult = kotlin.runCatching {
            // When findProduct returns null, the body is still built, with null ads and a
            // SelectedGateway whose fields are all null.
            val walletPayment = paymentResponseFormatter.findProduct(response.getOrThrow(), productId)?.productPaymentGateway
            MultiProductPayBody(walletPayment?.ads, productId,
                SelectedGateway(paymentGatewayId = walletPayment?.id, provider = walletPayment?.provider, type = walletPayment?.type))
        }

        kotlin.runCatching {
            paymentsRepository.sendMultiPaymentResult(paymentBodyResult.getOrThrow(), paymentInfo.comesFrom.getSourceName()).getOrThrow()
        }
    }

    private suspend fun paySingleAdWithKufsNew(paymentInfo: PaymentInfo2): Result<ProductPayResponse> = withContext(dispatchers.io) {
        val productId = getProductIdUseCase.getProductId(paymentInfo)
        val sourceNameVas = paymentInfo.comesFrom.getSourceName()
        val paymentInfoResponse = paymentsRepository.getPaymentResponse(
            productId = productId,
            adId = paymentInfo.adID,
            screenSource = sourceNameVas,
            category = paymentInfo.category
        )
        val paymentBodyResult = kotlin.runCatching {
            // Takes the first WALLET entry in list order; later WALLET entries are ignored.
            val wallet = paymentInfoResponse.getOrThrow().payments
                .filter { it.type == PaymentType.WALLET }
                .firstOrNull()
            // Read from the shared PromocodeState at call time; null when no promocode item is
            // set.
            val promocode = paymentAdditionalDataProvider.promocodeItem?.code
            // With no wallet entry, the description falls back to an empty string, and so does
            // gatewayId below.
            val description = wallet?.let { paymentWallet ->
                PaymentDescriptionFactory.create(paymentWallet, promocode)
            } ?: ""
            // The generated description text is what this body carries in its price field.
            NewProductOrderBody(paymentInfo.adID, null, gatewayId = wallet?.id ?: "", price = description,
                productId = productId, promocode = promocode)
        }
        kotlin.runCatching {
            // Recomputes the source name instead of reusing sourceNameVas, so both calls take it
            // from the same comesFrom.
            paymentsRepository.sendPaymentOrder(paymentBodyResult.getOrThrow(), paymentInfo.comesFrom.getSourceName()).getOrThrow()
        }
    }
}
