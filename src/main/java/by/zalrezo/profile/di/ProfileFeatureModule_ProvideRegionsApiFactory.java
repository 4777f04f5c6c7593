/*
 * Hands Dagger a RegionsApi by resolving a NetworkApi and passing it to
 * ProfileFeatureModule.provideRegionsApi. Control runs from get() to provideInstance to
 * proxyProvideRegionsApi, and only the last of these calls the module.
 */
package by.zalrezo.profile.di;

import by.zalrezo.profile.backend.RegionsApi;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileFeatureModule_ProvideRegionsApiFactory implements Factory<RegionsApi> {
  private final ProfileFeatureModule module;

  private final Provider<NetworkApi> networkApiProvider;

  public ProfileFeatureModule_ProvideRegionsApiFactory(ProfileFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public RegionsApi get() {
    return provideInstance(module, networkApiProvider);
  }

  public static RegionsApi provideInstance(ProfileFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    // The NetworkApi is fetched on every call, so each request sees whatever the NetworkApi
    // binding yields at that time.
    return proxyProvideRegionsApi(module, networkApiProvider.get());
  }

  public static ProfileFeatureModule_ProvideRegionsApiFactory create(ProfileFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    return new ProfileFeatureModule_ProvideRegionsApiFactory(module, networkApiProvider);
  }

  public static RegionsApi proxyProvideRegionsApi(ProfileFeatureModule instance,
      NetworkApi networkApi) {
    // A null RegionsApi is never returned: checkNotNull throws NullPointerException instead.
    return Preconditions.checkNotNull(instance.provideRegionsApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
