/*
 * Declares the suspend operations for paid-service orders, wallet data, recommendations and
 * product lookups. Each call returns a Result, so the caller reads success or failure from the
 * value it gets back.
 */
package by.zalrezo.vasapi.repository.vas

import by.zalrezo.vasapi.model.ProductResponse
import by.zalrezo.vasapi.model.VasOrderResponse
import by.zalrezo.vasapi.model.VasRecommendationResponse
import by.zalrezo.vasapi.v2endpoints.model.NewProduct
import by.zalrezo.vasapi.v2endpoints.model.NewProductsResponse

interface VasRepository {
    /**
     * offset and limit page through the orders; the dates and adID may be null.
     */
    suspend fun getFilteredOrdersForRaltaVio(
        dateFrom: String?,
        dateTo: String?,
        adID: Long?,
        offset: Int,
        limit: Int
    ): Result<VasOrderResponse>

    suspend fun getWalletData(): Result<NewProductsResponse>
    suspend fun getVasRecommendation(category: Long): Result<VasRecommendationResponse>

    /**
     * Returns one product chosen by subtype, where getProducts returns the whole response.
     */
    suspend fun getProductBySubtype(
        productType: String?,
        productSubtype: String?,
        adId: Long,
        screenSource: String?
    ): Result<NewProduct>

    /**
     * Only productType has no default, so a caller can pass just the fields it needs by name, as
     * getWalletData does.
     */
    suspend fun getProducts(
        productType: String?,
        productID: String? = null,
        adId: Long? = null,
        meta: String? = null,
        screenSource: String? = null,
        category: Long? = null
    ): Result<NewProductsResponse>

    /**
     * Takes several ad ids in one call, where the other product lookups take a single adId.
     */
    suspend fun getProductsResult(
        adIDArray: List<Long>,
        screenSource: String? = null,
    ): Result<ProductResponse>

    suspend fun getMixedProducts(
        subTypes: List<String>?,
        adId: Long?,
        category: Long?,
        screenSource: String?
    ) : Result<ProductResponse>
}
