package service;

import by.zalrezo.analytics.mindbox.MindboxTracker;
import by.zalrezo.notifications.service.ZalrezoMessagingService;
import by.zalrezo.pushnotifications.ZalrezoNotifications;
import notifications2.NotificationDispatcher;

/**
 * Sets the injected members of ZalrezoMessagingService; all three must be set before the service
 * receives a message or a token.
 */
public final class MessagingServiceInjector {
    public static void injectMessagingRepository(ZalrezoMessagingService instance, MindboxTracker mindboxAnalytics) {
        instance.mindboxAnalytics = mindboxAnalytics;
    }

    public static void injectDispatcher(ZalrezoMessagingService instance, NotificationDispatcher dispatcher) {
        instance.notificationReceiver = dispatcher;
    }

    public static void injectSettings(ZalrezoMessagingService instance, ZalrezoNotifications settings) {
        instance.zalrezoNotifications = settings;
    }
}
