/*
 * Declares Retrofit endpoints for ad search; each returns an RxJava Single of Adverts parsed by
 * Moshi. Both calls send the same segmentation header and pass filter pairs as query parameters
 * through a map. The companion builds the implementation on a given call factory against the
 * search API base URL.
 */
package by.zalrezo.re.listing.backend

import by.zalrezo.re.core.backend.BackendUrls
import by.zalrezo.re.listing.backend.entity.Adverts
import com.squareup.moshi.Moshi
import io.reactivex.Single
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SearchApi {

    @GET("/v1/search/rendered-paginated")
    @Headers("X-Segmentation: routing=android_generalist;application=ad_listing;platform=android")
    fun searchAds(@Query("size") size: Int? = null, @Query("cursor") cursor: String? = null,
                  @QueryMap params: Map<String, String>, @Query("lang") locale: String): Single<Adverts>

    @GET("/v1/search/poleposition")
    @Headers("X-Segmentation: routing=android_generalist;application=ad_listing;platform=android")
    fun vipAdverts( @QueryMap params: Map<String, String>, @Query("size") size: Int? = null): Single<Adverts>

    companion object {
        // The RxJava2 adapter lets the methods return Single, and the Moshi converter parses the
        // bodies with the given Moshi instance.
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
