/*
 * Builds CategoryVM objects for dependency injection from five providers held in fields. get()
 * fetches one value from each provider, and newInstance forwards them in the same order to the
 * CategoryVM constructor; create simply calls this class's constructor. Nothing is cached here, so
 * each get() call produces a separate CategoryVM.
 */
package by.zalrezo.filter.ui.category;

import analytics.AnalyticsTracker;

import app.resources.StringProvider;
import app.storage4.MutableValueHolder;

import by.zalrezo.filter.data.FilterRepository;
import by.zalrezo.filter.data.SuggestedCategoriesRepository;
import by.zalrezo.local.storage.core.models.BookingFilterContent;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CategoryVMFactory implements Factory<CategoryVM> {
  public final Provider<FilterRepository> filterRepositoryProvider;

  public final Provider<SuggestedCategoriesRepository> suggestedCategoriesRepositoryProvider;

  public final Provider<StringProvider> interactorProvider;

  /**
   * FilterInitializerExternalFactory also asks for this BookingFilterContent holder type, and
   * whether both get the same holder depends on how its binding is scoped.
   */
  public final Provider<MutableValueHolder<BookingFilterContent>> bookingFilterContentProvider;

  public final Provider<AnalyticsTracker> categoryProvider;

  /**
   * There are no null checks, so a null provider only shows up when get() runs.
   */
  public CategoryVMFactory(Provider<FilterRepository> filterRepositoryProvider,
      Provider<SuggestedCategoriesRepository> suggestedCategoriesRepositoryProvider,
      Provider<StringProvider> interactorProvider,
      Provider<MutableValueHolder<BookingFilterContent>> bookingFilterContentProvider,
      Provider<AnalyticsTracker> categoryProvider) {
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.suggestedCategoriesRepositoryProvider = suggestedCategoriesRepositoryProvider;
    this.interactorProvider = interactorProvider;
    this.bookingFilterContentProvider = bookingFilterContentProvider;
    this.categoryProvider = categoryProvider;
  }

  @Override
  public CategoryVM get() {
    // Providers are called left to right, so if one fails, the later ones are never called and no
    // CategoryVM is built.
    return newInstance(filterRepositoryProvider.get(), suggestedCategoriesRepositoryProvider.get(), interactorProvider.get(), bookingFilterContentProvider.get(), categoryProvider.get());
  }

  public static CategoryVMFactory create(
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<SuggestedCategoriesRepository> suggestedCategoriesRepositoryProvider,
      Provider<StringProvider> interactorProvider,
      Provider<MutableValueHolder<BookingFilterContent>> bookingFilterContentProvider,
      Provider<AnalyticsTracker> categoryProvider) {
    return new CategoryVMFactory(filterRepositoryProvider, suggestedCategoriesRepositoryProvider, interactorProvider, bookingFilterContentProvider, categoryProvider);
  }

  /**
   * Parameter order must match the CategoryVM constructor, and all five types differ, so swapping
   * two fails to compile.
   */
  public static CategoryVM newInstance(FilterRepository filterRepository,
      SuggestedCategoriesRepository suggestedCategoriesRepository,
      StringProvider interactor, MutableValueHolder<BookingFilterContent> bookingFilterContent,
      AnalyticsTracker category) {
    return new CategoryVM(filterRepository, suggestedCategoriesRepository, interactor, bookingFilterContent, category);
  }
}
