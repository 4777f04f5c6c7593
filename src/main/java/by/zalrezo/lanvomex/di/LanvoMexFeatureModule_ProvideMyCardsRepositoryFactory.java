/*
 * Adapts provideMyCardsRepository to a Factory. get() resolves the dispatcher provider first and
 * the API provider second, then hands both to the module. A null repository is rejected with
 * NullPointerException. Nothing is kept here, so each get() asks the module again.
 */
package by.zalrezo.lanvomex.di;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.lanvomex.backend.LanvoMexApi;
import by.zalrezo.lanvomex.data.LanvoMexRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies LanvoMexRepository from the module, given dispatchers and a LanvoMexApi. In
 * DaggerLanvoMexFeatureComponent both inputs are single-instance, so every repository built there
 * shares them.
 */
public final class LanvoMexFeatureModule_ProvideMyCardsRepositoryFactory implements Factory<LanvoMexRepository> {
  private final LanvoMexFeatureModule module;

  /**
   * Stored at creation; in DaggerLanvoMexFeatureComponent this and the API provider must already
   * be assigned when create is called.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<LanvoMexApi> myCardsApiProvider;

  public LanvoMexFeatureModule_ProvideMyCardsRepositoryFactory(LanvoMexFeatureModule module,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<LanvoMexApi> myCardsApiProvider) {
    this.module = module;
    this.dispatchersProvider = dispatchersProvider;
    this.myCardsApiProvider = myCardsApiProvider;
  }

  @Override
  public LanvoMexRepository get() {
    return provideInstance(module, dispatchersProvider, myCardsApiProvider);
  }

  public static LanvoMexRepository provideInstance(LanvoMexFeatureModule module,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<LanvoMexApi> myCardsApiProvider) {
    // Dispatchers are fetched before the API, so if both providers would fail, the dispatcher
    // error is the one seen. With DoubleCheck-wrapped inputs, the first call may also build the
    // LanvoMexApi and so read networkApi().
    return proxyProvideMyCardsRepository(module, dispatchersProvider.get(), myCardsApiProvider.get());
  }

  public static LanvoMexFeatureModule_ProvideMyCardsRepositoryFactory create(
      LanvoMexFeatureModule module, Provider<DispatcherProvider> dispatchersProvider,
      Provider<LanvoMexApi> myCardsApiProvider) {
    return new LanvoMexFeatureModule_ProvideMyCardsRepositoryFactory(module, dispatchersProvider, myCardsApiProvider);
  }

  /**
   * Here the parameter named dispatchersProvider is a DispatcherProvider value, not a javax
   * Provider.
   */
  public static LanvoMexRepository proxyProvideMyCardsRepository(LanvoMexFeatureModule instance,
      DispatcherProvider dispatchersProvider, LanvoMexApi myCardsApi) {
    return Preconditions.checkNotNull(instance.provideMyCardsRepository(dispatchersProvider, myCardsApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
