/*
 * Receives GCM pushes and turns those tagged as messaging pushes into a MessagingNotification,
 * which it hands to the NotificationCenter chosen by the subclass.
 */
package com.oblera.domain.messaging.notifications.gcm;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;
import com.oblera.domain.messaging.MessagingConfiguration;
import com.oblera.domain.messaging.notifications.MessagingNotification;
import com.oblera.domain.messaging.notifications.NotificationCenter;

public abstract class NotificationsService extends GcmListenerService {

    private static final String MESSAGE = "message";
    private static final String FROM_USER_NAME = "fromUserName";
    private static final String TO_USER_ID = "toUserId";

    @Override
    public void onMessageReceived(String from, Bundle data) {
        String key = MessagingConfiguration.getMessagingPushKey();
        String value = MessagingConfiguration.getMessagingPushValue();

        // Only a push whose configured key carries the configured value is processed; any other
        // push is ignored here.
        String pushType = data.getString(key);

        if (value.equals(pushType)) {
            // Absent bundle fields come back as null from getString and counter is never set, so
            // isCompleted then decides between the targeted and generic paths.
            MessagingNotification messagingNotification = MessagingNotification.builder()
                    .withMessage(data.getString(MESSAGE))
                    .withFromUserName(data.getString(FROM_USER_NAME))
                    .withToUserName(data.getString(TO_USER_ID))
                    .build();

            NotificationCenter notificationCenter = provideNotificationCenter();
            notificationCenter.processNotification(messagingNotification);
        }
    }

    protected abstract NotificationCenter provideNotificationCenter();
}
