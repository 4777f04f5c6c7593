/*
 * Produces a NewsRepository from a news API and the app-level news dependencies by calling the
 * module's provideNewsRepository. get delegates to provideInstance, which resolves both providers
 * and passes the results to the static proxy, where a null repository throws NullPointerException.
 * Nothing is cached here; the news component wraps this factory in DoubleCheck, so there the first
 * repository built is kept.
 */
package by.zalrezo.news.di;

import app.news.di.NewsFeatureDependencies;
import by.zalrezo.news.base.backend.NewsApi;
import by.zalrezo.news.data.NewsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Resolves the news API and the app graph's news dependencies before calling the module, so a failure in either stops the repository from being built.
 */
public final class NewsFeatureModule_ProvideNewsRepositoryFactory implements Factory<NewsRepository> {
  private final NewsFeatureModule module;

  private final Provider<NewsApi> newsApiProvider;

  /**
   * Typed with the app.news.di dependencies type, the same type the component's app dependencies
   * provider yields.
   */
  private final Provider<NewsFeatureDependencies> dependenciesProvider;

  public NewsFeatureModule_ProvideNewsRepositoryFactory(NewsFeatureModule module, Provider<NewsApi> newsApiProvider, Provider<NewsFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.newsApiProvider = newsApiProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public NewsRepository get() {
    return provideInstance(module, newsApiProvider, dependenciesProvider);
  }

  public static NewsRepository provideInstance(NewsFeatureModule module, Provider<NewsApi> newsApiProvider, Provider<NewsFeatureDependencies> dependenciesProvider) {
    // Arguments are evaluated left to right, so the news API is fetched before the dependencies;
    // if the API provider throws, the dependencies provider is never asked.
    return proxyProvideNewsRepository(module, newsApiProvider.get(), dependenciesProvider.get());
  }

  public static NewsFeatureModule_ProvideNewsRepositoryFactory create(NewsFeatureModule module, Provider<NewsApi> newsApiProvider, Provider<NewsFeatureDependencies> dependenciesProvider) {
    return new NewsFeatureModule_ProvideNewsRepositoryFactory(module, newsApiProvider, dependenciesProvider);
  }

  public static NewsRepository proxyProvideNewsRepository(NewsFeatureModule instance, NewsApi newsApi, NewsFeatureDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideNewsRepository(newsApi, dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
