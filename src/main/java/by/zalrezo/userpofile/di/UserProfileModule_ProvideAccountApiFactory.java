/*
 * Produces an `AccountApi` by passing a `NetworkApi` to `UserProfileModule.provideAccountApi` and
 * rejecting a null result. `get()` resolves the network provider on every call and routes through
 * `provideInstance` and `proxyProvideAccountApi`, so nothing is cached here. `create` only stores
 * the module and provider.
 */
package by.zalrezo.userpofile.di;

import by.zalrezo.account.http.AccountApi;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserProfileModule_ProvideAccountApiFactory implements Factory<AccountApi> {
  private final UserProfileModule module;

  private final Provider<NetworkApi> networkApiProvider;

  public UserProfileModule_ProvideAccountApiFactory(UserProfileModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public AccountApi get() {
    return provideInstance(module, networkApiProvider);
  }

  public static AccountApi provideInstance(UserProfileModule module,
      Provider<NetworkApi> networkApiProvider) {
    return proxyProvideAccountApi(module, networkApiProvider.get());
  }

  public static UserProfileModule_ProvideAccountApiFactory create(UserProfileModule module,
      Provider<NetworkApi> networkApiProvider) {
    return new UserProfileModule_ProvideAccountApiFactory(module, networkApiProvider);
  }

  /**
   * A null from the module method becomes a `NullPointerException` with this message instead of
   * reaching callers.
   */
  public static AccountApi proxyProvideAccountApi(UserProfileModule instance,
      NetworkApi networkApi) {
    return Preconditions.checkNotNull(
        instance.provideAccountApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
