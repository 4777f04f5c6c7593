/*
 * Builds an account2.AccountObserver by passing six dependencies to
 * AnalyticsModule.INSTANCE.provideUserTracker. The constructor, or the static create, stores six
 * providers. Each get() takes one value from every provider and hands them to newInstance, which
 * callers can also use directly with ready-made objects. A null result from the module is turned
 * into a NullPointerException by checkNotNullFromProvides. Nothing is cached here, so whether
 * repeated get() calls share an observer depends on the module and the providers.
 */
package analytics.di;

import by.zalrezo.analytics.mindbox.MindboxSubscriptionsSyncer;

public final class AnalyticsFactory implements dagger.internal.Factory<account2.AccountObserver> {
  /**
   * The six provider fields are final and assigned once; their order matches the parameter order
   * of provideUserTracker.
   */
  public final dagger.internal.Provider<logging.CrashReporter> apiProvider;

  public final dagger.internal.Provider<by.zalrezo.analytics.mindbox.MindboxTracker> clientProvider;

  public final dagger.internal.Provider<MindboxSubscriptionsSyncer> syncerProvider;

  public final dagger.internal.Provider<gb.SocialNetworkNtfAction> storageProvider;

  public final dagger.internal.Provider<analytics.rudder.AnalyticsTracker> trackerProvider;

  public final dagger.internal.Provider<analytics4.UserTracker> eventProvider;

  public AnalyticsFactory(dagger.internal.Provider<logging.CrashReporter> apiProvider,
      dagger.internal.Provider<by.zalrezo.analytics.mindbox.MindboxTracker> clientProvider,
      dagger.internal.Provider<MindboxSubscriptionsSyncer> syncerProvider,
      dagger.internal.Provider<gb.SocialNetworkNtfAction> storageProvider,
      dagger.internal.Provider<analytics.rudder.AnalyticsTracker> trackerProvider,
      dagger.internal.Provider<analytics4.UserTracker> eventProvider) {
    this.apiProvider = apiProvider;
    this.clientProvider = clientProvider;
    this.syncerProvider = syncerProvider;
    this.storageProvider = storageProvider;
    this.trackerProvider = trackerProvider;
    this.eventProvider = eventProvider;
  }

  public static AnalyticsFactory create(
      dagger.internal.Provider<logging.CrashReporter> apiProvider,
      dagger.internal.Provider<by.zalrezo.analytics.mindbox.MindboxTracker> clientProvider,
      dagger.internal.Provider<MindboxSubscriptionsSyncer> syncerProvider,
      dagger.internal.Provider<gb.SocialNetworkNtfAction> storageProvider,
      dagger.internal.Provider<analytics.rudder.AnalyticsTracker> trackerProvider,
      dagger.internal.Provider<analytics4.UserTracker> eventProvider) {
    return new AnalyticsFactory(apiProvider, clientProvider, syncerProvider, storageProvider, trackerProvider, eventProvider);
  }

  public static account2.AccountObserver newInstance(logging.CrashReporter api,
      by.zalrezo.analytics.mindbox.MindboxTracker client, MindboxSubscriptionsSyncer syncer,
      gb.SocialNetworkNtfAction storage, analytics.rudder.AnalyticsTracker tracker,
      analytics4.UserTracker event) {
    // The module result is returned as is, or rejected with a NullPointerException if it is null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideUserTracker(api, client, syncer, storage, tracker, event));
  }

  @Override
  public account2.AccountObserver get() {
    // Java evaluates arguments left to right, so the providers are queried from apiProvider to
    // eventProvider. If one throws, the later providers are not called and the module method never
    // runs.
    return newInstance(apiProvider.get(), clientProvider.get(), syncerProvider.get(), storageProvider.get(), trackerProvider.get(), eventProvider.get());
  }
}
