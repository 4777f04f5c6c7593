/*
 * Declares the Retrofit endpoints for products, orders, payment gateways, promos, recommendations
 * and upsells, and builds the client for them. createService combines a caller-supplied
 * Call.Factory, a Result call adapter and a Moshi converter with extra string adapters. Methods
 * returning Result<T> go through that adapter. Methods returning a bare body type, such as
 * getProducts and getPacks, throw on non-2xx responses, and sendPaidCabinetOrder's Response<T>
 * hands back status and body without throwing. Null query arguments are left out of the URL
 * entirely.
 */
package by.zalrezo.vasapi

import app.network.result.ResultCallAdapterFactory
import app.network2.ApiUrls
import by.zalrezo.sharedmodels.moshi.StringBooleanAdapter
import by.zalrezo.sharedmodels.moshi.ZonedDateTimeAdapter
import by.zalrezo.vasapi.adapter.StringCardBrandTypeAdapter
import by.zalrezo.vasapi.adapter.StringOperatorTypeAdapter
import by.zalrezo.vasapi.adapter.StringPaymentTypeAdapter
import by.zalrezo.vasapi.adapter.StringProviderTypeAdapter
import by.zalrezo.vasapi.model.MultiProductBody
import by.zalrezo.vasapi.model.MultiProductPayBody
import by.zalrezo.vasapi.model.PaidCabinetProductPayBody
import by.zalrezo.vasapi.model.ProductPayBody
import by.zalrezo.vasapi.model.ProductPayResponse
import by.zalrezo.vasapi.model.ProductResponse
import by.zalrezo.vasapi.model.VasOrderResponse
import by.zalrezo.vasapi.model.VasPromo
import by.zalrezo.vasapi.model.VasPromosResponse
import by.zalrezo.vasapi.model.VasRecommendationResponse
import by.zalrezo.vasapi.v2endpoints.model.NewPaymentResponse
import by.zalrezo.vasapi.v2endpoints.model.NewProductOrderBody
import by.zalrezo.vasapi.v2endpoints.model.NewProductsResponse
import by.zalrezo.vasapi.v2endpoints.model.NewUpSellResponse
import com.squareup.moshi.Moshi
import okhttp3.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface VasApi {
    /**
     * The leading "/" makes Retrofit resolve this path from the host root and drop any path in the
     * base URL. Paths without it, as in getProducts, are appended to the base URL's path.
     */
    @POST("/v1/products/order")
    suspend fun sendOrderResult(
        @Body body: ProductPayBody?,
        @Query("source") source: String?
    ): Result<ProductPayResponse>

    /**
     * Shares the order endpoint with sendOrderResult but sends no source query. It returns
     * Response, so the caller must check isSuccessful itself.
     */
    @POST("/v1/products/order")
    suspend fun sendPaidCabinetOrder(
        @Body body: PaidCabinetProductPayBody
    ): Response<ProductPayResponse>

    /**
     * Same endpoint as getProductsResult, but the body comes back directly and failures surface as
     * exceptions.
     */
    @POST("v1/multi-actions/products")
    suspend fun getProducts(
        @Body body: MultiProductBody,
        @Query("source") source: String,
    ): ProductResponse

    @POST("v1/multi-actions/products")
    suspend fun getProductsResult(
        @Body body: MultiProductBody,
        @Query("source") source: String?
    ): Result<ProductResponse>

    @POST("/v1/multi-actions/products/order")
    suspend fun sendMultiOrderResult(
        @Body body: MultiProductPayBody?,
        @Query("source") source: String?
    ): Result<ProductPayResponse>

    @POST("v2/products/order")
    suspend fun sendOrder(
        @Body data: NewProductOrderBody?,
        @Query("source") source: String?
    ): Result<ProductPayResponse>

    /**
     * Path values are URL-encoded by Retrofit. adId is written in decimal, e.g. 42 gives
     * ".../for/42".
     */
    @GET("v1/products/{vas-type}/for/{ad-id}")
    suspend fun getProductResult(
        @Path("vas-type") vasType: String,
        @Path("ad-id") adId: Long,
        @Query("source") source: String,
    ): Result<ProductResponse>

    @GET("v2/products/{product-type}")
    suspend fun getProductsByProductType(
        @Path("product-type") productType: String?,
        @Query("meta") meta: String?,
        @Query("category") category: Long?,
        @Query("source") screenSource: String?
    ): Result<NewProductsResponse>

    @GET("v2/products/{product-type}/{ad-id}")
    suspend fun getProductsByProductTypeAndAdId(
        @Path("product-type") productType: String?,
        @Path("ad-id") adId: Long,
        @Query("product-id") productId: String?,
        @Query("meta") meta: String?,
        @Query("source") screenSource: String?
    ): Result<NewProductsResponse>

    /**
     * A list query repeats the key once per element: ["a","b"] gives sub_type=a&sub_type=b. An
     * empty or null list adds nothing.
     */
    @GET("v1/products")
    suspend fun getMixedProducts(
        @Query("sub_type") subTypes: List<String>?,
        @Query("ad_id") adId: Long?,
        @Query("cat") category: Long?,
        @Query("source") screenSource: String?
    ): Result<ProductResponse>

    @GET("v1/products/cabinet")
    suspend fun getPacks(
        @Query("cat") categoryId: Long
    ): ProductResponse

    @GET("v1/recommendations/{category}")
    suspend fun getVasRecommendations(
        @Path("category") category: Long
    ): Result<VasRecommendationResponse>

    @GET("v1/promo/{promo-type}")
    suspend fun getVasPromo(
        @Path("promo-type") promoType: String
    ): Result<VasPromo>

    @GET("v1/promos")
    suspend fun getVasPromos(): Result<VasPromosResponse>

    @GET("v2/gateways/{product_id}")
    suspend fun getPaymentsNew(
        @Path("product_id") productId: String?,
        @Query("ad-id") adId: Long?,
        @Query("category") category: Long?,
        @Query("source") screenSource: String?,
        @Query("meta") meta: String?,
    ): Result<NewPaymentResponse>

    /**
     * Differs from getPaymentsNew only in meta: each list element becomes its own meta parameter
     * instead of one value.
     */
    @GET("v2/gateways/{product_id}")
    suspend fun getPaymentsWithMultipleMetaNew(
        @Path("product_id") productId: String?,
        @Query("ad-id") adId: Long?,
        @Query("category") category: Long?,
        @Query("source") screenSource: String?,
        @Query("meta") meta: List<String>?,
    ): Result<NewPaymentResponse>

    /**
     * The array is expanded into repeated order_type parameters. offset and limit are sent as
     * given, e.g. offset 20 with limit 10 asks for the third block of ten.
     */
    @GET("v1/orders/filter")
    suspend fun getFilteredOrders(
        @Query("order_type") orderType: Array<String>,
        @Query("order_status") orderStatus: String,
        @Query("date_from") dateFrom: String?,
        @Query("date_to") dateTo: String?,
        @Query("ad_id") adId: Long?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Result<VasOrderResponse>

    @GET("v2/upsell/{product-id}")
    suspend fun getUpSell(
        @Path("product-id") productId: String?,
        @Query("ad-id") adId: Long?,
        @Query("source") screenSource: String?
    ): Result<NewUpSellResponse>

    companion object {
        // Every call builds a new Retrofit instance and proxy. Moshi tries the added adapters in
        // the order listed, before its built-in ones. Retrofit rejects a base URL that does not
        // end in "/" when build runs.
        fun createService(callFactory: Call.Factory): VasApi =
            Retrofit.Builder()
                .callFactory(callFactory)
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .addConverterFactory(
                    MoshiConverterFactory.create(
                        Moshi.Builder()
                            .add(StringBooleanAdapter())
                            .add(StringOperatorTypeAdapter())
                            .add(StringPaymentTypeAdapter())
                            .add(StringCardBrandTypeAdapter())
                            .add(StringProviderTypeAdapter())
                            .add(ZonedDateTimeAdapter())
                            .build()
                    )
                )
                .baseUrl(ApiUrls.vasApiUrl())
                .build()
                .create()
    }
}
