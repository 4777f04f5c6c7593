/*
 * Creates the by.zalrezo.analytics.mindbox.MindboxTracker by passing an ApplicationProvider and
 * AppInfo to AnalyticsModule.INSTANCE.provideMindboxAnalytics. A null result is rejected with a
 * NullPointerException.
 */
package analytics.di;

import by.zalrezo.core.common.AppInfo;

public final class MindboxClientFactory implements dagger.internal.Factory<by.zalrezo.analytics.mindbox.MindboxTracker> {
  public final dagger.internal.Provider<app.core.ApplicationProvider> sourceProvider;

  public final dagger.internal.Provider<AppInfo> appInfoProvider;

  public MindboxClientFactory(
      dagger.internal.Provider<app.core.ApplicationProvider> sourceProvider,
      dagger.internal.Provider<AppInfo> appInfoProvider) {
    this.sourceProvider = sourceProvider;
    this.appInfoProvider = appInfoProvider;
  }

  public static MindboxClientFactory create(
      dagger.internal.Provider<app.core.ApplicationProvider> sourceProvider,
      dagger.internal.Provider<AppInfo> appInfoProvider) {
    return new MindboxClientFactory(sourceProvider, appInfoProvider);
  }

  public static by.zalrezo.analytics.mindbox.MindboxTracker newInstance(
      app.core.ApplicationProvider source, AppInfo appInfo) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideMindboxAnalytics(source, appInfo));
  }

  @Override
  public by.zalrezo.analytics.mindbox.MindboxTracker get() {
    // The source provider is read before the AppInfo provider, and a new module call is made on
    // every get().
    return newInstance(sourceProvider.get(), appInfoProvider.get());
  }
}
