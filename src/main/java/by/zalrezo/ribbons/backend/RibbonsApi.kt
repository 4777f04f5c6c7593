/*
 * Retrofit service declaring a single GET for the ribbon list, plus a factory that builds it over
 * a caller-supplied call factory. Responses are decoded by Moshi against the shared base URL.
 */
package by.zalrezo.ribbons.backend

import by.zalrezo.ribbons.backend.model.BERibbonsResponse
import app.network.moshi.MoshiConverterFactory as MoshiConverters
import app.network2.ApiUrls
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import app.annotations.TrackedMethod

interface RibbonsApi {

    @GET("/vas/v1/ribbons")
    @TrackedMethod
    suspend fun getRibbons(): BERibbonsResponse

    companion object Factory {

        /**
         * Requests made through the returned proxy go through the given call factory, so its
         * client settings apply to them.
         */
        fun createApi(callFactory: Call.Factory): RibbonsApi {
            val retrofit = Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverters.createDefault())
                .baseUrl(ApiUrls.creApiUrl)
                .build()
            return retrofit.create(RibbonsApi::class.java)
        }
    }
}
