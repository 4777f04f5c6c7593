/*
 * Adapts UserProfileModule's provider method to Dagger's Factory interface. get() delegates to
 * provideInstance, which resolves the AppProvider and passes it to
 * proxyProvideUserProfileFeatureDependencies, where a null result is rejected before it reaches
 * any caller.
 */
package by.zalrezo.userpofile.di;

import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import userprofile.shop.di.UserProfileFeatureDependencies;

/**
 * Supplies UserProfileFeatureDependencies read from the application. appProvider is queried on
 * each get(), just before the module call.
 */
public final class UserProfileModule_ProvideUserProfileFeatureDependenciesFactory implements Factory<UserProfileFeatureDependencies> {
  private final UserProfileModule module;

  private final Provider<AppProvider> appProvider;

  public UserProfileModule_ProvideUserProfileFeatureDependenciesFactory(UserProfileModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public UserProfileFeatureDependencies get() {
    return provideInstance(module, appProvider);
  }

  /**
   * Nothing is cached here; each call reaches the module method again with a freshly resolved
   * AppProvider.
   */
  public static UserProfileFeatureDependencies provideInstance(UserProfileModule module,
      Provider<AppProvider> appProvider) {
    return proxyProvideUserProfileFeatureDependencies(module, appProvider.get());
  }

  /**
   * create only wraps the constructor and resolves nothing, so appProvider is untouched until
   * get() runs.
   */
  public static UserProfileModule_ProvideUserProfileFeatureDependenciesFactory create(
      UserProfileModule module, Provider<AppProvider> appProvider) {
    return new UserProfileModule_ProvideUserProfileFeatureDependenciesFactory(module, appProvider);
  }

  public static UserProfileFeatureDependencies proxyProvideUserProfileFeatureDependencies(
      UserProfileModule instance, AppProvider app) {
    // A null from the module throws NullPointerException with this message, so callers never
    // receive null.
    return Preconditions.checkNotNull(instance.provideUserProfileFeatureDependencies(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
