/*
 * Builds AddressVM objects from a SuggestRepositorySelector and a GeoRepository. get() asks both
 * providers, the selector first, and newInstance forwards the two values to the AddressVM
 * constructor in that order.
 */
package by.zalrezo.filter.ui.address;

import by.zalrezo.geo.data.GeoRepository;
import by.zalrezo.geo.data.SuggestRepositorySelector;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddressVMFactory implements Factory<AddressVM> {
  public final Provider<SuggestRepositorySelector> geoDataSourceProvider;

  public final Provider<GeoRepository> geoRepositoryProvider;

  public AddressVMFactory(Provider<SuggestRepositorySelector> geoDataSourceProvider,
      Provider<GeoRepository> geoRepositoryProvider) {
    this.geoDataSourceProvider = geoDataSourceProvider;
    this.geoRepositoryProvider = geoRepositoryProvider;
  }

  @Override
  public AddressVM get() {
    // Each call yields a new AddressVM, and a provider that throws stops construction before the
    // constructor runs.
    return newInstance(geoDataSourceProvider.get(), geoRepositoryProvider.get());
  }

  public static AddressVMFactory create(
      Provider<SuggestRepositorySelector> geoDataSourceProvider,
      Provider<GeoRepository> geoRepositoryProvider) {
    return new AddressVMFactory(geoDataSourceProvider, geoRepositoryProvider);
  }

  /**
   * Lets code that already holds both dependencies build an AddressVM without going through
   * providers.
   */
  public static AddressVM newInstance(SuggestRepositorySelector geoDataSource,
      GeoRepository geoRepository) {
    return new AddressVM(geoDataSource, geoRepository);
  }
}
