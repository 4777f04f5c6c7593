/*
 * Produces the NotificationCenterApi from a CallFactoryProvider through
 * AnalyticsModule.INSTANCE.provideNotificationCenterApi. get() reads the stored provider, and
 * newInstance does the module call, failing with a NullPointerException on a null result.
 */
package analytics.di;

import by.zalrezo.analytics.mindbox.NotificationCenterApi;

import app.network2.CallFactoryProvider;

public final class NotificationCenterApiFactory implements dagger.internal.Factory<NotificationCenterApi> {
  public final dagger.internal.Provider<CallFactoryProvider> sourceProvider;

  public NotificationCenterApiFactory(
      dagger.internal.Provider<CallFactoryProvider> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static NotificationCenterApiFactory create(
      dagger.internal.Provider<CallFactoryProvider> sourceProvider) {
    return new NotificationCenterApiFactory(sourceProvider);
  }

  public static NotificationCenterApi newInstance(CallFactoryProvider source) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideNotificationCenterApi(source));
  }

  @Override
  public NotificationCenterApi get() {
    // The CallFactoryProvider is fetched on every call, so any scoping of the API object is
    // decided by the module and the provider, not here.
    return newInstance(sourceProvider.get());
  }
}
