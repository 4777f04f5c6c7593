/*
 * Builds FilterParameterSheets, the object FilterFragmentMembersInjector places in
 * FiltersFragment's filtersFragmentFactory field. get() fetches Filters, LocaleSource,
 * FeatureProvider, SearchParamsBuilder and AnalyticsTracker from the stored providers, and
 * newInstance hands them to the FilterParameterSheets constructor in that order.
 */
package by.zalrezo.filter.ui.filters;

import analytics.AnalyticsTracker;

import app.device.LocaleSource;
import app.mediator.FeatureProvider;

import by.zalrezo.filter.Filters;
import by.zalrezo.filter.SearchParamsBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FilterParameterViewModelFactory implements Factory<FilterParameterSheets> {
  public final Provider<Filters> filtersProvider;

  public final Provider<LocaleSource> configProvider;

  public final Provider<FeatureProvider> factoryProvider;

  public final Provider<SearchParamsBuilder> filterStoreProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Only stores the providers, so a null one fails with a NullPointerException at get(), not here.
   */
  public FilterParameterViewModelFactory(Provider<Filters> filtersProvider,
      Provider<LocaleSource> configProvider, Provider<FeatureProvider> factoryProvider,
      Provider<SearchParamsBuilder> filterStoreProvider, Provider<AnalyticsTracker> analyticsProvider) {
    this.filtersProvider = filtersProvider;
    this.configProvider = configProvider;
    this.factoryProvider = factoryProvider;
    this.filterStoreProvider = filterStoreProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FilterParameterSheets get() {
    // The calls run left to right each time, so each call creates a new FilterParameterSheets, and
    // a provider that throws stops the rest from being asked.
    return newInstance(filtersProvider.get(), configProvider.get(), factoryProvider.get(), filterStoreProvider.get(), analyticsProvider.get());
  }

  public static FilterParameterViewModelFactory create(Provider<Filters> filtersProvider,
      Provider<LocaleSource> configProvider, Provider<FeatureProvider> factoryProvider,
      Provider<SearchParamsBuilder> filterStoreProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new FilterParameterViewModelFactory(filtersProvider, configProvider, factoryProvider, filterStoreProvider, analyticsProvider);
  }

  /**
   * Argument order must match the constructor's, and the five types differ, so the compiler
   * rejects a reordering.
   */
  public static FilterParameterSheets newInstance(Filters filters, LocaleSource config,
      FeatureProvider factory, SearchParamsBuilder filterStore,
      AnalyticsTracker analytics) {
    return new FilterParameterSheets(filters, config, factory, filterStore, analytics);
  }
}
