/*
 * Produces a TalkMeCounterRepository wrapping a messaging CounterApi. get() fetches the api from
 * its provider on every call and passes it to newInstance, which callers holding an api can also
 * use directly.
 */
package by.zalrezo.counters.data;

import by.zalrezo.messaging.base.backend.rest.CounterApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TalkMeCounterRepositoryFactory implements Factory<TalkMeCounterRepository> {
  public final Provider<CounterApi> apiProvider;

  public TalkMeCounterRepositoryFactory(Provider<CounterApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static TalkMeCounterRepositoryFactory create(Provider<CounterApi> apiProvider) {
    return new TalkMeCounterRepositoryFactory(apiProvider);
  }

  public static TalkMeCounterRepository newInstance(CounterApi api) {
    return new TalkMeCounterRepository(api);
  }

  @Override
  public TalkMeCounterRepository get() {
    return newInstance(apiProvider.get());
  }
}
