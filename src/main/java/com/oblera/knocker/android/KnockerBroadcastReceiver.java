package com.oblera.knocker.android;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;


import com.oblera.knocker.android.defaults.SnoozeParams;
import com.oblera.knocker.android.model.KnockerNotification;


/**
 * Broadcast Receiver that handles the dismiss, snooze and display-snoozed Knocker intents
 */
public class KnockerBroadcastReceiver extends BroadcastReceiver {

    /**
     * Tag used for every warning this receiver logs.
     */
    public static final String TAG = KnockerBroadcastReceiver.class.getSimpleName();

    /**
     * Dismiss the delivered notification whose id the intent carries
     *
     * @param context The context
     * @param intent The received intent
     */
    public final void dismissNotification(Context context, Intent intent) {
        String id = intent.getStringExtra("knocker_notification_dismissed_id");
        // A missing or empty id is ignored silently; only an id that matches no delivered
        // notification gets logged.
        if (!TextUtils.isEmpty(id)) {
            KnockerNotification notification = Knocker.getNotification(context, id);
            if (notification != null) {
                Knocker.onMessageDismissed(context, notification);
            } else {
                logNotificationNotFound(id);
            }
        }
    }

    /**
     * Display the snoozed notification whose id the intent carries
     *
     * @param context The context
     * @param intent The received intent
     */
    public final void displaySnoozed(Context context, Intent intent) {
        String id = intent.getStringExtra("knocker_notification_snoozed_id");
        if (!TextUtils.isEmpty(id)) {
            KnockerNotification notification = Knocker.getNotification(context, id);
            if (notification != null) {
                // Passing false here marks this as a redisplay of a snoozed notification rather
                // than a fresh delivery.
                Knocker.onMessageReceived(context, notification, false);
            } else {
                logNotificationNotFound(id);
            }
        }
    }

    public final void logNotificationNotFound(String id) {
        Log.w(TAG, String.format("Can't find the notification with id %s, make sure it is a valid notification id, and it has been delivered by Knocker", id));
    }

    /**
     * Cancel the notification in NotificationManager and schedule it again
     * for the snooze time and id
     *
     * @param context The context
     * @param intent The received intent
     */
    public final void snoozeNotification(Context context, Intent intent) {
        // hasExtra is checked first because getIntExtra would otherwise cancel notification 1 by
        // default.
        if (intent.hasExtra("knocker_notification_id")) {
            int notificationId = intent.getIntExtra("knocker_notification_id", 1);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // getSystemService may return null, so cancelling is skipped rather than crashing.
            if (notificationManager != null) {
                notificationManager.cancel(notificationId);
            }
        }
        String snoozedId = intent.getStringExtra("knocker_notification_snoozed_id");
        // With no snooze time in the intent, the default snooze time from the settings is used.
        long snoozedTime = intent.getLongExtra("knocker_notification_snoozed_time", SnoozeParams.DEFAULT_SNOOZE_TIME);
        // Without a snoozed id nothing is rescheduled, so the notification is only cancelled.
        if (!TextUtils.isEmpty(snoozedId)) {
            KnockerUtils.snoozeNotification(context, snoozedId, snoozedTime);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Actions other than the three Knocker actions are ignored.
        if (intent != null) {
            String action = intent.getAction();
            if ("com.oblera.knocker.dismiss".equals(action)) {
                dismissNotification(context, intent);
            } else if ("com.oblera.knocker.snooze".equals(action)) {
                snoozeNotification(context, intent);
            } else if ("com.oblera.knocker.displaysnoozed".equals(action)) {
                displaySnoozed(context, intent);
            }
        }
    }
}
