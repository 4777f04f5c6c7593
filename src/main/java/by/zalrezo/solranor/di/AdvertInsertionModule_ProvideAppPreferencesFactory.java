/*
 * Produces AppPreferences from an AppProvider, taking the same kind of input as the Application
 * and Resources factories in this package. get() delegates to provideInstance, which fetches the
 * AppProvider and hands it to proxyProvideAppPreferences. That method calls the module's
 * provideAppPreferences and checks the result for null, so there is one construction path however
 * the factory is reached.
 */
package by.zalrezo.solranor.di;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.prefs.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class AdvertInsertionModule_ProvideAppPreferencesFactory implements Factory<AppPreferences> {
  private final AdvertInsertionModule module;

  // Asked once per get(); whether the same AppProvider comes back each time depends on the
  // provider passed in.
  private final Provider<AppProvider> appProvider;

  public AdvertInsertionModule_ProvideAppPreferencesFactory(AdvertInsertionModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppPreferences get() {
    return provideInstance(module, appProvider);
  }

  public static AppPreferences provideInstance(AdvertInsertionModule module,
      Provider<AppProvider> appProvider) {
    // The AppProvider is resolved before the module method runs, so an exception from the provider
    // stops the call before provideAppPreferences is reached.
    return proxyProvideAppPreferences(module, appProvider.get());
  }

  public static AdvertInsertionModule_ProvideAppPreferencesFactory create(
      AdvertInsertionModule module, Provider<AppProvider> appProvider) {
    return new AdvertInsertionModule_ProvideAppPreferencesFactory(module, appProvider);
  }

  public static AppPreferences proxyProvideAppPreferences(AdvertInsertionModule instance,
      AppProvider appProvider) {
    // Null results are turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideAppPreferences(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
