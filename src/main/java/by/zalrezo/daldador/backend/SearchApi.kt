/*
 * Declares the Retrofit interface for the paginated ad search endpoint, and a factory that builds
 * it on a caller-supplied HTTP call factory with Moshi for decoding the response body into
 * Adverts.
 */
package by.zalrezo.daldador.backend

import by.zalrezo.daldador.backend.entity.Adverts
import by.zalrezo.re.core.backend.BackendUrls
import com.squareup.moshi.Moshi
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.QueryMap

internal interface SearchApi {
    /**
     * Every request carries the fixed segmentation header; size and cursor default to null, and
     * Retrofit leaves null query values out of the URL, so a first-page call sends neither.
     */
    @GET("/v1/search/rendered-paginated")
    @Headers("X-Segmentation: routing=android_generalist;application=ad_listing;platform=android")
    suspend fun searchAds(
        @Query("size") size: Int? = null,
        @Query("cursor") cursor: String? = null,
        @QueryMap params: Map<String, String>,
        @Query("lang") locale: String
    ): Adverts

    companion object {
        /**
         * Each call builds a new Retrofit instance, so callers should create it once and reuse it.
         */
        fun get(callFactory: Call.Factory, moshi: Moshi): SearchApi {
            return Retrofit.Builder()
                    .callFactory(callFactory)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create(moshi))
                    .baseUrl(BackendUrls.SEARCH_API)
                    .build()
                    .create(SearchApi::class.java)
        }
    }
}
