/*
 * Retrofit interface that fetches an ad's rendered view data by id and language; create() builds
 * it over a caller-supplied call factory, with Moshi conversion and a Result-wrapping call
 * adapter.
 */
package by.zalrezo.messaging.experiment

import app.network2.ApiUrls
import app.network.moshi.MoshiConverterFactory
import app.network.result.ResultCallAdapterFactory
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface AdvertViewApi {

    /**
     * Every getAdvert request carries this fixed segmentation header.
     */
    @Headers(
        "X-Segmentation: routing=android_generalist;application=ad_view;platform=android"
    )
    @GET("/search-api/v2/ads/{ad_id}/rendered")
    suspend fun getAdvert(
        @Path("ad_id") adId: Long,
        @Query("lang") locale: String
    ): Result<AdvertAVResult>

    companion object {
        fun create(callFactory: Call.Factory): AdvertViewApi {
            // The base URL comes from ApiUrls.apiUrl, and ResultCallAdapterFactory is registered
            // to handle getAdvert's Result return type.
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create())
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .baseUrl(ApiUrls.apiUrl)
                .build()
                .create(AdvertViewApi::class.java)
        }
    }
}
