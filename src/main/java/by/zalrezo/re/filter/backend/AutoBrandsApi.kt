/*
 * Declares two GET calls that return BrandsResult as RxJava Singles. The companion builds the
 * Retrofit client with Moshi conversion over a call factory supplied by the caller.
 */
package by.zalrezo.re.filter.backend

import by.zalrezo.re.core.backend.BackendUrls
import by.zalrezo.re.filter.auto.BrandsResult
import io.reactivex.Single
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET

internal interface AutoBrandsApi {
    @GET("search/brands")
    fun getAutoBrands(): Single<BrandsResult>

    /**
     * Same path as getAutoBrands, with the acs=true query fixed in the URL.
     */
    @GET("search/brands?acs=true")
    fun getAutoBrandsForAccessories(): Single<BrandsResult>

    companion object {
        // Each call to get builds a new Retrofit instance against BackendUrls.AUTO_BRANDS_API.
        fun get(callFactory: Call.Factory): AutoBrandsApi = Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .callFactory(callFactory)
            .baseUrl(BackendUrls.AUTO_BRANDS_API)
            .build().create(AutoBrandsApi::class.java)
    }
}
