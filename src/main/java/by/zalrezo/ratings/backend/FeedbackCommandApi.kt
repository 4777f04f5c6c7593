/*
 * Declares the Retrofit calls that act on one feedback by its id. They fetch its input template,
 * submit a filled SubmitFeedback, and post a ReplyFeedback that returns a ReplyFeedbackResponse.
 * The create factory points the client at ApiUrls.feedbackCommandUrl and adapts calls through
 * ResultCallAdapterFactory.
 */
package by.zalrezo.ratings.backend

import app.network2.ApiUrls
import by.zalrezo.ratings.backend.entities.ReplyFeedback
import by.zalrezo.ratings.backend.entities.ReplyFeedbackResponse
import by.zalrezo.ratings.backend.entities.feedbackinput.FeedbackInputResponse
import by.zalrezo.ratings.backend.entities.submitfeedback.SubmitFeedback
import app.network.result.ResultCallAdapterFactory
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface FeedbackCommandApi {

    /**
     * Submit and reply use the v1 path with singular "feedback", while template uses the v2 path
     * with "feedbacks"; each path is sent exactly as written.
     */
    @POST("v1/feedback/{feedback_id}/submit")
    suspend fun submit(@Path("feedback_id") feedbackId: String, @Body data: SubmitFeedback)

    @GET("v2/feedbacks/{feedback_id}/template")
    suspend fun template(@Path("feedback_id") feedbackId: String): FeedbackInputResponse

    @POST("v1/feedback/{feedback_id}/reply")
    suspend fun reply(@Path("feedback_id") feedbackId: String, @Body body: ReplyFeedback): ReplyFeedbackResponse

    companion object {
        fun create(callFactory: Call.Factory): FeedbackCommandApi {
            return Retrofit.Builder()
                .baseUrl(ApiUrls.feedbackCommandUrl)
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create())
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .build()
                .create(FeedbackCommandApi::class.java)
        }
    }
}
