/*
 * Declares the endpoints that fetch adverts related to a given advert in several ways, all served
 * by one client on ApiUrls.apiUrl. The two segmented similar-advert GETs return the decoded body
 * directly, and the rest return Result. For that reason create registers ResultCallAdapterFactory
 * next to the Moshi converter. The related-items call posts a whole Advert as its body, and the
 * buy-with-this-product call posts its own request body.
 */
package by.zalrezo.adview.backend.advert

import app.network.moshi.MoshiConverterFactory
import app.network.result.ResultCallAdapterFactory
import app.network2.ApiUrls
import by.zalrezo.adview.backend.entity.BuyWithThisProductAdvertsBody
import by.zalrezo.adview.backend.entity.BuyWithThisProductAdvertsResponse
import by.zalrezo.adview.backend.entity.SimilarAdverts
import by.zalrezo.adview.backend.entity.SimilarItemsForDeactivatedAd
import by.zalrezo.searchapi.backend.entity.Advert
import com.squareup.moshi.Moshi
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SimilarAdvertsApi {

    /**
     * The fixed rendered=1 query stays in the relative URL and Retrofit appends lang after it. For
     * example, advert 42 with lang ru requests /search-incubator/similar/42?rendered=1&lang=ru.
     */
    @GET("/search-incubator/similar/{advertId}?rendered=1")
    @Headers("X-Segmentation: routing=android_generalist;application=ad_view;platform=android")
    suspend fun getSimilarAdverts(@Path("advertId") advertId: Long, @Query("lang") lang: String): SimilarAdverts

    /**
     * This is the same request as getSimilarAdverts with cmp=1 added to the fixed query.
     */
    @GET("/search-incubator/similar/{advertId}?rendered=1&cmp=1")
    @Headers("X-Segmentation: routing=android_generalist;application=ad_view;platform=android")
    suspend fun getSimilarAdvertsPro(
        @Path("advertId") advertId: Long,
        @Query("lang") lang: String
    ): SimilarAdverts

    /**
     * The endpoints from here down send no X-Segmentation header, and the GETs among them take the
     * advert id as a String instead of a Long.
     */
    @POST("/similar-items/v1/related")
    suspend fun getRelatedItems(@Body body: Advert): Result<SimilarAdverts>

    @GET("/related-items/v1/recommendation/{ad_id}")
    suspend fun getMlRecommendedAdverts(@Path("ad_id") adId: String): Result<SimilarAdverts>

    @GET("/similar-items/v1/{ad_id}/similar")
    suspend fun getSimilarItemsForDeactivatedAd(@Path("ad_id") adId: String): Result<SimilarItemsForDeactivatedAd>

    @POST("/similar-items/v1/buy-with-this-product")
    suspend fun getBuyWithThisProductAdverts(@Body body: BuyWithThisProductAdvertsBody): Result<BuyWithThisProductAdvertsResponse>

    companion object {

        fun create(callFactory: Call.Factory, moshi: Moshi): SimilarAdvertsApi {
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .baseUrl(ApiUrls.apiUrl)
                .build()
                .create(SimilarAdvertsApi::class.java)
        }
    }
}
