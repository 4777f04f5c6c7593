/*
 * Supplies an AccountApi made by SignupFeatureModule from a NetworkApi. get resolves the network
 * provider at call time, passes the result to the module's provideAccountApi, and fails with
 * NullPointerException if the module returns null.
 */
package by.zalrezo.signup.di;

import by.zalrezo.account.http.AccountApi;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignupFeatureModule_ProvideAccountApiFactory implements Factory<AccountApi> {
  private final SignupFeatureModule module;

  private final Provider<NetworkApi> networkApiProvider;

  public SignupFeatureModule_ProvideAccountApiFactory(SignupFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  /**
   * No caching here: each get asks the network provider and the module again. Sharing one instance
   * would require a wrapper such as DoubleCheck.
   */
  @Override
  public AccountApi get() {
    return provideInstance(module, networkApiProvider);
  }

  /**
   * Static entry that lets callers reuse the same path with any module and provider pair.
   */
  public static AccountApi provideInstance(SignupFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    return proxyProvideAccountApi(module, networkApiProvider.get());
  }

  public static SignupFeatureModule_ProvideAccountApiFactory create(SignupFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    return new SignupFeatureModule_ProvideAccountApiFactory(module, networkApiProvider);
  }

  /**
   * The null check turns a null module result into a NullPointerException with a fixed message
   * instead of handing null onward.
   */
  public static AccountApi proxyProvideAccountApi(SignupFeatureModule instance,
      NetworkApi networkApi) {
    return Preconditions.checkNotNull(
        instance.provideAccountApi(networkApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
