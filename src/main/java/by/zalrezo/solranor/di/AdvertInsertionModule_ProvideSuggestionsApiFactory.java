/*
 * Creates a SuggestionsApi from a NetworkApi via the module's provideSuggestionsApi. get() and the
 * static provideInstance unwrap the NetworkApi provider, and proxyProvideSuggestionsApi calls the
 * module and rejects a null result. Because nothing is cached here, each request repeats the
 * provider lookup and the module call.
 */
package by.zalrezo.solranor.di;

import by.zalrezo.solranor.backend.SuggestionsApi;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class AdvertInsertionModule_ProvideSuggestionsApiFactory implements Factory<SuggestionsApi> {
  private final AdvertInsertionModule module;

  // Kept as a Provider so that the NetworkApi is requested only when a SuggestionsApi is needed.
  private final Provider<NetworkApi> networkApiProvider;

  public AdvertInsertionModule_ProvideSuggestionsApiFactory(AdvertInsertionModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public SuggestionsApi get() {
    return provideInstance(module, networkApiProvider);
  }

  public static SuggestionsApi provideInstance(AdvertInsertionModule module,
      Provider<NetworkApi> networkApiProvider) {
    // An exception from the NetworkApi provider propagates before provideSuggestionsApi is
    // reached.
    return proxyProvideSuggestionsApi(module, networkApiProvider.get());
  }

  public static AdvertInsertionModule_ProvideSuggestionsApiFactory create(
      AdvertInsertionModule module, Provider<NetworkApi> networkApiProvider) {
    return new AdvertInsertionModule_ProvideSuggestionsApiFactory(module, networkApiProvider);
  }

  public static SuggestionsApi proxyProvideSuggestionsApi(AdvertInsertionModule instance,
      NetworkApi networkApi) {
    // A null SuggestionsApi from the module is turned into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideSuggestionsApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
