/*
 * Declares the read-side feedback list endpoints as a Retrofit interface and builds it against
 * ApiUrls.feedbackQueryUrl. Each list endpoint pages by offset and limit, merges caller filters
 * into the query string and decodes FeedbacksResponse wrapped in Result by
 * ResultCallAdapterFactory. The Moshi instance from buildMoshi adds ZonedDateTimeAdapter and the
 * segment-type adapter from this package, so date and segment strings in responses can be decoded.
 */
package by.zalrezo.feedbacks

import by.zalrezo.feedbacks.entities.FeedbacksResponse
import by.zalrezo.sharedmodels.moshi.ZonedDateTimeAdapter
import app.network.result.ResultCallAdapterFactory
import com.squareup.moshi.Moshi
import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.create
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface FeedbacksApi {
    /**
     * Each filters entry becomes one more query parameter next to offset and limit, with the value
     * sent in its string form; an empty map adds nothing.
     */
    @GET("v1/account/feedbacks/received")
    suspend fun receivedFeedbacks(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @QueryMap filters: Map<String, @JvmSuppressWildcards Any>
    ): Result<FeedbacksResponse>

    @GET("v1/account/feedbacks/sent-by-me")
    suspend fun requestedFeedbacks(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @QueryMap filters: Map<String, @JvmSuppressWildcards Any>
    ): Result<FeedbacksResponse>

    /**
     * The account id is a path segment typed as String, while adFeedbacks below takes a numeric ad
     * id.
     */
    @GET("v5/accounts/{account_id}/feedbacks")
    suspend fun feedbacks(
        @Path("account_id") account: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @QueryMap filters: Map<String, @JvmSuppressWildcards Any>
    ): Result<FeedbacksResponse>

    @GET("v4/ads/{ad_id}/feedbacks")
    suspend fun adFeedbacks(
        @Path("ad_id") adId: Long,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @QueryMap filters: Map<String, @JvmSuppressWildcards Any>
    ): Result<FeedbacksResponse>

    companion object {
        fun create(callFactory: Call.Factory): FeedbacksApi {
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create(buildMoshi()))
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .baseUrl(ApiUrls.feedbackQueryUrl)
                .build()
                .create()
        }

        fun buildMoshi(): Moshi = Moshi.Builder()
            .add(ZonedDateTimeAdapter())
            .add(FeedbackSegmentTypeJsonAdapter())
            .build()
    }
}
