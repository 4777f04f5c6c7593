/*
 * Yields AppPreferences by passing an AppProvider to the module's provideAppPreferences. Each get
 * goes through provideInstance, which resolves the AppProvider, and then the proxy method, which
 * calls the module and rejects a null. No instance is kept between calls.
 */
package by.zalrezo.adview.di;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.prefs.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AVFeatureModule_ProvideAppPreferencesFactory implements Factory<AppPreferences> {
  private final AVFeatureModule module;

  /**
   * Source of the AppProvider, asked again on each get.
   */
  private final Provider<AppProvider> appProvider;

  public AVFeatureModule_ProvideAppPreferencesFactory(
      AVFeatureModule module, Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppPreferences get() {
    return provideInstance(module, appProvider);
  }

  public static AppPreferences provideInstance(AVFeatureModule module,
      Provider<AppProvider> appProvider) {
    // The AppProvider is resolved before the module runs, so any failure in that provider surfaces
    // first.
    return proxyProvideAppPreferences(module, appProvider.get());
  }

  public static AVFeatureModule_ProvideAppPreferencesFactory create(AVFeatureModule module,
      Provider<AppProvider> appProvider) {
    return new AVFeatureModule_ProvideAppPreferencesFactory(module, appProvider);
  }

  public static AppPreferences proxyProvideAppPreferences(AVFeatureModule instance,
      AppProvider appProvider) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.<AppPreferences>checkNotNull(instance.provideAppPreferences(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
