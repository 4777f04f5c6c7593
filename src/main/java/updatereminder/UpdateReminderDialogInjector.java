package updatereminder;

import analytics.AnalyticsTracker;
import app.mediator.FeatureProvider;
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager;

/**
 * Sets the injected members of an UpdateReminderDialog; all three must be set before it is shown.
 */
public final class UpdateReminderDialogInjector {
    public static void injectNavigator(UpdateReminderDialog instance, FeatureProvider navigator) {
        instance.navigator = navigator;
    }

    public static void injectZalrezoAppUpdateManager(UpdateReminderDialog instance, ZalrezoAppUpdateManager zalrezoAppUpdateManager) {
        instance.zalrezoAppUpdateManager = zalrezoAppUpdateManager;
    }

    public static void injectTracker(UpdateReminderDialog instance, AnalyticsTracker tracker) {
        instance.tracker = tracker;
    }
}
