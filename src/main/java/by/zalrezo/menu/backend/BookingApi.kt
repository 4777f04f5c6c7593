/*
 * Declares three GET endpoints of a booking service as suspend functions. createBookingApi builds
 * a Retrofit implementation that sends them through the caller's OkHttp call factory and converts
 * responses into MyBookingsCounters or BookingOnlineInfo.
 */
package by.zalrezo.menu.backend

import app.network2.ApiUrls
import calladapter.CoroutineCallAdapterFactory
import app.network.moshi.MoshiConverterFactory
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.GET

interface BookingApi {

    /**
     * The leading slash resolves this path against the root of ApiUrls.apiUrl, which drops any
     * path segments the base URL carries.
     */
    @GET("/booking/v2/host/orders/count")
    suspend fun getBookingOnlineCounters(): MyBookingsCounters

    @GET("/booking/v2/host")
    suspend fun getBookingOnlineInfo(): BookingOnlineInfo

    @GET("/booking/v2/orders/count")
    suspend fun getCounters(): MyBookingsCounters

    companion object BookingApiProvider {
        fun createBookingApi(callFactory: Call.Factory): BookingApi {
            val retrofit = Retrofit.Builder()
                .baseUrl(ApiUrls.apiUrl)
                .callFactory(callFactory)
                .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create())
                .build()
            return retrofit.create(BookingApi::class.java)
        }
    }
}
