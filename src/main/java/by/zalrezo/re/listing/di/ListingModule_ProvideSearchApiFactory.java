/*
 * Builds a SearchApi by calling ListingModule.provideSearchApi with a NetworkApi and an
 * AdsMoshiProvider taken from their providers. get forwards to the static provideInstance, which
 * resolves both providers and hands the results to proxyProvideSearchApi. That method invokes the
 * module and rejects a null result, so callers never receive null.
 */
package by.zalrezo.re.listing.di;

import by.zalrezo.re.core.moshi.AdsMoshiProvider;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.listing.backend.SearchApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListingModule_ProvideSearchApiFactory implements Factory<SearchApi> {
  private final ListingModule module;

  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<AdsMoshiProvider> adsMoshiProvider;

  public ListingModule_ProvideSearchApiFactory(
      ListingModule module,
      Provider<NetworkApi> networkApiProvider,
      Provider<AdsMoshiProvider> adsMoshiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
    this.adsMoshiProvider = adsMoshiProvider;
  }

  @Override
  public SearchApi get() {
    return provideInstance(module, networkApiProvider, adsMoshiProvider);
  }

  public static SearchApi provideInstance(
      ListingModule module,
      Provider<NetworkApi> networkApiProvider,
      Provider<AdsMoshiProvider> adsMoshiProvider) {
    // Both providers are queried on every call and nothing is cached here, so whether repeated get
    // calls share one SearchApi depends on the module and the providers.
    return proxyProvideSearchApi(
        module, networkApiProvider.get(), adsMoshiProvider.get());
  }

  public static ListingModule_ProvideSearchApiFactory create(
      ListingModule module,
      Provider<NetworkApi> networkApiProvider,
      Provider<AdsMoshiProvider> adsMoshiProvider) {
    return new ListingModule_ProvideSearchApiFactory(
        module, networkApiProvider, adsMoshiProvider);
  }

  public static SearchApi proxyProvideSearchApi(
      ListingModule instance, NetworkApi networkApi, AdsMoshiProvider adsMoshiProvider) {
    // A null from the module throws a NullPointerException carrying this message instead of
    // passing null on to the dependent object.
    return Preconditions.checkNotNull(
        instance.provideSearchApi(networkApi, adsMoshiProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
