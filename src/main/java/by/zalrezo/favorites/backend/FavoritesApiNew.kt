/*
 * Declares the newer favourites endpoints, which address an advert by path id and use POST and
 * DELETE to add and remove it, plus reads for the full list, the ids and per-category counts. The
 * companion wires Retrofit with a Moshi converter that knows prices, zoned date-times, parameters
 * and geo adverts, and a call adapter so methods declared to return Result get wrapped responses.
 */
package by.zalrezo.favorites.backend

import by.zalrezo.favorites.backend.entity.AdvertIdsResponse
import by.zalrezo.favorites.backend.entity.FavoriteCategoriesResponse
import by.zalrezo.favorites.backend.entity.ToggleFavorite
import by.zalrezo.searchapi.backend.entity.Adverts
import by.zalrezo.searchapi.moshi.adapters.GeoAdvertAdapter
import by.zalrezo.searchapi.moshi.adapters.ParameterAdapter
import by.zalrezo.sharedmodels.moshi.ZonedDateTimeAdapter
import com.squareup.moshi.Moshi
import app.network.moshi.MoshiConverterFactory
import okhttp3.Call
import price.json.PriceAdapterFactory
import app.network.result.ResultCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import app.network2.ApiUrls

interface FavoritesApiNew {

    /**
     * The leading slash resolves each path against the root of the base URL's host, dropping any
     * path the base URL carries.
     */
    @POST("/favourite-items/v1/favourite/{ad_id}")
    suspend fun addFavoriteAdvert(@Path("ad_id") adId: Long): Result<ToggleFavorite>

    @DELETE("/favourite-items/v1/favourite/{ad_id}")
    suspend fun deleteFavoriteAdvert(@Path("ad_id") adId: Long): Result<ToggleFavorite>

    /**
     * Retrofit leaves out any query parameter passed as null, so every filter is optional; unlike
     * the toggles and the counter, this call and the ids call return the body directly rather than
     * a Result.
     */
    @GET("/favourite-items/v1/account-favourite-items")
    suspend fun getFavoriteAdverts(
        @Query("cat") category: String?,
        @Query("sort") sort: String?,
        @Query("status") status: String?,
        @Query("limit") limit: Int?,
    ): Adverts

    @GET("/favourite-items/v1/account-favourite-items-ids")
    suspend fun getFavoriteAdvertIds(): AdvertIdsResponse

    @GET("/favourite-items/v1/account-favourite-items-counter")
    suspend fun getFavoriteAdvertCategories(): Result<FavoriteCategoriesResponse>

    companion object NewApiFactory {
        fun create(callFactory: Call.Factory): FavoritesApiNew {
            // This plain instance is only handed to the parameter and geo adapters; the converter
            // uses the richer instance built below.
            val moshi = Moshi.Builder().build()

            val retrofitBuilder = Retrofit.Builder()
                .callFactory(callFactory)

            val moshiBuilder = Moshi.Builder()
                .add(PriceAdapterFactory())
                .add(ZonedDateTimeAdapter())

            val retrofit = retrofitBuilder.addConverterFactory(
                MoshiConverterFactory.create(
                    moshiBuilder
                        .add(ParameterAdapter(moshi))
                        .add(GeoAdvertAdapter(moshi))
                        .build()
                )
            ).addCallAdapterFactory(
                ResultCallAdapterFactory.create()
            )
                .baseUrl(ApiUrls.apiHostUrl)
                .build()

            return retrofit.create(FavoritesApiNew::class.java)
        }
    }
}
