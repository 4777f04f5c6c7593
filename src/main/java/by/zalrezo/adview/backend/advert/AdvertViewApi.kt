/*
 * Declares the Retrofit endpoints that load one advert's rendered view in a given language and its
 * phone. create builds the client from a caller-supplied call factory and Moshi instance against
 * ApiUrls.apiUrl.
 */
package by.zalrezo.adview.backend.advert

import app.markers.RuntimeMarker
import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import by.zalrezo.adview.backend.entity.AdvertAVResult
import by.zalrezo.searchapi.backend.entity.Phone
import com.squareup.moshi.Moshi
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface AdvertViewApi {

    @RuntimeMarker
    @GET("/search-api/v2/ads/{ad_id}/rendered")
    @Headers("X-Segmentation: routing=android_generalist;application=ad_view;platform=android")
    suspend fun getAdvert(@Path("ad_id") adId: Long, @Query("lang") locale: String): AdvertAVResult

    @GET("/search-api/v2/ads/{ad_id}/phone")
    suspend fun getPhone(@Path("ad_id") adId: Long): Phone

    companion object {
        /**
         * No call adapter is registered here, so both suspend calls return the decoded body
         * directly, and Retrofit throws on HTTP or network failure.
         */
        fun create(callFactory: Call.Factory, moshi: Moshi): AdvertViewApi {
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .baseUrl(ApiUrls.apiUrl)
                .build()
                .create(AdvertViewApi::class.java)
        }
    }
}
