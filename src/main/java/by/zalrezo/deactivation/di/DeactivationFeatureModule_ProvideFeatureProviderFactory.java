/*
 * Supplies the deactivation feature's FeatureProvider by handing the DeactivationDependencies from
 * the injected provider to DeactivationFeatureModule.provideFeatureProvider. get() delegates to
 * the static provideInstance, which resolves the dependencies and passes them to
 * proxyProvideFeatureProvider. That static method can also be called directly when the caller
 * already holds the dependencies. No result is kept between calls.
 */
package by.zalrezo.deactivation.di;

import app.deactivation2.DeactivationDependencies;
import app.mediator.FeatureProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Read from the app graph's deactivation dependencies on every get().
 */
public final class DeactivationFeatureModule_ProvideFeatureProviderFactory implements Factory<FeatureProvider> {
  private final DeactivationFeatureModule module;

  /**
   * Resolved on each get() rather than in the constructor, so building this factory does not yet
   * require the dependencies to exist.
   */
  private final Provider<DeactivationDependencies> dependenciesProvider;

  public DeactivationFeatureModule_ProvideFeatureProviderFactory(DeactivationFeatureModule module, Provider<DeactivationDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public FeatureProvider get() {
    return provideInstance(module, dependenciesProvider);
  }

  public static FeatureProvider provideInstance(DeactivationFeatureModule module, Provider<DeactivationDependencies> dependenciesProvider) {
    return proxyProvideFeatureProvider(module, dependenciesProvider.get());
  }

  public static DeactivationFeatureModule_ProvideFeatureProviderFactory create(DeactivationFeatureModule module, Provider<DeactivationDependencies> dependenciesProvider) {
    return new DeactivationFeatureModule_ProvideFeatureProviderFactory(module, dependenciesProvider);
  }

  public static FeatureProvider proxyProvideFeatureProvider(DeactivationFeatureModule instance, DeactivationDependencies dependencies) {
    // A null from the module becomes a NullPointerException here instead of reaching the graph.
    return Preconditions.checkNotNull(instance.provideFeatureProvider(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
