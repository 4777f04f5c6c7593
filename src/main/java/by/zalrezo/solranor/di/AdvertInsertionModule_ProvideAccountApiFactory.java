/*
 * Hands out an AccountApi by taking a NetworkApi from its provider and passing it to the module's
 * provideAccountApi. Both get() and the static provideInstance resolve the provider first and then
 * call proxyProvideAccountApi, which calls the module and rejects a null result. Nothing is cached
 * here, so each get() asks the provider and the module again.
 */
package by.zalrezo.solranor.di;

import by.zalrezo.account.http.AccountApi;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class AdvertInsertionModule_ProvideAccountApiFactory implements Factory<AccountApi> {
  private final AdvertInsertionModule module;

  // Unwrapped in provideInstance on every get(), not at construction, so a NetworkApi that fails
  // to build only surfaces when an AccountApi is requested.
  private final Provider<NetworkApi> networkApiProvider;

  public AdvertInsertionModule_ProvideAccountApiFactory(AdvertInsertionModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public AccountApi get() {
    return provideInstance(module, networkApiProvider);
  }

  public static AccountApi provideInstance(AdvertInsertionModule module,
      Provider<NetworkApi> networkApiProvider) {
    return proxyProvideAccountApi(module, networkApiProvider.get());
  }

  // Static creation path equivalent to the constructor; it keeps both arguments as given.
  public static AdvertInsertionModule_ProvideAccountApiFactory create(AdvertInsertionModule module,
      Provider<NetworkApi> networkApiProvider) {
    return new AdvertInsertionModule_ProvideAccountApiFactory(module, networkApiProvider);
  }

  public static AccountApi proxyProvideAccountApi(AdvertInsertionModule instance,
      NetworkApi networkApi) {
    // If provideAccountApi returns null, checkNotNull throws a NullPointerException with this
    // message instead of passing the null on.
    return Preconditions.checkNotNull(instance.provideAccountApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
