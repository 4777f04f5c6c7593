/*
 * Supplies AppPreferences by fetching an AppProvider from its provider and passing it to
 * DeliveryInfoModule.provideAppPreferences. Control flows from get() to provideInstance to
 * proxyProvideAppPreferences. Each call repeats the lookup and the module call, because this class
 * keeps no result.
 */
package by.zalrezo.feature.delivery.di;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.prefs.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeliveryInfoModule_ProvideAppPreferencesFactory implements Factory<AppPreferences> {
  private final DeliveryInfoModule module;

  private final Provider<AppProvider> appProvider;

  public DeliveryInfoModule_ProvideAppPreferencesFactory(DeliveryInfoModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppPreferences get() {
    return provideInstance(module, appProvider);
  }

  public static AppPreferences provideInstance(DeliveryInfoModule module,
      Provider<AppProvider> appProvider) {
    // The AppProvider is fetched before the module call, so an exception from that provider
    // surfaces here before the module runs.
    return proxyProvideAppPreferences(module, appProvider.get());
  }

  public static DeliveryInfoModule_ProvideAppPreferencesFactory create(DeliveryInfoModule module,
      Provider<AppProvider> appProvider) {
    return new DeliveryInfoModule_ProvideAppPreferencesFactory(module, appProvider);
  }

  public static AppPreferences proxyProvideAppPreferences(DeliveryInfoModule module,
      AppProvider appProvider) {
    // A null result from the module fails with a NullPointerException and this message.
    return Preconditions.checkNotNull(module.provideAppPreferences(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
