/*
 * Maps a push content type to a new parser instance.
 */
package by.zalrezo.notifications.ui

object NotificationParserFactory {

    private const val NOTIFICATION_TYPE_MARKETING = "Marketing"
    private const val NOTIFICATION_TYPE_MESSAGE = "Message"
    private const val NOTIFICATION_TYPE_LISTING = "ListingNotification"
    private const val NOTIFICATION_TYPE_REPLY_REMINDER = "ReplyReminderNotification"

    /**
     * Compared lowercased, so "MESSAGE" or "message" both yield MessagingNotificationParser; any
     * unmatched type gets EmptyNotificationParser, which posts nothing.
     */
    fun get(type: String): NotificationParser =
        when (type.lowercase()) {
            NOTIFICATION_TYPE_MESSAGE.lowercase() -> MessagingNotificationParser()
            NOTIFICATION_TYPE_MARKETING.lowercase() -> MarketingNotificationParser()
            NOTIFICATION_TYPE_REPLY_REMINDER.lowercase() -> ReplyReminderNotificationParser()
            else -> EmptyNotificationParser()
        }
}
