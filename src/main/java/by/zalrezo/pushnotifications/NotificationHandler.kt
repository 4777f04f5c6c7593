/*
 * Processes one parsed notification and reports whether it may run while the app is in the
 * foreground.
 */
package by.zalrezo.pushnotifications

import android.content.Context

import by.zalrezo.pushnotifications.data.entity.ZalrezoNotification as NotificationType

interface NotificationHandler {

    fun handle(context: Context, zalrezoNotification: NotificationType)

    fun isShownInForeground(): Boolean
}
