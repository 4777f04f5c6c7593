/*
 * Supplies LoginHandler to the menu graph by calling MenuFeatureModule.provideLoginHandler. get()
 * runs provideInstance, which pulls MenuFeatureDependencies from its provider, and then
 * proxyProvideLoginHandler, which calls the module and refuses a null. The static helpers repeat
 * these steps for callers that have no factory instance.
 */
package by.zalrezo.menu.di;

import app.menu.MenuFeatureDependencies;
import auth4.LoginHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Read from the app graph's menu dependencies on every get().
 */
public final class MenuFeatureModule_ProvideLoginHandlerFactory implements Factory<LoginHandler> {
  private final MenuFeatureModule module;

  private final Provider<MenuFeatureDependencies> dependenciesProvider;

  /**
   * Saves both arguments as they are; resolution is deferred to get().
   */
  public MenuFeatureModule_ProvideLoginHandlerFactory(MenuFeatureModule module, Provider<MenuFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public LoginHandler get() {
    return provideInstance(module, dependenciesProvider);
  }

  public static LoginHandler provideInstance(MenuFeatureModule module, Provider<MenuFeatureDependencies> dependenciesProvider) {
    // Evaluating the provider as the argument means that a failure there stops the call before the
    // module runs.
    return proxyProvideLoginHandler(module, dependenciesProvider.get());
  }

  public static MenuFeatureModule_ProvideLoginHandlerFactory create(MenuFeatureModule module, Provider<MenuFeatureDependencies> dependenciesProvider) {
    return new MenuFeatureModule_ProvideLoginHandlerFactory(module, dependenciesProvider);
  }

  public static LoginHandler proxyProvideLoginHandler(MenuFeatureModule instance, MenuFeatureDependencies dependencies) {
    // checkNotNull throws with this message if the module yields null, so every LoginHandler
    // handed out is non-null.
    return Preconditions.checkNotNull(instance.provideLoginHandler(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
