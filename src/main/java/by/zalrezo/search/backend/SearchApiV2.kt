/*
 * Declares the ad-search HTTP endpoints as a Retrofit interface and builds its implementation. The
 * companion create wires a caller-supplied Call.Factory and a Moshi instance into Retrofit, so
 * every response body (Adverts, Count, Phone, GeoAdverts) is decoded by that Moshi. All six
 * methods are suspend functions, so each request runs when a coroutine calls the method.
 */
package by.zalrezo.search.backend

import network.Segmented

import by.zalrezo.search.backend.entity.Adverts
import by.zalrezo.search.backend.entity.Count
import by.zalrezo.search.backend.entity.GeoAdverts
import by.zalrezo.search.backend.entity.Phone

import com.squareup.moshi.Moshi

import okhttp3.Call

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Extends SearchApi, so callers can hold either type; every path here is relative to the base URL
 * set in create.
 */
interface SearchApiV2 : SearchApi {

    /**
     * Listing page: size and cursor become query parameters, params adds arbitrary filter pairs,
     * and Retrofit leaves out any Query argument passed as null, e.g. a null cursor sends no
     * cursor parameter at all.
     */
    @Segmented
    @Headers("X-Segmentation: routing=android_generalist;application=ad_listing;platform=android")
    @GET("ads-search/v1/engine/v1/search/rendered-paginated")
    override suspend fun searchAds(
        @Query("size") size: Int?,
        @Query("cursor") cursor: String?,
        @QueryMap params: Map<String, String>,
        @Query("lang") locale: String?
    ): Adverts

    /**
     * Sends the same fixed X-Segmentation header as searchAds, but takes no cursor and returns a
     * single Adverts body.
     */
    @Segmented
    @Headers("X-Segmentation: routing=android_generalist;application=ad_listing;platform=android")
    @GET("ads-search/v1/engine/v1/search/poleposition")
    override suspend fun vipAdverts(
        @QueryMap params: Map<String, String>,
        @Query("size") size: Int?,
        @Query("lang") locale: String?
    ): Adverts

    /**
     * Takes only the filter map, with no size, cursor or lang parameter.
     */
    @GET("ads-search/v1/engine/v1/search/count")
    override suspend fun getAdvertsCount(@QueryMap query: Map<String, String>): Count

    @GET("ads-search/v1/engine/v1/ads/{ad_id}/phone")
    override suspend fun getPhone(@Path("ad_id") adId: Long): Phone

    /**
     * Same path as getPhone with /captcha appended; the token is sent in the g-recaptcha-response
     * header, not in the URL.
     */
    @GET("ads-search/v1/engine/v1/ads/{ad_id}/phone/captcha")
    override suspend fun getPhoneCaptcha(
        @Path("ad_id") adId: Long,
        @Header("g-recaptcha-response") captchaToken: String
    ): Phone

    @Segmented
    @Headers("X-Segmentation: routing=android_generalist;application=ad_listing;platform=android")
    @GET("ads-search/v1/engine/v1/search/map")
    override suspend fun geoAdverts(@QueryMap params: Map<String, String>, @Query("size") size: Int?): GeoAdverts

    companion object {
        /**
         * Each call builds a new Retrofit instance; the host is assembled with String.format and
         * prefixed with https, and Moshi is the only converter, so every return type must be
         * readable by the given Moshi.
         */
        fun create(callFactory: Call.Factory, moshi: Moshi): SearchApiV2 {
            val host = String.format("%s.marketplace.example", "cre-api-v2")
            return Retrofit.Builder().callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .baseUrl("https://${host}")
                .build()
                .create(SearchApiV2::class.java)
        }
    }
}
