/*
 * Routes a messaging notification to a handler only when it targets the signed-in user: the
 * session stream is filtered to sessions with a non-blank id equal to toUserId, passed through
 * transformer.execute and then subscribed.
 */
package com.oblera.domain.messaging.ui.notification

import com.oblera.domain.messaging.action.SchedulersTransformer
import com.oblera.domain.messaging.base.session.SessionProvider
import com.oblera.domain.messaging.ui.notification.model.MessagingNotification

import timber.log.Timber

open class NotificationCenter(private val notificationHandlerPool: NotificationHandlerPool,
                              private val defaultNotificationHandler: NotificationHandler,
                              private val sessionProvider: SessionProvider,
                              private val transformer: SchedulersTransformer
) {

    open fun processNotification(notification: MessagingNotification){
        showPushNotification(notification)
    }

    private fun showPushNotification(messagingNotification: MessagingNotification) {
        transformer.execute(sessionProvider.getSession().filter{ it.id.isNotBlank() && it.id == messagingNotification.toUserId})
            .subscribe({
                // The pool gets the first try; only when it returns false does the default handler
                // run. Errors from the session stream are logged, not rethrown.
                if (!notificationHandlerPool.buildNotification(messagingNotification)) // not existing notification handler with this type
                    defaultNotificationHandler.notify(messagingNotification)
            }, { Timber.e(it)})
    }
}
