/*
 * Supplies AppPreferences by taking an AppProvider from its provider and calling
 * SettingsFeatureModule.provideAppPreferences with it. Calls flow from get through provideInstance
 * to proxyProvideAppPreferences. That last method can also be used directly with an AppProvider
 * already in hand, and it rejects a null module result with a NullPointerException.
 */
package by.zalrezo.settings.di;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.prefs.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsFeatureModule_ProvideAppPreferencesFactory implements Factory<AppPreferences> {
  private final SettingsFeatureModule module;

  private final Provider<AppProvider> appProvider;

  public SettingsFeatureModule_ProvideAppPreferencesFactory(SettingsFeatureModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppPreferences get() {
    return provideInstance(module, appProvider);
  }

  public static AppPreferences provideInstance(SettingsFeatureModule module,
      Provider<AppProvider> appProvider) {
    // The AppProvider is resolved on each call, and whatever the module produces is returned
    // without caching here.
    return proxyProvideAppPreferences(module, appProvider.get());
  }

  public static SettingsFeatureModule_ProvideAppPreferencesFactory create(
      SettingsFeatureModule module, Provider<AppProvider> appProvider) {
    return new SettingsFeatureModule_ProvideAppPreferencesFactory(module, appProvider);
  }

  public static AppPreferences proxyProvideAppPreferences(SettingsFeatureModule instance,
      AppProvider appProvider) {
    return Preconditions.checkNotNull(instance.provideAppPreferences(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
