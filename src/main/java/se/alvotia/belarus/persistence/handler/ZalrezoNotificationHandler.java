/*
 * Turns a messaging notification into a single high-priority system notification that opens
 * DeepLinkActivity on the messages inbox. A shared-preferences count of shown notifications
 * switches the title to its plural form. The count is increased after each notification is posted.
 * The large icon is drawn from a vector drawable on newer Android versions and decoded from a
 * bitmap resource on older ones.
 */
package se.alvotia.belarus.persistence.handler;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcelable;
import android.support.v4.app.NotificationCompat;

import com.oblera.domain.messaging.notifications.MessagingNotification;
import com.oblera.domain.messaging.notifications.NotificationHandler;

import se.alvotia.belarus.R;
import se.alvotia.belarus.activities.DeepLinkActivity;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.utils.PreferencesUtils;

public class ZalrezoNotificationHandler implements NotificationHandler
{
    /**
     * Used together with setGroupSummary, so the notification is posted as the summary of this
     * group.
     */
    private static final String NOTIFICATION_GROUP = "messaging_notification_group";
    private Context context;

    public ZalrezoNotificationHandler(Context context)
    {
        // Only the application context is kept, so the handler does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean notify(MessagingNotification uiNotification)
    {
        Intent mainActivityIntent = new Intent(context, DeepLinkActivity.class);
        mainActivityIntent.putExtra("key_module_type", (Parcelable) ModuleType.MESSAGES_INBOX);
        // Request code 0 with no flags, so an equal PendingIntent that already exists is reused.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, mainActivityIntent, 0);

        Bitmap largeIcon;
        // Set images based on sdk version
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            // Above KITKAT_WATCH, meaning API 21 and up, the vector drawable is rasterized by
            // getBitmapFromSVG.
            Drawable identifier = context.getResources().getDrawable(R.drawable.ic_notification_zalrezo_svg);
            largeIcon = getBitmapFromSVG(identifier);
        } else {
            largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notification_zalrezo);
        }

        String title = context.getResources().getString(R.string.info_title_notification_title_message);
        String text = context.getResources().getString(R.string.info_title_notification_body);

        // The title is plural when this notification carries more than one message, or when any
        // notification was shown before. For example, the first single message gets the singular
        // title and the next one gets the plural title, because the stored count is then 1.
        // Nothing in this class resets the count.
        if (uiNotification.getCounter() > 1 || PreferencesUtils.getIntegerFromSharedPreferences("notification_mc_count") > 0) {
            title = context.getResources().getString(R.string.info_title_notification_title_messages);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_MESSAGE)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(text)
                .setLargeIcon(largeIcon)
                .setSmallIcon(R.drawable.ic_notification_mc)
                .setTicker(title)
                .setGroup(NOTIFICATION_GROUP)
                .setGroupSummary(true)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 1 replaces any earlier notification from this handler instead of adding
        // another.
        notificationManager.notify(1, builder.build());

        // Count shown notifications so later ones use the plural title
        updateNotificationCount();

        // Returns true on every path, because the notification is always posted.
        return true;
    }

    private void updateNotificationCount() {
        int notificationCount = PreferencesUtils.getIntegerFromSharedPreferences("notification_mc_count");
        // Reads the count, adds one and writes it back. For example, 2 becomes 3.
        PreferencesUtils.saveObjectToSharedPreferences("notification_mc_count", ++notificationCount);
    }

    /**
     * The bitmap takes the drawable's intrinsic size in pixels. The bounds span the whole canvas,
     * so the drawable is drawn once at that size.
     */
    private Bitmap getBitmapFromSVG(Drawable drawable) {

        Bitmap bm = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bm;
    }
}
