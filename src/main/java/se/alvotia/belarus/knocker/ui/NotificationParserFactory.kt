package se.alvotia.belarus.knocker.ui

object NotificationParserFactory {

    fun get(type: String): NotificationParser {
        // Matching ignores case, so "message" and "MESSAGE" both select the messaging parser.
        return when (type.toLowerCase()) {
            NOTIFICATION_TYPE_MESSAGE.toLowerCase() ->  MessagingNotificationParser()
            NOTIFICATION_TYPE_MARKETING.toLowerCase() ->  MarketingNotificationParser()
            else -> EmptyNotificationParser()
        }
    }

    private const val NOTIFICATION_TYPE_MESSAGE = "Message"
    private const val NOTIFICATION_TYPE_MARKETING = "Marketing"
}
