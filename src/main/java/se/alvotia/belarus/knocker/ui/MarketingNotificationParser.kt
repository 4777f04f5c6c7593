/*
 * Builds a promotional notification from push data that opens the splash screen with a marketing
 * flag and the category pair as extras. A push missing either category field is dropped. The
 * title, message and expanded message are taken from the data. The message and expanded message
 * are joined with a line break and rendered as HTML for the expanded view.
 */
package se.alvotia.belarus.knocker.ui

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import android.text.Html
import com.oblera.domain.messaging.utils.isNotEmpty
import se.alvotia.belarus.R
import se.alvotia.belarus.activities.SplashScreenActivity

class MarketingNotificationParser : NotificationParser {

    companion object {
        const val MARKETING_NOTIFICATION = "marketing_notification"

        private const val PARAM_TITLE = "push_title"
        private const val PARAM_MESSAGE = "push_message"
        private const val PARAM_EXPANDED_MESSAGE = "push_expanded_message"
    }

    override fun showNotification(context: Context, data: Map<String, String>) {
        val categoryGroup = data["category_group"]
        val category = data["category"]

        // If either field is null or empty (for example category = ""), the method returns here
        // and no notification is posted.
        if (categoryGroup.isNullOrEmpty() || category.isNullOrEmpty()) return

        val mutableData = data.toMutableMap()
        // Missing keys become empty strings, which later skip the title or text setters.
        val title = mutableData.remove(PARAM_TITLE) ?: ""
        val message = mutableData.remove(PARAM_MESSAGE) ?: ""
        val expandedMessage = mutableData.remove(PARAM_EXPANDED_MESSAGE) ?: ""
        // The two-argument fromHtml exists only from API 24; this branch starts at API 26, and
        // older devices use the deprecated one-argument call.
        val formattedMessages = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Html.fromHtml("$message<br>$expandedMessage", Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml("$message<br>$expandedMessage")
        }

        val intent = Intent(context, SplashScreenActivity::class.java)
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra(MARKETING_NOTIFICATION, true)
        intent.putExtra("category_group", categoryGroup)
        intent.putExtra("category", category)

        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with request code
        // 0, so the latest push's categories win.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        val builder = NotificationCompat.Builder(context, NotificationConstants.MARKETING_NOTIFICATION_CHANNEL_ID)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setCategory(NotificationCompat.CATEGORY_PROMO)
                .setWhen(System.currentTimeMillis())
        if (title.isNotEmpty) builder.setContentTitle(title)
        if (message.isNotEmpty) builder.setContentText(message)
        builder
                .setStyle(NotificationCompat.BigTextStyle()
                        .bigText(formattedMessages))
                .setSmallIcon(R.drawable.ic_notification_mc)
                .setContentIntent(pendingIntent)

        val notificationManager = NotificationManagerCompat.from(context)
        // The fixed id 2 means each new marketing push replaces the previous one, kept apart from
        // the messaging notification's id 1.
        notificationManager.notify(2, builder.build())
    }

    override fun shouldShowInForeground() = false
}
