/*
 * Produces a NewsApi from a NetworkApi through the module's providesNewsApi. Every get resolves
 * the network provider and runs the module again; the news component wraps this factory in
 * DoubleCheck, so there the module runs for the first request only and the repository and later
 * callers get that same API. A null result throws NullPointerException.
 */
package by.zalrezo.news.di;

import by.zalrezo.news.base.backend.NewsApi;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsFeatureModule_ProvidesNewsApiFactory implements Factory<NewsApi> {
  private final NewsFeatureModule module;

  private final Provider<NetworkApi> networkApiProvider;

  public NewsFeatureModule_ProvidesNewsApiFactory(NewsFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public NewsApi get() {
    return provideInstance(module, networkApiProvider);
  }

  public static NewsApi provideInstance(NewsFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    // With the component's network adapter, this get asks the feature dependencies for the network
    // API, and a null there throws before the module is reached.
    return proxyProvidesNewsApi(module, networkApiProvider.get());
  }

  public static NewsFeatureModule_ProvidesNewsApiFactory create(NewsFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    return new NewsFeatureModule_ProvidesNewsApiFactory(module, networkApiProvider);
  }

  public static NewsApi proxyProvidesNewsApi(NewsFeatureModule instance, NetworkApi networkApi) {
    return Preconditions.checkNotNull(instance.providesNewsApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
