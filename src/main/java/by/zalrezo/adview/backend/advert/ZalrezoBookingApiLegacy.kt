/*
 * Retrofit interface for fetching an ad's booking info, with a companion that builds the client.
 * One endpoint sits under an authorized path and the other under an auth-bypass path.
 */
package by.zalrezo.adview.backend.advert

import app.network2.ApiUrls
import by.zalrezo.adview.backend.entity.BookingData
import by.zalrezo.adview.backend.moshi.BookingDateAdapter
import com.squareup.moshi.Moshi
import calladapter.CoroutineCallAdapterFactory as ApiCallAdapterFactory
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

interface ZalrezoBookingApiLegacy {
	/**
	 * The leading slash makes Retrofit resolve this path against the host of the base URL,
	 * dropping any path the base URL has.
	 */
	@GET("/booking/v1/info/item/{ad-id}")
	suspend fun getBookingAuthorized(@Path("ad-id") adId: Long): BookingData

	@GET("/booking/auth-bypass/v1/info/item/{ad-id}")
	suspend fun getBooking(@Path("ad-id") adId: Long)

	companion object BookingApiFactory {
		// The caller supplies the Call.Factory, so the HTTP client and its interceptors come from
		// outside. Responses go through a Moshi instance that has the booking date adapter.
		fun createApi(callFactory: Call.Factory): ZalrezoBookingApiLegacy {
			return Retrofit.Builder()
				.baseUrl(ApiUrls.apiUrl)
				.callFactory(callFactory)
				.addConverterFactory(MoshiConverterFactory.create(createMoshi()))
				.addCallAdapterFactory(ApiCallAdapterFactory.create())
				.build()
				.create(ZalrezoBookingApiLegacy::class.java)
		}

		fun createMoshi(): Moshi {
			return Moshi.Builder()
				.add(BookingDateAdapter())
				.build()
		}
	}
}
