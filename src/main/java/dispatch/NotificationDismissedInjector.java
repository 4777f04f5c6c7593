package dispatch;

import by.zalrezo.notifications.MessagingNotificationDismissedBroadcastReceiver;
import notifications.MessagingSettings;

/**
 * Sets the injected member of a MessagingNotificationDismissedBroadcastReceiver; it must be set
 * before the receiver handles a dismissal.
 */
public final class NotificationDismissedInjector {
    public static void inject(MessagingNotificationDismissedBroadcastReceiver instance, MessagingSettings repository) {
        instance.repository = repository;
    }
}
