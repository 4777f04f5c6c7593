/*
 * Builds AdvertStatpoints for dependency injection from a StatpointsApi provider and a
 * DispatcherProvider provider. Both are resolved only inside get(), which hands the results to the
 * static newInstance in that order.
 */
package by.zalrezo.adview.analytics;

import by.zalrezo.blocket.backend.StatpointsApi;
import by.zalrezo.core.common.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdvertStatpointsFactory implements Factory<AdvertStatpoints> {
  public final Provider<StatpointsApi> statpointsApi;

  public final Provider<DispatcherProvider> dispatchers;

  public AdvertStatpointsFactory(Provider<StatpointsApi> statpointsApi,
      Provider<DispatcherProvider> dispatchers) {
    this.statpointsApi = statpointsApi;
    this.dispatchers = dispatchers;
  }

  /**
   * Returns a new AdvertStatpoints on every call, and the API provider is queried before the
   * dispatcher provider.
   */
  @Override
  public AdvertStatpoints get() {
    return newInstance(statpointsApi.get(), dispatchers.get());
  }

  public static AdvertStatpointsFactory create(Provider<StatpointsApi> statpointsApi,
      Provider<DispatcherProvider> dispatchers) {
    return new AdvertStatpointsFactory(statpointsApi, dispatchers);
  }

  public static AdvertStatpoints newInstance(StatpointsApi statpointsApi,
      DispatcherProvider dispatchers) {
    return new AdvertStatpoints(statpointsApi, dispatchers);
  }
}
