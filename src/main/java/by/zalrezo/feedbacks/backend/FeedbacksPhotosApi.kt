/*
 * Pages through the images attached to an ad on ApiUrls.feedbackQueryUrl, the same base URL as
 * FeedbacksApi. It is built with the default Moshi converter, so FeedbacksPhotosResponse is
 * decoded without custom adapters.
 */
package by.zalrezo.feedbacks.backend

import by.zalrezo.feedbacks.backend.model.images.FeedbacksPhotosResponse
import app.network.result.ResultCallAdapterFactory
import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.create
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface FeedbacksPhotosApi {
    /**
     * Unlike the feedback list endpoints, this takes no filter map; offset and limit are its only
     * query parameters.
     */
    @GET("v1/ads/{ad_id}/images")
    suspend fun adPhotos(
        @Path("ad_id") adId: Long,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Result<FeedbacksPhotosResponse>

    companion object ApiFactory {
        fun create(callFactory: Call.Factory): FeedbacksPhotosApi {
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.createDefault())
                .baseUrl(ApiUrls.feedbackQueryUrl)
                .build()
                .create()
        }
    }
}
