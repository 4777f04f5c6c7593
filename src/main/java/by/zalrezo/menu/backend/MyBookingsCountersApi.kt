/*
 * Declares a suspending Retrofit call that fetches MyBookingsCounters, plus a factory that builds
 * it on a caller-supplied OkHttp call factory with Moshi decoding.
 */
package by.zalrezo.menu.backend

import app.network2.ApiUrls
import calladapter.CoroutineCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import okhttp3.Call
import retrofit2.http.GET

interface MyBookingsCountersApi {
    /**
     * The leading slash makes Retrofit resolve this against the host root, dropping any path in
     * the base URL.
     */
    @GET("/v2/orders/count")
    suspend fun getCounters(): MyBookingsCounters

    companion object {
        fun create(callFactory: Call.Factory): MyBookingsCountersApi {
            val retrofit = Retrofit.Builder()
                .baseUrl(ApiUrls.apiUrl)
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                .build()
            return retrofit.create(MyBookingsCountersApi::class.java)
        }
    }
}
