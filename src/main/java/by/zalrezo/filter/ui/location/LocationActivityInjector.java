/*
 * Copies injected dependencies into fields of a LocationActivity, one static method per field, so
 * those fields must be reachable from this package.
 */
package by.zalrezo.filter.ui.location;

import androidx.lifecycle.ViewModelProvider;

import app.analytics11.FiltersAnalyticsTracker;

public final class LocationActivityInjector {
  public static void injectAnalyticsTracker(final LocationActivity instance,
      final FiltersAnalyticsTracker analyticsTracker) {
    // The tracker is written straight into the field with no null check, replacing any value
    // already there.
    instance.filtersAnalyticsTracker = analyticsTracker;
  }

  public static void injectViewModelFactory(final LocationActivity instance,
      final ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelProvider = viewModelFactory;
  }
}
