/*
 * Builds RegionsRepository from three providers: a LocaleSource, the dispatcher provider and the
 * regions API. get() resolves all three and forwards them through newInstance to the repository
 * constructor, so each call returns a new repository. Unlike the account-settings factories, it
 * takes no AccountInfo or logged-user repository.
 */
package by.zalrezo.settings.data;

import app.device.LocaleSource;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.settings.backend.RegionsApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RegionsRepositoryFactory implements Factory<RegionsRepository> {
  /**
   * Despite its field name, this yields a LocaleSource. get() passes that value first, as the
   * regionsCache constructor argument.
   */
  public final Provider<LocaleSource> regionsCacheProvider;

  public final Provider<DispatcherProvider> coroutineDispatchersProvider;

  public final Provider<RegionsApi> regionsApiProvider;

  public RegionsRepositoryFactory(Provider<LocaleSource> regionsCacheProvider,
      Provider<DispatcherProvider> coroutineDispatchersProvider,
      Provider<RegionsApi> regionsApiProvider) {
    this.regionsCacheProvider = regionsCacheProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.regionsApiProvider = regionsApiProvider;
  }

  @Override
  public RegionsRepository get() {
    // Resolves the LocaleSource, then the dispatchers, then the regions API. Each provider is
    // called exactly once per get().
    return newInstance(regionsCacheProvider.get(), coroutineDispatchersProvider.get(), regionsApiProvider.get());
  }

  public static RegionsRepositoryFactory create(Provider<LocaleSource> regionsCacheProvider,
      Provider<DispatcherProvider> coroutineDispatchersProvider,
      Provider<RegionsApi> regionsApiProvider) {
    return new RegionsRepositoryFactory(regionsCacheProvider, coroutineDispatchersProvider, regionsApiProvider);
  }

  public static RegionsRepository newInstance(LocaleSource regionsCache,
      DispatcherProvider coroutineDispatchers, RegionsApi regionsApi) {
    return new RegionsRepository(regionsCache, coroutineDispatchers, regionsApi);
  }
}
