package by.zalrezo.paymentsapi.repository

import by.zalrezo.vasapi.VasApi
import by.zalrezo.vasapi.model.MultiProductBody
import by.zalrezo.vasapi.model.MultiProductPayBody
import by.zalrezo.vasapi.model.ProductPayBody
import by.zalrezo.vasapi.model.ProductPayResponse
import by.zalrezo.vasapi.model.ProductResponse
import by.zalrezo.vasapi.v2endpoints.model.NewPaymentResponse
import by.zalrezo.vasapi.v2endpoints.model.NewProductOrderBody
import by.zalrezo.vasapi.v2endpoints.model.NewUpSellResponse

/**
 * Delegates every call straight to VasApi with no caching, retries or mapping of results.
 */
class PaymentsRepositoryImpl(private val vasApi: VasApi) : PaymentsRepository {

    /**
     * Wraps the single ad id in a one-element list for the multi-product endpoint and always
     * passes the fixed source "ai". Unlike the other methods, this one returns the response
     * directly rather than a Result.
     */
    override suspend fun getProductsForAd(adId: Long): ProductResponse = vasApi.getProducts(MultiProductBody(listOf(adId)),"ai")

    override suspend fun sendMultiPaymentResult(
        multiProductPayBody: MultiProductPayBody?,
        screenSource: String?
    ): Result<ProductPayResponse> = vasApi.sendMultiOrderResult(multiProductPayBody, screenSource)

    /**
     * Note the argument order changes here: category goes before screenSource in the VasApi call,
     * so matching by position against this signature would swap them.
     */
    override suspend fun getPaymentResponse(
        productId: String?,
        adId: Long?,
        screenSource: String?,
        category: Long?,
        meta : String?
    ): Result<NewPaymentResponse> =
        vasApi.getPaymentsNew(productId, adId, category, screenSource, meta)

    override suspend fun sendPaymentOrder(
        productOrderRequest: NewProductOrderBody?,
        source: String?
    ): Result<ProductPayResponse> = vasApi.sendOrder(productOrderRequest, source)

    override suspend fun sendPaymentResult(
        productEntityRequest: ProductPayBody?,
        source: String?
    ): Result<ProductPayResponse> = vasApi.sendOrderResult(productEntityRequest, source)

    /**
     * Overload taking several meta values. It calls a separate VasApi method instead of joining
     * the list into the single-meta call, and reorders category and screenSource the same way.
     */
    override suspend fun getPaymentResponse(
        productId: String?,
        adId: Long?,
        screenSource: String?,
        category: Long?,
        metas: List<String>?
    ): Result<NewPaymentResponse> =
        vasApi.getPaymentsWithMultipleMetaNew(productId, adId, category, screenSource, metas)

    override suspend fun getUpSell(
        productId : String?,
        adID : Long?,
        source : String?
    ): Result<NewUpSellResponse> = vasApi.getUpSell(productId, adID,source)

}
