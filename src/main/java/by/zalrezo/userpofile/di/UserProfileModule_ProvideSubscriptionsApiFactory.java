/*
 * Supplies SubscriptionsApi by passing a NetworkApi and an AdsMoshiProvider to the module's
 * provideSubscriptionsApi. get() forwards both providers to provideInstance, which resolves them
 * and calls proxyProvideSubscriptionsApi, the only method that touches the module. No result is
 * stored, so each get() repeats both lookups and the module call.
 */
package by.zalrezo.userpofile.di;

import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.search.moshi.AdsMoshiProvider;
import by.zalrezo.subscriptions.backend.SubscriptionsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserProfileModule_ProvideSubscriptionsApiFactory implements Factory<SubscriptionsApi> {
  private final UserProfileModule module;

  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<AdsMoshiProvider> adsMoshiProvider;

  public UserProfileModule_ProvideSubscriptionsApiFactory(UserProfileModule module,
      Provider<NetworkApi> networkApiProvider, Provider<AdsMoshiProvider> adsMoshiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
    this.adsMoshiProvider = adsMoshiProvider;
  }

  @Override
  public SubscriptionsApi get() {
    return provideInstance(module, networkApiProvider, adsMoshiProvider);
  }

  public static SubscriptionsApi provideInstance(UserProfileModule module,
      Provider<NetworkApi> networkApiProvider, Provider<AdsMoshiProvider> adsMoshiProvider) {
    // NetworkApi is resolved before AdsMoshiProvider because Java evaluates arguments left to
    // right. A failure in the first lookup skips both the second lookup and the module call.
    return proxyProvideSubscriptionsApi(module, networkApiProvider.get(), adsMoshiProvider.get());
  }

  public static UserProfileModule_ProvideSubscriptionsApiFactory create(
      UserProfileModule module, Provider<NetworkApi> networkApiProvider,
      Provider<AdsMoshiProvider> adsMoshiProvider) {
    return new UserProfileModule_ProvideSubscriptionsApiFactory(module, networkApiProvider, adsMoshiProvider);
  }

  public static SubscriptionsApi proxyProvideSubscriptionsApi(UserProfileModule instance,
      NetworkApi networkApi, AdsMoshiProvider adsMoshiProvider) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSubscriptionsApi(networkApi, adsMoshiProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
