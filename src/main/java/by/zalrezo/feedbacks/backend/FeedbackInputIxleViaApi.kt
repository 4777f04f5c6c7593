/*
 * Two GET endpoints that each take a numeric ad id and a buyer id and decode IxleViaResponse. They
 * are built on ApiUrls.feedbackCommandUrl with the default Moshi converter, so no custom adapters
 * apply.
 */
package by.zalrezo.feedbacks.backend

import by.zalrezo.feedbacks.backend.model.feedbackinput.IxleViaResponse
import app.network.result.ResultCallAdapterFactory
import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.create
import retrofit2.http.GET
import retrofit2.http.Query

interface FeedbackInputIxleViaApi {
    /**
     * The query keys mix camelCase adId with snake_case buyer_id; both are sent exactly as
     * written, so renaming either one changes the request.
     */
    @GET("v1/ads/feedback/request")
    suspend fun requestReview(
        @Query("adId") adId: Long,
        @Query("buyer_id") userId: String
    ): Result<IxleViaResponse>

    /**
     * Same parameters and response type as requestReview; only the path differs.
     */
    @GET("v2/ads/validate/pick_a_buyer")
    suspend fun ixleVia(
        @Query("adId") adId: Long,
        @Query("buyer_id") userId: String
    ): Result<IxleViaResponse>

    companion object ApiFactory {
        fun create(callFactory: Call.Factory): FeedbackInputIxleViaApi {
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.createDefault())
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .baseUrl(ApiUrls.feedbackCommandUrl)
                .build()
                .create()
        }
    }
}
