/*
 * Declares the Retrofit endpoints of the booking search service under /booking/auth-bypass/v2:
 * paged adverts, map markers, poleposition adverts and a total count. Callers pass their filter as
 * a query map that Retrofit merges with the named query parameters. The three search calls also
 * send a fixed segmentation header and an optional search id header. The companion builds the
 * service from a call factory and Moshi instance that the caller supplies.
 */
package by.zalrezo.search.backend

import app.markers.RuntimeMarker
import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import by.zalrezo.searchapi.backend.entity.BookingAdverts
import by.zalrezo.searchapi.backend.entity.BookingVipAdverts
import by.zalrezo.searchapi.backend.entity.GeoAdverts
import by.zalrezo.searchapi.backend.entity.Total
import com.squareup.moshi.Moshi
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface BookingSearchApi {
    /**
     * Pages are addressed by number here, not by cursor. A null size or page leaves that parameter
     * out of the URL, and a null isIncludeBody or searchId leaves out that header.
     */
    @RuntimeMarker
    @Headers("X-Segmentation: routing=android_generalist;application=ad_listing;platform=android")
    @GET("/booking/auth-bypass/v2/search")
    suspend fun searchAds(
        @Query("size") size: Int?,
        @Query("page") page: Int?,
        @QueryMap
        params: Map<String, String>,
        @Query("lang")
        locale: String,
        @Header("X-MCHack") isIncludeBody: Boolean?,
        @Header("X-SearchID") searchId: String?,
    ): BookingAdverts

    @Headers(
        "X-Segmentation: routing=android_generalist;application=ad_listing;platform=android"
    )
    @RuntimeMarker
    @GET("/booking/auth-bypass/v2/search/geo")
    suspend fun geoAdverts(
        @QueryMap
        params: Map<String, String>,
        @Query("size")
        size: Int?,
        @Header("X-SearchID") searchId: String?,
    ): GeoAdverts

    @Headers(
        "X-Segmentation: routing=android_generalist;application=ad_listing;platform=android",
    )
    @RuntimeMarker
    @GET("/booking/auth-bypass/v2/search/poleposition")
    suspend fun vipAdverts(
        @QueryMap
        params: Map<String, String?>,
        @Query("size") size: Int?,
        @Query("lang") locale: String,
        @Header("X-SearchID") searchId: String?
    ): BookingVipAdverts

    /**
     * Unlike the count call in SearchApi, this one sends no X-SearchID header and no segmentation
     * header.
     */
    @GET("/booking/auth-bypass/v2/search/count")
    suspend fun getAdvertsCount(
        @QueryMap query: Map<String, String>,
    ): Total

    /**
     * The base URL is read once at build time, so a later change to ApiUrls.apiUrl needs a
     * new instance.
     */
    companion object Factory {
        fun create(
            callFactory: Call.Factory,
            moshi: Moshi,
        ): BookingSearchApi =
            Retrofit.Builder().callFactory(callFactory).addConverterFactory(MoshiConverterFactory.create(moshi))
                .baseUrl(ApiUrls.apiUrl)
                .build().create(BookingSearchApi::class.java)
    }
}
