/*
 * Supplies the deeplinks feature's FeatureProvider by passing the DeeplinksFeatureDependencies
 * from the injected provider to DeeplinksFeatureModule.provideFeatureProvider. get() delegates to
 * the static provideInstance, which resolves the dependencies and calls
 * proxyProvideFeatureProvider. That static method also serves callers that already hold the
 * dependencies. No result is kept between calls.
 */
package by.zalrezo.deeplinks.di;

import app.mediator.FeatureProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The FeatureProvider of the program's deeplinks dependencies.
 */
public final class DeeplinksFeatureModule_ProvideFeatureProviderFactory implements Factory<FeatureProvider> {
  private final DeeplinksFeatureModule module;

  /**
   * Read on each get() rather than at construction, so the factory can be created before the
   * dependencies are available.
   */
  private final Provider<app.deeplinks.DeeplinksFeatureDependencies> dependenciesProvider;

  public DeeplinksFeatureModule_ProvideFeatureProviderFactory(DeeplinksFeatureModule module, Provider<app.deeplinks.DeeplinksFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public FeatureProvider get() {
    return provideInstance(module, dependenciesProvider);
  }

  public static FeatureProvider provideInstance(DeeplinksFeatureModule module, Provider<app.deeplinks.DeeplinksFeatureDependencies> dependenciesProvider) {
    return proxyProvideFeatureProvider(module, dependenciesProvider.get());
  }

  public static DeeplinksFeatureModule_ProvideFeatureProviderFactory create(DeeplinksFeatureModule module, Provider<app.deeplinks.DeeplinksFeatureDependencies> dependenciesProvider) {
    return new DeeplinksFeatureModule_ProvideFeatureProviderFactory(module, dependenciesProvider);
  }

  public static FeatureProvider proxyProvideFeatureProvider(DeeplinksFeatureModule instance, app.deeplinks.DeeplinksFeatureDependencies dependencies) {
    // A null result from the module fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideFeatureProvider(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
