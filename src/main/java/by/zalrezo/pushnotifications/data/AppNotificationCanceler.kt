/*
 * Removes a shown notification by id through the platform notification manager, using the
 * application from ApplicationProvider.
 */
package by.zalrezo.pushnotifications.data

import app.core.ApplicationProvider
import androidx.core.app.NotificationManagerCompat as SystemNotifications

class AppNotificationCanceler(private val appProvider: ApplicationProvider) : NotificationCanceler {

    override fun cancel(id: Int) {
        SystemNotifications.from(appProvider.getApplication()).cancel(id)
    }
}
