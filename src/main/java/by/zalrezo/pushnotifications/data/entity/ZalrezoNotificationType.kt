/*
 * Lists the notification categories, each with a notification id, Android channel id, channel
 * importance and string resource for the channel name. CDP copies every MINDBOX value, so the two
 * share one channel and one id. parse maps a payload string to a constant.
 */
package by.zalrezo.pushnotifications.data.entity

import android.app.NotificationManager
import androidx.annotation.StringRes
import by.zalrezo.resources.R

enum class ZalrezoNotificationType(
    val notificationId: Int,
    val channelId: String,
    /** @see [NotificationManager.IMPORTANCE_MIN] */
    val importance: Int,
    @StringRes val notificationName: Int,
) {
    MINDBOX(
        1,
        "se.alvotia.belarus.notification.PROMO",
        NotificationManager.IMPORTANCE_DEFAULT,
        R.string.notification_category_promo,
    ),

    MESSAGING(
        2,
        "se.alvotia.belarus.notification.DIRECT_MESSAGES",
        NotificationManager.IMPORTANCE_HIGH,
        R.string.notification_category_messages,
    ),

    REPLY_REMINDER(
        3,
        "se.alvotia.belarus.notification.REPLY_REMINDER",
        NotificationManager.IMPORTANCE_HIGH,
        R.string.notification_category_reply_reminder,
    ),

    SECURITY(
        4,
        "se.alvotia.belarus.notification.SAFETY",
        NotificationManager.IMPORTANCE_HIGH,
        R.string.notification_category_safety,
    ),

    FEEDBACKS(
        5,
        "se.alvotia.belarus.notification.FEEDBACKS",
        NotificationManager.IMPORTANCE_DEFAULT,
        R.string.notification_category_feedback,
    ),

    /**
     * Because CDP reuses MINDBOX's values, no constant carries id 6.
     */
    CDP(
        MINDBOX.notificationId,
        MINDBOX.channelId,
        MINDBOX.importance,
        MINDBOX.notificationName,
    ),

    OTHER(
        7,
        "se.alvotia.belarus.notification.OTHER",
        NotificationManager.IMPORTANCE_DEFAULT,
        R.string.notification_category_other,
    )
    ;

    companion object {

        /**
         * Upper-cases the input before valueOf, so "security" gives SECURITY; a name with no match
         * throws inside runCatching and becomes null.
         */
        fun parse(value: String): ZalrezoNotificationType? {
            return runCatching {
                ZalrezoNotificationType.valueOf(value.uppercase())
            }.getOrNull()
        }
    }
}
