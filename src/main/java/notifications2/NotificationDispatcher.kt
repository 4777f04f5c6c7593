package notifications2

import android.content.Context
import app.pushnotifications.wrapper.PushNotificationsHandler
import by.zalrezo.notifications.handlers.MindboxNotificationHandler
import javax.inject.Inject

/** Handles Notifications from different sources (Zalrezo or Mindbox) */
class NotificationDispatcher @Inject constructor(
    private val mindboxHandler: MindboxNotificationHandler,
    private val zalrezoHandler: PushNotificationsHandler
) {
    /**
     * Returns true when some handler showed the notification, false when the payload matched
     * neither source.
     */
    fun handleNotification(context: Context, data: Map<String, String>): Boolean {
        return when {
            // Zalrezo is checked first, so a payload recognised by both handlers is shown only by
            // the Zalrezo handler.
            zalrezoHandler.isZalrezoNotification(data) -> {
                zalrezoHandler.showNotification(context, data)
                true
            }
            mindboxHandler.isMindboxNotification(data) -> {
                mindboxHandler.showNotification(context, data)
                true
            }
            else -> false
        }
    }
}
