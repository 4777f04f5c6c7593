/*
 * Maps a push content type to a new parser instance, ignoring case: "message" and "MESSAGE" both
 * give MessagingNotificationParser, and any other type gives the empty parser.
 */
package se.alvotia.belarus.knocker.ui

object NotificationParserFactory {

    fun get(type: String): NotificationParser {
        return when (type.lowercase()) {
            NOTIFICATION_TYPE_MESSAGE.lowercase() ->  MessagingNotificationParser()
            NOTIFICATION_TYPE_MARKETING.lowercase() ->  MarketingNotificationParser()
            else -> EmptyNotificationParser()
        }
    }

    private const val NOTIFICATION_TYPE_MESSAGE = "Message"
    private const val NOTIFICATION_TYPE_MARKETING = "Marketing"
}
