/*
 * Declares the suspend contract for loading an ad's products, fetching payment and up-sell
 * details, and sending payment orders and results. Every method except the product lookup returns
 * a Result.
 */
package by.zalrezo.paymentsapi.repository

import by.zalrezo.vasapi.model.MultiProductPayBody
import by.zalrezo.vasapi.model.ProductPayBody
import by.zalrezo.vasapi.model.ProductPayResponse
import by.zalrezo.vasapi.model.ProductResponse
import by.zalrezo.vasapi.v2endpoints.model.NewPaymentResponse
import by.zalrezo.vasapi.v2endpoints.model.NewProductOrderBody
import by.zalrezo.vasapi.v2endpoints.model.NewUpSellResponse

interface PaymentsRepository {

    /**
     * The only method here that is not wrapped in Result, so callers receive ProductResponse
     * directly.
     */
    suspend fun getProductsForAd(adId: Long): ProductResponse

    suspend fun sendMultiPaymentResult(
        multiProductPayBody: MultiProductPayBody?,
        screenSource: String?,
    ): Result<ProductPayResponse>

    /**
     * meta defaults to null and the List overload has no default, so a call passing only the first
     * four arguments resolves to this overload.
     */
    suspend fun getPaymentResponse(
        productId: String?,
        adId: Long?,
        screenSource: String?,
        category: Long?,
        meta: String? = null,
    ): Result<NewPaymentResponse>

    suspend fun sendPaymentOrder(
        productOrderRequest: NewProductOrderBody?,
        source: String?,
    ): Result<ProductPayResponse>

    suspend fun sendPaymentResult(
        productEntityRequest: ProductPayBody?,
        source: String?,
    ): Result<ProductPayResponse>

    // UpSell
    suspend fun getUpSell(productId: String?, adID: Long?, source: String?): Result<NewUpSellResponse>

    /**
     * Differs from the earlier getPaymentResponse only in taking a list of meta values instead of
     * a single string.
     */
    suspend fun getPaymentResponse(
        productId: String?,
        adId: Long?,
        screenSource: String?,
        category: Long?,
        metas: List<String>?,
        ): Result<NewPaymentResponse>

}
