/*
 * Retrofit interface for the my-items endpoints on the API host: it fetches one ad, a published
 * count, or pages of ads, and it deletes or activates an item. Every path begins with a slash, so
 * Retrofit resolves it from the host root and drops any path segments in apiHostUrl. It uses the
 * same Moshi adapters as MyAdsApiBlocket, but on a different base URL.
 */
package by.zalrezo.myadsapi.backend

import by.zalrezo.myadsapi.backend.adapter.LegacyZonedDateTimeAdapter
import by.zalrezo.myadsapi.backend.adapter.MyAdStatusAdapter
import by.zalrezo.myadsapi.backend.model.ModifyAdResponseNew
import by.zalrezo.myadsapi.backend.model.MyAd
import by.zalrezo.myadsapi.backend.model.MyAdsCounterResponse
import by.zalrezo.myadsapi.backend.model.MyAdsResponse
import by.zalrezo.sharedmodels.moshi.IntBooleanAdapter
import com.squareup.moshi.Moshi
import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import app.network.result.ResultCallAdapterFactory
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MyAdsApiRewritten {

    /**
     * The ad id fills the path segment, and the parsed MyAd comes back wrapped in Result.
     */
    @GET("/my-items/v1/ad/{ad_id}")
    suspend fun getMyAdById(@Path("ad_id") adId: String): Result<MyAd>

    @GET("/my-items/v1/account_get_published_count")
    suspend fun getMyAdsCount(): MyAdsCounterResponse

    /**
     * Offset, limit and tab go into the query, so offset 20, limit 20 and tab "active" send
     * ?offset=20&limit=20&status=active. getMyAds below takes the same parameters on the v1 path.
     */
    @GET("/my-items/v2/account_get_published")
    suspend fun getMyAdsV2(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("status") tab: String,
    ): MyAdsResponse

    @GET("/my-items/v1/account_get_published")
    suspend fun getMyAds(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("status") tab: String,
    ): MyAdsResponse

    /**
     * Unlike the delete call in MyAdsApiBlocket, this uses PUT and puts an Int item id in the path
     * rather than a String ad_id query, returning the response wrapped in Result.
     */
    @PUT("/my-items-v2/v1/items/{item_id}/delete")
    suspend fun myAdDelete(@Path("item_id") advertId: Int): Result<ModifyAdResponseNew>

    @PUT("/my-items-v2/v1/items/{item_id}/activate")
    suspend fun myAdActivate(@Path("item_id") advertId: Int): Result<ModifyAdResponseNew>

    companion object {
        // Builds a new Retrofit instance on each call, with the custom adapters registered ahead
        // of Moshi's built-in ones.
        fun create(callFactory: Call.Factory): MyAdsApiRewritten = Retrofit.Builder()
            .callFactory(callFactory)
            .addCallAdapterFactory(ResultCallAdapterFactory.create())
            .addConverterFactory(
                MoshiConverterFactory.create(
                    Moshi.Builder()
                        .add(LegacyZonedDateTimeAdapter())
                        .add(MyAdStatusAdapter())
                        .add(IntBooleanAdapter())
                        .build()
                )
            )
            .baseUrl(ApiUrls.apiHostUrl)
            .build()
            .create(MyAdsApiRewritten::class.java)
    }


}
