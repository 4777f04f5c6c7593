/*
 * Supplies the FeatureProvider binding in two steps: the held provider yields
 * NewsFeatureDependencies, then the module's provideFeatureProvider turns it into the result. The
 * static methods do the same work without an instance, and create() only stores its arguments.
 */
package by.zalrezo.news.di;

import app.mediator.FeatureProvider;
import app.news.di.NewsFeatureDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The app graph's feature provider, read again on every get().
 */
public final class NewsFeatureModule_ProvideFeatureProviderFactory implements Factory<FeatureProvider> {
  private final NewsFeatureModule module;

  private final Provider<NewsFeatureDependencies> dependenciesProvider;

  public NewsFeatureModule_ProvideFeatureProviderFactory(NewsFeatureModule module, Provider<NewsFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public FeatureProvider get() {
    return provideInstance(module, dependenciesProvider);
  }

  /**
   * The dependencies provider is asked before the module method runs, so a failure there ends the
   * call before the module is reached.
   */
  public static FeatureProvider provideInstance(NewsFeatureModule module, Provider<NewsFeatureDependencies> dependenciesProvider) {
    return proxyProvideFeatureProvider(module, dependenciesProvider.get());
  }

  public static NewsFeatureModule_ProvideFeatureProviderFactory create(NewsFeatureModule module, Provider<NewsFeatureDependencies> dependenciesProvider) {
    return new NewsFeatureModule_ProvideFeatureProviderFactory(module, dependenciesProvider);
  }

  /**
   * A null from the module becomes a NullPointerException with this message.
   */
  public static FeatureProvider proxyProvideFeatureProvider(NewsFeatureModule instance, NewsFeatureDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideFeatureProvider(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
