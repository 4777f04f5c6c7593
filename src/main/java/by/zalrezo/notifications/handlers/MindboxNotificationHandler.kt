/*
 * Turns a push data map into a shown notification. showNotification first injects the handler,
 * then reads the unique key, title, message, click link and a JSON list of buttons from the map.
 * It builds the notification on the constructor's channel with one action per button, shows it,
 * and logs the view under the key. pendingIntent turns each link, or its absence, into an activity
 * PendingIntent.
 */
package by.zalrezo.notifications.handlers

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat as ContextResources
import app.di4.contextDependencies
import app.mediator.FeatureProvider
import app.notifications.NotificationsFeatureDependencies
import app.notifications.PushComponent
import app.util.NotificationHelper
import by.zalrezo.analytics.mindbox.MindboxTracker
import by.zalrezo.notifications.ui.data.MindboxButton
import by.zalrezo.re.ui.R
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject

/**
 * Shows the pushes Mindbox sends: a title, a text, an optional link opened on tap and up to the
 * buttons the campaign carries, each opening its own link.
 */
class MindboxNotificationHandler(
    private val channelId: String
) {

    /**
     * Set by injectMindboxHandler at the start of showNotification; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dependencies: FeatureProvider

    @Inject
    lateinit var mindboxAnalytics: MindboxTracker

    /**
     * Created on first use, which only happens for a push that has a buttons entry, then reused
     * for later pushes.
     */
    private val buttonsAdapter by lazy {
        Moshi.Builder()
            .build()
            .adapter<List<MindboxButton>>(Types.newParameterizedType(List::class.java, MindboxButton::class.java))
    }

    /** Every Mindbox push carries its unique key; Zalrezo pushes never do. */
    fun isMindboxNotification(data: Map<String, String>): Boolean =
        !data[KEY_UNIQUE_KEY].isNullOrBlank()

    fun showNotification(context: Context, data: Map<String, String>) {
        // Fills the lateinit fields read below.
        PushComponent.create()
            .create(context.contextDependencies()[NotificationsFeatureDependencies::class.java] as NotificationsFeatureDependencies)
            .injectMindboxHandler(this)

        // Only a missing key ends the method here. The key then supplies both the notification id
        // and the analytics id.
        val uniqueKey = data[KEY_UNIQUE_KEY] ?: return
        // A missing title or message becomes an empty string, so the push is still shown.
        val title = data[KEY_TITLE].orEmpty()
        val message = data[KEY_MESSAGE].orEmpty()

        val builder = NotificationCompat.Builder(context, channelId)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextResources.getColor(context, R.color.zalrezo_green))
            .setContentIntent(pendingIntent(context, data[KEY_CLICK_URL], REQUEST_CODE_CONTENT))

        // A malformed buttons list leaves the push without buttons rather than dropping it.
        val buttons = data[KEY_BUTTONS]?.let { json -> runCatching { buttonsAdapter.fromJson(json) }.getOrNull() }
        // Request codes: content 2000, first button 2001 (2000 + 0 + 1), second 2002. No button
        // shares a code with the content intent or another button, so FLAG_UPDATE_CURRENT cannot
        // overwrite one of them with another.
        buttons.orEmpty().forEachIndexed { index, button ->
            builder.addAction(0, button.text, pendingIntent(context, button.url, REQUEST_CODE_CONTENT + index + 1))
        }

        // Equal keys give equal ids, since the id is the key's hashCode.
        NotificationHelper.showNotification(context, uniqueKey.hashCode(), builder.build())
        mindboxAnalytics.logNotificationView(uniqueKey)
    }

    /** A link opens through the url navigator; without one the app is launched. */
    private fun pendingIntent(context: Context, url: String?, requestCode: Int): PendingIntent {
        val intent = if (url.isNullOrBlank()) {
            dependencies.actionNavigator.createEmptyIntent(context)
        } else {
            dependencies.urlIntentProvider.createIntent(context, Uri.parse(url))
        }
        // NEW_TASK lets the activity start from a non-activity context; CLEAR_TOP removes the
        // activities above an existing instance of the target.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        return PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private companion object {
        const val KEY_UNIQUE_KEY = "uniqueKey"
        const val KEY_TITLE = "title"
        const val KEY_MESSAGE = "message"
        const val KEY_CLICK_URL = "clickUrl"
        const val KEY_BUTTONS = "buttons"
        const val REQUEST_CODE_CONTENT = 2000
    }
}
