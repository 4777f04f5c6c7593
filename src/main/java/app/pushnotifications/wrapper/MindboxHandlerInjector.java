package app.pushnotifications.wrapper;

import app.mediator.FeatureProvider;
import by.zalrezo.analytics.mindbox.MindboxTracker;
import by.zalrezo.notifications.handlers.MindboxNotificationHandler;

/**
 * Sets the injected members of a MindboxNotificationHandler; both must be set before it shows a
 * push.
 */
public final class MindboxHandlerInjector {
    public static void injectDependencies(MindboxNotificationHandler instance, FeatureProvider dependencies) {
        instance.dependencies = dependencies;
    }

    public static void injectMessagingRepository(MindboxNotificationHandler instance, MindboxTracker mindboxAnalytics) {
        instance.mindboxAnalytics = mindboxAnalytics;
    }
}
