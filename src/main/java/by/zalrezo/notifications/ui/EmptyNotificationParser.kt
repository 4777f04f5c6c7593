/*
 * Fallback parser for unknown content types: it posts nothing and also suppresses the notification
 * in the foreground.
 */
package by.zalrezo.notifications.ui

import android.content.Context

import com.oblera.knocker.android.model.KnockerNotification

class EmptyNotificationParser : NotificationParser() {

    override fun showNotification(context: Context, knockerNotification: KnockerNotification) {
        // do nothing
    }

    override fun shouldShowInForeground() = false
}
