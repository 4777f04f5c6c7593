/*
 * Declares the Retrofit endpoints of the default search service under /search-api/v2: rendered
 * paged adverts, map markers, poleposition adverts, a count and an advert's phone. The search and
 * poleposition calls tag the request with an optional X-App-Page header. Like the map call, they
 * also send a fixed segmentation header. The poleposition call decodes into the same Adverts type
 * as the paged search.
 */
package by.zalrezo.search.backend

import app.markers.RuntimeMarker
import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import by.zalrezo.searchapi.backend.entity.Adverts
import by.zalrezo.searchapi.backend.entity.Count
import by.zalrezo.searchapi.backend.entity.GeoAdverts
import by.zalrezo.searchapi.backend.entity.Phone
import com.squareup.moshi.Moshi
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SearchApi {
    @RuntimeMarker
    @Headers("X-Segmentation: routing=android_generalist;application=ad_listing;platform=android")
    @GET("/search-api/v2/search/rendered-paginated")
    suspend fun searchAds(
        @Query("size") size: Int?,
        @Query("cursor") cursor: String?,
        @QueryMap() params: Map<String, String>,
        @Query("lang") locale: String,
        @Header("X-MCHack") isIncludeBody: Boolean?,
        @Header("X-App-Page") page: String?,
        @Header("X-SearchID") searchId: String?,
    ): Adverts

    @RuntimeMarker
    @Headers(
        "X-Segmentation: routing=android_generalist;application=ad_listing;platform=android"
    )
    @GET("/search-api/v2/search/map/over")
    suspend fun geoAdverts(
        @QueryMap() params: Map<String, String>,
        @Query("size") size: Int?,
        @Header("X-SearchID") searchId: String?
    ): GeoAdverts

    @RuntimeMarker
    @Headers(
        "X-Segmentation: routing=android_generalist;application=ad_listing;platform=android",
    )
    @GET("/search-api/v2/search/poleposition")
    suspend fun vipAdverts(
        @QueryMap() params: Map<String, String?>,
        @Query("size") size: Int?,
        @Query("lang") locale: String,
        @Header("X-App-Page") page: String?,
        @Header("X-SearchID") searchId: String?
    ): Adverts

    @GET("/search-api/v2/search/count")
    suspend fun getAdvertsCount(
        @QueryMap query: Map<String, String>,
        @Header("X-SearchID") searchId: String?
    ): Count

    /**
     * The Long id is written into the path as its decimal string, and the request source header is
     * required.
     */
    @GET("/search-api/v2/ads/{ad_id}/phone")
    suspend fun getPhone(
        @Path("ad_id") adId: Long, @Header("X-App-Request-Source") source: String,
    ): Phone

    /**
     * The base URL is fixed when the service is built, so a later change to ApiUrls.apiUrl
     * needs a new instance.
     */
    companion object Factory {
        /**
         * Builds a new Retrofit instance on each call; the caller-supplied call factory is the
         * only part shared between instances.
         */
        fun create(
            callFactory: Call.Factory,
            moshi: Moshi,
        ): SearchApi =
            Retrofit.Builder().callFactory(callFactory).addConverterFactory(MoshiConverterFactory.create(moshi))
                .baseUrl(ApiUrls.apiUrl)
                .build().create(SearchApi::class.java)
    }
}
