package com.oblera.knocker.android;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.oblera.knocker.android.defaults.SnoozeParams;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Utility class that provides methods and actions to be used while handling notifications.
 */

public class KnockerUtils {
    private static final String TAG = KnockerUtils.class.getSimpleName();
    public static final String ACTION_SNOOZE = "com.oblera.knocker.snooze";
    public static final String ACTION_DISMISS = "com.oblera.knocker.dismiss";
    public static final String ACTION_DISPLAY_SNOOZED = "com.oblera.knocker.displaysnoozed";
    /**
     * Starts from the current epoch seconds reduced modulo Integer.MAX_VALUE / 2 (1073741823), so
     * at least half the int range remains before overflow. Starting from the clock makes ids
     * unlikely to repeat those of an earlier process.
     */
    private static final AtomicInteger NOTIF_ID = new AtomicInteger(
            (int) ((System.currentTimeMillis() / 1000L) % (Integer.MAX_VALUE / 2)));

    private KnockerUtils() {}

    /**
     * Returns a unique number to be used as notification id. This method needs to return a unique
     * number because if a notification has the same id of an existing one, then the old one
     * will be overwritten by the new one.
     *
     * @return The unique id for a notification.
     */
    public static int getNextId() {
        // When the counter overflows past Integer.MAX_VALUE it turns negative. It then restarts at
        // 1, so returned ids are always positive.
        final int id = NOTIF_ID.incrementAndGet();
        if (id < 0) {
            NOTIF_ID.set(1);
            return 1;
        }
        return id;
    }

    /**
     * Creates a dismiss intent that will be used as action to delete a notification.
     *
     * @param context A context to be used with this Intent.
     * @param notificationDismissedId The notification id that will be dismissed on calling the
     *                                {@link PendingIntent#send()} method on the returned PendingIntent.
     * @return The PendingIntent with the information of this intent.
     */
    public static PendingIntent createDismissIntent(Context context, String notificationDismissedId) {
        Intent dismissIntent = new Intent(context, KnockerBroadcastReceiver.class);
        dismissIntent.setAction(ACTION_DISMISS);
        dismissIntent.putExtra("knocker_notification_dismissed_id", notificationDismissedId);
        // A fresh request code gives each PendingIntent its own identity. Otherwise intents that
        // differ only in extras would match and share one PendingIntent.
        return PendingIntent.getBroadcast(context.getApplicationContext(),
                KnockerUtils.getNextId(), dismissIntent, 0);
    }

    /**
     * Creates a snooze intent that will be used to store notification's information and its timer
     * to wake up. The unit to be used with the snooze time is the {@link TimeUnit}.
     *
     * @param context A context to be used with this Intent.
     * @param notificationSnoozedId The notification id that will be snoozed on calling the
     *                              {@link PendingIntent#send()} method on the returned PendingIntent.
     * @param snoozeTime The time that notification will be snoozed.
     * @param timeUnit The unit of the snooze time.
     * @return The PendingIntent with the information of this intent.
     */
    public static PendingIntent createSnoozeIntent(Context context, String notificationSnoozedId,
                                            long snoozeTime, TimeUnit timeUnit) {
        // -1 means there is no displayed notification to remove, and the notification id extra is
        // then left out.
        return createSnoozeIntent(context, -1, notificationSnoozedId, snoozeTime, timeUnit);
    }

    /**
     * Creates a snooze intent that will be used to store notification's information and its timer
     * to wake up.The unit to be used with the snooze time is the {@link TimeUnit}.
     *
     * @param context A context to be used with this Intent.
     * @param notificationId The notification id that will be deleted from the notification bar on
     *                       calling the {@link PendingIntent#send()} method on the returned PendingIntent.
     * @param notificationSnoozedId The notification id that will be snoozed on calling the
     *                              {@link PendingIntent#send()} method on the returned PendingIntent.
     * @param snoozeTime The time that notification will be snoozed.
     * @param timeUnit The unit of the snooze time.
     * @return The PendingIntent with the information of this intent.
     */
    public static PendingIntent createSnoozeIntent(Context context, int notificationId,
                                            String notificationSnoozedId, long snoozeTime, TimeUnit timeUnit) {
        // The unit is converted to milliseconds, for example 15 minutes gives 900000.
        return createSnoozeIntent(context, notificationId, notificationSnoozedId,
                timeUnit.toMillis(snoozeTime));
    }

    /**
     * Creates a snooze intent that will be used to store notification's information and its timer
     * to wake up.
     *
     * @param context A context to be used with this Intent.
     * @param notificationId The notification id that will be deleted from the notification bar on
     *                       calling the {@link PendingIntent#send()} method on the returned PendingIntent.
     * @param notificationSnoozedId The notification id that will be snoozed on calling the
     *                              {@link PendingIntent#send()} method on the returned PendingIntent.
     * @param snoozeTime The time in milliseconds that notification will be snoozed.
     * @return The PendingIntent with the information of this intent.
     */
    private static PendingIntent createSnoozeIntent(Context context, int notificationId,
                                            String notificationSnoozedId, long snoozeTime) {
        Intent snoozeIntent = new Intent(context, KnockerBroadcastReceiver.class);
        snoozeIntent.setAction(ACTION_SNOOZE);
        // -1 is the marker for "no notification id", so the receiver finds no such extra.
        if (notificationId != -1) {
            snoozeIntent.putExtra("knocker_notification_id", notificationId);
        }
        snoozeIntent.putExtra("knocker_notification_snoozed_id", notificationSnoozedId);
        snoozeIntent.putExtra("knocker_notification_snoozed_time", snoozeTime);
        return PendingIntent.getBroadcast(context.getApplicationContext(),
                KnockerUtils.getNextId(), snoozeIntent, 0);
    }

    /**
     * Creates the snooze {@link NotificationCompat.Action} to be added when displaying notifications
     * to give the user the capability of snoozing them. The {@link SnoozeParams} is a model that
     * will be used to customise how this action will be displayed.
     *
     * @param context A context to be used with this Intent.
     * @param notificationId The notification id that will be deleted from the notification bar on
     *                       calling the {@link PendingIntent#send()} method on the returned PendingIntent.
     * @param notificationSnoozedId The notification id that will be snoozed on calling the
     *                              {@link PendingIntent#send()} method on the returned PendingIntent.
     * @param snoozeParams The model that holds the information of how this action is supposed to look.
     * @return The {@link NotificationCompat.Action} with the information of this intent.
     */
    public static NotificationCompat.Action createSnoozeAction(Context context,
             int notificationId, String notificationSnoozedId, SnoozeParams snoozeParams) {
        PendingIntent snoozeIntent = createSnoozeIntent(context, notificationId,
                notificationSnoozedId, snoozeParams.getTimeToSnooze());
        // A literal text wins over the string resource; the resource is looked up only when the
        // text is null.
        String snoozeText = snoozeParams.getTextSnooze() == null ?
                context.getString(snoozeParams.getResTextSnooze()) : snoozeParams.getTextSnooze();

        return new NotificationCompat.Action(snoozeParams.getIconSnooze(),
                snoozeText, snoozeIntent);
    }

    /**
     * Utility method to reschedule a snoozed notification that hadn't been displayed yet. The unit
     * to be used with the snooze time is the {@link TimeUnit}. See
     * {@link #snoozeNotification(Context, String, long)} for more details.
     *
     * @param context A context to be used with this Intent.
     * @param notificationId The notification id of a notification that had been snoozed and it's
     *                       going to be snoozed again.
     * @param snoozeTime The time that notification will be snoozed.
     * @param timeUnit The unit of the snooze time.
     */
    public static void snoozeNotification(Context context, String notificationId,
                                          long snoozeTime, TimeUnit timeUnit) {
        snoozeNotification(context, notificationId, timeUnit.toMillis(snoozeTime));
    }

    /**
     * Utility method to reschedule a snoozed notification that hadn't been displayed yet. The
     * snooze time is given in milliseconds. See
     * {@link #snoozeNotification(Context, String, long, TimeUnit)} for more details.
     *
     * @param context A context to be used with this Intent.
     * @param notificationId The notification id of a notification that had been snoozed and it's
     *                       going to be snoozed again.
     * @param snoozeTime The time in milliseconds that notification will be snoozed.
     */
    static void snoozeNotification(Context context, String notificationId, long snoozeTime) {
        // Schedules a broadcast that displays the snoozed notification again once the delay has
        // passed.
        AlarmManager alarmManager = ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        Intent intent = new Intent(context, KnockerBroadcastReceiver.class);
        intent.setAction(ACTION_DISPLAY_SNOOZED);
        intent.putExtra("knocker_notification_snoozed_id", notificationId);
        // A fresh request code, like the intents built above, keeps each snoozed notification's
        // alarm and extras separate.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                KnockerUtils.getNextId(), intent, 0);
        if (alarmManager != null) {
            // ELAPSED_REALTIME_WAKEUP counts from boot, including deep sleep, and wakes the
            // device. Wall-clock changes therefore do not shift the alarm. For example, a
            // snoozeTime of 60000 fires about one minute from now.
            alarmManager.set(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + snoozeTime,
                    pendingIntent);
        } else {
            // Without an AlarmManager the snooze is dropped and only logged.
            Log.e(TAG, "AlarmManager is null");
        }
    }

}
