/*
 * Builds an analytics.AnalyticsTracker by passing five trackers and loggers to
 * AnalyticsModule.INSTANCE.provideAnalyticsAggregator. The providers are stored at construction.
 * Each get() reads all five and forwards them to newInstance, which calls the module and turns a
 * null result into a NullPointerException. This class keeps no built tracker of its own, so
 * repeated get() calls share an instance only if the module or the bound providers make them.
 */
package analytics.di;

public final class EventFactory implements dagger.internal.Factory<analytics.AnalyticsTracker> {
  public final dagger.internal.Provider<by.zalrezo.analytics.mindbox.MindboxTracker> clientProvider;

  public final dagger.internal.Provider<app.analytics5.AnalyticsLogger> cacheProvider;

  public final dagger.internal.Provider<analytics.rudder.AnalyticsTracker> trackerProvider;

  public final dagger.internal.Provider<analytics.firebase.AnalyticsLogger> repositoryProvider;

  /**
   * This field and the other four are final and match the module method's parameters position for
   * position: client, cache, tracker, repository, eventSource.
   */
  public final dagger.internal.Provider<analytics4.AnalyticsTracker> eventSourceProvider;

  public EventFactory(
      dagger.internal.Provider<by.zalrezo.analytics.mindbox.MindboxTracker> clientProvider,
      dagger.internal.Provider<app.analytics5.AnalyticsLogger> cacheProvider,
      dagger.internal.Provider<analytics.rudder.AnalyticsTracker> trackerProvider,
      dagger.internal.Provider<analytics.firebase.AnalyticsLogger> repositoryProvider,
      dagger.internal.Provider<analytics4.AnalyticsTracker> eventSourceProvider) {
    this.clientProvider = clientProvider;
    this.cacheProvider = cacheProvider;
    this.trackerProvider = trackerProvider;
    this.repositoryProvider = repositoryProvider;
    this.eventSourceProvider = eventSourceProvider;
  }

  public static EventFactory create(
      dagger.internal.Provider<by.zalrezo.analytics.mindbox.MindboxTracker> clientProvider,
      dagger.internal.Provider<app.analytics5.AnalyticsLogger> cacheProvider,
      dagger.internal.Provider<analytics.rudder.AnalyticsTracker> trackerProvider,
      dagger.internal.Provider<analytics.firebase.AnalyticsLogger> repositoryProvider,
      dagger.internal.Provider<analytics4.AnalyticsTracker> eventSourceProvider) {
    return new EventFactory(clientProvider, cacheProvider, trackerProvider, repositoryProvider, eventSourceProvider);
  }

  public static analytics.AnalyticsTracker newInstance(
      by.zalrezo.analytics.mindbox.MindboxTracker client, app.analytics5.AnalyticsLogger cache,
      analytics.rudder.AnalyticsTracker tracker, analytics.firebase.AnalyticsLogger repository,
      analytics4.AnalyticsTracker eventSource) {
    // The argument order matters because several parameters have similar tracker or logger types;
    // swapping two providers of the same type would compile unnoticed.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAnalyticsAggregator(client, cache, tracker, repository, eventSource));
  }

  @Override
  public analytics.AnalyticsTracker get() {
    // The arguments are evaluated left to right, so clientProvider is read first and
    // eventSourceProvider last; an exception from any provider stops the rest.
    return newInstance(clientProvider.get(), cacheProvider.get(), trackerProvider.get(), repositoryProvider.get(), eventSourceProvider.get());
  }
}
