/*
 * Turns a marketing push into a promo notification that opens the splash screen. Title and message
 * are pulled out of the payload's data map, the rest is searched for an action, and the resulting
 * launch intent is wrapped in a PendingIntent and posted under a fixed id. The Mediator must be
 * injected first, since building the intent goes through it.
 */
package by.zalrezo.notifications.ui

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import by.zalrezo.notifications.R
import by.zalrezo.re.mediator.Mediator

import com.oblera.knocker.android.model.KnockerNotification
import com.squareup.moshi.Moshi

import javax.inject.Inject

class MarketingNotificationParser : NotificationParser() {

    @Inject
    lateinit var mediator: Mediator

    private val moshi = Moshi.Builder().build()

    override fun showNotification(context: Context, knockerNotification: KnockerNotification) {
        // Injection has to run before intent() touches the lateinit mediator, or that access
        // throws.
        getNotificationsFeatureComponent(context).inject(this)

        val notificationId = knockerNotification.notificationId

        // A mutable copy, so removing the title and message keys leaves the notification's own map
        // untouched; missing keys become empty strings.
        val data = knockerNotification.data.toMutableMap()

        val title = data.remove(PARAM_TITLE).orEmpty()
        val message = data.remove(PARAM_MESSAGE).orEmpty()

        val intent = intent(context, data, notificationId)
        // The request code is the current time truncated to Int, so separate marketing pushes
        // usually get separate PendingIntents instead of overwriting each other's extras.
        val pendingIntent = PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val builder = NotificationCompat.Builder(context, NotificationConstants.MARKETING_NOTIFICATION_CHANNEL_ID)
        builder.apply {
            setAutoCancel(true)
            setDefaults(Notification.DEFAULT_ALL)
            priority = Notification.PRIORITY_DEFAULT
            setCategory(Notification.CATEGORY_PROMO)
            setWhen(System.currentTimeMillis())

            if (title.isNotEmpty()) {
                setContentTitle(title)
            }

            if (message.isNotEmpty()) {
                setContentText(message)
            }

            setStyle(NotificationCompat.BigTextStyle().bigText(""))
            setSmallIcon(R.drawable.ic_notification)
            color = ContextCompat.getColor(context, R.color.green)

            setContentIntent(pendingIntent)
        }

        val notificationManager = NotificationManagerCompat.from(context)
        // The fixed id means a new marketing notification replaces the one still showing.
        notificationManager.notify(NotificationConstants.MARKETING_NOTIF_ID, builder.build())
    }

    private fun intent(context: Context, data: MutableMap<String, String>, notificationId: String): Intent {
        val action = data[NotificationConstants.PARAMETER_ACTION]

        val intent = mediator.legacyFeatureApi().splashScreen(context)

        // A missing or blank action adds no action_data extra, so the intent carries only the
        // marketing flag and the read id.
        if (!action.isNullOrBlank()) {
            intent.putExtra(PARAM_ACTION_DATA, action)
        }

        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.putExtra(MARKETING_NOTIFICATION, true)
        intent.putExtra("knocker_notification_read_id", notificationId)
        return intent
    }

    override fun shouldShowInForeground() = false

    companion object {
        const val PARAM_ACTION_DATA = "action_data"
        const val MARKETING_NOTIFICATION = "marketing_notification"
        private const val PARAM_TITLE = "push_title"
        private const val PARAM_MESSAGE = "push_message"
    }

}
