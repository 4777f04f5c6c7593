/*
 * Assigns parameter sheets, an analytics tracker and a view-model factory to fields of a
 * MultipleFiltersFragment, one field per static method; the fields must be visible from this
 * package.
 */
package by.zalrezo.filter.ui.multiple;

import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.filter.ui.filters.FilterParameterSheets;

import app.analytics11.FiltersAnalyticsTracker;

public final class MultipleFiltersFragmentInjector {
  public static void injectFilterParameterSheets(final MultipleFiltersFragment instance,
      final FilterParameterSheets filterParameterSheets) {
    // The sheets object is stored in the field named filtersFragmentFactory.
    instance.filtersFragmentFactory = filterParameterSheets;
  }

  public static void injectAnalyticsTracker(final MultipleFiltersFragment instance,
      final FiltersAnalyticsTracker analyticsTracker) {
    instance.tracker = analyticsTracker;
  }

  public static void injectViewModelFactory(final MultipleFiltersFragment instance,
      final ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelProvider = viewModelFactory;
  }
}
