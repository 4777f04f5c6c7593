/*
 * Supplies InfoAreaRepository instances for Dagger by resolving a DispatcherProvider and an
 * InfoAreaApi and handing both to the repository constructor. get() asks both providers each time
 * it runs, so whether two calls share objects depends on how those bindings are scoped in the
 * component.
 */
package by.zalrezo.messaging.base.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.messaging.base.backend.rest.InfoAreaApi;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InfoAreaRepositoryFactory implements Factory<InfoAreaRepository> {
  public final Provider<DispatcherProvider> dispatchers;

  public final Provider<InfoAreaApi> api;

  public InfoAreaRepositoryFactory(Provider<DispatcherProvider> dispatchers, Provider<InfoAreaApi> api) {
    this.dispatchers = dispatchers; this.api = api;
  }

  @Override
  public InfoAreaRepository get() {
    return newInstance(dispatchers.get(), api.get());
  }

  public static InfoAreaRepositoryFactory create(Provider<DispatcherProvider> dispatchers,
      Provider<InfoAreaApi> api) {
    return new InfoAreaRepositoryFactory(dispatchers, api);
  }

  public static InfoAreaRepository newInstance(DispatcherProvider dispatchers, InfoAreaApi api) {
    return new InfoAreaRepository(dispatchers, api);
  }
}
