/*
 * Declares the Retrofit calls for complaining about a feedback: one fetches the complaint reasons
 * for a feedback id, and the other posts a Complain body for the same id. Both endpoints take the
 * feedback id as a path segment. The create factory uses the same setup as BuyersApi:
 * ApiUrls.feedbackCommandUrl, a Moshi with ZonedDateTimeAdapter, and ResultCallAdapterFactory.
 */
package by.zalrezo.ratings.backend

import app.network2.ApiUrls
import by.zalrezo.ratings.backend.entities.complainreasons.Complain
import by.zalrezo.ratings.backend.entities.complainreasons.ComplainReasonsResponse
import by.zalrezo.sharedmodels.moshi.ZonedDateTimeAdapter
import com.squareup.moshi.Moshi
import app.network.result.ResultCallAdapterFactory
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ComplainApi {

    @GET("v2/feedbacks/{feedback_id}/complaint-reasons")
    suspend fun reasons(@Path("feedback_id") feedbackId: String): ComplainReasonsResponse

    @POST("v2/feedbacks/{feedback_id}/complain")
    suspend fun complain(@Path("feedback_id") feedbackId: String, @Body body: Complain)

    companion object {
        fun create(callFactory: Call.Factory): ComplainApi {
            return Retrofit.Builder()
                .baseUrl(ApiUrls.feedbackCommandUrl)
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create(buildMoshi()))
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .build()
                .create(ComplainApi::class.java)
        }

        // Builds a fresh Moshi on every call, with ZonedDateTimeAdapter registered, so any
        // ZonedDateTime field in these request and response bodies can be read and written.
        fun buildMoshi(): Moshi {
            return Moshi.Builder().apply {
                add(ZonedDateTimeAdapter())
            }.build()
        }
    }
}
