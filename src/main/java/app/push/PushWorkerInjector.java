package app.push;

import app.mediator.FeatureProvider;

/**
 * Sets the injected member of a LocalNotificationPublisher.
 */
public final class PushWorkerInjector {
    public static void injectWorker(LocalNotificationPublisher instance, FeatureProvider mediator) {
        instance.mediator = mediator;
    }
}
