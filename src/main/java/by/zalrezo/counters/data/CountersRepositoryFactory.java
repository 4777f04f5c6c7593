/*
 * Assembles a CountersRepository from eight dependencies: five counter sources (news, orders,
 * balance ads, booking, talk-me), a dispatcher source, an auth subscription and a coroutine scope.
 * Each dependency is held as a provider and resolved only when get() runs, so building the factory
 * constructs none of them. get() resolves the providers and passes the results to newInstance, the
 * same constructor call that code already holding the objects can invoke directly.
 */
package by.zalrezo.counters.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.re.auth.login.AuthSubscription;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CountersRepositoryFactory implements Factory<CountersRepository> {
  public final Provider<NewsCounterRepository> newsProvider;

  public final Provider<OrdersCounterRepository> ordersProvider;

  public final Provider<GetBalanceAdsUseCase> balanceAdsProvider;

  public final Provider<BookingCounterRepository> bookingProvider;

  public final Provider<TalkMeCounterRepository> talkMeProvider;

  public final Provider<DispatcherProvider> coroutineDispatcherProvider;

  public final Provider<AuthSubscription> authSubscriptionProvider;

  /**
   * Scope the repository receives; its lifetime is whatever the binding of CoroutineScope provides.
   */
  public final Provider<CoroutineScope> scopeProvider;

  public CountersRepositoryFactory(Provider<NewsCounterRepository> newsProvider,
      Provider<OrdersCounterRepository> ordersProvider,
      Provider<GetBalanceAdsUseCase> balanceAdsProvider,
      Provider<BookingCounterRepository> bookingProvider,
      Provider<TalkMeCounterRepository> talkMeProvider,
      Provider<DispatcherProvider> coroutineDispatcherProvider,
      Provider<AuthSubscription> authSubscriptionProvider, Provider<CoroutineScope> scopeProvider) {
    this.newsProvider = newsProvider;
    this.ordersProvider = ordersProvider;
    this.balanceAdsProvider = balanceAdsProvider;
    this.bookingProvider = bookingProvider;
    this.talkMeProvider = talkMeProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.authSubscriptionProvider = authSubscriptionProvider;
    this.scopeProvider = scopeProvider;
  }

  /**
   * Only forwards to the constructor; every parameter has a distinct type, so passing them in the
   * wrong order fails to compile rather than silently swapping values.
   */
  public static CountersRepositoryFactory create(Provider<NewsCounterRepository> newsProvider,
      Provider<OrdersCounterRepository> ordersProvider,
      Provider<GetBalanceAdsUseCase> balanceAdsProvider,
      Provider<BookingCounterRepository> bookingProvider,
      Provider<TalkMeCounterRepository> talkMeProvider,
      Provider<DispatcherProvider> coroutineDispatcherProvider,
      Provider<AuthSubscription> authSubscriptionProvider, Provider<CoroutineScope> scopeProvider) {
    return new CountersRepositoryFactory(newsProvider, ordersProvider, balanceAdsProvider, bookingProvider, talkMeProvider, coroutineDispatcherProvider, authSubscriptionProvider, scopeProvider);
  }

  /**
   * Plain constructor call; this method itself checks none of its arguments.
   */
  public static CountersRepository newInstance(NewsCounterRepository newsCounterRepository,
      OrdersCounterRepository ordersCounterRepository,
      GetBalanceAdsUseCase getBalanceAdsUseCase, BookingCounterRepository bookingCounterRepository,
      TalkMeCounterRepository talkMeCounterRepository, DispatcherProvider coroutineDispatcherProvider,
      AuthSubscription authSubscription, CoroutineScope scope) {
    return new CountersRepository(newsCounterRepository, ordersCounterRepository, getBalanceAdsUseCase, bookingCounterRepository, talkMeCounterRepository, coroutineDispatcherProvider, authSubscription, scope);
  }

  @Override
  public CountersRepository get() {
    // Each provider is queried once per call, left to right in constructor order; whether repeated
    // get() calls share instances depends on each provider's binding, not on this class.
    return newInstance(newsProvider.get(), ordersProvider.get(), balanceAdsProvider.get(), bookingProvider.get(), talkMeProvider.get(), coroutineDispatcherProvider.get(), authSubscriptionProvider.get(), scopeProvider.get());
  }
}
