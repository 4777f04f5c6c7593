/*
 * Hands out the AnalyticsTracker that MainFeatureModule builds from the MainFeatureDependencies
 * its provider yields. Each get() passes through provideInstance to the static proxy, which asks
 * the provider and then the module again each time; this class keeps no instance of its own.
 */
package by.zalrezo.main.di;

import analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The analytics tracker of the program's main-screen dependencies.
 */
public final class MainFeatureModule_ProvideAnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  private final MainFeatureModule module;

  private final Provider<app.main.MainFeatureDependencies> dependenciesProvider;

  public MainFeatureModule_ProvideAnalyticsTrackerFactory(MainFeatureModule module, Provider<app.main.MainFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return provideInstance(module, dependenciesProvider);
  }

  public static AnalyticsTracker provideInstance(MainFeatureModule module, Provider<app.main.MainFeatureDependencies> dependenciesProvider) {
    // The dependencies are read from the provider on every call, before the module method runs.
    return proxyProvideAnalyticsTracker(module, dependenciesProvider.get());
  }

  public static MainFeatureModule_ProvideAnalyticsTrackerFactory create(MainFeatureModule module, Provider<app.main.MainFeatureDependencies> dependenciesProvider) {
    return new MainFeatureModule_ProvideAnalyticsTrackerFactory(module, dependenciesProvider);
  }

  public static AnalyticsTracker proxyProvideAnalyticsTracker(MainFeatureModule instance, app.main.MainFeatureDependencies dependencies) {
    // When the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of handing null on.
    return Preconditions.checkNotNull(instance.provideAnalyticsTracker(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
