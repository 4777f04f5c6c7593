/*
 * Yields AppPreferences by giving the AppProvider from its Provider to
 * ListingModule.provideAppPreferences. Each get() resolves the AppProvider and calls the module
 * afresh, with no caching.
 */
package by.zalrezo.re.listing.di;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.prefs.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListingModule_ProvideAppPreferencesFactory implements Factory<AppPreferences> {
  private final ListingModule module;

  private final Provider<AppProvider> appProvider;

  public ListingModule_ProvideAppPreferencesFactory(ListingModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppPreferences get() {
    return provideInstance(module, appProvider);
  }

  public static AppPreferences provideInstance(ListingModule module,
      Provider<AppProvider> appProvider) {
    // The AppProvider is taken from its Provider on every call.
    return proxyProvideAppPreferences(module, appProvider.get());
  }

  public static ListingModule_ProvideAppPreferencesFactory create(ListingModule module,
      Provider<AppProvider> appProvider) {
    return new ListingModule_ProvideAppPreferencesFactory(module, appProvider);
  }

  public static AppPreferences proxyProvideAppPreferences(ListingModule instance,
      AppProvider appProvider) {
    // A null from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideAppPreferences(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
