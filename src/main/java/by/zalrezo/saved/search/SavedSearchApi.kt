/*
 * Declares the Retrofit endpoints for saving, deleting and listing saved searches and for
 * recording a view of one, plus a factory that builds the client. Three calls return raw Response
 * objects and leave status checks to callers, while the listing returns Result.
 */
package by.zalrezo.saved.search

import by.zalrezo.saved.search.entity.Query
import by.zalrezo.saved.search.entity.SavedSearch
import by.zalrezo.saved.search.entity.SavedSearches
import by.zalrezo.sharedmodels.moshi.ZonedDateTimeAdapter
import app.network.moshi.MoshiConverterFactory
import app.network.result.ResultCallAdapterFactory
import app.network2.ApiUrls
import com.squareup.moshi.Moshi
import okhttp3.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query as QueryParam

interface SavedSearchApi {

  @POST("/saved-search/v2/accounts/searches")
  suspend fun saveSearch(
    @Body query: Query
  ): Response<SavedSearch>

  @DELETE("/saved-search/v2/accounts/searches/{search_id}")
  suspend fun deleteSearch(
    @Path("search_id") searchId: String
  ): Response<Unit>

  @GET("/saved-search/v2/accounts/searches")
  suspend fun getFavoriteSearches(
    @QueryParam("cursor") cursor: String?,
    @QueryParam("limit") limit: Int? = null
  ): Result<SavedSearches>

  @POST("/saved-search/v2/accounts/searches/{search_id}/views")
  suspend fun checkpoint(
    @Path("search_id") searchId: String
  ): Response<Unit>

  companion object {
    // All requests go through the supplied Call.Factory. Because the paths start with a slash,
    // Retrofit resolves them against the host of ApiUrls.apiUrl and drops any path the base URL
    // has.
    fun create(
      callFactory: Call.Factory
    ): SavedSearchApi {
      return Retrofit.Builder()
        .addConverterFactory(MoshiConverterFactory.create(buildMoshi()))
        .addCallAdapterFactory(ResultCallAdapterFactory.create())
        .callFactory(callFactory)
        .baseUrl(ApiUrls.apiUrl)
        .build()
        .create(SavedSearchApi::class.java)
    }

    // Public so the same Moshi setup, with ZonedDateTime support, can be reused outside this
    // client.
    fun buildMoshi(): Moshi {
      return Moshi.Builder()
        .add(ZonedDateTimeAdapter())
        .build()
    }
  }
}
