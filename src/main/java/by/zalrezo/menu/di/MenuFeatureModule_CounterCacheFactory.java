/*
 * Dagger factory that obtains a CounterCache from MenuFeatureModule.counterCache. get() pulls an
 * AppProvider from its provider at call time and passes it to the module method. A null result is
 * rejected with NullPointerException, so callers never receive null.
 */
package by.zalrezo.menu.di;

import by.zalrezo.menu.data.CounterCache;
import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuFeatureModule_CounterCacheFactory implements Factory<CounterCache> {
  private final MenuFeatureModule module;

  private final Provider<AppProvider> appProvider;

  public MenuFeatureModule_CounterCacheFactory(MenuFeatureModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public CounterCache get() {
    return provideInstance(module, appProvider);
  }

  public static CounterCache provideInstance(MenuFeatureModule module,
      Provider<AppProvider> appProvider) {
    // The AppProvider is resolved anew on each call; whether it is the same object depends on the
    // supplied provider.
    return proxyCounterCache(module, appProvider.get());
  }

  public static MenuFeatureModule_CounterCacheFactory create(MenuFeatureModule module,
      Provider<AppProvider> appProvider) {
    return new MenuFeatureModule_CounterCacheFactory(module, appProvider);
  }

  /**
   * Static entry point for callers that already have an AppProvider; it applies the same null
   * check as get().
   */
  public static CounterCache proxyCounterCache(MenuFeatureModule instance, AppProvider appProvider) {
    return Preconditions.checkNotNull(instance.counterCache(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
