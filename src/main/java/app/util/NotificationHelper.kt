/*
 * Posts a notification under the given id only when POST_NOTIFICATIONS is granted, and otherwise
 * returns without showing or reporting anything.
 */
package app.util

import android.app.Notification
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat as ContextResources
import androidx.core.app.NotificationManagerCompat as NotificationDispatcher

object NotificationHelper {
    fun showNotification(context: Context, id: Int, notification: Notification) {
        val granted = PackageManager.PERMISSION_GRANTED ==
            ContextResources.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS")
        if (!granted) return

        // Reusing an id replaces the earlier notification.
        NotificationDispatcher.from(context).notify(id, notification)
    }
}
