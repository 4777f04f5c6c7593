/*
 * Supplies an AuthHttpService that ProfileFeatureModule builds from the current AppProvider. get()
 * hands the stored module and provider to the static provideInstance, which resolves the
 * AppProvider and passes it to proxyProvideAuthHttpService, where a null result is rejected.
 */
package by.zalrezo.profile.di;

import by.zalrezo.re.auth.http.AuthHttpService;
import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileFeatureModule_ProvideAuthHttpServiceFactory implements Factory<AuthHttpService> {
  private final ProfileFeatureModule module;

  private final Provider<AppProvider> appProvider;

  public ProfileFeatureModule_ProvideAuthHttpServiceFactory(ProfileFeatureModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AuthHttpService get() {
    // Nothing is cached here: every get() resolves appProvider again and calls the module method
    // anew.
    return provideInstance(module, appProvider);
  }

  public static AuthHttpService provideInstance(ProfileFeatureModule module,
      Provider<AppProvider> appProvider) {
    return proxyProvideAuthHttpService(module, appProvider.get());
  }

  public static ProfileFeatureModule_ProvideAuthHttpServiceFactory create(ProfileFeatureModule module,
      Provider<AppProvider> appProvider) {
    return new ProfileFeatureModule_ProvideAuthHttpServiceFactory(module, appProvider);
  }

  public static AuthHttpService proxyProvideAuthHttpService(ProfileFeatureModule instance,
      AppProvider appProvider) {
    // A null from provideAuthHttpService makes checkNotNull throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideAuthHttpService(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
