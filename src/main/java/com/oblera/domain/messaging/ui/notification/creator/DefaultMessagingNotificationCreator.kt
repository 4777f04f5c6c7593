/*
 * Builds and posts a messaging notification for one incoming message. createNotification fills a
 * builder with the title, reply action, grouping, channel, color and icons. It also adds a
 * MessagingStyle built from the conversation's stored messages, a delete intent and a tap intent.
 * createAndShowNotification then posts the result under an id derived from the conversation id.
 * createNotificationStyle, getMessageContent and createDismissPendingIntent are open for
 * subclasses to override.
 */
package com.oblera.domain.messaging.ui.notification.creator

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory

import androidx.core.app.NotificationCompat

import com.oblera.domain.messaging.base.time.TimeProvider
import com.oblera.domain.messaging.ui.actions.NotificationIdProvider
import com.oblera.domain.messaging.ui.actions.NotificationMessageFormatter
import com.oblera.domain.messaging.ui.conversation.renderers.ColorProviderWrapper
import com.oblera.domain.messaging.ui.notification.ContentIntentProvider
import com.oblera.domain.messaging.ui.notification.MessagingNotificationCreator
import com.oblera.domain.messaging.ui.notification.MessagingNotificationResourceProvider
import com.oblera.domain.messaging.ui.notification.NotificationDataSource
import com.oblera.domain.messaging.ui.notification.NotificationDismissedBroadcastReceiver
import com.oblera.domain.messaging.ui.notification.UserNameProvider
import com.oblera.domain.messaging.ui.notification.action.NotificationActionInjector
import com.oblera.domain.messaging.ui.notification.channel.NotificationChannelCreator
import com.oblera.domain.messaging.ui.notification.model.NotificationMessage

open class DefaultMessagingNotificationCreator(
    private val context: Context,
    private val resourceProvider: MessagingNotificationResourceProvider,
    private val notificationDataSource: NotificationDataSource,
    private val notificationIdProvider: NotificationIdProvider,
    private val notificationMessageFormatter: NotificationMessageFormatter,
    private val userNameProvider: UserNameProvider?,
    private val notificationChannelCreator: NotificationChannelCreator,
    private val notificationActionInjector: NotificationActionInjector,
    private val colorProviderWrapper: ColorProviderWrapper,
    private val timeProvider: TimeProvider,
    private val contentIntentProvider: ContentIntentProvider
) : MessagingNotificationCreator {

    /**
     * Returns null for an empty collection, so no style is set. Each message is stamped with the
     * current time from timeProvider rather than a time of its own. The conversation title is
     * reset on every pass, so the last message's adSubject wins: for subjects A then B the title
     * ends as B.
     */
    protected open fun createNotificationStyle(notifications: Collection<NotificationMessage>): NotificationCompat.Style? =
        if (notifications.isEmpty()) null else with(NotificationCompat.MessagingStyle(extractUserName())) {
            for (item in notifications) {
                addMessage(
                    getMessageContent(item),
                    timeProvider.getTime(),
                    notificationMessageFormatter.extractUsernameForNotification(item)
                )

                setConversationTitle(item.adSubject)
            }
            this
        }

    /**
     * A missing provider or a null name gives an empty user name.
     */
    private fun extractUserName(): String = userNameProvider?.provideUserName() ?: ""

    /**
     * Returns false without building anything when the notification service cannot be obtained.
     * Otherwise it builds the notification, posts it and returns true.
     */
    override fun createAndShowNotification(notificationMessage: NotificationMessage): Boolean {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        return if (notificationManager != null) {
            val notificationBuilder = createNotification(notificationMessage)
            notificationManager.notify(extraNotificationId(notificationMessage), notificationBuilder.build())
            true
        } else {
            false
        }
    }

    override fun createNotification(notification: NotificationMessage) : NotificationCompat.Builder {
        val notificationBuilder: NotificationCompat.Builder =
                NotificationCompat.Builder(context, resourceProvider.getNotNullNotificationChannelId())

        notification.let { with(it) {
            // The sender name is the title when present. Otherwise isFailedMessage picks the
            // string resource, so a failed message with no sender shows the failed-message text.
            var notificationTitle = when {
                !fromUserName.isNullOrEmpty() -> fromUserName
                else -> context.getString(
                        if (notification.isFailedMessage) resourceProvider.notificationFailedMessage
                        else resourceProvider.notificationDefaultTitle
                )
            }

            // Both injectors shown return the builder they receive, so these settings apply to
            // notificationBuilder itself. Auto-cancel dismisses the notification on tap, and
            // only-alert-once keeps updates to a posted notification silent.
            with(notificationActionInjector.execute(notificationBuilder, it, hasReplyAction)) {
                setAutoCancel(true).setDefaults(-1).setWhen(timeProvider.getTime())
                        .setContentTitle(notificationTitle).setTicker(notificationTitle)
                        .setOnlyAlertOnce(true)

                // Notifications of one conversation share a group keyed by conversationId, and
                // those without an id fall into one fixed group. Every notification is also marked
                // as the group summary.
                setGroup(when {
                    conversationId.isNullOrEmpty() -> "messaging_notification_group"
                    else -> conversationId
                }).setPriority(resourceProvider.notificationPriority).setGroupSummary(true)
            }

            notificationChannelCreator.execute()

            // A zero resource id means no color, large icon or small icon is configured, and the
            // matching setter is skipped.
            if ( resourceProvider.notificationColor != 0 ) {
                val color = colorProviderWrapper.getColor(context, resourceProvider.notificationColor)
                notificationBuilder.setColor(color)
            }

            if (resourceProvider.notificationLargeIcon != 0) {
                val largeIcon = BitmapFactory.decodeResource(
                        context.resources, resourceProvider.notificationLargeIcon
                )
                notificationBuilder.setLargeIcon(largeIcon)
            }

            val smallIcon = resourceProvider.notificationSmallIcon
            if ( smallIcon != 0) {
                notificationBuilder.setSmallIcon(smallIcon)
            }

            // A null list from the data source leaves both the style and the delete intent unset.
            val notificationList = notificationDataSource.get(conversationId)
            notificationList?.let {
                val messagingStyle = createNotificationStyle(it)
                if (messagingStyle != null) {
                    notificationBuilder.setStyle(messagingStyle)
                }
                notificationBuilder.setDeleteIntent(createDismissPendingIntent(it))
            }

            with(notificationBuilder) {
                setCategory(Intent.CATEGORY_APP_MESSAGING)
                // Here it is still the incoming message, not the builder, because with binds this
                // rather than it.
                setContentIntent(contentIntentProvider.execute(it))
            }
        }}
        return notificationBuilder
    }

    protected open fun getMessageContent(notification: NotificationMessage): String =
        notificationMessageFormatter.execute(notification)

    /**
     * A null list is passed on as empty. Request code 5001 keeps this broadcast apart from the
     * reply intent's 5000. FLAG_UPDATE_CURRENT refreshes the extras of a matching earlier pending
     * intent.
     */
    protected open fun createDismissPendingIntent(notificationList: Collection<NotificationMessage>?): PendingIntent {
        val deleteIntent = NotificationDismissedBroadcastReceiver.newIntent(context,
                notificationList ?: emptyList(), timeProvider.getTime().toString())
        return PendingIntent.getBroadcast(context, 5001, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun extraNotificationId(notification: NotificationMessage): Int =
            notificationIdProvider.execute(notification.conversationId)
}
