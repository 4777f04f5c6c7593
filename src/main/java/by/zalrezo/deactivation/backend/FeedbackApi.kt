/*
 * Retrofit service that fetches a feedback token with a suspending GET against the feedback base
 * URL. The companion builds it on NetworkApi's call factory, so requests share that client's
 * setup, and Moshi parses the body.
 */
package by.zalrezo.deactivation.backend

import by.zalrezo.re.core.backend.BackendUrls
import by.zalrezo.re.core.network.NetworkApi

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET

interface FeedbackApi {

    @GET("feedbackapi/v1/token")
    suspend fun getToken(): FeedbackTokenResponse

    companion object {

        /**
         * Each call builds a new Retrofit instance and service.
         */
        fun get(networkApi: NetworkApi): FeedbackApi {
            return Retrofit.Builder()
                .callFactory(networkApi.callFactory)
                .addConverterFactory(MoshiConverterFactory.create())
                .baseUrl(BackendUrls.FEEDBACK_API)
                .build().create(FeedbackApi::class.java)
        }
    }
}
