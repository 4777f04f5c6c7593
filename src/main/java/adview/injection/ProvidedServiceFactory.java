/*
 * Dagger factory that supplies a ScreenLoadTracker by passing the ScreenTrackerFactory from its
 * single provider to AdViewModule.INSTANCE.provideScreenPerformanceTracker.
 */
package adview.injection;

import app.analytics.ScreenLoadTracker;
import app.analytics.ScreenTrackerFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvidedServiceFactory implements Factory<ScreenLoadTracker> {
  public final Provider<ScreenTrackerFactory> serviceProvider;

  public ProvidedServiceFactory(Provider<ScreenTrackerFactory> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ScreenLoadTracker get() {
    // The ScreenTrackerFactory is resolved here rather than at construction, so create() needs
    // only the provider.
    return provideInstance(serviceProvider.get());
  }

  public static ScreenLoadTracker provideInstance(
      ScreenTrackerFactory serviceProvider) {
    // A null tracker from the module throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(
        AdViewModule.INSTANCE.provideScreenPerformanceTracker(serviceProvider));
  }

  public static ProvidedServiceFactory create(
      Provider<ScreenTrackerFactory> serviceProvider) {
    return new ProvidedServiceFactory(serviceProvider);
  }
}
