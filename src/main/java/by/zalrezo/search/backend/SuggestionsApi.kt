/*
 * Declares the v1 suggestion endpoints of the search service: text suggestions for a typed query,
 * rendered counts for a filter map, and content suggestions. Unlike the search services, it takes
 * its call factory from a CallFactoryProvider and uses the default Moshi converter, so no Moshi
 * instance is passed in.
 */
package by.zalrezo.search.backend

import app.network.moshi.MoshiConverterFactory
import app.network.result.ResultCallAdapterFactory
import app.network2.ApiUrls
import app.network2.CallFactoryProvider
import by.zalrezo.searchapi.backend.entity.SearchQuerySuggestions
import by.zalrezo.searchapi.backend.entity.Suggests
import by.zalrezo.searchapi.backend.legacy.Suggestions
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SuggestionsApi {
    /**
     * The Result return type only works because create adds ResultCallAdapterFactory; the other
     * two methods return their bodies directly. size is a String, so it is sent exactly as given.
     */
    @GET("/search-api/v1/info/text-suggest-extend")
    suspend fun getTextSuggests(
        @Query("query") query: String,
        @Query("size") size: String,
        @Header("X-SearchID") searchId: String?,
    ): Result<SearchQuerySuggestions>

    @GET("/search-api/v1/info/count/rendered")
    suspend fun getOtherSuggests(
        @QueryMap query: Map<String, String?>,
        @Header("X-SearchID") searchId: String?,
    ): Suggestions

    @GET("/search-api/v1/info/content-suggest")
    suspend fun getCategorySuggests(
        @Query("query") query: String,
        @Header("X-SearchID") searchId: String?,
    ): Suggests

    companion object Factory {
        fun create(networkApi: CallFactoryProvider): SuggestionsApi =
            Retrofit.Builder()
                .callFactory(networkApi.defaultCallFactory)
                .addConverterFactory(MoshiConverterFactory.createDefault())
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .baseUrl(ApiUrls.apiUrl)
                .build()
                .create(SuggestionsApi::class.java)
    }
}
