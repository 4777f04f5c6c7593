/*
 * Supplies app.deeplinks.DeeplinksFeatureDependencies by passing an AppProvider from the injected
 * provider to DeeplinksFeatureModule.provideAppDeeplinksDependencies. get() delegates to
 * provideInstance, which fetches the AppProvider and calls proxyProvideAppDeeplinksDependencies.
 * The sibling deeplinks factories consume this type through their own dependenciesProvider. No
 * result is cached here.
 */
package by.zalrezo.deeplinks.di;

import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Takes the program's deeplinks dependencies from the application graph of the AppProvider's application.
 */
public final class DeeplinksFeatureModule_ProvideAppDeeplinksDependenciesFactory implements Factory<app.deeplinks.DeeplinksFeatureDependencies> {
  private final DeeplinksFeatureModule module;

  /**
   * Called on each get(); the constructor only stores it, so no AppProvider is needed to create
   * the factory.
   */
  private final Provider<AppProvider> appProviderProvider;

  public DeeplinksFeatureModule_ProvideAppDeeplinksDependenciesFactory(DeeplinksFeatureModule module, Provider<AppProvider> appProviderProvider) {
    this.module = module;
    this.appProviderProvider = appProviderProvider;
  }

  @Override
  public app.deeplinks.DeeplinksFeatureDependencies get() {
    return provideInstance(module, appProviderProvider);
  }

  public static app.deeplinks.DeeplinksFeatureDependencies provideInstance(DeeplinksFeatureModule module, Provider<AppProvider> appProviderProvider) {
    return proxyProvideAppDeeplinksDependencies(module, appProviderProvider.get());
  }

  public static DeeplinksFeatureModule_ProvideAppDeeplinksDependenciesFactory create(DeeplinksFeatureModule module, Provider<AppProvider> appProviderProvider) {
    return new DeeplinksFeatureModule_ProvideAppDeeplinksDependenciesFactory(module, appProviderProvider);
  }

  public static app.deeplinks.DeeplinksFeatureDependencies proxyProvideAppDeeplinksDependencies(DeeplinksFeatureModule instance, AppProvider appProvider) {
    // checkNotNull turns a null from the module into a NullPointerException with this message, so
    // the deeplinks factories that consume this type never see null.
    return Preconditions.checkNotNull(instance.provideAppDeeplinksDependencies(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
