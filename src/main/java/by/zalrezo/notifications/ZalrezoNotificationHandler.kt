/*
 * Routes each received push to the parser chosen by its content type, which then posts the system
 * notification.
 */
package by.zalrezo.notifications

import android.content.Context

import by.zalrezo.notifications.ui.NotificationParserFactory

import com.oblera.knocker.android.KnockerNotificationHandler
import com.oblera.knocker.android.model.KnockerNotification

class ZalrezoNotificationHandler : KnockerNotificationHandler {

    override fun handleNotificationReceived(context: Context, knockerNotification: KnockerNotification, inForeground: Boolean) {
        val parser = NotificationParserFactory.get(knockerNotification.contentType)

        // In the foreground the parser decides; every parser shown answers false, so nothing is
        // posted then.
        if (inForeground && !parser.shouldShowInForeground()) {
            return
        }

        parser.showNotification(context, knockerNotification)
    }
}
