/*
 * Declares a Retrofit client that loads the buyer candidates for one ad, and a factory that builds
 * it on ApiUrls.feedbackCommandUrl with a Call.Factory supplied by the caller. Responses are
 * decoded by a Moshi that has ZonedDateTimeAdapter registered, which BuyerResponse's timestamp
 * needs. Calls are adapted through ResultCallAdapterFactory.
 */
package by.zalrezo.ratings.backend

import app.network2.ApiUrls
import by.zalrezo.ratings.backend.entities.BuyersResponse
import by.zalrezo.sharedmodels.moshi.ZonedDateTimeAdapter
import com.squareup.moshi.Moshi
import app.network.result.ResultCallAdapterFactory
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

interface BuyersApi {

    /**
     * The ad id fills the {ad_id} path segment, and the body is decoded into BuyersResponse with
     * its list of BuyerResponse entries.
     */
    @GET("v1/pick-a-buyer/{ad_id}")
    suspend fun getBuyers(@Path("ad_id") adId: Long): BuyersResponse

    companion object {
        /**
         * Each call builds a new Retrofit instance and a new Moshi, so callers that want a single
         * client should keep the returned value.
         */
        fun create(callFactory: Call.Factory): BuyersApi {
            return Retrofit.Builder()
                .baseUrl(ApiUrls.feedbackCommandUrl)
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create(buildMoshi()))
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .build()
                .create(BuyersApi::class.java)
        }

        fun buildMoshi(): Moshi {
            return Moshi.Builder().apply {
                add(ZonedDateTimeAdapter())
            }.build()
        }
    }
}
