package by.zalrezo.adview.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import app.zenvevel.ZenvevelApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a ZenvevelRepository from the dispatcher provider and the Zenvevel API client.
 */
public final class ZenvevelRepositoryFactory implements Factory<ZenvevelRepository> {
  public final Provider<DispatcherProvider> dispatchers;

  public final Provider<ZenvevelApi> zenvevelApi;

  public ZenvevelRepositoryFactory(Provider<DispatcherProvider> dispatchers,
      Provider<ZenvevelApi> zenvevelApi) {
    this.dispatchers = dispatchers;
    this.zenvevelApi = zenvevelApi;
  }

  @Override
  public ZenvevelRepository get() {
    // A new repository is built on each call; nothing is cached here.
    return newInstance(dispatchers.get(), zenvevelApi.get());
  }

  public static ZenvevelRepositoryFactory create(Provider<DispatcherProvider> dispatchers,
      Provider<ZenvevelApi> zenvevelApi) {
    return new ZenvevelRepositoryFactory(dispatchers, zenvevelApi);
  }

  /**
   * The parameter order here, dispatchers before the API, must match the ZenvevelRepository
   * constructor.
   */
  public static ZenvevelRepository newInstance(DispatcherProvider dispatchers,
      ZenvevelApi zenvevelApi) {
    return new ZenvevelRepository(dispatchers, zenvevelApi);
  }
}
