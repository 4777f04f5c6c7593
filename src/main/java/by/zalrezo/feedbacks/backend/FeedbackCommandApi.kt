/*
 * Declares the write-side feedback endpoints under ApiUrls.feedbackCommandUrl: fetching input
 * templates, submitting or updating feedback, and posting or deleting replies. submit creates a
 * feedback with POST, while update sends the same SubmitFeedback body by PATCH to an existing
 * feedback id; both decode to Unit, so callers see only success or failure. buildMoshi registers
 * only the segment-type adapter and no ZonedDateTimeAdapter, unlike the query-side API.
 */
package by.zalrezo.feedbacks.backend

import by.zalrezo.feedbacks.backend.model.DeleteFeedbackResponse
import by.zalrezo.ratings.backend.entities.ReplyFeedback
import by.zalrezo.ratings.backend.entities.ReplyFeedbackResponse
import by.zalrezo.feedbacks.backend.model.feedbackinput.FeedbackInputResponse
import by.zalrezo.feedbacks.backend.model.feedbackinput.FeedbackInputTemplatesResponse
import by.zalrezo.feedbacks.backend.model.feedbackinput.FeedbackInputUpdateResponse
import by.zalrezo.feedbacks.backend.model.submitfeedback.SubmitFeedback
import app.network.result.ResultCallAdapterFactory
import com.squareup.moshi.Moshi
import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.create
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FeedbackCommandApi {

    /**
     * Path is v2 and decodes FeedbackInputResponse, while updateTemplate below uses a separate v1
     * path and decodes FeedbackInputUpdateResponse.
     */
    @GET("v2/feedbacks/{feedback_id}/template")
    suspend fun template(@Path("feedback_id") feedbackId: String): Result<FeedbackInputResponse>

    @GET("v1/feedback/{feedback_id}/update/request")
    suspend fun updateTemplate(@Path("feedback_id") feedbackId: String): Result<FeedbackInputUpdateResponse>

    /**
     * Query keys are sent exactly as written: ad_id here, while FeedbackInputIxleViaApi uses
     * adId.
     */
    @GET("v1/buyer/leave/feedback")
    suspend fun sendFeedbackFirst(
        @Query("ad_id") adId: String,
        @Query("advertiser_id") userId: String
    ): Result<FeedbackInputTemplatesResponse>

    @POST("v2/feedback/submit")
    suspend fun submit(@Body data: SubmitFeedback): Result<Unit>

    /**
     * The feedback id travels in the path and the body is the same SubmitFeedback type that submit
     * posts.
     */
    @PATCH("v1/feedback/{feedback_id}")
    suspend fun update(
        @Path("feedback_id") feedbackId: String,
        @Body data: SubmitFeedback
    ): Result<Unit>

    /**
     * Keyed by reply id, not by the feedback id that replyNew takes.
     */
    @DELETE("v1/feedback/reply/{reply_id}")
    suspend fun deleteReply(
        @Path("reply_id") replyId: String
    ): Result<DeleteFeedbackResponse>

    @POST("v1/feedback/{feedback_id}/reply")
    suspend fun replyNew(
        @Path("feedback_id") feedbackId: String,
        @Body body: ReplyFeedback
    ): Result<ReplyFeedbackResponse>

    companion object {
        fun create(callFactory: Call.Factory): FeedbackCommandApi {
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create(buildMoshi()))
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .baseUrl(ApiUrls.feedbackCommandUrl)
                .build()
                .create()
        }

        // This resolves to by.zalrezo.feedbacks.backend.FeedbackSegmentTypeJsonAdapter, because
        // the same-package class needs no import.
        fun buildMoshi(): Moshi = Moshi.Builder()
            .add(FeedbackSegmentTypeJsonAdapter())
            .build()
    }
}
