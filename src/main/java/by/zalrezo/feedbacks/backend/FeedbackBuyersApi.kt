/*
 * Fetches the candidate buyers for an ad from ApiUrls.feedbackCommandUrl. create wires the
 * caller's call factory, a Moshi converter with ZonedDateTimeAdapter and ResultCallAdapterFactory,
 * so getBuyers returns Result<BuyersResponse>.
 */
package by.zalrezo.feedbacks.backend

import by.zalrezo.feedbacks.backend.model.buyers.BuyersResponse
import by.zalrezo.sharedmodels.moshi.ZonedDateTimeAdapter
import app.network.result.ResultCallAdapterFactory
import com.squareup.moshi.Moshi
import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.create
import retrofit2.http.GET
import retrofit2.http.Path

interface FeedbackBuyersApi {
    @GET("v2/pick-a-buyer/{ad_id}")
    suspend fun getBuyers(@Path("ad_id") adId: Long): Result<BuyersResponse>

    /**
     * The companion is named ApiFactory, so Java callers reach create as
     * FeedbackBuyersApi.ApiFactory.create.
     */
    companion object ApiFactory {
        fun create(callFactory: Call.Factory): FeedbackBuyersApi {
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create(buildMoshi()))
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .baseUrl(ApiUrls.feedbackCommandUrl)
                .build()
                .create()
        }

        fun buildMoshi(): Moshi = Moshi.Builder()
            .add(ZonedDateTimeAdapter())
            .build()
    }
}
