/*
 * Supplies Android Resources by passing an AppProvider to the module's provideResources. get()
 * defers to provideInstance, which resolves the AppProvider Provider on each call before invoking
 * the proxy method. The proxy method rejects a null result. No Resources instance is stored in
 * this factory.
 */
package by.zalrezo.favorites.subscriptions.di;

import android.content.res.Resources;

import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoritesSubscriptionsModule_ProvideResourcesFactory implements Factory<Resources> {
  private final FavoritesSubscriptionsModule module;

  private final Provider<AppProvider> appProvider;

  public FavoritesSubscriptionsModule_ProvideResourcesFactory(FavoritesSubscriptionsModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Resources get() {
    return provideInstance(module, appProvider);
  }

  public static Resources provideInstance(FavoritesSubscriptionsModule module,
      Provider<AppProvider> appProvider) {
    return proxyProvideResources(module, appProvider.get());
  }

  public static FavoritesSubscriptionsModule_ProvideResourcesFactory create(
      FavoritesSubscriptionsModule module, Provider<AppProvider> appProvider) {
    return new FavoritesSubscriptionsModule_ProvideResourcesFactory(module, appProvider);
  }

  /**
   * A null from provideResources is turned into a NullPointerException here, so injected Resources
   * are never null.
   */
  public static Resources proxyProvideResources(FavoritesSubscriptionsModule instance,
      AppProvider appProvider) {
    return Preconditions.checkNotNull(instance.provideResources(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
