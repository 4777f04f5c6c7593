/*
 * Turns an AppProvider into NewsFeatureDependencies: get() asks the held AppProvider provider for
 * a value and passes it to the module's provideNewsAppDependencies. The constructor and create()
 * only keep the module and provider, so nothing is looked up until get() or provideInstance() is
 * called.
 */
package by.zalrezo.news.di;

import app.news.di.NewsFeatureDependencies;
import by.zalrezo.re.core.app.AppProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Reaches the app graph (app.di2.AppComponent) through the running Application; the component caches it per feature.
 */
public final class NewsFeatureModule_ProvideNewsAppDependenciesFactory implements Factory<NewsFeatureDependencies> {
  private final NewsFeatureModule module;

  private final Provider<AppProvider> appProviderProvider;

  public NewsFeatureModule_ProvideNewsAppDependenciesFactory(NewsFeatureModule module, Provider<AppProvider> appProviderProvider) {
    this.module = module;
    this.appProviderProvider = appProviderProvider;
  }

  @Override
  public NewsFeatureDependencies get() {
    return provideInstance(module, appProviderProvider);
  }

  public static NewsFeatureDependencies provideInstance(NewsFeatureModule module, Provider<AppProvider> appProviderProvider) {
    // Each call asks appProviderProvider again and hands that value straight on.
    return proxyProvideNewsAppDependencies(module, appProviderProvider.get());
  }

  public static NewsFeatureModule_ProvideNewsAppDependenciesFactory create(NewsFeatureModule module, Provider<AppProvider> appProviderProvider) {
    return new NewsFeatureModule_ProvideNewsAppDependenciesFactory(module, appProviderProvider);
  }

  /**
   * The binding is not nullable, so a null from the module throws a NullPointerException with this
   * message.
   */
  public static NewsFeatureDependencies proxyProvideNewsAppDependencies(NewsFeatureModule instance, AppProvider appProvider) {
    return Preconditions.checkNotNull(instance.provideNewsAppDependencies(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
