/*
 * Contract each push type implements: foreground visibility and posting from push data.
 */
package se.alvotia.belarus.knocker.ui

import android.content.Context

interface NotificationParser {
    fun shouldShowInForeground(): Boolean
    fun showNotification(context: Context, data: Map<String, String>)
}
