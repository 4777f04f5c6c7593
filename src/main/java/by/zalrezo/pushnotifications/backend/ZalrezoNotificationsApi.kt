/*
 * Describes one POST endpoint that sends a push-token map, and builds its Retrofit client with the
 * caller's call factory, a plain Moshi converter and ApiUrls.accountsMngtUrl as base URL.
 */
package by.zalrezo.pushnotifications.backend

import com.squareup.moshi.Moshi
import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import okhttp3.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

interface ZalrezoNotificationsApi {
    @POST("v1/account/settings/push_token")
    suspend fun subscribeUser(@Body params: @JvmSuppressWildcards Map<String, Any?>): Response<Unit>

    companion object {
        fun create(callFactory: Call.Factory): ZalrezoNotificationsApi = with(Retrofit.Builder()) {
            callFactory(callFactory)
            addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            baseUrl(ApiUrls.accountsMngtUrl)
            build().create(ZalrezoNotificationsApi::class.java)
        }
    }
}
