/*
 * Produces Android Resources by passing an AppProvider to the module's provideResources. Each get
 * resolves the AppProvider again and calls the module anew; nothing is cached, and a null from the
 * module throws NullPointerException with the message shown.
 */
package by.zalrezo.news.di;

import android.content.res.Resources;

import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsFeatureModule_ProvideResourcesFactory implements Factory<Resources> {
  private final NewsFeatureModule module;

  private final Provider<AppProvider> appProvider;

  public NewsFeatureModule_ProvideResourcesFactory(NewsFeatureModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Resources get() {
    return provideInstance(module, appProvider);
  }

  /**
   * Static, so it needs no factory object; it reads the provider once and passes that value on to
   * the proxy below.
   */
  public static Resources provideInstance(NewsFeatureModule module,
      Provider<AppProvider> appProvider) {
    return proxyProvideResources(module, appProvider.get());
  }

  public static NewsFeatureModule_ProvideResourcesFactory create(NewsFeatureModule module,
      Provider<AppProvider> appProvider) {
    return new NewsFeatureModule_ProvideResourcesFactory(module, appProvider);
  }

  public static Resources proxyProvideResources(NewsFeatureModule instance,
      AppProvider appProvider) {
    return Preconditions.checkNotNull(instance.provideResources(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
