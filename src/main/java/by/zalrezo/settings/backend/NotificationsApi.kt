/*
 * Declares Retrofit endpoints for reading and partially updating notification settings. A factory
 * builds the client against the base URL from NetworkApi, with Moshi conversion and
 * ResultCallAdapterFactory.
 */
package by.zalrezo.settings.backend

import by.zalrezo.settings.backend.entity.NotificationsData
import app.network.result.ResultCallAdapterFactory
import by.zalrezo.re.core.network.NetworkApi
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

interface NotificationsApi {

    @GET("/notification-center/v1/notifications/settings")
    suspend fun getNotifications(): NotificationsData

    /**
     * Sends the given map as the PATCH body; the Response<Unit> carries the status but no decoded
     * content.
     */
    @PATCH("/notification-center/v1/notifications/settings")
    suspend fun update(@Body params: Map<String, Any>): Response<Unit>

    companion object Factory {
        fun create(networkApi: NetworkApi): NotificationsApi = Retrofit.Builder()
            .baseUrl(networkApi.baseUrl())
            .addConverterFactory(MoshiConverterFactory.create())
            .addCallAdapterFactory(ResultCallAdapterFactory.create())
            .build()
            .create(NotificationsApi::class.java)
    }
}
