/*
 * Declares a Retrofit service whose suspend call fetches favorite advert ids as FavoriteAdvertIds,
 * built with Moshi conversion against ApiUrls.bapiApiUrl over a caller-supplied call factory.
 */
package by.zalrezo.daldador.backend

import app.annotations.SessionTrackedMethod
import app.network2.ApiUrls
import by.zalrezo.daldador.backend.entity.FavoriteAdvertIds
import app.network.moshi.MoshiConverterFactory
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.GET

interface FavoriteAdvertsApi {

    /**
     * Get ids of favorite adverts
     */
    @SessionTrackedMethod(addSessionID = true)
    @GET("account_get_favourite_ads_ad_ids.json")
    suspend fun getFavoriteAdvertIds(): FavoriteAdvertIds

    companion object {

        /**
         * Requests run through the supplied Call.Factory rather than a newly built client, and the
         * relative GET path resolves against the base URL.
         */
        fun create(callFactory: Call.Factory): FavoriteAdvertsApi = Retrofit.Builder()
            .callFactory(callFactory)
            .addConverterFactory(MoshiConverterFactory.create())
            .baseUrl(ApiUrls.bapiApiUrl)
            .build()
            .create(FavoriteAdvertsApi::class.java)
    }
}
