/*
 * Lets the dependency graph obtain AdViewDependencies on demand. Each get() asks the AppProvider
 * provider for a value and passes it to the module's provideAdViewDependencies, through the static
 * proxy that turns a null result into a NullPointerException. create builds the factory from the
 * module and the provider, and the static methods can also be called without any factory instance.
 */
package by.zalrezo.adview.di;

import adview.injection.AdViewDependencies;

import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the app's AdViewDependencies from the module method that looks them up from the
 * application's dependency map.
 */
public final class AVFeatureModule_ProvideAdViewDependenciesFactory implements Factory<AdViewDependencies> {
  private final AVFeatureModule module;

  private final Provider<AppProvider> appProvider;

  public AVFeatureModule_ProvideAdViewDependenciesFactory(AVFeatureModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AdViewDependencies get() {
    // Nothing is cached here, so each call runs the module method again. Whether the AppProvider
    // is new each time depends on the provider passed in.
    return provideInstance(module, appProvider);
  }

  public static AdViewDependencies provideInstance(AVFeatureModule module,
      Provider<AppProvider> appProvider) {
    return proxyProvideAdViewDependencies(module, appProvider.get());
  }

  public static AVFeatureModule_ProvideAdViewDependenciesFactory create(AVFeatureModule module,
      Provider<AppProvider> appProvider) {
    return new AVFeatureModule_ProvideAdViewDependenciesFactory(module, appProvider);
  }

  public static AdViewDependencies proxyProvideAdViewDependencies(AVFeatureModule instance,
      AppProvider appProvider) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideAdViewDependencies(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
