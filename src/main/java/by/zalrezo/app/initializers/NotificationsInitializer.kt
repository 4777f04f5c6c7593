/*
 * Registers one Android notification channel for each ZalrezoNotificationType entry, then
 * subscribes ZalrezoNotifications. Injection needs Dagger, and Auth is also listed as a
 * prerequisite.
 */
package by.zalrezo.app.initializers

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.startup.Initializer
import by.zalrezo.app.ZalrezoApplication
import by.zalrezo.pushnotifications.ZalrezoNotifications
import by.zalrezo.pushnotifications.data.entity.ZalrezoNotificationType
import javax.inject.Inject

class NotificationsInitializer : Initializer<Unit> {

    @Inject
    lateinit var zalrezoNotifications: ZalrezoNotifications

    override fun create(context: Context) = initialize(context)

    fun initialize(applicationContext: Context) {
        println("init -> NotificationsInitializer")
        (applicationContext as ZalrezoApplication).appComponent().inject(this)
        // Channels are created before subscribing, so notifications that arrive afterwards have
        // their channel in place.
        createChannels(applicationContext as Application)
        zalrezoNotifications.subscribe()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            DaggerInitializer::class.java,
            AuthInitializer::class.java
        )
    }

    private fun createChannels(app: Application) {
        // Each channel takes its id, localized name and importance from the enum entry. Android
        // updates the name of a channel that already exists but keeps the user's importance.
        ZalrezoNotificationType.entries
            .map { notificationType ->
                NotificationChannel(
                    notificationType.channelId,
                    app.getString(notificationType.notificationName),
                    notificationType.importance
                )
            }
            .run {
                // If the system service is null, no channels are created and no error is raised.
                app.getSystemService(NotificationManager::class.java)
                    ?.createNotificationChannels(this)
            }
    }
}
