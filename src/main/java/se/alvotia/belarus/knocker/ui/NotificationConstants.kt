/*
 * Channel ids for direct-message and promotional notifications, used by the messaging and
 * marketing parsers.
 */
package se.alvotia.belarus.knocker.ui

@Suppress("MagicNumber")
object NotificationConstants {
    const val MC_NOTIFICATION_CHANNEL_ID = "se.alvotia.belarus.notification.DIRECT_MESSAGES"
    const val MARKETING_NOTIFICATION_CHANNEL_ID = "se.alvotia.belarus.notification.PROMO"
}
