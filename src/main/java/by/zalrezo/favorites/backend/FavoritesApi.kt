/*
 * Declares the older favourites endpoints for saving, removing and listing saved adverts, each a
 * suspending GET marked SessionTrackedMethod(addSessionID = true). The companion builds the
 * implementation on the given call factory with a plain Moshi converter and the bapi base URL.
 */
package by.zalrezo.favorites.backend

import app.annotations.SessionTrackedMethod
import by.zalrezo.favorites.backend.entity.FavoriteAdverts
import by.zalrezo.favorites.backend.entity.ToggleFavorite
import com.squareup.moshi.Moshi
import app.network.moshi.MoshiConverterFactory
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query
import app.network2.ApiUrls

interface FavoritesApi {

    /**
     * Adding and deleting both use GET, with the advert passed as the list_id query value.
     */
    @GET("account_save_ad.json")
    @SessionTrackedMethod(addSessionID = true)
    suspend fun addFavoriteAdvert(@Query("list_id") id: Long): ToggleFavorite

    @GET("account_delete_save_ad.json")
    @SessionTrackedMethod(addSessionID = true)
    suspend fun deleteFavoriteAdvert(@Query("list_id") id: Long): ToggleFavorite

    @GET("account_get_list_saved_ads.json")
    @SessionTrackedMethod(addSessionID = true)
    suspend fun getFavoriteAdverts(): FavoriteAdverts

    companion object ApiFactory {
        fun create(callFactory: Call.Factory): FavoritesApi {
            val retrofit = Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create(createMoshi()))
                .baseUrl(ApiUrls.bapiApiUrl)
                .build()

            return retrofit.create(FavoritesApi::class.java)
        }

        /**
         * No custom adapters are registered, so responses go through Moshi's built-in handling
         * only.
         */
        fun createMoshi(): Moshi{
            return Moshi.Builder()
                .build()
        }
    }
}
