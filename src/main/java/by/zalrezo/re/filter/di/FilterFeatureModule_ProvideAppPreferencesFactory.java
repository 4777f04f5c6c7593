/*
 * Supplies AppPreferences to Dagger's object graph by calling
 * FilterFeatureModule.provideAppPreferences with an AppProvider. The AppProvider comes from an
 * injected Provider. get() hands off to the static provideInstance, which calls appProvider.get()
 * and passes the result to proxyProvideAppPreferences. Nothing is cached here, so each get() asks
 * the module again.
 */
package by.zalrezo.re.filter.di;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.prefs.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterFeatureModule_ProvideAppPreferencesFactory implements Factory<AppPreferences> {
  private final FilterFeatureModule module;

  private final Provider<AppProvider> appProvider;

  public FilterFeatureModule_ProvideAppPreferencesFactory(FilterFeatureModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppPreferences get() {
    return provideInstance(module, appProvider);
  }

  public static AppPreferences provideInstance(FilterFeatureModule module,
      Provider<AppProvider> appProvider) {
    return proxyProvideAppPreferences(module, appProvider.get());
  }

  public static FilterFeatureModule_ProvideAppPreferencesFactory create(
      FilterFeatureModule module, Provider<AppProvider> appProvider) {
    return new FilterFeatureModule_ProvideAppPreferencesFactory(module, appProvider);
  }

  public static AppPreferences proxyProvideAppPreferences(FilterFeatureModule instance,
      AppProvider appProvider) {
    // Preconditions.checkNotNull throws with this message when the module returns null, so a null
    // AppPreferences never reaches the caller.
    return Preconditions.checkNotNull(instance.provideAppPreferences(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
