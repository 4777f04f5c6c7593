/*
 * Builds FiltersForm objects from ten dependencies, each obtained through its own provider field.
 * get() asks every provider once, in field order, and passes the results to newInstance, which
 * calls the FiltersForm constructor in the same order. The constructor and create only store
 * providers, so no dependency is created before get(). FiltersVMFactory takes a Provider of
 * FiltersForm, so a form built here can end up inside a FiltersVM.
 */
package by.zalrezo.filter.ui.filters;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.filter.SearchParamsBuilder;
import by.zalrezo.filter.data.FilterRepository;
import by.zalrezo.filter.data.GetFilterItemsInteractor;
import by.zalrezo.filter.data.GetMultipleFilterItemsInteractor;
import by.zalrezo.filter.ui.widget.chips.data.FilterChipsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.device.LocaleSource;
import app.preferences2.PreferencesStore;
import app.resources.StringProvider;

import listing.ListingConfigProvider;

public final class FiltersFormFactory implements Factory<FiltersForm> {
  public final Provider<GetFilterItemsInteractor> getFilterItemsInteractorProvider;

  public final Provider<GetMultipleFilterItemsInteractor> getMultipleFilterItemsInteractorProvider;

  public final Provider<FilterRepository> filterRepositoryProvider;

  /**
   * Supplies a SearchParamsBuilder, which newInstance receives as filters and passes fourth to the
   * constructor.
   */
  public final Provider<SearchParamsBuilder> filtersProvider;

  /**
   * Supplies the PreferencesStore that newInstance receives as filterConfig, fifth in the argument
   * list.
   */
  public final Provider<PreferencesStore> filterConfigProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<StringProvider> interactorProvider;

  public final Provider<FilterChipsRepository> chipsRepositoryProvider;

  public final Provider<LocaleSource> configProvider;

  /**
   * Supplies the ListingConfigProvider, the last constructor argument, which newInstance receives
   * as formatter.
   */
  public final Provider<ListingConfigProvider> formatterProvider;

  /**
   * Stores the ten providers without checking them, so a null one surfaces as a
   * NullPointerException only when get() reaches it.
   */
  public FiltersFormFactory(Provider<GetFilterItemsInteractor> getFilterItemsInteractorProvider,
      Provider<GetMultipleFilterItemsInteractor> getMultipleFilterItemsInteractorProvider,
      Provider<FilterRepository> filterRepositoryProvider, Provider<SearchParamsBuilder> filtersProvider,
      Provider<PreferencesStore> filterConfigProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<StringProvider> interactorProvider,
      Provider<FilterChipsRepository> chipsRepositoryProvider, Provider<LocaleSource> configProvider,
      Provider<ListingConfigProvider> formatterProvider) {
    this.getFilterItemsInteractorProvider = getFilterItemsInteractorProvider;
    this.getMultipleFilterItemsInteractorProvider = getMultipleFilterItemsInteractorProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.filtersProvider = filtersProvider;
    this.filterConfigProvider = filterConfigProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.interactorProvider = interactorProvider;
    this.chipsRepositoryProvider = chipsRepositoryProvider;
    this.configProvider = configProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public FiltersForm get() {
    // Java evaluates these calls left to right, so getFilterItemsInteractorProvider is asked first
    // and formatterProvider last. If any of them throws, the providers after it are never asked
    // and no form is built. Each successful call returns a new FiltersForm.
    return newInstance(getFilterItemsInteractorProvider.get(), getMultipleFilterItemsInteractorProvider.get(), filterRepositoryProvider.get(), filtersProvider.get(), filterConfigProvider.get(), dispatcherProvider.get(), interactorProvider.get(), chipsRepositoryProvider.get(), configProvider.get(), formatterProvider.get());
  }

  public static FiltersFormFactory create(
      Provider<GetFilterItemsInteractor> getFilterItemsInteractorProvider,
      Provider<GetMultipleFilterItemsInteractor> getMultipleFilterItemsInteractorProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<SearchParamsBuilder> filtersProvider, Provider<PreferencesStore> filterConfigProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<StringProvider> interactorProvider,
      Provider<FilterChipsRepository> chipsRepositoryProvider, Provider<LocaleSource> configProvider,
      Provider<ListingConfigProvider> formatterProvider) {
    return new FiltersFormFactory(getFilterItemsInteractorProvider, getMultipleFilterItemsInteractorProvider, filterRepositoryProvider, filtersProvider, filterConfigProvider, dispatcherProvider, interactorProvider, chipsRepositoryProvider, configProvider, formatterProvider);
  }

  /**
   * Every parameter has a different type, so the compiler catches a reordered argument here or in
   * get(). A dependency added to FiltersForm must also be added to this method, the constructor,
   * create and get(), each time in the matching position.
   */
  public static FiltersForm newInstance(GetFilterItemsInteractor getFilterItemsInteractor,
      GetMultipleFilterItemsInteractor getMultipleFilterItemsInteractor,
      FilterRepository filterRepository, SearchParamsBuilder filters,
      PreferencesStore filterConfig, DispatcherProvider dispatcherProvider,
      StringProvider interactor, FilterChipsRepository chipsRepository, LocaleSource config,
      ListingConfigProvider formatter) {
    return new FiltersForm(getFilterItemsInteractor, getMultipleFilterItemsInteractor, filterRepository, filters, filterConfig, dispatcherProvider, interactor, chipsRepository, config, formatter);
  }
}
