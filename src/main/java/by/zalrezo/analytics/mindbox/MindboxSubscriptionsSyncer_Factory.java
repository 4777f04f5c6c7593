/*
 * Builds MindboxSubscriptionsSyncer instances from five providers. The constructor stores the
 * providers without calling them, and create only forwards to it. get() asks each provider once,
 * in field order, and passes the results to newInstance, which hands them unchanged to the
 * syncer's constructor. newInstance can be called directly when all five values already exist.
 */
package by.zalrezo.analytics.mindbox;

import auth4.LoginHandler;
import by.zalrezo.core.common.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.time.Clock;

public final class MindboxSubscriptionsSyncer_Factory implements Factory<MindboxSubscriptionsSyncer> {
  public final Provider<NotificationCenterApi> notificationCenterApiProvider;

  public final Provider<ActivityTimeStore> activityTimeStoreProvider;

  /**
   * Although it is named dispatcherProvider, this is a dagger Provider of DispatcherProvider.
   * get() calls dispatcherProvider.get() to obtain the DispatcherProvider, which newInstance
   * receives under the same name.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<LoginHandler> loginHandlerProvider;

  /**
   * Time comes from an injected java.time.Clock rather than the system, so a fixed or offset Clock
   * can be supplied instead.
   */
  public final Provider<Clock> clockProvider;

  public MindboxSubscriptionsSyncer_Factory(
      Provider<NotificationCenterApi> notificationCenterApiProvider,
      Provider<ActivityTimeStore> activityTimeStoreProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<LoginHandler> loginHandlerProvider, Provider<Clock> clockProvider) {
    this.notificationCenterApiProvider = notificationCenterApiProvider;
    this.activityTimeStoreProvider = activityTimeStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.loginHandlerProvider = loginHandlerProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public MindboxSubscriptionsSyncer get() {
    return newInstance(notificationCenterApiProvider.get(), activityTimeStoreProvider.get(), dispatcherProvider.get(), loginHandlerProvider.get(), clockProvider.get());
  }

  public static MindboxSubscriptionsSyncer_Factory create(
      Provider<NotificationCenterApi> notificationCenterApiProvider,
      Provider<ActivityTimeStore> activityTimeStoreProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<LoginHandler> loginHandlerProvider, Provider<Clock> clockProvider) {
    return new MindboxSubscriptionsSyncer_Factory(notificationCenterApiProvider, activityTimeStoreProvider, dispatcherProvider, loginHandlerProvider, clockProvider);
  }

  public static MindboxSubscriptionsSyncer newInstance(NotificationCenterApi notificationCenterApi,
      ActivityTimeStore activityTimeStore, DispatcherProvider dispatcherProvider,
      LoginHandler loginHandler, Clock clock) {
    return new MindboxSubscriptionsSyncer(notificationCenterApi, activityTimeStore, dispatcherProvider, loginHandler, clock);
  }
}
