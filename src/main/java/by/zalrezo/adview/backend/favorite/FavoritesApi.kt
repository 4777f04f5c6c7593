/*
 * Declares two Retrofit GET calls that add or remove a saved advert by its list_id; each call is
 * marked with addSessionID and emits a single ToggleFavorite.
 */
package by.zalrezo.adview.backend.favorite

import app.annotations.SessionTrackedMethod as AddSessionId
import by.zalrezo.adview.backend.entity.ToggleFavorite
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface FavoritesApi {

    @GET("account_save_ad.json")
    @AddSessionId(addSessionID = true)
    fun addFavoriteAdvert(@Query("list_id") id: Long): Single<ToggleFavorite>

    @GET("account_delete_save_ad.json")
    @AddSessionId(addSessionID = true)
    fun deleteFavoriteAdvert(@Query("list_id") id: Long): Single<ToggleFavorite>

}
