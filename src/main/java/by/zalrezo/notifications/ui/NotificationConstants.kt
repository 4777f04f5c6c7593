/*
 * Channel ids, payload keys and notification ids shared by the parsers; each parser posts under
 * its own fixed id, so notifications of one kind replace each other.
 */
package by.zalrezo.notifications.ui

object NotificationConstants {
    const val MC_NOTIFICATION_CHANNEL_ID = "se.alvotia.belarus.notification.DIRECT_MESSAGES"
    const val MARKETING_NOTIFICATION_CHANNEL_ID = "se.alvotia.belarus.notification.PROMO"
    const val REPLY_REMINDER_NOTIFICATION_CHANNEL_ID = "se.alvotia.belarus.notification.REPLY_REMINDER"

    const val PARAMETER_CATEGORY_ID = "category"
    const val PARAMETER_CATEGORY_GROUP_ID = "category_group"
    const val PARAMETER_ACTION = "action"

    const val MC_NOTIF_ID = 1
    const val MARKETING_NOTIF_ID = 2
    const val REPLY_REMINDER_NOTIF_ID = 3
}
