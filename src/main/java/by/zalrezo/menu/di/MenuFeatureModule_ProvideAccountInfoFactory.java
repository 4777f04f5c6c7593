/*
 * Supplies AccountInfo to the menu graph from MenuFeatureModule.provideAccountInfo. get() hands
 * off to provideInstance, which resolves MenuFeatureDependencies from its provider and passes it
 * to proxyProvideAccountInfo; that method calls the module and rejects a null result. The static
 * methods let a component call the same steps without holding a factory instance.
 */
package by.zalrezo.menu.di;

import app.account.AccountInfo;
import app.menu.MenuFeatureDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Read from the app graph's menu dependencies on every get().
 */
public final class MenuFeatureModule_ProvideAccountInfoFactory implements Factory<AccountInfo> {
  private final MenuFeatureModule module;

  private final Provider<MenuFeatureDependencies> dependenciesProvider;

  /**
   * Stores both references without calling either, so nothing is resolved until get() runs.
   */
  public MenuFeatureModule_ProvideAccountInfoFactory(MenuFeatureModule module, Provider<MenuFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public AccountInfo get() {
    return provideInstance(module, dependenciesProvider);
  }

  public static AccountInfo provideInstance(MenuFeatureModule module, Provider<MenuFeatureDependencies> dependenciesProvider) {
    // The provider is resolved as the argument, so if it throws, the module method is never
    // reached.
    return proxyProvideAccountInfo(module, dependenciesProvider.get());
  }

  public static MenuFeatureModule_ProvideAccountInfoFactory create(MenuFeatureModule module, Provider<MenuFeatureDependencies> dependenciesProvider) {
    return new MenuFeatureModule_ProvideAccountInfoFactory(module, dependenciesProvider);
  }

  public static AccountInfo proxyProvideAccountInfo(MenuFeatureModule instance, MenuFeatureDependencies dependencies) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so get() never returns null.
    return Preconditions.checkNotNull(instance.provideAccountInfo(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
