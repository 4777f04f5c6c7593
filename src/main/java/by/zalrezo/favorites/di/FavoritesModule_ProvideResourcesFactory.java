/*
 * Supplies Android Resources by resolving an AppProvider and handing it to
 * FavoritesModule.provideResources. Only the module and the provider are stored, and the full
 * lookup plus the module call repeat on every get.
 */
package by.zalrezo.favorites.di;

import android.content.res.Resources;

import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoritesModule_ProvideResourcesFactory implements Factory<Resources> {
  private final FavoritesModule module;

  private final Provider<AppProvider> appProvider;

  public FavoritesModule_ProvideResourcesFactory(FavoritesModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Resources get() {
    return provideInstance(module, appProvider);
  }

  public static Resources provideInstance(FavoritesModule module,
      Provider<AppProvider> appProvider) {
    return proxyProvideResources(module, appProvider.get());
  }

  public static FavoritesModule_ProvideResourcesFactory create(FavoritesModule module,
      Provider<AppProvider> appProvider) {
    return new FavoritesModule_ProvideResourcesFactory(module, appProvider);
  }

  public static Resources proxyProvideResources(FavoritesModule instance, AppProvider appProvider) {
    // A null from the module method throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideResources(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
