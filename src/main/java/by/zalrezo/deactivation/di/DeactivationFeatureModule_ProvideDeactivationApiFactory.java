/*
 * Supplies a DeactivationApi by resolving DeactivationDependencies from its provider and passing
 * them to the module's provideDeactivationApi. get() forwards to provideInstance, which resolves
 * the provider and hands the value to proxyProvideDeactivationApi, where a null result is
 * rejected. create is the static way to build the factory from a module and a provider.
 */
package by.zalrezo.deactivation.di;

import app.deactivation2.DeactivationDependencies;
import by.zalrezo.deactivation.backend.DeactivationApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Unscoped: every get() creates the deactivation API again over the app graph's network client.
 */
public final class DeactivationFeatureModule_ProvideDeactivationApiFactory implements Factory<DeactivationApi> {
  private final DeactivationFeatureModule module;

  /**
   * Read on every get() rather than once, so each call uses whatever dependencies the provider
   * returns at that moment.
   */
  private final Provider<DeactivationDependencies> dependenciesProvider;

  public DeactivationFeatureModule_ProvideDeactivationApiFactory(DeactivationFeatureModule module, Provider<DeactivationDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public DeactivationApi get() {
    return provideInstance(module, dependenciesProvider);
  }

  public static DeactivationApi provideInstance(DeactivationFeatureModule module, Provider<DeactivationDependencies> dependenciesProvider) {
    // The provider is resolved here, not in the constructor, so building the factory does not
    // touch the dependency graph.
    return proxyProvideDeactivationApi(module, dependenciesProvider.get());
  }

  public static DeactivationFeatureModule_ProvideDeactivationApiFactory create(DeactivationFeatureModule module, Provider<DeactivationDependencies> dependenciesProvider) {
    return new DeactivationFeatureModule_ProvideDeactivationApiFactory(module, dependenciesProvider);
  }

  public static DeactivationApi proxyProvideDeactivationApi(DeactivationFeatureModule instance, DeactivationDependencies dependencies) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so the caller never receives null.
    return Preconditions.checkNotNull(instance.provideDeactivationApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
