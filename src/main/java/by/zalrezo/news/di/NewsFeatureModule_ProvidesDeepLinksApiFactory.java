/*
 * Produces a DeeplinksApi by handing a NetworkApi to the module's providesDeepLinksApi. Each get
 * resolves the network provider and runs the module again, so reuse of one API object needs a
 * memoizing wrapper around this factory. A null result throws NullPointerException with the
 * message shown.
 */
package by.zalrezo.news.di;

import by.zalrezo.news.base.backend.DeeplinksApi;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsFeatureModule_ProvidesDeepLinksApiFactory implements Factory<DeeplinksApi> {
  private final NewsFeatureModule module;

  private final Provider<NetworkApi> networkApiProvider;

  public NewsFeatureModule_ProvidesDeepLinksApiFactory(NewsFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public DeeplinksApi get() {
    return provideInstance(module, networkApiProvider);
  }

  public static DeeplinksApi provideInstance(NewsFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    return proxyProvidesDeepLinksApi(module, networkApiProvider.get());
  }

  public static NewsFeatureModule_ProvidesDeepLinksApiFactory create(NewsFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    return new NewsFeatureModule_ProvidesDeepLinksApiFactory(module, networkApiProvider);
  }

  /**
   * Static path for callers with a NetworkApi in hand; provideInstance goes through it too, so the
   * null check applies to both.
   */
  public static DeeplinksApi proxyProvidesDeepLinksApi(NewsFeatureModule instance,
      NetworkApi networkApi) {
    return Preconditions.checkNotNull(instance.providesDeepLinksApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
