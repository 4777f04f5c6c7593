/*
 * Creates ZalrezoCardRepository instances from the card API and a DispatcherProvider, resolving
 * both providers in get() and passing them to newInstance. Storing providers instead of values
 * puts off creating the API and dispatchers until a repository is requested.
 */
package by.zalrezo.card.data;

import by.zalrezo.card.backend.api.ZalrezoCardApi;
import by.zalrezo.core.common.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for ZalrezoCardRepository; the dispatcher provider lets the repository pick threads
 * without hard-coding them.
 */
public final class ZalrezoCardRepositoryFactory implements Factory<ZalrezoCardRepository> {
  public final Provider<ZalrezoCardApi> zalrezoCardApiProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public ZalrezoCardRepositoryFactory(Provider<ZalrezoCardApi> zalrezoCardApiProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.zalrezoCardApiProvider = zalrezoCardApiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ZalrezoCardRepository get() {
    // The card API is resolved before the dispatchers. If either provider throws, the exception
    // leaves get() and no repository is built.
    return newInstance(zalrezoCardApiProvider.get(), dispatchersProvider.get());
  }

  public static ZalrezoCardRepositoryFactory create(Provider<ZalrezoCardApi> zalrezoCardApiProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new ZalrezoCardRepositoryFactory(zalrezoCardApiProvider, dispatchersProvider);
  }

  /**
   * Direct construction path for already-resolved values; get() relies on it.
   */
  public static ZalrezoCardRepository newInstance(ZalrezoCardApi zalrezoCardApi,
      DispatcherProvider dispatchers) {
    return new ZalrezoCardRepository(zalrezoCardApi, dispatchers);
  }
}
