/*
 * Wraps the notification settings API so each call runs on the injected IO dispatcher and returns
 * a Result. It reads current and registration-time settings, toggles one channel, and submits a
 * confirm flag with unsubscribed channel ids, after which the logged user's info is refreshed.
 */
package by.zalrezo.settings.notifications.data

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.settings.notifications.backend.NotificationsSettingsApi
import by.zalrezo.settings.notifications.backend.entities.NotificationChannelSwitch
import by.zalrezo.settings.notifications.backend.entities.NotificationChannelsRequest
import by.zalrezo.settings.notifications.backend.entities.NotificationsSettings
import by.zalrezo.settings.notifications.backend.entities.registration.NotificationsRegistrationSettings
import by.zalrezo.userinfo.backend.LoggedUserInfoRepository
import kotlinx.coroutines.withContext

class NotificationsSettingsRepository(
    val api: NotificationsSettingsApi,
    val loggedUserInfoRepository: LoggedUserInfoRepository,
    val dispatchersProvider: DispatcherProvider
) {

    suspend fun getNotifications(): Result<NotificationsSettings> = withContext(dispatchersProvider.io) {
        api.getNotifications()
    }

    suspend fun getNotificationsForRegistration(): Result<NotificationsRegistrationSettings> =
        withContext(dispatchersProvider.io) {
            api.getRegistrationNotifications()
        }

    suspend fun switch(channelId: Long, enable: Boolean): Result<Unit> =
        withContext(dispatchersProvider.io) {
            // The channel id and desired state go into one request body, and the API's Result is
            // returned unchanged.
            val ncs = NotificationChannelSwitch(
                id = channelId,
                enable = enable
            )
            api.switch(ncs)
        }

    suspend fun updateNotifications(
        confirm: Boolean,
        unsubscribes: List<Long> = emptyList()
    ): Result<Boolean> = withContext(dispatchersProvider.io) {
        // On success the user info is refreshed; a failure of the update is passed on unchanged.
        api.updateNotifications(NotificationChannelsRequest(confirm, unsubscribes)).mapCatching {
            // If the refresh fails, getOrThrow throws inside mapCatching, so the returned Result
            // carries that failure even though the update itself succeeded.
            loggedUserInfoRepository.refreshUserInfo().getOrThrow()
        }
    }
}
