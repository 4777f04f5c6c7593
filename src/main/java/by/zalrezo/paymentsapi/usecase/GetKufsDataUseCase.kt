/*
 * Builds a PaymentKufsData holding a price in kufs and the user's kuf balance for a payment.
 * getKufsData chooses a path by vasType: a single-ad path reading wallet meta from
 * PaymentsRepository, or a multi-ad path reading products for adIDArray from VasRepository. Both
 * paths run on the default dispatcher, build a PaymentKufsTransferData and pass it through
 * KufTransferMapper. Exceptions thrown inside the mapCatching blocks, such as missing meta or a
 * missing wallet payment, come back as a failed Result rather than being thrown.
 */
package by.zalrezo.paymentsapi.usecase

import app.payment2.PaymentInfo as PaymentInfo2
import app.payment2.PaymentKufsData
import app.payment2.PaymentKufsTransferData
import app.payment2.PromocodeState
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.mediator.api.vas.getSourceName
import by.zalrezo.paymentsapi.repository.PaymentsRepository
import by.zalrezo.vasapi.model.PaymentType
import by.zalrezo.vasapi.repository.vas.VasRepository
import kotlinx.coroutines.withContext
import payments.widget.KufTransferMapper
import payments.widget.PaymentLookup
import payments.widget.PriceFormatter

class GetKufsDataUseCase(
    private val getProductIdUseCase: GetProductIdUseCase,
    private val paymentsRepository: PaymentsRepository,
    private val paymentResponseFormatter: PaymentLookup,
    private val priceFormatter: PriceFormatter,
    private val paymentKufsFormatter: KufTransferMapper,
    private val vasRepository: VasRepository,
    private var paymentAdditionalDataProvider: PromocodeState,
    private val dispatchers: DispatcherProvider,
) {

    /**
     * A non-null vasType selects the single-ad path, and null selects the multiple-ads path.
     */
    suspend fun getKufsData(paymentInfo: PaymentInfo2): Result<PaymentKufsData> {
        return if (paymentInfo.vasType != null) {
            getKufsDataForSingleAd(paymentInfo)
        } else {
            getKufsDataForMultipleAds(paymentInfo)
        }
    }

    /**
     * Finds the product matching the resolved productId in the products response. PriceFormatter
     * totals it in kufs using the response's bynToKufRatio, and the balance comes from
     * response.meta.kufBalance.
     */
    private suspend fun getKufsDataForMultipleAds(paymentInfo: PaymentInfo2): Result<PaymentKufsData> {
        return withContext(dispatchers.default) {
            val productId = getProductIdUseCase.getProductId(paymentInfo)

            vasRepository.getProductsResult(
                paymentInfo.adIDArray,
                paymentInfo.comesFrom.getSourceName(),
            )
                .mapCatching { response ->
                    val product = paymentResponseFormatter.findProduct(response, productId)

                    // the wallet payment is looked up lazily by the formatter
                    val amount = priceFormatter.calculateTotalKufs(
                        product = product,
                        paymentFunc = {
                            paymentResponseFormatter.findProductPayment(response, productID = productId, paymentType = PaymentType.WALLET)
                        },
                        bynToKufRatio = response.meta.bynToKufRatio.toFloat(),
                    )

                    PaymentKufsTransferData(
                        price = amount,
                        balance = response.meta.kufBalance,
                    )
                }
                .mapCatching { data ->
                    paymentKufsFormatter.toKufTransferInfo(data)
                }
        }
    }

    private suspend fun getKufsDataForSingleAd(paymentInfo: PaymentInfo2): Result<PaymentKufsData> {
        return withContext(dispatchers.default) {
            // Passing meta "wallet" requests a response whose meta carries the wallet exchange
            // rate and balance used below.
            paymentsRepository.getPaymentResponse(
                productId = getProductIdUseCase.getProductId(paymentInfo),
                adId = paymentInfo.adID,
                screenSource = paymentInfo.comesFrom.getSourceName(),
                category = paymentInfo.category,
                meta = "wallet",
            ).mapCatching { response ->

                val meta = response.meta ?: error("Meta for wallet could not be null")
                // A missing meta or wallet throws IllegalStateException, which mapCatching turns
                // into a failed Result.
                val wallet = meta.wallet ?: error("Meta for wallet could not be null")
                val products = response.payments

                // Only the first WALLET-type payment is used. The Result fails both when the list
                // is empty and when it holds no WALLET entry.
                val browserPayment = products.firstOrNull { it.type == PaymentType.WALLET }
                    ?: error("Products list could not be empty")

                // Matches a promocode whose type equals the code of the provider's current
                // promocodeItem. The first match wins, and a null promocodes list yields null.
                val promocodePrice = browserPayment.promocodes?.find {
                    it.type == paymentAdditionalDataProvider.promocodeItem?.code
                }

                // falls back to the regular price when the promocode price gives no amount
                val amount = promocodePrice?.let {
                    // Both branches convert with the wallet's exchangeRate and differ only in
                    // using promoPrice rather than price.
                    priceFormatter.convertRublesToKufs(
                        priceInFloat = promocodePrice.promoPrice.toFloat(),
                        bynToKufRatio = wallet.exchangeRate.toFloat(),
                    )
                } ?: priceFormatter.convertRublesToKufs(
                    priceInFloat = browserPayment.price.toFloat(),
                    bynToKufRatio = wallet.exchangeRate.toFloat(),
                )

                PaymentKufsTransferData(
                    price = amount,
                    balance = wallet.balance,
                )
            }.mapCatching { data ->
                paymentKufsFormatter.toKufTransferInfo(data)
            }
        }
    }
}
