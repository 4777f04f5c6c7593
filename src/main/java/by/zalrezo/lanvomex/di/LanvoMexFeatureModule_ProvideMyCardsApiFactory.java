/*
 * Adapts provideMyCardsApi to a Factory. get() pulls a NetworkApi from its provider, passes it to
 * the module and rejects a null LanvoMexApi with NullPointerException.
 */
package by.zalrezo.lanvomex.di;

import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.lanvomex.backend.LanvoMexApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies LanvoMexApi by passing the NetworkApi from its provider to provideMyCardsApi. The
 * NetworkApi is fetched anew on each get().
 */
public final class LanvoMexFeatureModule_ProvideMyCardsApiFactory implements Factory<LanvoMexApi> {
  private final LanvoMexFeatureModule module;

  /**
   * Kept as a Provider rather than a value, so the NetworkApi is resolved only when get() runs,
   * not when the factory is created.
   */
  private final Provider<NetworkApi> networkApiProvider;

  public LanvoMexFeatureModule_ProvideMyCardsApiFactory(LanvoMexFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public LanvoMexApi get() {
    return provideInstance(module, networkApiProvider);
  }

  public static LanvoMexApi provideInstance(LanvoMexFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    // Any exception from networkApiProvider.get(), such as its own null check, propagates before
    // the module is called.
    return proxyProvideMyCardsApi(module, networkApiProvider.get());
  }

  public static LanvoMexFeatureModule_ProvideMyCardsApiFactory create(LanvoMexFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    return new LanvoMexFeatureModule_ProvideMyCardsApiFactory(module, networkApiProvider);
  }

  /**
   * Static form for a ready NetworkApi; it applies the same null check on the result that get()
   * uses.
   */
  public static LanvoMexApi proxyProvideMyCardsApi(LanvoMexFeatureModule instance,
      NetworkApi networkApi) {
    return Preconditions.checkNotNull(instance.provideMyCardsApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
