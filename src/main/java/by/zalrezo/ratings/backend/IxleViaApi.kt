/*
 * Declares one Retrofit call that checks an ad id and buyer id pair against the pick_a_buyer
 * validation endpoint. It decodes an IxleViaResponse that holds a feedback id, a template and
 * extra data.
 */
package by.zalrezo.ratings.backend

import app.network2.ApiUrls
import by.zalrezo.ratings.backend.entities.IxleViaResponse
import network.NetworkCallAdapterFactory
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface IxleViaApi {

    @GET("v1/ads/validate/pick_a_buyer")
    suspend fun ixleVia(
        @Query("adId") adId: Long,
        @Query("buyer_id") userId: Long
    ): IxleViaResponse

    companion object {
        fun create(callFactory: Call.Factory): IxleViaApi {
            return Retrofit.Builder()
                .baseUrl(ApiUrls.feedbackCommandUrl)
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create())
                .addCallAdapterFactory(NetworkCallAdapterFactory.createForValidation())
                .build()
                .create(IxleViaApi::class.java)
        }
    }
}
