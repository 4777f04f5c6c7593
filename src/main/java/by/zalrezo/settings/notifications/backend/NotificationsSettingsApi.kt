/*
 * Builds a Retrofit client for the notification settings endpoints and declares them as suspend
 * calls whose outcomes are wrapped in Result. Callers first get an instance from the companion's
 * create, then read settings with the GET calls and send changes with the PATCH calls. Moshi
 * converts the request and response bodies.
 */
package by.zalrezo.settings.notifications.backend

import by.zalrezo.settings.notifications.backend.entities.NotificationChannelSwitch
import by.zalrezo.settings.notifications.backend.entities.NotificationChannelsRequest
import by.zalrezo.settings.notifications.backend.entities.NotificationsSettings
import by.zalrezo.settings.notifications.backend.entities.registration.NotificationsRegistrationSettings
import com.squareup.moshi.Moshi
import app.network2.ApiUrls
import app.network.moshi.MoshiConverterFactory
import app.network.result.ResultCallAdapterFactory
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.create
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

/**
 * Notifications Settings Retrofit api
 */
interface NotificationsSettingsApi {

    companion object {
        /**
         * The caller supplies the Call.Factory, so interceptors and connections come from outside.
         * The Moshi instance gets no extra adapters here. ResultCallAdapterFactory is registered
         * so that the Result return types below can be adapted. Paths that begin with a slash keep
         * only the host of the base URL.
         */
        fun create(callFactory: Call.Factory): NotificationsSettingsApi {
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .baseUrl(ApiUrls.apiUrl)
                .build()
                .create()
        }
    }

    @GET("/notification-settings/v1/notifications/registration")
    suspend fun getRegistrationNotifications(): Result<NotificationsRegistrationSettings>

    @GET("/accounts-mngt/v1/account/settings/notifications")
    suspend fun getNotifications(): Result<NotificationsSettings>

    /**
     * This shares its path with getNotifications: the GET reads the settings and this PATCH
     * changes one channel, picked by id. updateNotifications sends a batch body to a different
     * path.
     */
    @PATCH("/accounts-mngt/v1/account/settings/notifications")
    suspend fun switch(@Body body: NotificationChannelSwitch): Result<Unit>

    @PATCH("/accounts-mngt/v1/account/notifications")
    suspend fun updateNotifications(@Body body: NotificationChannelsRequest): Result<Unit>
}
