package by.zalrezo.solranor.di;

import by.zalrezo.solranor.backend.AdvertInsertionApi;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the AdvertInsertionApi binding; it holds the module and a NetworkApi provider and
 * never caches what it returns.
 */
@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class AdvertInsertionModule_ProvideAdvertInsertionApiFactory implements Factory<AdvertInsertionApi> {
  private final AdvertInsertionModule module;

  private final Provider<NetworkApi> networkApiProvider;

  public AdvertInsertionModule_ProvideAdvertInsertionApiFactory(AdvertInsertionModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public AdvertInsertionApi get() {
    return provideInstance(module, networkApiProvider);
  }

  public static AdvertInsertionApi provideInstance(AdvertInsertionModule module,
      Provider<NetworkApi> networkApiProvider) {
    // The NetworkApi provider is asked again on each call, so whether the instance is shared
    // depends on that provider's scope.
    return proxyProvideAdvertInsertionApi(module, networkApiProvider.get());
  }

  public static AdvertInsertionModule_ProvideAdvertInsertionApiFactory create(
      AdvertInsertionModule module, Provider<NetworkApi> networkApiProvider) {
    return new AdvertInsertionModule_ProvideAdvertInsertionApiFactory(module, networkApiProvider);
  }

  // Static entry point so callers that already hold a NetworkApi can skip the Provider; it still
  // rejects a null return.
  public static AdvertInsertionApi proxyProvideAdvertInsertionApi(AdvertInsertionModule instance,
      NetworkApi networkApi) {
    return Preconditions.checkNotNull(instance.provideAdvertInsertionApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
