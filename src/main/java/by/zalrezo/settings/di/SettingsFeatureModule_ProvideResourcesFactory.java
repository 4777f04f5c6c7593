/*
 * Supplies Android Resources by resolving an AppProvider and handing it to
 * SettingsFeatureModule.provideResources. If the module returns null, proxyProvideResources fails
 * with a NullPointerException.
 */
package by.zalrezo.settings.di;

import android.content.res.Resources;

import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsFeatureModule_ProvideResourcesFactory implements Factory<Resources> {
  private final SettingsFeatureModule module;

  private final Provider<AppProvider> appProvider;

  public SettingsFeatureModule_ProvideResourcesFactory(SettingsFeatureModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Resources get() {
    return provideInstance(module, appProvider);
  }

  public static Resources provideInstance(SettingsFeatureModule module,
      Provider<AppProvider> appProvider) {
    // The AppProvider is read on each call. DaggerSettingsFeatureComponent wraps this factory in
    // DoubleCheck, so there both the read and the module call happen once, for the cached
    // Resources.
    return proxyProvideResources(module, appProvider.get());
  }

  public static SettingsFeatureModule_ProvideResourcesFactory create(SettingsFeatureModule module,
      Provider<AppProvider> appProvider) {
    return new SettingsFeatureModule_ProvideResourcesFactory(module, appProvider);
  }

  public static Resources proxyProvideResources(SettingsFeatureModule instance,
      AppProvider appProvider) {
    return Preconditions.checkNotNull(instance.provideResources(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
