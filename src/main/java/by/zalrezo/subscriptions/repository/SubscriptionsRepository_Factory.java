/*
 * Builds SubscriptionsRepository instances from a subscriptions API provider and a dispatchers
 * provider. get() resolves both, API first, and hands them to newInstance, producing a new
 * repository per call. create wraps the constructor and resolves nothing.
 */
package by.zalrezo.subscriptions.repository;

import by.zalrezo.subscriptions.backend.SubscriptionsApi;
import by.zalrezo.core.common.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubscriptionsRepository_Factory implements Factory<SubscriptionsRepository> {
  public final Provider<SubscriptionsApi> apiProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public SubscriptionsRepository_Factory(Provider<SubscriptionsApi> apiProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.apiProvider = apiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SubscriptionsRepository get() {
    // If the API provider throws, the dispatchers provider is never asked.
    return newInstance(apiProvider.get(), dispatchersProvider.get());
  }

  public static SubscriptionsRepository_Factory create(Provider<SubscriptionsApi> apiProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new SubscriptionsRepository_Factory(apiProvider, dispatchersProvider);
  }

  public static SubscriptionsRepository newInstance(SubscriptionsApi api,
      DispatcherProvider dispatchers) {
    return new SubscriptionsRepository(api, dispatchers);
  }
}
