/*
 * Declares a Retrofit endpoint that POSTs a PresenceBody and returns nothing, plus a factory that
 * builds the service over a caller-supplied OkHttp call factory with a Moshi converter.
 */
package by.zalrezo.presence.be

import app.network.moshi.MoshiConverterFactory
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import app.network2.ApiUrls

interface PresenceApi {
    @POST("/presence/v1/user/presence")
    suspend fun updatePresence(@Body body: PresenceBody)

    companion object Creator {
        // The leading slash in the POST path makes Retrofit resolve it against the host root of
        // ApiUrls.apiUrl, so any path segments of that base URL are dropped.
        fun create(callFactory: Call.Factory): PresenceApi = Retrofit.Builder()
            .callFactory(callFactory)
            .addConverterFactory(MoshiConverterFactory.createDefault())
            .baseUrl(ApiUrls.apiUrl)
            .build()
            .create(PresenceApi::class.java)
    }
}
