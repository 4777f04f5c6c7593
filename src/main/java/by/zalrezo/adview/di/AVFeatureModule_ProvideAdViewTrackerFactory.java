/*
 * Each get resolves the AdViewDependencies object afresh and passes it through provideInstance and
 * the proxy method to the module. Nothing is cached, and a null tracker from the module is
 * refused.
 */
package by.zalrezo.adview.di;

import adview.injection.AdViewDependencies;

import by.zalrezo.adview.analytics.AdViewTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AdViewTracker from the module method that builds it from the app's AdViewDependencies.
 */
public final class AVFeatureModule_ProvideAdViewTrackerFactory implements Factory<AdViewTracker> {
  private final AVFeatureModule module;

  /**
   * Resolved once per get; the resolved object is the only input the module method receives.
   */
  private final Provider<AdViewDependencies> dependenciesProvider;

  public AVFeatureModule_ProvideAdViewTrackerFactory(AVFeatureModule module,
      Provider<AdViewDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public AdViewTracker get() {
    return provideInstance(module, dependenciesProvider);
  }

  public static AdViewTracker provideInstance(AVFeatureModule module,
      Provider<AdViewDependencies> dependenciesProvider) {
    // The dependencies are fetched here, so the cost of that provider is paid on every call.
    return proxyProvideAdViewTracker(module, dependenciesProvider.get());
  }

  public static AVFeatureModule_ProvideAdViewTrackerFactory create(AVFeatureModule module,
      Provider<AdViewDependencies> dependenciesProvider) {
    return new AVFeatureModule_ProvideAdViewTrackerFactory(module, dependenciesProvider);
  }

  public static AdViewTracker proxyProvideAdViewTracker(AVFeatureModule instance,
      AdViewDependencies dependencies) {
    // If provideAdViewTracker returns null, this throws a NullPointerException with the message
    // instead of passing null on.
    return Preconditions.<AdViewTracker>checkNotNull(instance.provideAdViewTracker(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
