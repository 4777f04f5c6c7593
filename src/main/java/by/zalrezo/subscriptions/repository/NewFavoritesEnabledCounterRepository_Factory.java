/*
 * Creates NewFavoritesEnabledCounterRepository instances from providers of the subscriptions API,
 * coroutine dispatchers, an auth subscription and a CoroutineScope. The constructor and create
 * only keep the providers. Each get() asks them in that order and passes the four results to
 * newInstance, which calls the repository constructor. Every call thus builds a separate
 * repository. Any sharing of the underlying API, auth subscription or scope depends on how the
 * providers themselves are bound.
 */
package by.zalrezo.subscriptions.repository;

import by.zalrezo.re.auth.login.AuthSubscription;
import by.zalrezo.subscriptions.backend.SubscriptionsApi;
import by.zalrezo.core.common.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class NewFavoritesEnabledCounterRepository_Factory implements Factory<NewFavoritesEnabledCounterRepository> {
  public final Provider<SubscriptionsApi> apiProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public final Provider<AuthSubscription> authSubscriptionProvider;

  /**
   * The repository receives its CoroutineScope from this provider, so that binding decides the
   * scope's lifetime.
   */
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public NewFavoritesEnabledCounterRepository_Factory(
      Provider<SubscriptionsApi> apiProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<AuthSubscription> authSubscriptionProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.apiProvider = apiProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.authSubscriptionProvider = authSubscriptionProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public NewFavoritesEnabledCounterRepository get() {
    // Arguments are evaluated left to right. A throwing provider prevents the later ones from
    // being asked and the repository from being built.
    return newInstance(apiProvider.get(), dispatchersProvider.get(), authSubscriptionProvider.get(), coroutineScopeProvider.get());
  }

  public static NewFavoritesEnabledCounterRepository_Factory create(
      Provider<SubscriptionsApi> apiProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<AuthSubscription> authSubscriptionProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new NewFavoritesEnabledCounterRepository_Factory(apiProvider, dispatchersProvider, authSubscriptionProvider, coroutineScopeProvider);
  }

  /**
   * Builds the repository from resolved objects, with no Provider involved.
   */
  public static NewFavoritesEnabledCounterRepository newInstance(SubscriptionsApi api,
      DispatcherProvider dispatchers, AuthSubscription authSubscription,
      CoroutineScope coroutineScope) {
    return new NewFavoritesEnabledCounterRepository(api, dispatchers, authSubscription, coroutineScope);
  }
}
