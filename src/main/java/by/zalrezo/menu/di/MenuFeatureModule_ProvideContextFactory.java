/*
 * Dagger factory that obtains an Android Context from MenuFeatureModule.provideContext. Each get()
 * requests the AppProvider from its provider and hands it to the module. A null Context is
 * rejected with NullPointerException.
 */
package by.zalrezo.menu.di;

import android.content.Context;

import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuFeatureModule_ProvideContextFactory implements Factory<Context> {
  private final MenuFeatureModule module;

  private final Provider<AppProvider> appProvider;

  public MenuFeatureModule_ProvideContextFactory(MenuFeatureModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, appProvider);
  }

  public static Context provideInstance(MenuFeatureModule module,
      Provider<AppProvider> appProvider) {
    // No caching in this factory, so the module method runs on every get().
    return proxyProvideContext(module, appProvider.get());
  }

  public static MenuFeatureModule_ProvideContextFactory create(MenuFeatureModule module,
      Provider<AppProvider> appProvider) {
    return new MenuFeatureModule_ProvideContextFactory(module, appProvider);
  }

  /**
   * Lets callers that already have an AppProvider skip the Provider layer while keeping the
   * non-null check.
   */
  public static Context proxyProvideContext(MenuFeatureModule instance, AppProvider appProvider) {
    return Preconditions.checkNotNull(instance.provideContext(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
