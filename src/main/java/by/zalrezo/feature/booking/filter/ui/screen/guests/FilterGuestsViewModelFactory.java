/*
 * Builds FilterGuestsViewModel instances for Dagger by pairing a GuestGroupsUseCase with a
 * GuestOptionsAdjuster. get resolves both providers and hands them to newInstance, which calls the
 * constructor. create only wraps the two providers in a new factory.
 */
package by.zalrezo.feature.booking.filter.ui.screen.guests;

import app.booking.guests.GuestOptionsAdjuster;

import by.zalrezo.feature.booking.filter.data.usecases.adview.GuestGroupsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FilterGuestsViewModelFactory implements Factory<FilterGuestsViewModel> {
  /**
   * Yields the GuestGroupsUseCase, which is the view model's first constructor argument.
   */
  public final Provider<GuestGroupsUseCase> adViewUseCaseProvider;

  /**
   * Yields the GuestOptionsAdjuster, which is passed second.
   */
  public final Provider<GuestOptionsAdjuster> resourcesProvider;

  public FilterGuestsViewModelFactory(Provider<GuestGroupsUseCase> adViewUseCaseProvider,
      Provider<GuestOptionsAdjuster> resourcesProvider) {
    this.adViewUseCaseProvider = adViewUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static FilterGuestsViewModelFactory create(
      Provider<GuestGroupsUseCase> adViewUseCaseProvider,
      Provider<GuestOptionsAdjuster> resourcesProvider) {
    return new FilterGuestsViewModelFactory(adViewUseCaseProvider, resourcesProvider);
  }

  public static FilterGuestsViewModel newInstance(GuestGroupsUseCase adViewUseCase,
      GuestOptionsAdjuster resources) {
    return new FilterGuestsViewModel(adViewUseCase, resources);
  }

  @Override
  public FilterGuestsViewModel get() {
    return newInstance(adViewUseCaseProvider.get(), resourcesProvider.get());
  }
}
