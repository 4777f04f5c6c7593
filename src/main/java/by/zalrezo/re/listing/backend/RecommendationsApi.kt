/*
 * Declares the recommendations endpoint and builds its Retrofit client. create wires in the given
 * call factory and wraps responses in Result through ResultCallAdapterFactory. It decodes JSON
 * with the supplied Moshi instance and uses ApiUrls.apiUrl as the base URL.
 */
package by.zalrezo.re.listing.backend

import by.zalrezo.re.listing.backend.entity.RecommendationsResponse
import app.network.result.ResultCallAdapterFactory
import com.squareup.moshi.Moshi
import app.network.moshi.MoshiConverterFactory as JsonConverterFactory
import app.network2.ApiUrls
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query

interface RecommendationsApi {

    /**
     * Callers that omit size send size=100. The leading slash makes Retrofit resolve the path from
     * the root of the base URL's host.
     */
    @GET("/related-items2user/v1/recommendation")
    suspend fun getRecommendations(
        @Query("lang") locale: String,
        @Query("size") size: Int = 100
    ): Result<RecommendationsResponse>

    companion object Factory {
        fun create(callFactory: Call.Factory, moshi: Moshi): RecommendationsApi = Retrofit
            .Builder()
            .callFactory(callFactory)
            .addCallAdapterFactory(ResultCallAdapterFactory.create())
            .addConverterFactory(JsonConverterFactory.create(moshi))
            .baseUrl(ApiUrls.apiUrl)
            .build()
            .create(RecommendationsApi::class.java)
    }
}
