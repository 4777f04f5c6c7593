/*
 * Turns each received KnockerNotification into a posted system notification, unless the handler is
 * set to show only in background and the app is in foreground. Settings are fixed once, through
 * the nested Builder, which supplies a creator that reopens the app when none is given. For each
 * notification the handler takes a fresh manager id and uses it three ways: as the request code of
 * the tap intent, as the id given to the snooze action and as the id passed to
 * NotificationManager.notify. The notification's own id goes into the tap intent's extras and to
 * the snooze and dismiss intents.
 */
package com.oblera.knocker.android.defaults;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.Log;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.oblera.knocker.android.KnockerNotificationHandler;
import com.oblera.knocker.android.KnockerUtils;
import com.oblera.knocker.android.model.KnockerNotification;
import com.oblera.notification.R;

public class DefaultKnockerNotificationHandler implements KnockerNotificationHandler {

    private static final String TAG = DefaultKnockerNotificationHandler.class.getSimpleName();

    /**
     * Drawable resource used as the small icon of every notification this handler posts.
     */
    private final int iconRes;
    /**
     * When true, handleNotificationReceived returns without posting anything whenever
     * appInForeground is true.
     */
    private final boolean onlyInBackground;
    /**
     * The private constructor is only called from Builder.build, which replaces null with the
     * default creator, so this is not null; the Intent it returns may still be null.
     */
    private final NotificationIntentCreator notificationIntentCreator;
    /**
     * Null means no snooze button is added to the notification.
     */
    private final SnoozeParams snoozeParams;

    private DefaultKnockerNotificationHandler(Builder builder) {
        this.iconRes = builder.iconRes;
        this.onlyInBackground = builder.onlyInBackground;
        this.notificationIntentCreator = builder.notificationIntentCreator;
        this.snoozeParams = builder.snoozeParams;
    }

    @Override
    public void handleNotificationReceived(Context context, KnockerNotification notification, boolean appInForeground) {
        if (onlyInBackground && appInForeground) {
            // it's in foreground and it wants to be shown only if it's in background.
            // no notification!
            return;
        }

        // The title is the app's label, not anything from the payload; only the body text comes
        // from the notification.
        String title = getAppLabel(context);
        String text = notification.getContent();

        // The notification's service id is used as the notification channel id, so on platforms
        // with channels a channel with that id has to exist for the notification to appear.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, notification.getServiceId())
                        .setSmallIcon(iconRes);

        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(text);
        // Auto-cancel removes the notification once the user taps it.
        notificationBuilder.setAutoCancel(true);

        // the id of the notification for the notification manager
        int id = KnockerUtils.getNextId();

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

        if (notificationIntentCreator != null) {
            // user wants to do something when the notification is tapped
            Intent intent = notificationIntentCreator.createIntent(context, notification, appInForeground);
            // A creator may return null, for example the default one when the package has no
            // launch activity; the notification is then posted with no tap action.
            if (intent != null) {
                // The notification id travels as an extra so the opened screen can tell which
                // notification was read.
                intent.putExtra("knocker_notification_read_id", notification.getNotificationId());
                // Puts the activity's declared parent activities first, so pressing Back from the
                // opened screen goes up the app's own hierarchy.
                stackBuilder.addParentStack(intent.getComponent());
                stackBuilder.addNextIntent(intent);
                // The manager id as request code gives each notification its own PendingIntent
                // slot, so each keeps its own extras.
                PendingIntent pi = stackBuilder.getPendingIntent(id, PendingIntent.FLAG_UPDATE_CURRENT);
                notificationBuilder.setContentIntent(pi);
            }
        }

        // add snooze action if corresponds
        if (snoozeParams != null) {
            // The snooze button receives both the manager id and the notification id, which ties
            // it to this particular posted notification.
            NotificationCompat.Action action = KnockerUtils.createSnoozeAction(context, id,
                    notification.getNotificationId(), snoozeParams);
            notificationBuilder.addAction(action);
        }

        // internal dismiss action
        PendingIntent deletePendingIntent =
                KnockerUtils.createDismissIntent(context, notification.getNotificationId());
        // The delete intent fires when the user dismisses the notification, and it carries the
        // notification id.
        notificationBuilder.setDeleteIntent(deletePendingIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // If the notification service can't be obtained, nothing is posted and no error is raised.
        if (notificationManager != null) {
            notificationManager.notify(id, notificationBuilder.build());
        }

    }

    /**
     * Reads the label through its string resource id; when that id can't be resolved, for example
     * when the label is a literal and labelRes is 0, getString throws NotFoundException and the
     * PackageManager route is used.
     */
    private String getAppLabel(Context context) {
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            int stringId = applicationInfo.labelRes;
            return context.getString(stringId);
        } catch (Resources.NotFoundException e) {
            Log.w(TAG, "Application label not found, falling back to PackageManager method");
        }


        return getAppLabelFromPackageManager(context);
    }

    /**
     * The PackageManager also returns literal labels; if the package itself can't be found, the
     * title becomes an empty string.
     */
    private String getAppLabelFromPackageManager(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getApplicationInfo().packageName;

        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            return packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Application info not found, can't get app's name");
            return "";
        }
    }

    /**
     * Collects the handler's settings: the no-arg constructor uses the library's own icon, and
     * build fills in a default intent creator.
     */
    public static class Builder {
        private int iconRes;
        private boolean onlyInBackground = false;
        private NotificationIntentCreator notificationIntentCreator;
        private SnoozeParams snoozeParams;

        @DrawableRes
        private static final int DEFAULT_ICON = R.drawable.ic_knocker_notif;

        public Builder(@DrawableRes int smallIcon) {
            this.iconRes = smallIcon;
        }

        public Builder() {
            this.iconRes = DEFAULT_ICON;
        }

        /**
         * The default tap intent reopens the app through its launcher entry and ignores both the
         * notification and the foreground flag.
         */
        private static NotificationIntentCreator getDefaultIntentCreator() {
            return new NotificationIntentCreator() {
                @Override
                public Intent createIntent(Context context, KnockerNotification notification, boolean appInForeground) {
                    String appPackageName = context.getPackageName();
                    return context.getPackageManager().getLaunchIntentForPackage(appPackageName);
                }
            };
        }

        /**
         * @param notificationIntentCreator provided object will create the intent for the notification action.
         * @return this builder.
         */
        public Builder withIntentCreator(NotificationIntentCreator notificationIntentCreator) {
            this.notificationIntentCreator = notificationIntentCreator;
            return this;
        }

        /**
         * @param snoozeParams provide needed parameters for custom handling snoozing.
         * @return this builder.
         */
        public Builder withSnoozeParams(SnoozeParams snoozeParams) {
            this.snoozeParams = snoozeParams;
            return this;
        }

        /**
         * @param onlyInBackground specifies if the notification should be shown only when the app is in background.
         * @return this builder.
         */
        public Builder onlyInBackground(boolean onlyInBackground) {
            this.onlyInBackground = onlyInBackground;
            return this;
        }

        /**
         * Because null is replaced here, withIntentCreator(null) also ends up with the default
         * creator.
         */
        public DefaultKnockerNotificationHandler build() {
            if (notificationIntentCreator == null) {
                // if there is no creator, default will be provided
                notificationIntentCreator = getDefaultIntentCreator();
            }
            return new DefaultKnockerNotificationHandler(this);
        }

    }

}
