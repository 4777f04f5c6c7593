/*
 * Fills three injected fields of a SearchWidget: the filter parameter sheets, a feature provider
 * and a view-model factory, each through its own static method.
 */
package by.zalrezo.filter.ui.search.widget;

import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.filter.ui.filters.FilterParameterSheets;

import app.mediator.FeatureProvider;

public final class SearchWidgetInjector {
  public static void injectFilterParameterSheets(final SearchWidget instance,
      final FilterParameterSheets filterParameterSheets) {
    instance.filtersFragmentFactory = filterParameterSheets;
  }

  public static void injectFeatureProvider(final SearchWidget instance,
      final FeatureProvider featureProvider) {
    // The feature provider goes into the field named mediator.
    instance.mediator = featureProvider;
  }

  public static void injectViewModelFactory(final SearchWidget instance,
      final ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelProviderFactory = viewModelFactory;
  }
}
