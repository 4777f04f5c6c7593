/*
 * Supplies the signup feature's AuthHttpService from an AppProvider. get() resolves the
 * AppProvider through its Provider and passes it to the module's providesAuthHttpService. A null
 * result is rejected. Other factories here, such as those for the forget-password and
 * reset-password repositories, consume an AuthHttpService.
 */
package by.zalrezo.signup.di;

import by.zalrezo.re.auth.http.AuthHttpService;
import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignupFeatureModule_ProvidesAuthHttpServiceFactory implements Factory<AuthHttpService> {
  private final SignupFeatureModule module;

  /**
   * Kept as a Provider so the AppProvider is fetched only when a service is requested.
   */
  private final Provider<AppProvider> appProvider;

  public SignupFeatureModule_ProvidesAuthHttpServiceFactory(SignupFeatureModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AuthHttpService get() {
    return provideInstance(module, appProvider);
  }

  public static AuthHttpService provideInstance(SignupFeatureModule module,
      Provider<AppProvider> appProvider) {
    // Each call resolves the AppProvider anew and asks the module for a service. Nothing is stored
    // between calls.
    return proxyProvidesAuthHttpService(module, appProvider.get());
  }

  public static SignupFeatureModule_ProvidesAuthHttpServiceFactory create(SignupFeatureModule module,
      Provider<AppProvider> appProvider) {
    return new SignupFeatureModule_ProvidesAuthHttpServiceFactory(module, appProvider);
  }

  public static AuthHttpService proxyProvidesAuthHttpService(SignupFeatureModule instance,
      AppProvider appProvider) {
    // A null service throws NullPointerException with this message instead of reaching the
    // repositories that depend on it.
    return Preconditions.checkNotNull(instance.providesAuthHttpService(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
