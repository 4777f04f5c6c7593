/*
 * Sets the navigator, the analytics tracker and the view model factory on an
 * AdvertsHistoryFragment by writing its fields directly. Those fields must therefore be visible
 * from this package, and these calls must run before the fragment reads them.
 */
package by.zalrezo.adverts.history.ui;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

import app.mediator.FeatureProvider;

public final class HistoryFragmentMembersInjector {
    public static void injectNavigator(AdvertsHistoryFragment instance, FeatureProvider mediator) {
        instance.mediator = mediator;
    }
    public static void injectEventTracker(AdvertsHistoryFragment instance, AnalyticsTracker tracker) {
        instance.tracker = tracker;
    }
    public static void injectViewModelFactory(AdvertsHistoryFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelProvider = viewModelFactory;
    }
}
