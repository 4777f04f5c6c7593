/*
 * Supplies a LocaleSource by passing the DeactivationDependencies from the injected provider to
 * DeactivationFeatureModule.provideLocaleSource. get() goes through provideInstance, which
 * resolves the dependencies, and then through proxyProvideLocaleSource, which calls the module and
 * checks the result. The factory stores only the module and the provider, so every call repeats
 * the whole lookup.
 */
package by.zalrezo.deactivation.di;

import app.deactivation2.DeactivationDependencies;
import app.device.LocaleSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Read from the app graph's deactivation dependencies on every get().
 */
public final class DeactivationFeatureModule_ProvideLocaleSourceFactory implements Factory<LocaleSource> {
  private final DeactivationFeatureModule module;

  /**
   * Only stored here; get() calls it each time, so the factory itself never holds a
   * DeactivationDependencies value.
   */
  private final Provider<DeactivationDependencies> dependenciesProvider;

  public DeactivationFeatureModule_ProvideLocaleSourceFactory(DeactivationFeatureModule module, Provider<DeactivationDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public LocaleSource get() {
    return provideInstance(module, dependenciesProvider);
  }

  public static LocaleSource provideInstance(DeactivationFeatureModule module, Provider<DeactivationDependencies> dependenciesProvider) {
    return proxyProvideLocaleSource(module, dependenciesProvider.get());
  }

  public static DeactivationFeatureModule_ProvideLocaleSourceFactory create(DeactivationFeatureModule module, Provider<DeactivationDependencies> dependenciesProvider) {
    return new DeactivationFeatureModule_ProvideLocaleSourceFactory(module, dependenciesProvider);
  }

  public static LocaleSource proxyProvideLocaleSource(DeactivationFeatureModule instance, DeactivationDependencies dependencies) {
    // Rejects a null LocaleSource with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideLocaleSource(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
