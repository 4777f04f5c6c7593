/*
 * Supplies Android Resources by resolving an AppProvider and handing it to the module's
 * provideResources on each get() call. provideInstance does the resolving, and
 * proxyProvideResources does the module call and the non-null check.
 */
package by.zalrezo.daldador.di;

import android.content.res.Resources;

import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteAdvertsModule_ProvideResourcesFactory implements Factory<Resources> {
  private final FavoriteAdvertsModule module;

  /**
   * Resolved inside provideInstance, so the AppProvider is requested only when Resources are asked
   * for.
   */
  private final Provider<AppProvider> appProvider;

  public FavoriteAdvertsModule_ProvideResourcesFactory(FavoriteAdvertsModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Resources get() {
    return provideInstance(module, appProvider);
  }

  public static Resources provideInstance(FavoriteAdvertsModule module,
      Provider<AppProvider> appProvider) {
    return proxyProvideResources(module, appProvider.get());
  }

  public static FavoriteAdvertsModule_ProvideResourcesFactory create(FavoriteAdvertsModule module,
      Provider<AppProvider> appProvider) {
    return new FavoriteAdvertsModule_ProvideResourcesFactory(module, appProvider);
  }

  /**
   * A null return from the module turns into a NullPointerException with the message below.
   */
  public static Resources proxyProvideResources(FavoriteAdvertsModule instance,
      AppProvider appProvider) {
    return Preconditions.checkNotNull(instance.provideResources(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
