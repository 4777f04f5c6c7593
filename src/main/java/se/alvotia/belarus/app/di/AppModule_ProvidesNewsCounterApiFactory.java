/*
 * Also supplies a NewsApi from a NetworkApi, but through the module's providesNewsCounterApi
 * rather than providesNewsApi. Each get() resolves the NetworkApi afresh, calls that method and
 * null-checks the result. The factory stores only the module and the NetworkApi provider.
 */
package se.alvotia.belarus.app.di;

import by.zalrezo.news.base.backend.NewsApi;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesNewsCounterApiFactory implements Factory<NewsApi> {
  private final AppModule module;

  /**
   * Resolved lazily on each get, so constructing the factory never creates a NetworkApi.
   */
  private final Provider<NetworkApi> networkApiProvider;

  public AppModule_ProvidesNewsCounterApiFactory(AppModule module,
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
    // The same NetworkApi provider feeds both NewsApi factories. Only the module method called
    // here differs.
    return proxyProvidesNewsCounterApi(module, networkApiProvider.get());
  }

  public static AppModule_ProvidesNewsCounterApiFactory create(AppModule module,
      Provider<NetworkApi> networkApiProvider) {
    return new AppModule_ProvidesNewsCounterApiFactory(module, networkApiProvider);
  }

  public static NewsApi proxyProvidesNewsCounterApi(AppModule instance,
      NetworkApi networkApi) {
    // A null result from providesNewsCounterApi fails immediately with this message.
    return Preconditions.checkNotNull(instance.providesNewsCounterApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
