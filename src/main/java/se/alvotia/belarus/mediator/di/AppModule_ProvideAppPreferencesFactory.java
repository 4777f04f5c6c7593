/*
 * Supplies AppPreferences by delegating to AppModule.provideAppPreferences, passing it an
 * AppProvider taken from a Provider. get() runs the full path on every call. The static helpers
 * let callers build the value without a factory object, and the proxy method turns a null module
 * result into a NullPointerException with a fixed message.
 */
package se.alvotia.belarus.mediator.di;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.prefs.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppPreferencesFactory implements Factory<AppPreferences> {
  private final AppModule module;

  private final Provider<AppProvider> appProvider;

  public AppModule_ProvideAppPreferencesFactory(
      AppModule module, Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppPreferences get() {
    return provideInstance(module, appProvider);
  }

  public static AppPreferences provideInstance(
      AppModule module, Provider<AppProvider> appProvider) {
    // The AppProvider is pulled from its Provider on each call, so it is fetched only when
    // preferences are actually built. Nothing is cached here; DaggerAppComponent wraps this
    // factory in DoubleCheck to get a single instance.
    return proxyProvideAppPreferences(module, appProvider.get());
  }

  public static AppModule_ProvideAppPreferencesFactory create(
      AppModule module, Provider<AppProvider> appProvider) {
    return new AppModule_ProvideAppPreferencesFactory(module, appProvider);
  }

  public static AppPreferences proxyProvideAppPreferences(
      AppModule instance, AppProvider appProvider) {
    return Preconditions.checkNotNull(
        instance.provideAppPreferences(appProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
