/*
 * Supplies Android Resources by passing an AppProvider, taken from its provider, to
 * MainFeatureModule.provideResources(). Each get() fetches the AppProvider again and calls the
 * module again; nothing is cached in this factory.
 */
package by.zalrezo.main.di;

import android.content.res.Resources;

import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainFeatureModule_ProvideResourcesFactory implements Factory<Resources> {
  private final MainFeatureModule module;

  private final Provider<AppProvider> appProvider;

  public MainFeatureModule_ProvideResourcesFactory(MainFeatureModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Resources get() {
    return provideInstance(module, appProvider);
  }

  public static Resources provideInstance(MainFeatureModule module,
      Provider<AppProvider> appProvider) {
    // The provider is resolved here rather than in the constructor, so no AppProvider is obtained
    // until Resources are requested.
    return proxyProvideResources(module, appProvider.get());
  }

  public static MainFeatureModule_ProvideResourcesFactory create(MainFeatureModule module,
      Provider<AppProvider> appProvider) {
    return new MainFeatureModule_ProvideResourcesFactory(module, appProvider);
  }

  public static Resources proxyProvideResources(MainFeatureModule instance,
      AppProvider appProvider) {
    // A null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideResources(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
