/*
 * Supplies the analytics tracker for the deactivation feature's graph along the same path. get()
 * calls provideInstance, which takes the dependencies from the provider and passes them through
 * proxyProvideAnalyticsTracker to the module's provideAnalyticsTracker. Each call repeats the
 * whole chain, with no stored result.
 */
package by.zalrezo.deactivation.di;

import analytics.AnalyticsTracker;
import app.deactivation2.DeactivationDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Read from the app graph's deactivation dependencies on every get().
 */
public final class DeactivationFeatureModule_ProvideAnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  private final DeactivationFeatureModule module;

  private final Provider<DeactivationDependencies> dependenciesProvider;

  public DeactivationFeatureModule_ProvideAnalyticsTrackerFactory(DeactivationFeatureModule module, Provider<DeactivationDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return provideInstance(module, dependenciesProvider);
  }

  public static AnalyticsTracker provideInstance(DeactivationFeatureModule module, Provider<DeactivationDependencies> dependenciesProvider) {
    // The provider is read here, not in the constructor, so the dependencies only have to exist
    // once a tracker is requested.
    return proxyProvideAnalyticsTracker(module, dependenciesProvider.get());
  }

  public static DeactivationFeatureModule_ProvideAnalyticsTrackerFactory create(DeactivationFeatureModule module, Provider<DeactivationDependencies> dependenciesProvider) {
    return new DeactivationFeatureModule_ProvideAnalyticsTrackerFactory(module, dependenciesProvider);
  }

  public static AnalyticsTracker proxyProvideAnalyticsTracker(DeactivationFeatureModule instance, DeactivationDependencies dependencies) {
    // checkNotNull turns a null from the module into a NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(instance.provideAnalyticsTracker(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
