/*
 * Declares the booking backend as a Retrofit interface: host tariffs, online-booking info,
 * activities, commission info and its update, commission payment, and a booking precalculation.
 * Every method is a suspend call whose reply is wrapped in Result by the call adapter and decoded
 * by the Moshi converter, both wired in createApi. Request bodies are serialised through the same
 * converter.
 */
package by.zalrezo.booking.datasource.backend.api

import by.zalrezo.booking.datasource.backend.model.BookingOnlineInfo
import by.zalrezo.booking.datasource.backend.model.BookingSettingsResponse
import by.zalrezo.booking.datasource.backend.model.PaymentRequest
import by.zalrezo.booking.datasource.backend.model.PaymentResponse
import by.zalrezo.booking.datasource.backend.model.PrecalculateRequest
import by.zalrezo.booking.datasource.backend.model.PrecalculateResponse
import by.zalrezo.booking.datasource.backend.model.TravelingActionResponse
import by.zalrezo.booking.datasource.backend.model.TravelingCommissionInfoRequest
import by.zalrezo.booking.datasource.backend.model.TravelingCommissionInfoResponse
import app.network.result.ResultCallAdapterFactory
import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface BookingApi {

    /**
     * This path has no leading slash, so Retrofit appends it to the path of the base URL, while
     * slash-prefixed paths such as the next one resolve from the host root; the two only coincide
     * when apiUrl has no path.
     */
    @GET("booking/v2/host/tariffs")
    suspend fun getTariffs(): Result<BookingSettingsResponse>

    /**
     * ids travels as one query value, so a list must be joined into a single string by the caller;
     * the reply is read as a map keyed by Long.
     */
    @GET("/booking/v2/host/tariffs/short")
    suspend fun getBookingTariffs(@Query("ids") ids: String): Result<Map<Long, String>>

    @GET("/booking/v2/host")
    suspend fun getBookingOnlineInfo(): Result<BookingOnlineInfo>

    @GET("/booking/auth-bypass/v2/activities")
    suspend fun getTravelingActivities(): Result<List<TravelingActionResponse>>

    @GET("/booking/v2/host/commissions/info")
    suspend fun getTravelingCommissionInfo(): Result<TravelingCommissionInfoResponse>

    @PUT("/booking/v2/host/commissions")
    suspend fun updateTravelingCommissionInfo(
        @Body request: TravelingCommissionInfoRequest
    ): Result<TravelingCommissionInfoResponse>

    @POST("booking/v2/host/commissions/payment")
    suspend fun payment(@Body request: PaymentRequest): Result<PaymentResponse>

    @POST("/booking/auth-bypass/v3/booking/precalculate")
    suspend fun precalculate(@Body request: PrecalculateRequest): Result<PrecalculateResponse>

    companion object {

        // No Moshi instance is passed in here, so the converter factory is built with its
        // no-argument create.
        fun createApi(callFactory: Call.Factory): BookingApi {
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create())
                .baseUrl(ApiUrls.apiUrl)
                .build()
                .create(BookingApi::class.java)
        }
    }
}
