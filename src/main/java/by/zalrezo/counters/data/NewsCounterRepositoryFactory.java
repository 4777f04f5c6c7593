package by.zalrezo.counters.data;

import by.zalrezo.counters.backend.NewsCounterApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory that creates a new NewsCounterRepository every time get() is called.
 */
public final class NewsCounterRepositoryFactory implements Factory<NewsCounterRepository> {
  public final Provider<NewsCounterApi> apiProvider;

  public NewsCounterRepositoryFactory(Provider<NewsCounterApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static NewsCounterRepositoryFactory create(Provider<NewsCounterApi> apiProvider) {
    return new NewsCounterRepositoryFactory(apiProvider);
  }

  public static NewsCounterRepository newInstance(NewsCounterApi api) {
    return new NewsCounterRepository(api);
  }

  @Override
  public NewsCounterRepository get() {
    // The api is resolved per call, so its lifetime follows its own binding.
    return newInstance(apiProvider.get());
  }
}
