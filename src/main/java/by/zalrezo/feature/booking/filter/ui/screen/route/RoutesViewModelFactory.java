/*
 * Supplies RoutesViewModel instances for Dagger from four use cases: looking up addresses by
 * query, fetching traveling activities, reading search history and clearing search history. create
 * stores the four providers in a new factory. get resolves them in constructor order and passes
 * them to newInstance, which calls the view-model constructor directly. newInstance can also be
 * used alone when the four use cases are already resolved.
 */
package by.zalrezo.feature.booking.filter.ui.screen.route;

import by.zalrezo.feature.booking.filter.data.usecases.base.ClearSearchHistoryUseCase;
import by.zalrezo.feature.booking.filter.data.usecases.base.GetAddressByQueryUseCase;
import by.zalrezo.feature.booking.filter.data.usecases.base.GetSearchHistoryUseCase;
import by.zalrezo.feature.booking.filter.data.usecases.base.GetTravelingActivitiesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RoutesViewModelFactory implements Factory<RoutesViewModel> {
  public final Provider<GetAddressByQueryUseCase> getAddressByQueryUseCaseProvider;

  public final Provider<GetTravelingActivitiesUseCase> getTravelingActivitiesUseCaseProvider;

  /**
   * Reading and clearing search history are injected as two separate use cases, each with its own
   * provider.
   */
  public final Provider<GetSearchHistoryUseCase> getSearchHistoryUseCaseProvider;

  public final Provider<ClearSearchHistoryUseCase> clearSearchHistoryUseCaseProvider;

  public RoutesViewModelFactory(Provider<GetAddressByQueryUseCase> getAddressByQueryUseCaseProvider,
      Provider<GetTravelingActivitiesUseCase> getTravelingActivitiesUseCaseProvider,
      Provider<GetSearchHistoryUseCase> getSearchHistoryUseCaseProvider,
      Provider<ClearSearchHistoryUseCase> clearSearchHistoryUseCaseProvider) {
    this.getAddressByQueryUseCaseProvider = getAddressByQueryUseCaseProvider;
    this.getTravelingActivitiesUseCaseProvider = getTravelingActivitiesUseCaseProvider;
    this.getSearchHistoryUseCaseProvider = getSearchHistoryUseCaseProvider;
    this.clearSearchHistoryUseCaseProvider = clearSearchHistoryUseCaseProvider;
  }

  public static RoutesViewModelFactory create(
      Provider<GetAddressByQueryUseCase> getAddressByQueryUseCaseProvider,
      Provider<GetTravelingActivitiesUseCase> getTravelingActivitiesUseCaseProvider,
      Provider<GetSearchHistoryUseCase> getSearchHistoryUseCaseProvider,
      Provider<ClearSearchHistoryUseCase> clearSearchHistoryUseCaseProvider) {
    return new RoutesViewModelFactory(getAddressByQueryUseCaseProvider, getTravelingActivitiesUseCaseProvider, getSearchHistoryUseCaseProvider, clearSearchHistoryUseCaseProvider);
  }

  public static RoutesViewModel newInstance(GetAddressByQueryUseCase getAddressByQueryUseCase,
      GetTravelingActivitiesUseCase getTravelingActivitiesUseCase,
      GetSearchHistoryUseCase getSearchHistoryUseCase,
      ClearSearchHistoryUseCase clearSearchHistoryUseCase) {
    return new RoutesViewModel(getAddressByQueryUseCase, getTravelingActivitiesUseCase, getSearchHistoryUseCase, clearSearchHistoryUseCase);
  }

  @Override
  public RoutesViewModel get() {
    // Every call resolves all four providers again and yields a new RoutesViewModel; nothing is
    // kept between calls.
    return newInstance(getAddressByQueryUseCaseProvider.get(), getTravelingActivitiesUseCaseProvider.get(), getSearchHistoryUseCaseProvider.get(), clearSearchHistoryUseCaseProvider.get());
  }
}
