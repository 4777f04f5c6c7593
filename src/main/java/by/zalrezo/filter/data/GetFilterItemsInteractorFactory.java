/*
 * Produces GetFilterItemsInteractor objects from Filters and a FilterItem.FilterItemBuilder,
 * resolving both on each get().
 */
package by.zalrezo.filter.data;

import by.zalrezo.filter.Filters;
import by.zalrezo.filter.ui.data.FilterItem;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetFilterItemsInteractorFactory implements Factory<GetFilterItemsInteractor> {
  public final Provider<Filters> filtersProvider;

  /**
   * This provider is asked again on each get(), so whether interactors share one builder depends
   * on how the provider is scoped.
   */
  public final Provider<FilterItem.FilterItemBuilder> filterItemProvider;

  public GetFilterItemsInteractorFactory(Provider<Filters> filtersProvider,
      Provider<FilterItem.FilterItemBuilder> filterItemProvider) {
    this.filtersProvider = filtersProvider;
    this.filterItemProvider = filterItemProvider;
  }

  @Override
  public GetFilterItemsInteractor get() {
    return newInstance(filtersProvider.get(), filterItemProvider.get());
  }

  public static GetFilterItemsInteractorFactory create(Provider<Filters> filtersProvider,
      Provider<FilterItem.FilterItemBuilder> filterItemProvider) {
    return new GetFilterItemsInteractorFactory(filtersProvider, filterItemProvider);
  }

  /**
   * Takes the same two types in the same order as
   * GetMultipleFilterItemsInteractorFactory.newInstance. The two differ only in the interactor
   * class they build.
   */
  public static GetFilterItemsInteractor newInstance(Filters filters,
      FilterItem.FilterItemBuilder filterItem) {
    return new GetFilterItemsInteractor(filters, filterItem);
  }
}
