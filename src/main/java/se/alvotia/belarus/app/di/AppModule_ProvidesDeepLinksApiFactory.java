/*
 * Supplies DeeplinksApi from a NetworkApi. Each get() resolves the NetworkApi through its provider
 * and passes it to the AppModule's providesDeepLinksApi. The module method runs anew on every
 * call, and any sharing of the result depends on scoping outside this factory.
 */
package se.alvotia.belarus.app.di;

import by.zalrezo.news.base.backend.DeeplinksApi;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesDeepLinksApiFactory implements Factory<DeeplinksApi> {
  private final AppModule module;

  /**
   * Resolved lazily on each get rather than at construction, so building this factory never forces
   * a NetworkApi into existence.
   */
  private final Provider<NetworkApi> networkApiProvider;

  public AppModule_ProvidesDeepLinksApiFactory(AppModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public DeeplinksApi get() {
    return provideInstance(module, networkApiProvider);
  }

  public static DeeplinksApi provideInstance(AppModule module,
      Provider<NetworkApi> networkApiProvider) {
    // The NetworkApi must be available before the module method runs, because it is passed as an
    // argument.
    return proxyProvidesDeepLinksApi(module, networkApiProvider.get());
  }

  public static AppModule_ProvidesDeepLinksApiFactory create(AppModule module,
      Provider<NetworkApi> networkApiProvider) {
    return new AppModule_ProvidesDeepLinksApiFactory(module, networkApiProvider);
  }

  public static DeeplinksApi proxyProvidesDeepLinksApi(AppModule instance, NetworkApi networkApi) {
    // A null DeeplinksApi from the module fails immediately with this message.
    return Preconditions.checkNotNull(instance.providesDeepLinksApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
