/*
 * Sets the two field dependencies of NotificationsSettingsActivity, its view-model factory and its
 * analytics tracker, by assigning the fields directly.
 */
package by.zalrezo.settings.notifications.ui;

import analytics.AnalyticsTracker;

import androidx.lifecycle.ViewModelProvider;

public final class NotificationsSettingsActivityMembersInjector {
    public static void injectViewModelFactory(NotificationsSettingsActivity instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectErrorHandler(NotificationsSettingsActivity instance,
            AnalyticsTracker tracker) {
        // The AnalyticsTracker passed in is stored in the tracker field.
        instance.tracker = tracker;
    }
}
