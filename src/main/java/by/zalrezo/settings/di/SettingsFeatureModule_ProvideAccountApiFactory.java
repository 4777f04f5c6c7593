/*
 * Supplies AccountApi for Dagger by taking a NetworkApi from its provider and passing it to
 * SettingsFeatureModule.provideAccountApi. The call passes from get to provideInstance to
 * proxyProvideAccountApi, which ends in the module call. A null result there becomes a
 * NullPointerException with a fixed message.
 */
package by.zalrezo.settings.di;

import by.zalrezo.account.http.AccountApi;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsFeatureModule_ProvideAccountApiFactory implements Factory<AccountApi> {
  private final SettingsFeatureModule module;

  private final Provider<NetworkApi> networkApiProvider;

  public SettingsFeatureModule_ProvideAccountApiFactory(SettingsFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public AccountApi get() {
    return provideInstance(module, networkApiProvider);
  }

  public static AccountApi provideInstance(SettingsFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    // The NetworkApi is fetched again on every call, and this factory keeps no result.
    return proxyProvideAccountApi(module, networkApiProvider.get());
  }

  public static SettingsFeatureModule_ProvideAccountApiFactory create(
      SettingsFeatureModule module, Provider<NetworkApi> networkApiProvider) {
    return new SettingsFeatureModule_ProvideAccountApiFactory(module, networkApiProvider);
  }

  public static AccountApi proxyProvideAccountApi(SettingsFeatureModule instance,
      NetworkApi networkApi) {
    return Preconditions.checkNotNull(instance.provideAccountApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
