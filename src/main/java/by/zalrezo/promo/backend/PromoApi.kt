/*
 * Builds a Retrofit client that fetches the promo blocks JSON with GET, relative to
 * ApiUrls.getPromoBlockUrl(). It parses the list with a Moshi instance that includes
 * PromoAccountTypeAdapter, and ResultCallAdapterFactory lets the suspend method return a Result.
 */
package by.zalrezo.promo.backend

import app.annotations.TrackedMethod
import by.zalrezo.promo.backend.entities.MenuPromo
import by.zalrezo.promo.moshi.PromoAccountTypeAdapter
import app.network.result.ResultCallAdapterFactory
import com.squareup.moshi.Moshi
import app.network.moshi.MoshiConverterFactory
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import app.network2.ApiUrls

interface PromoApi {
    /**
     * With no leading slash, this path resolves against the full path of the base URL, not its
     * host root.
     */
    @GET("android_v2.json")
    @TrackedMethod
    suspend fun getPromoBlocks(): Result<List<MenuPromo>>

    companion object Creator {
        fun create(callFactory: Call.Factory): PromoApi = Retrofit
            .Builder()
            .callFactory(callFactory)
            .addConverterFactory(MoshiConverterFactory.create(createMoshi()))
            .addCallAdapterFactory(ResultCallAdapterFactory.create())
            .baseUrl(ApiUrls.getPromoBlockUrl())
            .build()
            .create(PromoApi::class.java)

        // Builds a new Moshi on each call, adding PromoAccountTypeAdapter to Moshi's built-in
        // adapters.
        fun createMoshi(): Moshi {
            return Moshi.Builder()
                .add(PromoAccountTypeAdapter())
                .build()
        }
    }
}
