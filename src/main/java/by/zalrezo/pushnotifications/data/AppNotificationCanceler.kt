package by.zalrezo.pushnotifications.data

import app.core.ApplicationProvider
import notifications.SystemNotifications

class AppNotificationCanceler(private val appProvider: ApplicationProvider) : NotificationCanceler {

    /**
     * Cancels the system notification posted under this integer id.
     */
    override fun cancel(id: Int) {
        SystemNotifications.from(appProvider.application).cancel(id)
    }
}
