/*
 * Declares the delivery backend HTTP calls as Retrofit suspend functions and builds the client
 * that serves them. createService takes the base URL and OkHttp client from NetworkApi, decodes
 * bodies with the supplied Moshi instance, and adds a coroutine call adapter. Each response maps
 * to a backend entity type, except cancelOrder, which returns the raw body. getBEDeliveryData
 * takes its address from an argument, while the other calls use fixed paths relative to the base
 * URL.
 */
package by.zalrezo.feature.delivery.backend

import by.zalrezo.feature.delivery.backend.entity.data.BEDeliveryData
import by.zalrezo.feature.delivery.backend.entity.orders.CancellationReasonsResponse
import by.zalrezo.feature.delivery.backend.entity.orders.MyOrdersEntityBE
import by.zalrezo.feature.delivery.backend.entity.orders.OrdersCounter

import com.squareup.moshi.Moshi

import by.zalrezo.re.core.network.NetworkApi
import calladapter.CoroutineCallAdapterFactory

import okhttp3.ResponseBody

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface DeliveryApi {
    /**
     * The request address comes entirely from the url argument. Retrofit resolves a relative value
     * against the base URL.
     */
    @GET
    suspend fun getBEDeliveryData(@Url url: String): BEDeliveryData

    /**
     * A null cursor is left out of the query, which loads the first page.
     */
    @GET("delivery/v2/orders/")
    suspend fun getOrders(@Query("type") type: String, @Query("next_cursor") cursor: String?): MyOrdersEntityBE

    @GET("delivery/v1/orders/count")
    suspend fun getOrdersCounter(): OrdersCounter

    @GET("delivery/v2/cancel-reasons/")
    suspend fun getCancellationReasons(
        @Query("type") type: String,
        @Query("provider") provider: String,
        @Query("method") paymentMethod: String
    ): CancellationReasonsResponse

    // TODO: we have a body parameter but this method is DELETE. Is everything ok?
    @HTTP(method = "DELETE", path = "delivery/v1/orders/{orderId}", hasBody = true)
    suspend fun cancelOrder(
        @Path("orderId") id: String,
        @Body params: Map<String, String>,
    ): ResponseBody

    companion object ServiceFactory {

        /**
         * Each call builds a separate Retrofit instance and a new service proxy.
         */
        fun createService(networkApi: NetworkApi, moshi: Moshi): DeliveryApi {
            return Retrofit.Builder()
                .baseUrl(networkApi.baseUrl())
                .client(networkApi.httpClient())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                .build()
                .create(DeliveryApi::class.java)
        }

    }

}
