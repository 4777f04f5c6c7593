/*
 * Creates MenuViewModel from MenuFeatureModule.provideMenuViewModel, taking
 * MenuFeatureDependencies from its provider. get() delegates to provideInstance, which resolves
 * that provider and then calls proxyProvideMenuViewModel, where the module builds the view model
 * and a null result is rejected. The static create and provideInstance let a component wire the
 * same path without calling the constructor directly.
 */
package by.zalrezo.menu.di;

import app.menu.MenuFeatureDependencies;
import by.zalrezo.menu.ui.MenuViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Unscoped: every get() builds a new view model; the ViewModelProvider decides reuse.
 */
public final class MenuFeatureModule_ProvideMenuViewModelFactory implements Factory<MenuViewModel> {
  private final MenuFeatureModule module;

  private final Provider<MenuFeatureDependencies> dependenciesProvider;

  /**
   * Holds the module and the dependencies provider; neither is called at construction.
   */
  public MenuFeatureModule_ProvideMenuViewModelFactory(MenuFeatureModule module, Provider<MenuFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public MenuViewModel get() {
    return provideInstance(module, dependenciesProvider);
  }

  public static MenuViewModel provideInstance(MenuFeatureModule module, Provider<MenuFeatureDependencies> dependenciesProvider) {
    // The dependencies are resolved again on each call, before the module builds the view model.
    return proxyProvideMenuViewModel(module, dependenciesProvider.get());
  }

  public static MenuFeatureModule_ProvideMenuViewModelFactory create(MenuFeatureModule module, Provider<MenuFeatureDependencies> dependenciesProvider) {
    return new MenuFeatureModule_ProvideMenuViewModelFactory(module, dependenciesProvider);
  }

  /**
   * checkNotNull throws with this message if the module returns null, so the view model handed out
   * is never null.
   */
  public static MenuViewModel proxyProvideMenuViewModel(MenuFeatureModule instance, MenuFeatureDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideMenuViewModel(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
