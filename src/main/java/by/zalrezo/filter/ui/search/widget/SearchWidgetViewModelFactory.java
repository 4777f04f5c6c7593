/*
 * Produces SearchWidgetViewModel objects from a string provider, a locale source and the Filters
 * object. get pulls one value from each provider per call and passes them to newInstance. A new
 * view model is built every time, and the factory keeps no state beyond its providers.
 */
package by.zalrezo.filter.ui.search.widget;

import by.zalrezo.filter.Filters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.device.LocaleSource;

import app.resources.StringProvider;

public final class SearchWidgetViewModelFactory implements Factory<SearchWidgetViewModel> {
  /**
   * Supplies the StringProvider that becomes the view model's first constructor argument.
   */
  public final Provider<StringProvider> resourcesProvider;

  public final Provider<LocaleSource> localeSourceProvider;

  public final Provider<Filters> filtersProvider;

  public SearchWidgetViewModelFactory(final Provider<StringProvider> resourcesProvider,
      final Provider<LocaleSource> localeSourceProvider, final Provider<Filters> filtersProvider) {
    this.resourcesProvider = resourcesProvider;
    this.localeSourceProvider = localeSourceProvider;
    this.filtersProvider = filtersProvider;
  }

  public static SearchWidgetViewModelFactory create(final Provider<StringProvider> resourcesProvider,
      final Provider<LocaleSource> localeSourceProvider, final Provider<Filters> filtersProvider) {
    return new SearchWidgetViewModelFactory(resourcesProvider, localeSourceProvider, filtersProvider);
  }

  public static SearchWidgetViewModel newInstance(final StringProvider resources,
      final LocaleSource localeSource, final Filters filters) {
    return new SearchWidgetViewModel(resources, localeSource, filters);
  }

  @Override
  public SearchWidgetViewModel get() {
    // The order here is strings, locale, filters, the same as the newInstance parameters.
    return newInstance(resourcesProvider.get(), localeSourceProvider.get(), filtersProvider.get());
  }
}
