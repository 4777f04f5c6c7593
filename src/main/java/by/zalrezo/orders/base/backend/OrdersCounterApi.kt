/*
 * Declares a Retrofit endpoint that fetches the orders count. The factory builds it against the
 * shared API base URL, using the caller's OkHttp call factory, Moshi for JSON and a coroutine call
 * adapter.
 */
package by.zalrezo.orders.base.backend

import app.network2.ApiUrls
import by.zalrezo.orders.base.backend.model.OrdersCounterResponse
import com.squareup.moshi.Moshi
import calladapter.CoroutineCallAdapterFactory
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET

interface OrdersCounterApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL.
     */
    @GET("/delivery/v1/orders/count")
    suspend fun getCount(): OrdersCounterResponse

    companion object Factory {

        fun createApi(callFactory: Call.Factory): OrdersCounterApi {
            return Retrofit.Builder()
                .baseUrl(ApiUrls.apiUrl)
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                .build()
                .create(OrdersCounterApi::class.java)
        }
    }
}
