package updatereminder;

import analytics.AnalyticsTracker;
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager;
import by.zalrezo.updatereminder.ui.UpdateReminderPlateWidget;

/**
 * Sets the injected members of an UpdateReminderPlateWidget; both must be set before it is
 * attached.
 */
public final class UpdateReminderPlateWidgetInjector {
    public static void injectUpdateManager(UpdateReminderPlateWidget instance, ZalrezoAppUpdateManager updateManager) {
        instance.updateManager = updateManager;
    }

    public static void injectTracker(UpdateReminderPlateWidget instance, AnalyticsTracker tracker) {
        instance.tracker = tracker;
    }
}
