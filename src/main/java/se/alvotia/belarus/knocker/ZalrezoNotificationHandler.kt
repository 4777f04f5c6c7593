/*
 * Receives Knocker push notifications, picks a parser by the notification's content type, and lets
 * that parser build and post the notification.
 */
package se.alvotia.belarus.knocker

import android.content.Context
import com.oblera.knocker.android.KnockerNotificationHandler
import com.oblera.knocker.android.model.KnockerNotification
import se.alvotia.belarus.knocker.ui.NotificationParserFactory

class ZalrezoNotificationHandler : KnockerNotificationHandler {

    override fun handleNotificationReceived(context: Context, knockerNotification: KnockerNotification, inForeground: Boolean) {
        val notificationParser = NotificationParserFactory.get(knockerNotification.contentType)
        // A parser can block display while the app is in the foreground; all three parsers shown
        // return false here.
        if (inForeground && !notificationParser.shouldShowInForeground()) return

        notificationParser.showNotification(context, knockerNotification.data)
    }
}
