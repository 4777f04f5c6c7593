/*
 * Obtains AppPreferences from SavedSearchModule.provideAppPreferences, passing it an AppProvider
 * taken from a provider at call time. get, provideInstance and proxyProvideAppPreferences form a
 * chain: the first two resolve inputs, and the last calls the module and rejects a null result.
 */
package by.zalrezo.saved.search.di;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.prefs.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SavedSearchModule_ProvideAppPreferencesFactory implements Factory<AppPreferences> {
  private final SavedSearchModule module;

  private final Provider<AppProvider> appProvider;

  public SavedSearchModule_ProvideAppPreferencesFactory(SavedSearchModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppPreferences get() {
    return provideInstance(module, appProvider);
  }

  // appProvider.get runs on every call, so the module receives whatever AppProvider the provider
  // yields at that moment.
  public static AppPreferences provideInstance(SavedSearchModule module,
      Provider<AppProvider> appProvider) {
    return proxyProvideAppPreferences(module, appProvider.get());
  }

  public static SavedSearchModule_ProvideAppPreferencesFactory create(SavedSearchModule module,
      Provider<AppProvider> appProvider) {
    return new SavedSearchModule_ProvideAppPreferencesFactory(module, appProvider);
  }

  // Direct path for callers that already hold an AppProvider, skipping the provider lookup. A null
  // module result throws NullPointerException.
  public static AppPreferences proxyProvideAppPreferences(SavedSearchModule instance,
      AppProvider appProvider) {
    return Preconditions.checkNotNull(instance.provideAppPreferences(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
