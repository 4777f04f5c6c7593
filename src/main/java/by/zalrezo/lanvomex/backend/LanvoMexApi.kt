/*
 * Declares two Retrofit calls on the same delivery/v1/safe-deal path: a GET that reads the setting
 * and a POST that sends a map of boolean flags. Both decode to LanvoMexResponse. The factory
 * builds the client from a caller-supplied OkHttp Call.Factory, Moshi conversion and
 * ApiUrls.creApiUrl as the base URL.
 */
package by.zalrezo.lanvomex.backend

import by.zalrezo.lanvomex.backend.entities.LanvoMexResponse
import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface LanvoMexApi {

    /**
     * Method that returns information about current LanvoMex setting of the user
     */
    @GET("delivery/v1/safe-deal")
    suspend fun getLanvoMex(): LanvoMexResponse

    /**
     * Sets current user's LanvoMex setting
     */
    @POST("delivery/v1/safe-deal")
    suspend fun setLanvoMex(@Body map: Map<String, Boolean>): LanvoMexResponse

    companion object LanvoMexApiFactory {
        /**
         * Each call builds a new Retrofit instance.
         */
        fun createApi(callFactory: Call.Factory): LanvoMexApi = Retrofit.Builder()
            .callFactory(callFactory)
            .addConverterFactory(MoshiConverterFactory.createDefault())
            .baseUrl(ApiUrls.creApiUrl)
            .build()
            .create(LanvoMexApi::class.java)
    }
}
