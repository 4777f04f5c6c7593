/*
 * Posts a fixed-text notification for new inbox messages that opens DeepLinkActivity at the
 * messages inbox, then increments a stored count of such notifications. The title and body come
 * from string resources; the push data is not read. The large icon is a vector drawable turned
 * into a bitmap on API 21 and later, or a bitmap resource on older versions.
 */
package se.alvotia.belarus.knocker.ui

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Parcelable
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import se.alvotia.belarus.R
import se.alvotia.belarus.activities.DeepLinkActivity
import se.alvotia.belarus.enums.ModuleType
import se.alvotia.belarus.utils.PreferencesUtils

class MessagingNotificationParser : NotificationParser {

    @Suppress("DEPRECATION")
    override fun showNotification(context: Context, data: Map<String, String>) {
        val intent = Intent(context, DeepLinkActivity::class.java)
        // The cast to Parcelable makes Kotlin pick the Parcelable overload of putExtra.
        intent.putExtra("key_module_type", ModuleType.MESSAGES_INBOX as Parcelable)
        // Request code 0 reuses any existing PendingIntent without updating its extras.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)

        val bitmapIcon = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            // setLargeIcon needs a Bitmap, so the drawable is drawn into one at its intrinsic
            // size.
            getBitmapFromSVG(context.resources.getDrawable(R.drawable.ic_notification_zalrezo_svg))
        } else {
            BitmapFactory.decodeResource(context.resources, R.drawable.ic_notification_zalrezo)
        }

        val title = context.resources.getString(R.string.info_title_notification_title_message)
        val bodyMessage = context.resources.getString(R.string.info_title_notification_body)

        val builder = NotificationCompat.Builder(context, NotificationConstants.MC_NOTIFICATION_CHANNEL_ID)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setWhen(System.currentTimeMillis())
        // This notification is marked as the group summary for messaging_notification_group; with
        // the fixed id 1, each post replaces the previous one instead of stacking.
        builder
                .setContentTitle(title)
                .setContentText(bodyMessage)
                .setStyle(NotificationCompat.BigTextStyle()
                        .bigText(bodyMessage))
                .setLargeIcon(bitmapIcon)
                .setSmallIcon(R.drawable.ic_notification_mc)
                .setTicker(title)
                .setGroup("messaging_notification_group")
                .setGroupSummary(true)
                .setContentIntent(pendingIntent)
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.notify(1, builder.build())
        // This runs after notify, so the count grows by one for each posted message notification;
        // it is read from and written back to the same preference key.
        updateNotificationCount()
    }

    private fun updateNotificationCount() {
        PreferencesUtils.saveObjectToSharedPreferences("notification_mc_count", PreferencesUtils.getIntegerFromSharedPreferences("notification_mc_count")!! + 1)
    }

    private fun getBitmapFromSVG(svgDrawable: Drawable): Bitmap {
        val bitmap = Bitmap.createBitmap(svgDrawable.intrinsicWidth, svgDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The bounds must match the canvas, otherwise the drawable draws nothing or draws at the
        // wrong size.
        svgDrawable.setBounds(0, 0, canvas.width, canvas.height)
        svgDrawable.draw(canvas)
        return bitmap
    }

    override fun shouldShowInForeground() = false
}
