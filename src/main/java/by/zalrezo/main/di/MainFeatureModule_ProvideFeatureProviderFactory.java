/*
 * Hands out the FeatureProvider that MainFeatureModule builds from the MainFeatureDependencies its
 * provider yields. Every get() runs provideInstance, which reads the provider, and then the static
 * proxy, which calls the module. No result is kept between calls.
 */
package by.zalrezo.main.di;

import app.mediator.FeatureProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The FeatureProvider of the program's main-screen dependencies.
 */
public final class MainFeatureModule_ProvideFeatureProviderFactory implements Factory<FeatureProvider> {
  private final MainFeatureModule module;

  private final Provider<app.main.MainFeatureDependencies> dependenciesProvider;

  public MainFeatureModule_ProvideFeatureProviderFactory(MainFeatureModule module, Provider<app.main.MainFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public FeatureProvider get() {
    return provideInstance(module, dependenciesProvider);
  }

  public static FeatureProvider provideInstance(MainFeatureModule module, Provider<app.main.MainFeatureDependencies> dependenciesProvider) {
    // The provider is queried on each call, so whatever it returns at that moment is what the
    // module receives.
    return proxyProvideFeatureProvider(module, dependenciesProvider.get());
  }

  public static MainFeatureModule_ProvideFeatureProviderFactory create(MainFeatureModule module, Provider<app.main.MainFeatureDependencies> dependenciesProvider) {
    return new MainFeatureModule_ProvideFeatureProviderFactory(module, dependenciesProvider);
  }

  public static FeatureProvider proxyProvideFeatureProvider(MainFeatureModule instance, app.main.MainFeatureDependencies dependencies) {
    // A null from the module throws a NullPointerException with this message here.
    return Preconditions.checkNotNull(instance.provideFeatureProvider(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
