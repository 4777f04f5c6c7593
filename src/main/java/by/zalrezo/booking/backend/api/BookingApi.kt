/*
 * Declares Retrofit endpoints for booking host data and a factory that builds them over a
 * caller-supplied OkHttp call factory, a Moshi converter and a Result call adapter. getSettings
 * returns its body directly, while the other two calls declare Result return types.
 */
package by.zalrezo.booking.backend.api

import by.zalrezo.booking.backend.entity.BookingOnlineInfo
import by.zalrezo.booking.backend.entity.BookingSettings
import app.network2.ApiUrls
import retrofit2.converter.moshi.MoshiConverterFactory
import app.network.result.ResultCallAdapterFactory
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query

interface BookingApi {

    @GET("booking/v2/host/settings")
    suspend fun getSettings(): BookingSettings

    /**
     * A path with a leading slash is resolved from the host root of the base URL, unlike the
     * relative settings path above.
     */
    @GET("/booking/v2/host/tariffs/short")
    suspend fun getBookingTariffs(@Query("ids") ids: String): Result<Map<Long, String>>

    @GET("/booking/v2/host")
    suspend fun getBookingOnlineInfo(): Result<BookingOnlineInfo>

    companion object ApiFactory {
        fun create(callFactory: Call.Factory): BookingApi {
            val retrofit = Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create())
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .baseUrl(ApiUrls.apiUrl)
                .build()
            return retrofit.create(BookingApi::class.java)
        }
    }
}
