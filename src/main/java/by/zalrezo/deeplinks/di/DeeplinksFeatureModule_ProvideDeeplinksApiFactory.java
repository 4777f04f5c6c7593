/*
 * Builds a DeeplinksApi from a NetworkApi by passing it to the module's provideDeeplinksApi. Each
 * get() reads its NetworkApi provider again and calls the module again, with no caching in this
 * class. A null result from the module fails with a NullPointerException.
 */
package by.zalrezo.deeplinks.di;

import by.zalrezo.deeplinks.backend.DeeplinksApi;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeeplinksFeatureModule_ProvideDeeplinksApiFactory implements Factory<DeeplinksApi> {
  private final DeeplinksFeatureModule module;

  private final Provider<NetworkApi> networkApiProvider;

  public DeeplinksFeatureModule_ProvideDeeplinksApiFactory(DeeplinksFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public DeeplinksApi get() {
    return provideInstance(module, networkApiProvider);
  }

  public static DeeplinksApi provideInstance(DeeplinksFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    // The NetworkApi provider is read only at this point, not when create() builds the factory.
    return proxyProvideDeeplinksApi(module, networkApiProvider.get());
  }

  public static DeeplinksFeatureModule_ProvideDeeplinksApiFactory create(
      DeeplinksFeatureModule module, Provider<NetworkApi> networkApiProvider) {
    return new DeeplinksFeatureModule_ProvideDeeplinksApiFactory(module, networkApiProvider);
  }

  /**
   * The parameter named retrofit is the NetworkApi, passed straight to the module.
   */
  public static DeeplinksApi proxyProvideDeeplinksApi(DeeplinksFeatureModule instance,
      NetworkApi retrofit) {
    return Preconditions.checkNotNull(instance.provideDeeplinksApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
