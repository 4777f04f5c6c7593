/*
 * Endpoints for complaining about a feedback on ApiUrls.feedbackCommandUrl. reasons fetches the
 * complaint reasons offered for a feedback id, and complain posts a ComplainRequest for a feedback
 * id, decoding to Unit.
 */
package by.zalrezo.feedbacks.backend

import by.zalrezo.feedbacks.backend.model.complainreasons.ComplainReasonsResponse
import by.zalrezo.feedbacks.backend.model.complainreasons.ComplainRequest
import by.zalrezo.sharedmodels.moshi.ZonedDateTimeAdapter
import app.network.result.ResultCallAdapterFactory
import com.squareup.moshi.Moshi
import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.create
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface FeedbackComplainApi {
    @GET("v2/feedbacks/{feedback_id}/complaint-reasons")
    suspend fun reasons(@Path("feedback_id") feedbackId: String): Result<ComplainReasonsResponse>

    /**
     * Result<Unit> carries only success or failure and no response model.
     */
    @POST("v2/feedbacks/{feedback_id}/complain")
    suspend fun complain(
        @Path("feedback_id") feedbackId: String,
        @Body body: ComplainRequest
    ): Result<Unit>

    /**
     * The named companion ApiFactory is what Java callers use to reach create.
     */
    companion object ApiFactory {
        fun create(callFactory: Call.Factory): FeedbackComplainApi {
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create(buildMoshi()))
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .baseUrl(ApiUrls.feedbackCommandUrl)
                .build()
                .create()
        }

        // ZonedDateTimeAdapter lets any ZonedDateTime fields in these request and response models
        // be converted.
        fun buildMoshi(): Moshi = Moshi.Builder()
            .add(ZonedDateTimeAdapter())
            .build()
    }
}
