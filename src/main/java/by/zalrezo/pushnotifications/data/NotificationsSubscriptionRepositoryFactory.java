/*
 * Creates a NotificationsSubscriptionRepository from a DispatcherProvider and a
 * ZalrezoNotificationsApi. get() resolves both providers, dispatcher first, and newInstance passes
 * them to the repository constructor in that same order. Each call yields a new repository.
 */
package by.zalrezo.pushnotifications.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.pushnotifications.backend.ZalrezoNotificationsApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationsSubscriptionRepositoryFactory implements Factory<NotificationsSubscriptionRepository> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<ZalrezoNotificationsApi> apiProvider;

  public NotificationsSubscriptionRepositoryFactory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ZalrezoNotificationsApi> apiProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public NotificationsSubscriptionRepository get() {
    return newInstance(dispatcherProvider.get(), apiProvider.get());
  }

  public static NotificationsSubscriptionRepositoryFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ZalrezoNotificationsApi> apiProvider) {
    return new NotificationsSubscriptionRepositoryFactory(dispatcherProvider, apiProvider);
  }

  /**
   * The argument order here, dispatcher then api, must match the
   * NotificationsSubscriptionRepository constructor. get() and any direct caller both go through
   * this one method.
   */
  public static NotificationsSubscriptionRepository newInstance(DispatcherProvider dispatcher,
      ZalrezoNotificationsApi api) {
    return new NotificationsSubscriptionRepository(dispatcher, api);
  }
}
