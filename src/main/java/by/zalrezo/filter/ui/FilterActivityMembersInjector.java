/*
 * Assigns the given FiltersAnalyticsTracker straight into FilterActivity's viewModelFactory field,
 * with no checks.
 */
package by.zalrezo.filter.ui;

import app.analytics11.FiltersAnalyticsTracker;

public final class FilterActivityMembersInjector {
  public static void injectFilterDependency(FilterActivity instance,
      FiltersAnalyticsTracker filterDependency) {
    instance.viewModelFactory = filterDependency;
  }
}
