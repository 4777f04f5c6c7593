/*
 * Builds MyCardsRepository by calling MyCardsFeatureModule's provideMyCardsRepository with a
 * DispatchersProvider and a MyCardsApi taken from their providers. get goes through
 * provideInstance, which resolves both providers, and then through the proxy, which calls the
 * module and turns a null repository into a NullPointerException. The static methods build a
 * repository from providers or from ready objects, and create wraps the providers in a factory
 * object.
 */
package by.zalrezo.mycards.di;

import by.zalrezo.mycards.backend.MyCardsApi;
import by.zalrezo.mycards.data.MyCardsRepository;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyCardsFeatureModule_ProvideMyCardsRepositoryFactory implements Factory<MyCardsRepository> {
  private final MyCardsFeatureModule module;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<MyCardsApi> myCardsApiProvider;

  public MyCardsFeatureModule_ProvideMyCardsRepositoryFactory(MyCardsFeatureModule module,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<MyCardsApi> myCardsApiProvider) {
    this.module = module;
    this.dispatchersProvider = dispatchersProvider;
    this.myCardsApiProvider = myCardsApiProvider;
  }

  @Override
  public MyCardsRepository get() {
    return provideInstance(module, dispatchersProvider, myCardsApiProvider);
  }

  public static MyCardsRepository provideInstance(MyCardsFeatureModule module,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<MyCardsApi> myCardsApiProvider) {
    // Dispatchers are resolved before the cards API, so a failure in the dispatchers provider
    // stops the cards API from being requested.
    return proxyProvideMyCardsRepository(module, dispatchersProvider.get(), myCardsApiProvider.get());
  }

  public static MyCardsFeatureModule_ProvideMyCardsRepositoryFactory create(
      MyCardsFeatureModule module, Provider<DispatchersProvider> dispatchersProvider,
      Provider<MyCardsApi> myCardsApiProvider) {
    return new MyCardsFeatureModule_ProvideMyCardsRepositoryFactory(module, dispatchersProvider, myCardsApiProvider);
  }

  public static MyCardsRepository proxyProvideMyCardsRepository(MyCardsFeatureModule instance,
      DispatchersProvider dispatchersProvider, MyCardsApi myCardsApi) {
    return Preconditions.checkNotNull(instance.provideMyCardsRepository(dispatchersProvider, myCardsApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
