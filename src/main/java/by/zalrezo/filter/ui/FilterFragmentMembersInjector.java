/*
 * Static helpers that each write one dependency straight into one FiltersFragment field, with no
 * checks, so calling a helper twice just overwrites its field. The fields must be reachable from
 * this package, and the fragment holds nothing until these helpers are called.
 */
package by.zalrezo.filter.ui;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

import app.analytics11.FiltersAnalyticsTracker;
import app.device.LocaleSource;
import app.mediator.FeatureProvider;

import by.zalrezo.filter.ui.filters.FilterParameterSheets;

public final class FilterFragmentMembersInjector {
  public static void injectAnalytics(FiltersFragment instance, LocaleSource analytics) {
    instance.analytics = analytics;
  }

  public static void injectFilterTracker(FiltersFragment instance,
      FiltersAnalyticsTracker filterTracker) {
    instance.filterTracker = filterTracker;
  }

  public static void injectFiltersFragmentFactory(FiltersFragment instance,
      FilterParameterSheets filtersFragmentFactory) {
    // filtersFragmentFactory takes a FilterParameterSheets, the type that
    // FilterParameterViewModelFactory builds.
    instance.filtersFragmentFactory = filtersFragmentFactory;
  }

  public static void injectMediator(FiltersFragment instance, FeatureProvider mediator) {
    instance.mediator = mediator;
  }

  public static void injectTracker(FiltersFragment instance, AnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModelFactory(FiltersFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
