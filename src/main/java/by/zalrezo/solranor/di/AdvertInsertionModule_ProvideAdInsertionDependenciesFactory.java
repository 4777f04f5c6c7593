/*
 * Builds AdInsertionDependencies on request by resolving an AppProvider and passing it to the
 * module's provide method. get goes through provideInstance and then the proxy, which rejects a
 * null result. create is the static entry that wires the module and the provider together.
 */
package by.zalrezo.solranor.di;

import solranor.di.AdInsertionDependencies;

import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the app's AdInsertionDependencies from the module method that looks them up from the
 * application's dependency map.
 */
public final class AdvertInsertionModule_ProvideAdInsertionDependenciesFactory implements Factory<AdInsertionDependencies> {
  private final AdvertInsertionModule module;

  /**
   * Kept as a Provider and resolved on each get, so the AppProvider is fetched only when
   * dependencies are asked for.
   */
  private final Provider<AppProvider> appProvider;

  public AdvertInsertionModule_ProvideAdInsertionDependenciesFactory(AdvertInsertionModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AdInsertionDependencies get() {
    return provideInstance(module, appProvider);
  }

  public static AdInsertionDependencies provideInstance(AdvertInsertionModule module,
      Provider<AppProvider> appProvider) {
    // Nothing is cached here: every call resolves the provider again and calls the module anew.
    return proxyProvideAdInsertionDependencies(module, appProvider.get());
  }

  public static AdvertInsertionModule_ProvideAdInsertionDependenciesFactory create(AdvertInsertionModule module,
      Provider<AppProvider> appProvider) {
    return new AdvertInsertionModule_ProvideAdInsertionDependenciesFactory(module, appProvider);
  }

  public static AdInsertionDependencies proxyProvideAdInsertionDependencies(AdvertInsertionModule instance,
      AppProvider appProvider) {
    return Preconditions.checkNotNull(instance.provideAdInsertionDependencies(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
