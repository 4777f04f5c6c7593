/*
 * Supplies AuthHttpService by taking an AppProvider from its provider and handing it to
 * SettingsFeatureModule.provideAuthHttpService. get and provideInstance lead to
 * proxyProvideAuthHttpService, which can also be called directly with an AppProvider. It turns a
 * null module result into a NullPointerException.
 */
package by.zalrezo.settings.di;

import by.zalrezo.re.auth.http.AuthHttpService;
import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsFeatureModule_ProvideAuthHttpServiceFactory implements Factory<AuthHttpService> {
  private final SettingsFeatureModule module;

  private final Provider<AppProvider> appProvider;

  public SettingsFeatureModule_ProvideAuthHttpServiceFactory(SettingsFeatureModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AuthHttpService get() {
    return provideInstance(module, appProvider);
  }

  public static AuthHttpService provideInstance(SettingsFeatureModule module,
      Provider<AppProvider> appProvider) {
    // The AppProvider is read on every call; this factory holds no cached service, so any reuse
    // must come from a wrapper or from the module.
    return proxyProvideAuthHttpService(module, appProvider.get());
  }

  public static SettingsFeatureModule_ProvideAuthHttpServiceFactory create(
      SettingsFeatureModule module, Provider<AppProvider> appProvider) {
    return new SettingsFeatureModule_ProvideAuthHttpServiceFactory(module, appProvider);
  }

  public static AuthHttpService proxyProvideAuthHttpService(SettingsFeatureModule instance,
      AppProvider appProvider) {
    return Preconditions.checkNotNull(instance.provideAuthHttpService(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
