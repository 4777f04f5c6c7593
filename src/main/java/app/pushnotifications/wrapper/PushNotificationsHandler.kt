package app.pushnotifications.wrapper

import android.content.Context
import by.zalrezo.pushnotifications.ZalrezoNotifications

/**
 * Thin delegate, so callers depend on this wrapper rather than ZalrezoNotifications directly.
 */
class PushNotificationsHandler(private val zalrezoNotifications: ZalrezoNotifications) {

    fun isZalrezoNotification(data: Map<String, String>): Boolean {
        return zalrezoNotifications.isZalrezoMessage(data)
    }

    fun showNotification(context: Context, data: Map<String, String>) {
        zalrezoNotifications.handleMessage(context, data)
    }
}
