/*
 * Dagger factory for CounterRepository that holds four providers and resolves them only when get()
 * runs. get() defers to the static provideInstance, which calls each provider once, in constructor
 * order, and passes the results to a new CounterRepository. Whether repeated get() calls share the
 * same dependencies depends on how each provider was built, not on this class.
 * newCounterRepository skips the providers entirely for callers that already hold the four
 * objects.
 */
package by.zalrezo.menu.data;

import by.zalrezo.menu.backend.CountersApi;
import by.zalrezo.news.base.interactor.NewsCounterInteractor;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CounterRepository_Factory implements Factory<CounterRepository> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<CounterCache> counterCacheProvider;

  private final Provider<CountersApi> countersApiProvider;

  private final Provider<NewsCounterInteractor> newsCounterProvider;

  public CounterRepository_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<CounterCache> counterCacheProvider, Provider<CountersApi> countersApiProvider,
      Provider<NewsCounterInteractor> newsCounterProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.counterCacheProvider = counterCacheProvider;
    this.countersApiProvider = countersApiProvider;
    this.newsCounterProvider = newsCounterProvider;
  }

  @Override
  public CounterRepository get() {
    // No caching here, so every get() yields a distinct CounterRepository.
    return provideInstance(dispatchersProvider, counterCacheProvider, countersApiProvider, newsCounterProvider);
  }

  public static CounterRepository provideInstance(Provider<DispatchersProvider> dispatchersProvider,
      Provider<CounterCache> counterCacheProvider, Provider<CountersApi> countersApiProvider,
      Provider<NewsCounterInteractor> newsCounterProvider) {
    // Argument order must match the CounterRepository constructor: dispatchers, cache, API, then
    // news counter; an exception from any provider aborts construction before later providers are
    // called.
    return new CounterRepository(dispatchersProvider.get(), counterCacheProvider.get(), countersApiProvider.get(), newsCounterProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is invoked.
   */
  public static CounterRepository_Factory create(Provider<DispatchersProvider> dispatchersProvider,
      Provider<CounterCache> counterCacheProvider, Provider<CountersApi> countersApiProvider,
      Provider<NewsCounterInteractor> newsCounterProvider) {
    return new CounterRepository_Factory(dispatchersProvider, counterCacheProvider, countersApiProvider, newsCounterProvider);
  }

  public static CounterRepository newCounterRepository(DispatchersProvider dispatchersProvider,
      CounterCache counterCache, CountersApi countersApi, NewsCounterInteractor newsCounter) {
    return new CounterRepository(dispatchersProvider, counterCache, countersApi, newsCounter);
  }
}
