/*
 * Declares a Retrofit endpoint that fetches a trust token from the API host and decodes the JSON
 * body with Moshi.
 */
package by.zalrezo.trust.backend

import app.network2.ApiUrls
import by.zalrezo.trust.data.TrustToken
import app.network.moshi.MoshiConverterFactory
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.GET

internal interface TrustApi {
    @GET("/feedbackapi/v1/token")
    suspend fun getTrustToken(): TrustToken

    companion object {

        /**
         * Requests go through the call factory passed in, so the caller chooses the HTTP client.
         */
        fun createApi(callFactory: Call.Factory): TrustApi = Retrofit.Builder()
            .callFactory(callFactory)
            .baseUrl(ApiUrls.apiHostUrl)
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(TrustApi::class.java)
    }
}
