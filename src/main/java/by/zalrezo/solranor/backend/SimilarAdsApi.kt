/*
 * Fetches the count of search results for a filter set. Unlike the other APIs, it takes a plain
 * Call.Factory, so the caller decides whether requests are authenticated.
 */
package by.zalrezo.solranor.backend

import by.zalrezo.solranor.backend.entity.SimilarAds
import com.squareup.moshi.Moshi
import app.network2.ApiUrls
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap

interface SimilarAdsApi {

    companion object Factory {

        fun create(callFactory: Call.Factory): SimilarAdsApi {
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(
                    MoshiConverterFactory.create(
                        Moshi.Builder()
                            .build()
                    )
                )
                .baseUrl(ApiUrls.apiUrl)
                .build()
                .create(SimilarAdsApi::class.java)
        }
    }

    /**
     * Each filters entry becomes one query parameter after the trailing "?". The searchId value is
     * sent in the X-SearchID header.
     */
    @GET("/search-api/v1/search/count?")
    suspend fun getSimilarAds(@QueryMap filters: Map<String, String>, @Header("X-SearchID") searchId: String): SimilarAds
}
