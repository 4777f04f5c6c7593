package by.zalrezo.deactivation.di;

import by.zalrezo.deactivation.backend.DeactivationApi;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the DeactivationApi binding; every get() asks the module again, so no
 * instance is cached here and any scoping has to be applied by the component that wraps this
 * factory.
 */
public final class DeactivationFeatureModule_ProvideDeactivationApiFactory
    implements Factory<DeactivationApi> {
  private final DeactivationFeatureModule module;

  private final Provider<NetworkApi> networkApiProvider;

  public DeactivationFeatureModule_ProvideDeactivationApiFactory(DeactivationFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public DeactivationApi get() {
    return provideInstance(module, networkApiProvider);
  }

  public static DeactivationApi provideInstance(DeactivationFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    // The NetworkApi provider is resolved on each call, so every new DeactivationApi is built from
    // whatever instance that provider hands back at the moment.
    return proxyProvideDeactivationApi(module, networkApiProvider.get());
  }

  public static DeactivationFeatureModule_ProvideDeactivationApiFactory create(
      DeactivationFeatureModule module, Provider<NetworkApi> networkApiProvider) {
    return new DeactivationFeatureModule_ProvideDeactivationApiFactory(module, networkApiProvider);
  }

  public static DeactivationApi proxyProvideDeactivationApi(DeactivationFeatureModule instance,
      NetworkApi networkApi) {
    // A null from the module method fails right here with a NullPointerException, not later at the
    // point of use.
    return Preconditions.checkNotNull(
        instance.provideDeactivationApi(networkApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
