package by.zalrezo.paymentsapi.repository

import by.zalrezo.vasapi.VasApi2
import by.zalrezo.vasapi.model.MultiProductBody
import by.zalrezo.vasapi.model.MultiProductPayBody
import by.zalrezo.vasapi.model.ProductPayBody
import by.zalrezo.vasapi.model.ProductPayResponse
import by.zalrezo.vasapi.model.ProductResponse
import by.zalrezo.vasapi.v2endpoints.model.NewPaymentResponse
import by.zalrezo.vasapi.v2endpoints.model.NewProductOrderBody
import by.zalrezo.vasapi.v2endpoints.model.NewUpSellResponse

/**
 * Delegates every call straight to VasApi2 with no caching, retries or mapping of results.
 */
class PaymentsRepositoryImpl(private val vasApi2: VasApi2) : PaymentsRepository {

    /**
     * Wraps the single ad id in a one-element list for the multi-product endpoint and always
     * passes the fixed source "ai". Unlike the other methods, this one returns the response
     * directly rather than a Result.
     */
    override suspend fun getProductsForAd(adId: Long): ProductResponse = vasApi2.getProducts(MultiProductBody(listOf(adId)),"ai")

    override suspend fun sendMultiPaymentResult(
        multiProductPayBody: MultiProductPayBody?,
        screenSource: String?
    ): Result<ProductPayResponse> = vasApi2.sendMultiOrderResult(multiProductPayBody, screenSource)

    /**
     * Note the argument order changes here: category goes before screenSource in the VasApi2 call,
     * so matching by position against this signature would swap them.
     */
    override suspend fun getPaymentResponse(
        productId: String?,
        adId: Long?,
        screenSource: String?,
        category: Long?,
        meta : String?
    ): Result<NewPaymentResponse> =
        vasApi2.getPaymentsNew(productId, adId, category, screenSource, meta)

    override suspend fun sendPaymentOrder(
        productOrderRequest: NewProductOrderBody?,
        source: String?
    ): Result<ProductPayResponse> = vasApi2.sendOrder(productOrderRequest, source)

    override suspend fun sendPaymentResult(
        productEntityRequest: ProductPayBody?,
        source: String?
    ): Result<ProductPayResponse> = vasApi2.sendOrderResult(productEntityRequest, source)

    /**
     * Overload taking several meta values. It calls a separate VasApi2 method instead of joining
     * the list into the single-meta call, and reorders category and screenSource the same way.
     */
    override suspend fun getPaymentResponse(
        productId: String?,
        adId: Long?,
        screenSource: String?,
        category: Long?,
        metas: List<String>?
    ): Result<NewPaymentResponse> =
        vasApi2.getPaymentsWithMultipleMetaNew(productId, adId, category, screenSource, metas)

    override suspend fun getUpSell(
        productId : String?,
        adID : Long?,
        source : String?
    ): Result<NewUpSellResponse> = vasApi2.getUpSell(productId, adID,source)

}
