/*
 * Dagger factory that builds CountersApi through MenuFeatureModule.provideCountersApi. get()
 * resolves a NetworkApi from its provider at call time and passes it to the module method,
 * rejecting a null result with NullPointerException. The static create and proxy methods expose
 * the same path without needing a factory instance or a provider.
 */
package by.zalrezo.menu.di;

import by.zalrezo.menu.backend.CountersApi;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuFeatureModule_ProvideCountersApiFactory implements Factory<CountersApi> {
  private final MenuFeatureModule module;

  private final Provider<NetworkApi> networkApiProvider;

  public MenuFeatureModule_ProvideCountersApiFactory(MenuFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public CountersApi get() {
    return provideInstance(module, networkApiProvider);
  }

  public static CountersApi provideInstance(MenuFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    // Every get() calls the module again; any reuse of a CountersApi would have to come from the
    // module or from a caching wrapper.
    return proxyProvideCountersApi(module, networkApiProvider.get());
  }

  public static MenuFeatureModule_ProvideCountersApiFactory create(MenuFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    return new MenuFeatureModule_ProvideCountersApiFactory(module, networkApiProvider);
  }

  /**
   * Direct path for a caller that already holds a NetworkApi; the null check still applies.
   */
  public static CountersApi proxyProvideCountersApi(MenuFeatureModule instance,
      NetworkApi networkApi) {
    return Preconditions.checkNotNull(instance.provideCountersApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
