/*
 * Builds MenuFeatureDependencies from an AppProvider through
 * MenuFeatureModule.provideMenuAppDependencies. get() calls provideInstance, which takes the
 * AppProvider from its provider, and then proxyProvideMenuAppDependencies, which calls the module
 * and checks for null. The factory itself keeps no result, so each get() asks the module again.
 * The other menu factories take their dependencies from this value.
 */
package by.zalrezo.menu.di;

import app.menu.MenuFeatureDependencies;
import by.zalrezo.re.core.app.AppProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Reaches the app graph (app.di2.AppComponent) through the running Application; the component caches it per feature.
 */
public final class MenuFeatureModule_ProvideMenuAppDependenciesFactory implements Factory<MenuFeatureDependencies> {
  private final MenuFeatureModule module;

  private final Provider<AppProvider> appProviderProvider;

  /**
   * Keeps the module and the AppProvider provider; neither is used until get().
   */
  public MenuFeatureModule_ProvideMenuAppDependenciesFactory(MenuFeatureModule module, Provider<AppProvider> appProviderProvider) {
    this.module = module;
    this.appProviderProvider = appProviderProvider;
  }

  @Override
  public MenuFeatureDependencies get() {
    return provideInstance(module, appProviderProvider);
  }

  public static MenuFeatureDependencies provideInstance(MenuFeatureModule module, Provider<AppProvider> appProviderProvider) {
    // The AppProvider is fetched on each call, and is fetched before the module method runs.
    return proxyProvideMenuAppDependencies(module, appProviderProvider.get());
  }

  public static MenuFeatureModule_ProvideMenuAppDependenciesFactory create(MenuFeatureModule module, Provider<AppProvider> appProviderProvider) {
    return new MenuFeatureModule_ProvideMenuAppDependenciesFactory(module, appProviderProvider);
  }

  public static MenuFeatureDependencies proxyProvideMenuAppDependencies(MenuFeatureModule instance, AppProvider appProvider) {
    // A null from provideMenuAppDependencies raises a NullPointerException with this message, so
    // the menu factories that take MenuFeatureDependencies from the graph never receive null.
    return Preconditions.checkNotNull(instance.provideMenuAppDependencies(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
