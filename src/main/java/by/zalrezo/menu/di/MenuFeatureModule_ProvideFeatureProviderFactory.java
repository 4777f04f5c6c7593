/*
 * Supplies FeatureProvider to the menu graph from MenuFeatureModule.provideFeatureProvider. A call
 * to get() passes through provideInstance, which takes MenuFeatureDependencies from the provider,
 * and then through proxyProvideFeatureProvider, which calls the module and checks the result for
 * null. Components can use the static create and provideInstance in place of the constructor and
 * get().
 */
package by.zalrezo.menu.di;

import app.mediator.FeatureProvider;
import app.menu.MenuFeatureDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Read from the app graph's menu dependencies on every get().
 */
public final class MenuFeatureModule_ProvideFeatureProviderFactory implements Factory<FeatureProvider> {
  private final MenuFeatureModule module;

  private final Provider<MenuFeatureDependencies> dependenciesProvider;

  /**
   * Only keeps the module and the provider; neither is touched before the first get().
   */
  public MenuFeatureModule_ProvideFeatureProviderFactory(MenuFeatureModule module, Provider<MenuFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public FeatureProvider get() {
    return provideInstance(module, dependenciesProvider);
  }

  public static FeatureProvider provideInstance(MenuFeatureModule module, Provider<MenuFeatureDependencies> dependenciesProvider) {
    // The dependencies provider is asked first, and its result is the only input the module method
    // gets.
    return proxyProvideFeatureProvider(module, dependenciesProvider.get());
  }

  public static MenuFeatureModule_ProvideFeatureProviderFactory create(MenuFeatureModule module, Provider<MenuFeatureDependencies> dependenciesProvider) {
    return new MenuFeatureModule_ProvideFeatureProviderFactory(module, dependenciesProvider);
  }

  public static FeatureProvider proxyProvideFeatureProvider(MenuFeatureModule instance, MenuFeatureDependencies dependencies) {
    // A null from provideFeatureProvider becomes a NullPointerException with the given message,
    // not a null FeatureProvider.
    return Preconditions.checkNotNull(instance.provideFeatureProvider(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
