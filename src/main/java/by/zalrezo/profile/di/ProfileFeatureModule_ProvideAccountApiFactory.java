/*
 * Supplies an AccountApi by passing a network API to ProfileFeatureModule.provideAccountApi.
 */
package by.zalrezo.profile.di;

import by.zalrezo.account.http.AccountApi;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileFeatureModule_ProvideAccountApiFactory implements Factory<AccountApi> {
  private final ProfileFeatureModule module;

  private final Provider<NetworkApi> networkApiProvider;

  public ProfileFeatureModule_ProvideAccountApiFactory(ProfileFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public AccountApi get() {
    // Nothing is cached: each get asks networkApiProvider again and calls the module method anew,
    // unless the caller wraps this factory in DoubleCheck.
    return provideInstance(module, networkApiProvider);
  }

  public static AccountApi provideInstance(ProfileFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    return proxyProvideAccountApi(module, networkApiProvider.get());
  }

  public static ProfileFeatureModule_ProvideAccountApiFactory create(ProfileFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    return new ProfileFeatureModule_ProvideAccountApiFactory(module, networkApiProvider);
  }

  public static AccountApi proxyProvideAccountApi(ProfileFeatureModule instance,
      NetworkApi networkApi) {
    // A null result from the module method throws NullPointerException with this message instead
    // of being returned.
    return Preconditions.checkNotNull(instance.provideAccountApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
