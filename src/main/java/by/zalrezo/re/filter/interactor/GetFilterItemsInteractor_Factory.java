/*
 * Builds GetFilterItemsInteractor from a Filters instance and a FilterItem.Converter, calling its
 * constructor directly. Both are held as Providers and resolved together in provideInstance each
 * time get() runs. newGetFilterItemsInteractor accepts the resolved values instead. Neither path
 * checks the values for null.
 */
package by.zalrezo.re.filter.interactor;

import by.zalrezo.re.filter.Filters;
import by.zalrezo.re.filter.ui.data.FilterItem;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFilterItemsInteractor_Factory implements Factory<GetFilterItemsInteractor> {
  private final Provider<Filters> filtersProvider;

  /**
   * Resolved into the interactor's second constructor argument; it is the same Converter type that
   * FilterInteractor receives.
   */
  private final Provider<FilterItem.Converter> generalItemsConverterProvider;

  public GetFilterItemsInteractor_Factory(Provider<Filters> filtersProvider,
      Provider<FilterItem.Converter> generalItemsConverterProvider) {
    this.filtersProvider = filtersProvider;
    this.generalItemsConverterProvider = generalItemsConverterProvider;
  }

  @Override
  public GetFilterItemsInteractor get() {
    return provideInstance(filtersProvider, generalItemsConverterProvider);
  }

  public static GetFilterItemsInteractor provideInstance(Provider<Filters> filtersProvider,
      Provider<FilterItem.Converter> generalItemsConverterProvider) {
    // Filters is resolved before the converter, matching the constructor's parameter order, and a
    // fresh interactor is built on every call.
    return new GetFilterItemsInteractor(filtersProvider.get(), generalItemsConverterProvider.get());
  }

  public static GetFilterItemsInteractor_Factory create(Provider<Filters> filtersProvider,
      Provider<FilterItem.Converter> generalItemsConverterProvider) {
    return new GetFilterItemsInteractor_Factory(filtersProvider, generalItemsConverterProvider);
  }

  /**
   * Direct construction for callers that already have both dependencies.
   */
  public static GetFilterItemsInteractor newGetFilterItemsInteractor(Filters filters,
      FilterItem.Converter generalItemsConverter) {
    return new GetFilterItemsInteractor(filters, generalItemsConverter);
  }
}
