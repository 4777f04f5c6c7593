/*
 * Declares a Retrofit client for the geocoder backend: search by address, suggestions for a query,
 * and reverse lookup by latitude and longitude. create() joins an OkHttp client with a body-level
 * logger, Gson for JSON and an RxJava2 adapter, based at BackendUrls.GEOCODER_API.
 */
package se.alvotia.belarus.geo

import by.zalrezo.re.core.backend.BackendUrls

import io.reactivex.Observable

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

import se.alvotia.belarus.geo.address.FullAddressResponse
import se.alvotia.belarus.geo.coordinates.GetCoordinatesResponse
import se.alvotia.belarus.geo.suggestion.GeoSuggestionResponse

interface GeoHttpService {

    @GET("search")
    fun getCoordinates(
        @Query("query")
        address: String
    ): Observable<GetCoordinatesResponse>

    /**
     * Returns a plain Call, so nothing is sent until the caller executes or enqueues it.
     */
    @GET("search/get_suggestions")
    fun getSuggestions(
        @Query("query")
        searchQuery: String
    ): Call<GeoSuggestionResponse>


    @GET("search/reverse")
    fun getFullAddress(
        @Query("lat")
        lat: String,
        @Query("lon")
        lon: String
    ): Observable<FullAddressResponse>

    companion object {
        fun create(): GeoHttpService {
            // BODY level logs the full request and response bodies of every call.
            val logger =
                HttpLoggingInterceptor()
                    .setLevel(HttpLoggingInterceptor.Level.BODY)
            val client =
                OkHttpClient.Builder()
                    .addInterceptor(logger)
                    .build()

            // The RxJava2 adapter is what lets the Observable-returning methods be built.
            return Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BackendUrls.GEOCODER_API)
                .client(client)
                .build()
                .create(GeoHttpService::class.java)
        }
    }
}
