/*
 * Produces BaseFiltersViewModel instances for Dagger from six providers: use cases for popular
 * cities, saving base filters, saving search history and reading saved base-filter data, plus a
 * BookingDateFormatter and a GuestSummaryFormatter. create builds the factory around the
 * providers. get resolves all six in constructor order and passes them to newInstance, which calls
 * the view-model constructor. One of the inputs is SaveBaseFiltersUseCase, the same type that
 * SaveBaseFiltersUseCaseFactory builds.
 */
package by.zalrezo.feature.booking.filter.ui.screen.base;

import app.booking.BookingDateFormatter;
import app.booking.GuestSummaryFormatter;

import by.zalrezo.feature.booking.filter.data.usecases.base.GetBaseFiltersSavedDataUseCase;
import by.zalrezo.feature.booking.filter.data.usecases.base.GetPopularCitiesUseCase;
import by.zalrezo.feature.booking.filter.data.usecases.base.SaveSearchHistoryUseCase;
import by.zalrezo.feature.booking.filter.data.usecases.listing.SaveBaseFiltersUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BaseFiltersViewModelFactory implements Factory<BaseFiltersViewModel> {
  public final Provider<GetPopularCitiesUseCase> getPopularCitiesUseCaseProvider;

  public final Provider<SaveBaseFiltersUseCase> saveBaseFiltersUseCaseProvider;

  public final Provider<SaveSearchHistoryUseCase> saveSearchHistoryUseCaseProvider;

  public final Provider<GetBaseFiltersSavedDataUseCase> getBaseFiltersSavedDataUseCaseProvider;

  /**
   * Supplies the BookingDateFormatter, which is passed as the view model's fifth constructor
   * argument.
   */
  public final Provider<BookingDateFormatter> trackerProvider;

  /**
   * Supplies the GuestSummaryFormatter, which is passed as the sixth and last constructor
   * argument.
   */
  public final Provider<GuestSummaryFormatter> resourceProvider;

  public BaseFiltersViewModelFactory(
      Provider<GetPopularCitiesUseCase> getPopularCitiesUseCaseProvider,
      Provider<SaveBaseFiltersUseCase> saveBaseFiltersUseCaseProvider,
      Provider<SaveSearchHistoryUseCase> saveSearchHistoryUseCaseProvider,
      Provider<GetBaseFiltersSavedDataUseCase> getBaseFiltersSavedDataUseCaseProvider,
      Provider<BookingDateFormatter> trackerProvider,
      Provider<GuestSummaryFormatter> resourceProvider) {
    this.getPopularCitiesUseCaseProvider = getPopularCitiesUseCaseProvider;
    this.saveBaseFiltersUseCaseProvider = saveBaseFiltersUseCaseProvider;
    this.saveSearchHistoryUseCaseProvider = saveSearchHistoryUseCaseProvider;
    this.getBaseFiltersSavedDataUseCaseProvider = getBaseFiltersSavedDataUseCaseProvider;
    this.trackerProvider = trackerProvider;
    this.resourceProvider = resourceProvider;
  }

  public static BaseFiltersViewModelFactory create(
      Provider<GetPopularCitiesUseCase> getPopularCitiesUseCaseProvider,
      Provider<SaveBaseFiltersUseCase> saveBaseFiltersUseCaseProvider,
      Provider<SaveSearchHistoryUseCase> saveSearchHistoryUseCaseProvider,
      Provider<GetBaseFiltersSavedDataUseCase> getBaseFiltersSavedDataUseCaseProvider,
      Provider<BookingDateFormatter> trackerProvider,
      Provider<GuestSummaryFormatter> resourceProvider) {
    return new BaseFiltersViewModelFactory(getPopularCitiesUseCaseProvider, saveBaseFiltersUseCaseProvider, saveSearchHistoryUseCaseProvider, getBaseFiltersSavedDataUseCaseProvider, trackerProvider, resourceProvider);
  }

  /**
   * Calls the constructor directly. Callers that already hold all six dependencies can build a
   * view model this way without any providers.
   */
  public static BaseFiltersViewModel newInstance(
      GetPopularCitiesUseCase getPopularCitiesUseCase,
      SaveBaseFiltersUseCase saveBaseFiltersUseCase,
      SaveSearchHistoryUseCase saveSearchHistoryUseCase,
      GetBaseFiltersSavedDataUseCase getBaseFiltersSavedDataUseCase, BookingDateFormatter tracker,
      GuestSummaryFormatter resources) {
    return new BaseFiltersViewModel(getPopularCitiesUseCase, saveBaseFiltersUseCase, saveSearchHistoryUseCase, getBaseFiltersSavedDataUseCase, tracker, resources);
  }

  @Override
  public BaseFiltersViewModel get() {
    // Each get resolves every provider again and returns a new view model. The argument order must
    // follow the constructor; since all six parameter types differ, a reordering would fail to
    // compile.
    return newInstance(getPopularCitiesUseCaseProvider.get(), saveBaseFiltersUseCaseProvider.get(), saveSearchHistoryUseCaseProvider.get(), getBaseFiltersSavedDataUseCaseProvider.get(), trackerProvider.get(), resourceProvider.get());
  }
}
