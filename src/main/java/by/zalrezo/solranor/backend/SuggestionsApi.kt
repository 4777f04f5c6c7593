/*
 * Fetches category counts for a search query through one GET endpoint, sending the text as the
 * query URL parameter and emitting the parsed Suggestions once through a Single.
 */
package by.zalrezo.solranor.backend

import by.zalrezo.solranor.backend.entity.Suggestions
import by.zalrezo.re.core.backend.BackendUrls
import by.zalrezo.re.core.network.NetworkApi
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface SuggestionsApi {
    @GET("ads-search/v1/incubator/category-counts/rendered")
    fun getCategories(@Query("query") query: String): Single<Suggestions>

    companion object {
        // Unlike the image uploader, this uses networkApi.callFactory and the suggestions base
        // URL; each call builds a new Retrofit instance.
        fun get(networkApi: NetworkApi): SuggestionsApi {
            return Retrofit.Builder()
                .callFactory(networkApi.callFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create())
                .baseUrl(BackendUrls.SUGGESTIONS_API)
                .build()
                .create(SuggestionsApi::class.java)
        }
    }
}
