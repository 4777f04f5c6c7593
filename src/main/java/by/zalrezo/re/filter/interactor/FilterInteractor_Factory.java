/*
 * Builds FilterInteractor instances by calling its constructor directly, with no module method in
 * between. get() passes all four stored Providers to provideInstance. provideInstance resolves
 * each one and constructs a new FilterInteractor. newFilterInteractor does the same for callers
 * that already hold resolved values. There is no null check here, unlike the module-backed
 * factories, so whatever the Providers return is passed straight into the constructor.
 */
package by.zalrezo.re.filter.interactor;

import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.filter.Filters;
import by.zalrezo.re.filter.ui.data.FilterItem;
import by.zalrezo.re.taxonomy.backend.ParametersRepositoryApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterInteractor_Factory implements Factory<FilterInteractor> {
  /**
   * Each of these four Providers is resolved only when an instance is built, once per get().
   */
  private final Provider<Filters> filtersProvider;

  private final Provider<FilterItem.Converter> converterProvider;

  private final Provider<ParametersRepositoryApi> parametersRepositoryApiProvider;

  private final Provider<AppLocale> appLocaleProvider;

  public FilterInteractor_Factory(Provider<Filters> filtersProvider,
      Provider<FilterItem.Converter> converterProvider,
      Provider<ParametersRepositoryApi> parametersRepositoryApiProvider,
      Provider<AppLocale> appLocaleProvider) {
    this.filtersProvider = filtersProvider;
    this.converterProvider = converterProvider;
    this.parametersRepositoryApiProvider = parametersRepositoryApiProvider;
    this.appLocaleProvider = appLocaleProvider;
  }

  @Override
  public FilterInteractor get() {
    return provideInstance(filtersProvider, converterProvider, parametersRepositoryApiProvider, appLocaleProvider);
  }

  public static FilterInteractor provideInstance(Provider<Filters> filtersProvider,
      Provider<FilterItem.Converter> converterProvider,
      Provider<ParametersRepositoryApi> parametersRepositoryApiProvider,
      Provider<AppLocale> appLocaleProvider) {
    // The Providers are resolved left to right in the constructor's parameter order: Filters,
    // Converter, ParametersRepositoryApi, AppLocale. Each call produces a new FilterInteractor.
    return new FilterInteractor(filtersProvider.get(), converterProvider.get(), parametersRepositoryApiProvider.get(), appLocaleProvider.get());
  }

  public static FilterInteractor_Factory create(Provider<Filters> filtersProvider,
      Provider<FilterItem.Converter> converterProvider,
      Provider<ParametersRepositoryApi> parametersRepositoryApiProvider,
      Provider<AppLocale> appLocaleProvider) {
    return new FilterInteractor_Factory(filtersProvider, converterProvider, parametersRepositoryApiProvider, appLocaleProvider);
  }

  /**
   * Builds the interactor from values the caller already has, skipping Provider lookups. The
   * arguments must follow the same order as the constructor.
   */
  public static FilterInteractor newFilterInteractor(Filters filters, FilterItem.Converter converter,
      ParametersRepositoryApi parametersRepositoryApi, AppLocale appLocale) {
    return new FilterInteractor(filters, converter, parametersRepositoryApi, appLocale);
  }
}
