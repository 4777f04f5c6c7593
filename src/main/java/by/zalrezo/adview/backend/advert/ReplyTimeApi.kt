/*
 * Declares the endpoint that fetches a user's reply time, keyed by a string user id, and builds
 * its Retrofit client against ApiUrls.apiUrl.
 */
package by.zalrezo.adview.backend.advert

import app.network.moshi.MoshiConverterFactory
import app.network.result.ResultCallAdapterFactory
import app.network2.ApiUrls
import by.zalrezo.adview.backend.entity.ReplyTimeResponse
import com.squareup.moshi.Moshi
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path

interface ReplyTimeApi {
    /**
     * The Result return type is handled by ResultCallAdapterFactory, which create registers
     * alongside the Moshi converter.
     */
    @GET("/reply-time/v1/user/{user_id}/reply-time")
    suspend fun getReplyTime(@Path("user_id") userId: String): Result<ReplyTimeResponse>

    companion object {
        fun create(callFactory: Call.Factory, moshi: Moshi): ReplyTimeApi {
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .baseUrl(ApiUrls.apiUrl)
                .build()
                .create(ReplyTimeApi::class.java)
        }
    }
}
