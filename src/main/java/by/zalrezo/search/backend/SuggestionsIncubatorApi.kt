/*
 * Declares a single search-incubator endpoint that returns category counts for a free-text query.
 * The result is decoded into the same legacy Suggestions type as SuggestionsApi.getOtherSuggests.
 */
package by.zalrezo.search.backend

import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import app.network2.CallFactoryProvider
import by.zalrezo.searchapi.backend.legacy.Suggestions
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query

interface SuggestionsIncubatorApi {
    /**
     * A null query is left out of the URL entirely rather than sent empty.
     */
    @GET("/search-incubator/category-counts/rendered")
    suspend fun getCategories(
        @Query("query") query: String?,
    ): Suggestions

    companion object Factory {
        fun create(networkApi: CallFactoryProvider): SuggestionsIncubatorApi =
            Retrofit.Builder()
                .callFactory(networkApi.defaultCallFactory)
                .addConverterFactory(MoshiConverterFactory.createDefault())
                .baseUrl(ApiUrls.apiUrl)
                .build()
                .create(SuggestionsIncubatorApi::class.java)
    }
}
