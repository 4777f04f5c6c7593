/*
 * Produces a NewsCounterRepository wrapping a NewsApi. get() fetches the api from its provider on
 * each call and passes it to newInstance, which can also be called directly with an api in hand.
 */
package by.zalrezo.counters.data;

import by.zalrezo.news.base.backend.NewsApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewsCounterRepositoryFactory implements Factory<NewsCounterRepository> {
  public final Provider<NewsApi> apiProvider;

  public NewsCounterRepositoryFactory(Provider<NewsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static NewsCounterRepositoryFactory create(Provider<NewsApi> apiProvider) {
    return new NewsCounterRepositoryFactory(apiProvider);
  }

  public static NewsCounterRepository newInstance(NewsApi api) {
    return new NewsCounterRepository(api);
  }

  @Override
  public NewsCounterRepository get() {
    return newInstance(apiProvider.get());
  }
}
