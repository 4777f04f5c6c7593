/*
 * Declares the Retrofit endpoints for following and unfollowing users, paging through followings,
 * reading follow counts, checking follower status and checking for new adverts, and builds an
 * implementation in create. Requests go through the supplied OkHttp Call.Factory and bodies are
 * converted by the given Moshi instance; follow, unfollow and isNewAds return Result, while the
 * others return parsed bodies.
 */
package by.zalrezo.subscriptions.backend

import by.zalrezo.subscriptions.backend.model.IsFollowerResponse
import by.zalrezo.subscriptions.backend.model.IsNewAdsResponse
import by.zalrezo.subscriptions.backend.model.SubscriptionsCountResponse
import by.zalrezo.subscriptions.backend.model.SubscriptionsResponse
import com.squareup.moshi.Moshi
import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import okhttp3.Call
import app.network.result.ResultCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SubscriptionsApi {

    @POST("/user-follow/v2/follow")
    suspend fun follow(@Body params: Map<String, @JvmSuppressWildcards Any>):
            Result<Unit>

    @POST("/user-follow/v2/unfollow")
    suspend fun unfollow(@Body params: Map<String, @JvmSuppressWildcards Any>):
            Result<Unit>

    @GET("/user-follow/v2/followings")
    suspend fun subscriptions(
        @Query("cursor") cursor: Long?,
    ): SubscriptionsResponse

    @GET("/user-follow/v2/count")
    suspend fun subscriptionsCount(): SubscriptionsCountResponse

    @GET("/user-follow/v1/is_follower/{accountID}")
    suspend fun isFollower(@Path(value = "accountID") accountId: Long):
            IsFollowerResponse

    @GET("/user-follow/v1/is_new_ads")
    suspend fun isNewAds(): Result<IsNewAdsResponse>

    companion object {

        fun create(callFactory: Call.Factory, moshi: Moshi): SubscriptionsApi =
            Retrofit.Builder()
                .callFactory(callFactory)
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .baseUrl(ApiUrls.apiUrl)
                .build()
                .create(SubscriptionsApi::class.java)
    }
}
