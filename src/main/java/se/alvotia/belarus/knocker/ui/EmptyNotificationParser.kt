/*
 * Fallback parser for unrecognized content types: it is never shown in the foreground and posts
 * nothing.
 */
package se.alvotia.belarus.knocker.ui

import android.content.Context

class EmptyNotificationParser : NotificationParser {

    override fun shouldShowInForeground() = false

    override fun showNotification(context: Context, data: Map<String, String>) {
    }
}
