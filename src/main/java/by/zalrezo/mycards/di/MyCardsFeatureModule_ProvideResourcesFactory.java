/*
 * Supplies Android Resources by passing an AppProvider, taken from its provider, to
 * MyCardsFeatureModule's provideResources. Each get resolves the app provider again and calls the
 * module again, with no caching. A null Resources from the module becomes a NullPointerException
 * carrying the message below.
 */
package by.zalrezo.mycards.di;

import android.content.res.Resources;

import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyCardsFeatureModule_ProvideResourcesFactory implements Factory<Resources> {
  private final MyCardsFeatureModule module;

  private final Provider<AppProvider> appProvider;

  public MyCardsFeatureModule_ProvideResourcesFactory(MyCardsFeatureModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Resources get() {
    return provideInstance(module, appProvider);
  }

  public static Resources provideInstance(MyCardsFeatureModule module,
      Provider<AppProvider> appProvider) {
    return proxyProvideResources(module, appProvider.get());
  }

  public static MyCardsFeatureModule_ProvideResourcesFactory create(MyCardsFeatureModule module,
      Provider<AppProvider> appProvider) {
    return new MyCardsFeatureModule_ProvideResourcesFactory(module, appProvider);
  }

  public static Resources proxyProvideResources(MyCardsFeatureModule instance,
      AppProvider appProvider) {
    // proxyProvideResources takes an AppProvider that is already resolved, so it works without any
    // Provider, and it holds the only null check on the result.
    return Preconditions.checkNotNull(instance.provideResources(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
