/*
 * Produces GetMultipleFilterItemsInteractor objects. The wiring matches the single-item factory
 * beside it, with Filters and a FilterItem.FilterItemBuilder as the only inputs.
 */
package by.zalrezo.filter.data;

import by.zalrezo.filter.Filters;
import by.zalrezo.filter.ui.data.FilterItem;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetMultipleFilterItemsInteractorFactory implements Factory<GetMultipleFilterItemsInteractor> {
  public final Provider<Filters> filtersProvider;

  public final Provider<FilterItem.FilterItemBuilder> filterItemProvider;

  public GetMultipleFilterItemsInteractorFactory(Provider<Filters> filtersProvider,
      Provider<FilterItem.FilterItemBuilder> filterItemProvider) {
    this.filtersProvider = filtersProvider;
    this.filterItemProvider = filterItemProvider;
  }

  @Override
  public GetMultipleFilterItemsInteractor get() {
    // Filters is resolved before the item builder, and each call returns a new interactor.
    return newInstance(filtersProvider.get(), filterItemProvider.get());
  }

  /**
   * Only stores the two providers, so creating the factory never triggers their resolution.
   */
  public static GetMultipleFilterItemsInteractorFactory create(
      Provider<Filters> filtersProvider, Provider<FilterItem.FilterItemBuilder> filterItemProvider) {
    return new GetMultipleFilterItemsInteractorFactory(filtersProvider, filterItemProvider);
  }

  /**
   * Lets a caller that already holds both dependencies skip provider lookup.
   */
  public static GetMultipleFilterItemsInteractor newInstance(Filters filters,
      FilterItem.FilterItemBuilder filterItem) {
    return new GetMultipleFilterItemsInteractor(filters, filterItem);
  }
}
