/*
 * Declares the checkout call that posts a CreatedOrderIDRequest and returns an OrderIDResponse,
 * with a Retrofit client on ApiUrls.apiUrl.
 */
package by.zalrezo.adview.backend.advert

import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import by.zalrezo.adview.backend.entity.CreatedOrderIDRequest
import by.zalrezo.adview.backend.entity.OrderIDResponse
import com.squareup.moshi.Moshi
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

interface ZalrezoBasketApi {
    @POST("/market/v1/checkout")
    suspend fun createOrder(@Body body: CreatedOrderIDRequest): OrderIDResponse

    companion object {
        fun create(callFactory: Call.Factory): ZalrezoBasketApi {
            // The client decodes with a plain Moshi built here without custom adapters, so create
            // needs only the call factory.
            val moshi = Moshi.Builder().build()
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .baseUrl(ApiUrls.apiUrl)
                .build()
                .create(ZalrezoBasketApi::class.java)
        }
    }
}
