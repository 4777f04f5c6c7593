/*
 * Implements VasRepository by passing each call on to VasApi, adding fixed filter values and
 * choosing between endpoints. VasApi results come back unchanged, except in getProductBySubtype,
 * which narrows the product list to one entry inside mapCatching. getWalletData goes through
 * getProducts rather than calling VasApi directly.
 */
package by.zalrezo.vasapi.repository.vas

import by.zalrezo.sharedmodels.entity.vas.VasType
import by.zalrezo.vasapi.VasApi
import by.zalrezo.vasapi.model.MultiProductBody
import by.zalrezo.vasapi.model.ProductResponse
import by.zalrezo.vasapi.model.VasOrderResponse
import by.zalrezo.vasapi.model.VasRecommendationResponse
import by.zalrezo.vasapi.v2endpoints.model.NewProduct
import by.zalrezo.vasapi.v2endpoints.model.NewProductsResponse

class VasRepositoryImpl(
    private val vasApi: VasApi
) : VasRepository {

    override suspend fun getFilteredOrdersForRaltaVio(
        dateFrom: String?,
        dateTo: String?,
        adID: Long?,
        offset: Int,
        limit: Int
    ): Result<VasOrderResponse> {
        // The order types and the paid status are fixed here, so only the dates, the ad and the
        // paging come from the caller.
        return vasApi.getFilteredOrders(
            arrayOf("multi_service", "multi_service_free"),
            "paid",
            dateFrom,
            dateTo,
            adID,
            offset,
            limit
        )
    }

    override suspend fun getWalletData(): Result<NewProductsResponse> {
        // No adId is passed, so getProducts takes the endpoint that does not need an ad.
        return getProducts(productType = VasType.WALLET.title, meta = "wallet")
    }

    override suspend fun getVasRecommendation(category: Long): Result<VasRecommendationResponse> {
        return vasApi.getVasRecommendations(category)
    }

    override suspend fun getProductBySubtype(
        productType: String?,
        productSubtype: String?,
        adId: Long,
        screenSource: String?
    ): Result<NewProduct> {
        // productID and meta are sent as null. first picks the first product whose subType equals
        // productSubtype; if none matches it throws NoSuchElementException, which mapCatching
        // turns into a failed Result.
        return vasApi.getProductsByProductTypeAndAdId(
            productType,
            adId,
            null,
            null,
            screenSource
        ).mapCatching { it.products.first { it.subType == productSubtype } }
    }

    override suspend fun getProducts(
        productType: String?,
        productID: String?,
        adId: Long?,
        meta: String?,
        screenSource: String?,
        category: Long?,
    ): Result<NewProductsResponse> {
        // A null adId picks the endpoint that takes meta and category. With an adId the call sends
        // productID instead, so category is dropped in that case.
        return if (adId == null) {
            vasApi.getProductsByProductType(productType, meta, category, screenSource)
        } else {
            vasApi.getProductsByProductTypeAndAdId(
                productType,
                adId,
                productID,
                meta,
                screenSource
            )
        }
    }

    override suspend fun getProductsResult(
        adIDArray: List<Long>,
        screenSource: String?
    ): Result<ProductResponse> {
        // toList copies the caller's list into the request body.
        return vasApi.getProductsResult(
            MultiProductBody(adIDArray.toList()),
            screenSource
        )
    }

    override suspend fun getMixedProducts(
        subTypes: List<String>?,
        adId: Long?,
        category: Long?,
        screenSource: String?
    ): Result<ProductResponse> {
        // All arguments go through unchanged, nulls included.
        return vasApi.getMixedProducts(
            subTypes,
            adId,
            category,
            screenSource
        )
    }
}
