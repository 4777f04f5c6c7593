/*
 * Static setters that assign a PushNotificationMapper, FeatureProvider, MessagingSettings and
 * AppPreferences to the matching fields of an ActionPushHandler. Each setter writes its argument
 * straight into the field with no null check, and no setter depends on another, so they can be
 * called in any order.
 */
package app.push;

import app.mediator.FeatureProvider;
import app.pushnotifications.mapping.PushNotificationMapper;
import by.zalrezo.core.android.prefs.AppPreferences;
import notifications.MessagingSettings;

/**
 * Sets the injected members of a ActionPushHandler; all four must be set before it handles a push.
 */
public final class PushReceiverInjector {
    public static void injectMapper(ActionPushHandler instance, PushNotificationMapper mapper) {
        instance.mapper = mapper;
    }

    public static void injectMediator(ActionPushHandler instance, FeatureProvider mediator) {
        instance.mediator = mediator;
    }

    public static void injectRepository(ActionPushHandler instance, MessagingSettings repository) {
        instance.repository = repository;
    }

    public static void injectPreferences(ActionPushHandler instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }
}
