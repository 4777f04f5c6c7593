/*
 * Produces a NewsApi, the same type as the news API factory yields, but from the module's
 * providesNewsCounterApi instead. Each get resolves the NetworkApi provider and calls the module
 * again with no caching, and a null result throws NullPointerException with the message shown.
 * Because both factories yield NewsApi, which one a consumer receives depends on the provider it
 * is wired to.
 */
package by.zalrezo.news.di;

import by.zalrezo.news.base.backend.NewsApi;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsFeatureModule_ProvidesNewsCounterApiFactory implements Factory<NewsApi> {
  private final NewsFeatureModule module;

  private final Provider<NetworkApi> networkApiProvider;

  public NewsFeatureModule_ProvidesNewsCounterApiFactory(NewsFeatureModule module,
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
    return proxyProvidesNewsCounterApi(module, networkApiProvider.get());
  }

  public static NewsFeatureModule_ProvidesNewsCounterApiFactory create(NewsFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    return new NewsFeatureModule_ProvidesNewsCounterApiFactory(module, networkApiProvider);
  }

  public static NewsApi proxyProvidesNewsCounterApi(NewsFeatureModule instance,
      NetworkApi networkApi) {
    return Preconditions.checkNotNull(instance.providesNewsCounterApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
