/*
 * Declares two reads of booking info for an advert, one under the auth-bypass path and one without
 * it. create builds their client on ApiUrls.apiUrl with its own Moshi.
 */
package by.zalrezo.adview.backend.advert

import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import by.zalrezo.adview.backend.entity.BookingInfo
import by.zalrezo.adview.backend.moshi.BookingDateAdapter
import by.zalrezo.adview.sdui.ui.ktx.addUiActionAdapter
import com.squareup.moshi.Moshi
import network.moshi.MoshiProvider
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path

interface ZalrezoBookingApi {

    @GET("/booking/v2/info/item/{ad-id}")
    suspend fun getBookingAuthorized(@Path("ad-id") adId: Long): BookingInfo

    @GET("/booking/auth-bypass/v2/info/item/{ad-id}")
    suspend fun getBooking(@Path("ad-id") adId: Long): BookingInfo

    companion object {
        fun create(callFactory: Call.Factory): ZalrezoBookingApi {
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create(createMoshi()))
                .baseUrl(ApiUrls.apiUrl)
                .build()
                .create(ZalrezoBookingApi::class.java)
        }

        /**
         * Starts from the Moshi made by MoshiProvider and copies its adapters through newBuilder.
         * It then adds BookingDateAdapter and whatever addUiActionAdapter registers, and create
         * decodes every booking response with the result.
         */
        fun createMoshi(): Moshi = MoshiProvider.create().createMoshi()
            .newBuilder()
            .add(BookingDateAdapter())
            .addUiActionAdapter()
            .build()
    }
}
