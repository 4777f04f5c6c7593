/*
 * Builds a UserInfoApi for injection by resolving a NetworkApi from its provider and passing it to
 * AVFeatureModule.provideUserInfoApi. get() delegates to the static provideInstance, which
 * resolves the provider and hands the value to proxyProvideUserInfoApi, where a null result is
 * rejected.
 */
package by.zalrezo.adview.di;

import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.userinfo.backend.api.UserInfoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AVFeatureModule_ProvideUserInfoApiFactory
    implements Factory<UserInfoApi>
{
  private final AVFeatureModule module;

  /**
   * Resolved anew on each get(); the factory keeps no NetworkApi or UserInfoApi between calls.
   */
  private final Provider<NetworkApi> networkApiProvider;

  public AVFeatureModule_ProvideUserInfoApiFactory(AVFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public UserInfoApi get() {
    return provideInstance(module, networkApiProvider);
  }

  public static UserInfoApi provideInstance(AVFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    return proxyProvideUserInfoApi(module, networkApiProvider.get());
  }

  public static AVFeatureModule_ProvideUserInfoApiFactory create(AVFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    return new AVFeatureModule_ProvideUserInfoApiFactory(module, networkApiProvider);
  }

  public static UserInfoApi proxyProvideUserInfoApi(AVFeatureModule instance,
      NetworkApi networkApi) {
    // Preconditions.checkNotNull turns a null from the module method into a NullPointerException
    // carrying this message, so callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideUserInfoApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
