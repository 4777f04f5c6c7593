/*
 * Supplies AddressBottomSheetViewModel instances for Dagger. get resolves the single
 * SuggestRepositorySelector provider and passes it to newInstance, which calls the constructor.
 * create wraps a provider in a new factory, and newInstance builds a view model from a value
 * already in hand.
 */
package by.zalrezo.feature.booking.filter.ui.screen.address;

import by.zalrezo.geo.data.SuggestRepositorySelector;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddressBottomSheetViewModelFactory implements Factory<AddressBottomSheetViewModel> {
  /**
   * Yields the SuggestRepositorySelector, which is the view model's only dependency.
   */
  public final Provider<SuggestRepositorySelector> geoRepositoryProvider;

  public AddressBottomSheetViewModelFactory(
      Provider<SuggestRepositorySelector> geoRepositoryProvider) {
    this.geoRepositoryProvider = geoRepositoryProvider;
  }

  public static AddressBottomSheetViewModelFactory create(
      Provider<SuggestRepositorySelector> geoRepositoryProvider) {
    return new AddressBottomSheetViewModelFactory(geoRepositoryProvider);
  }

  public static AddressBottomSheetViewModel newInstance(SuggestRepositorySelector geoRepository) {
    return new AddressBottomSheetViewModel(geoRepository);
  }

  @Override
  public AddressBottomSheetViewModel get() {
    return newInstance(geoRepositoryProvider.get());
  }
}
