package app.push;

import app.mediator.FeatureProvider;
import app.pushnotifications.mapping.PushNotificationMapper;
import by.zalrezo.core.android.prefs.AppPreferences;
import notifications.MessagingSettings;

/**
 * Sets the injected members of a ReplyPushHandler; all four must be set before it handles a push.
 */
public final class PushJobServiceInjector {
    public static void injectMapper(ReplyPushHandler instance, PushNotificationMapper mapper) {
        instance.mapper = mapper;
    }

    public static void injectMediator(ReplyPushHandler instance, FeatureProvider mediator) {
        instance.mediator = mediator;
    }

    public static void injectRepository(ReplyPushHandler instance, MessagingSettings repository) {
        instance.repository = repository;
    }

    public static void injectPreferences(ReplyPushHandler instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }
}
