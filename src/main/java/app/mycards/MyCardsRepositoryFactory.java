/*
 * Dagger factory that obtains the cards repository from MyCardsModule, giving it the MyCardsApi
 * and the DispatcherProvider drawn from two injected providers. get() resolves both providers on
 * each call and hands them to provideRepository, which, like create, can also be called statically
 * by generated components.
 */
package app.mycards;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.mycardsapi.datasource.MyCardsRepository;
import by.zalrezo.mycardsapi.datasource.api.MyCardsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MyCardsRepositoryFactory implements Factory<MyCardsRepository> {
  public final MyCardsModule module;

  public final Provider<MyCardsApi> apiProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public MyCardsRepositoryFactory(MyCardsModule module, Provider<MyCardsApi> apiProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static MyCardsRepositoryFactory create(MyCardsModule module,
      Provider<MyCardsApi> apiProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new MyCardsRepositoryFactory(module, apiProvider, dispatchersProvider);
  }

  public static MyCardsRepository provideRepository(MyCardsModule module, MyCardsApi api,
      DispatcherProvider dispatchers) {
    // A null return from the module method fails here with NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(module.provideMyCardsRepository(api, dispatchers));
  }

  @Override
  public MyCardsRepository get() {
    // The API provider is resolved before the dispatcher provider; because provideRepository runs
    // on every call, each get() asks the module for a repository again.
    return provideRepository(module, apiProvider.get(), dispatchersProvider.get());
  }
}
