package com.oblera.knocker.android;

import com.google.firebase.messaging.RemoteMessage;
import com.oblera.knocker.android.exceptions.NonValidNotificationException;
import com.oblera.knocker.android.model.KnockerNotification;

import java.util.Map;

/**
 * Turns a push message into a KnockerNotification (KnockerNotification.fromData reads the
 * "&amp;notification_*" keys of its data). A message without Knocker's notification id or
 * service id is not a Knocker notification: NonValidNotificationException, and Knocker hands it to
 * the fallback handler.
 */
class NotificationMessageExtractor {

    private static final String NOTIFICATION_ID = "&notification_id";
    private static final String NOTIFICATION_SERVICE_ID = "&notification_service_id";

    KnockerNotification extract(RemoteMessage remoteMessage) throws NonValidNotificationException {
        if (remoteMessage == null) {
            throw new NonValidNotificationException();
        }
        Map<String, String> data = remoteMessage.getData();
        if (data == null || isEmpty(data.get(NOTIFICATION_ID)) || isEmpty(data.get(NOTIFICATION_SERVICE_ID))) {
            throw new NonValidNotificationException();
        }
        return KnockerNotification.fromData(data);
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
