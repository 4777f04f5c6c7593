/*
 * Declares the paginated rendered search that lists adverts, with a cursor for moving between
 * pages. create builds its client on ApiUrls.apiUrl from the given call factory and Moshi
 * instance.
 */
package by.zalrezo.adview.backend.advert

import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import by.zalrezo.searchapi.backend.entity.Adverts
import com.squareup.moshi.Moshi
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface UserAdvertsApi {

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null size or cursor sends no
     * parameter. params adds arbitrary extra pairs, and X-SearchID is set per call. The
     * segmentation header names ad_listing, unlike the ad_view header on the advert endpoints.
     */
    @GET("/search-api/v2/search/rendered-paginated")
    @Headers("X-Segmentation: routing=android_generalist;application=ad_listing;platform=android")
    suspend fun searchAds(
        @Query("size") size: Int?,
        @Query("cursor") cursor: String?,
        @QueryMap params: Map<String, String>,
        @Query("lang") locale: String,
        @Header("X-SearchID") searchId: String
    ): Adverts

    companion object {
        fun create(callFactory: Call.Factory, moshi: Moshi): UserAdvertsApi {
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .baseUrl(ApiUrls.apiUrl)
                .build()
                .create(UserAdvertsApi::class.java)
        }
    }
}
