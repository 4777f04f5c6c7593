/*
 * Supplies rateus Preferences by passing the DeactivationDependencies from the injected provider
 * to DeactivationFeatureModule.provideRateUs. get() calls provideInstance, which resolves the
 * dependencies and hands them to proxyProvideRateUs. That method invokes the module and checks the
 * result for null. No value is stored, so each get() repeats the lookup.
 */
package by.zalrezo.deactivation.di;

import app.deactivation2.DeactivationDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rateus.Preferences;

/**
 * Read from the app graph's deactivation dependencies on every get().
 */
public final class DeactivationFeatureModule_ProvideRateUsFactory implements Factory<Preferences> {
  private final DeactivationFeatureModule module;

  /**
   * Queried anew by every get(); the constructor only stores it.
   */
  private final Provider<DeactivationDependencies> dependenciesProvider;

  public DeactivationFeatureModule_ProvideRateUsFactory(DeactivationFeatureModule module, Provider<DeactivationDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public Preferences get() {
    return provideInstance(module, dependenciesProvider);
  }

  public static Preferences provideInstance(DeactivationFeatureModule module, Provider<DeactivationDependencies> dependenciesProvider) {
    return proxyProvideRateUs(module, dependenciesProvider.get());
  }

  public static DeactivationFeatureModule_ProvideRateUsFactory create(DeactivationFeatureModule module, Provider<DeactivationDependencies> dependenciesProvider) {
    return new DeactivationFeatureModule_ProvideRateUsFactory(module, dependenciesProvider);
  }

  public static Preferences proxyProvideRateUs(DeactivationFeatureModule instance, DeactivationDependencies dependencies) {
    // A null from provideRateUs fails fast here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideRateUs(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
