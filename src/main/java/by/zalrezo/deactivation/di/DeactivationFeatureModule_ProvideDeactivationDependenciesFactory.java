/*
 * Supplies DeactivationDependencies to the graph by passing an AppProvider, fetched from the
 * injected provider, to DeactivationFeatureModule.provideDeactivationDependencies. Calls run from
 * get() to provideInstance to proxyProvideDeactivationDependencies, which invokes the module
 * method and rejects a null result. Nothing is stored between calls, so each get() fetches the
 * AppProvider again and calls the module again.
 */
package by.zalrezo.deactivation.di;

import app.deactivation2.DeactivationDependencies;
import by.zalrezo.re.core.app.AppProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Reaches the app graph (app.di2.AppComponent) through the running Application; the component caches it per feature.
 */
public final class DeactivationFeatureModule_ProvideDeactivationDependenciesFactory implements Factory<DeactivationDependencies> {
  /**
   * The module instance whose provide method builds the result; it is kept so that get() can reach
   * it later.
   */
  private final DeactivationFeatureModule module;

  private final Provider<AppProvider> appProviderProvider;

  public DeactivationFeatureModule_ProvideDeactivationDependenciesFactory(DeactivationFeatureModule module, Provider<AppProvider> appProviderProvider) {
    this.module = module;
    this.appProviderProvider = appProviderProvider;
  }

  @Override
  public DeactivationDependencies get() {
    return provideInstance(module, appProviderProvider);
  }

  public static DeactivationDependencies provideInstance(DeactivationFeatureModule module, Provider<AppProvider> appProviderProvider) {
    return proxyProvideDeactivationDependencies(module, appProviderProvider.get());
  }

  public static DeactivationFeatureModule_ProvideDeactivationDependenciesFactory create(DeactivationFeatureModule module, Provider<AppProvider> appProviderProvider) {
    return new DeactivationFeatureModule_ProvideDeactivationDependenciesFactory(module, appProviderProvider);
  }

  public static DeactivationDependencies proxyProvideDeactivationDependencies(DeactivationFeatureModule instance, AppProvider appProvider) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null, so the graph never receives null.
    return Preconditions.checkNotNull(instance.provideDeactivationDependencies(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
