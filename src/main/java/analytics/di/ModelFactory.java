/*
 * Produces an app.analytics.ScreenTrackerFactory from a StatsdTrackerFactory by calling
 * AnalyticsModule.INSTANCE.provideAbTestService. Its single dependency arrives through the stored
 * provider. newInstance lets callers skip the provider and pass the object directly.
 */
package analytics.di;

public final class ModelFactory implements dagger.internal.Factory<app.analytics.ScreenTrackerFactory> {
  public final dagger.internal.Provider<app.analytics.StatsdTrackerFactory> dependencyProvider;

  public ModelFactory(
      dagger.internal.Provider<app.analytics.StatsdTrackerFactory> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static ModelFactory create(
      dagger.internal.Provider<app.analytics.StatsdTrackerFactory> dependencyProvider) {
    return new ModelFactory(dependencyProvider);
  }

  public static app.analytics.ScreenTrackerFactory newInstance(
      app.analytics.StatsdTrackerFactory dependency) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAbTestService(dependency));
  }

  @Override
  public app.analytics.ScreenTrackerFactory get() {
    // Each call reads the provider again and runs the module method again, so this factory keeps
    // no result between calls.
    return newInstance(dependencyProvider.get());
  }
}
