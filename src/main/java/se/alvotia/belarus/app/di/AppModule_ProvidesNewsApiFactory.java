/*
 * Supplies NewsApi by resolving a NetworkApi through its provider and passing it to the
 * AppModule's providesNewsApi. The module method runs again on each get(), and this factory caches
 * nothing.
 */
package se.alvotia.belarus.app.di;

import by.zalrezo.news.base.backend.NewsApi;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesNewsApiFactory implements Factory<NewsApi> {
  private final AppModule module;

  /**
   * Resolved lazily on each get, so a NetworkApi is only produced when a NewsApi is actually
   * requested.
   */
  private final Provider<NetworkApi> networkApiProvider;

  public AppModule_ProvidesNewsApiFactory(AppModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public NewsApi get() {
    return provideInstance(module, networkApiProvider);
  }

  public static NewsApi provideInstance(AppModule module,
      Provider<NetworkApi> networkApiProvider) {
    return proxyProvidesNewsApi(module, networkApiProvider.get());
  }

  public static AppModule_ProvidesNewsApiFactory create(AppModule module,
      Provider<NetworkApi> networkApiProvider) {
    return new AppModule_ProvidesNewsApiFactory(module, networkApiProvider);
  }

  public static NewsApi proxyProvidesNewsApi(AppModule instance, NetworkApi networkApi) {
    // A null NewsApi from the module fails immediately with this message.
    return Preconditions.checkNotNull(instance.providesNewsApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
