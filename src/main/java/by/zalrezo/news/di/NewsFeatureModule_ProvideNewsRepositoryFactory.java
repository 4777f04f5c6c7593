package by.zalrezo.news.di;

import by.zalrezo.news.base.backend.DeeplinksApi;
import by.zalrezo.news.base.backend.NewsApi;
import by.zalrezo.news.data.NewsRepository;
import by.zalrezo.news.ui.data.NewsNotification;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Resolves all four inputs before calling the module, so a failure in any of them stops the
 * repository from being built.
 */
public final class NewsFeatureModule_ProvideNewsRepositoryFactory implements Factory<NewsRepository> {
  private final NewsFeatureModule module;

  private final Provider<NewsApi> newsApiProvider;

  private final Provider<DeeplinksApi> deeplinksApiProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<NewsNotification.Converter> converterProvider;

  public NewsFeatureModule_ProvideNewsRepositoryFactory(NewsFeatureModule module,
      Provider<NewsApi> newsApiProvider, Provider<DeeplinksApi> deeplinksApiProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<NewsNotification.Converter> converterProvider) {
    this.module = module;
    this.newsApiProvider = newsApiProvider;
    this.deeplinksApiProvider = deeplinksApiProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public NewsRepository get() {
    return provideInstance(module, newsApiProvider, deeplinksApiProvider, dispatchersProvider, converterProvider);
  }

  public static NewsRepository provideInstance(NewsFeatureModule module,
      Provider<NewsApi> newsApiProvider, Provider<DeeplinksApi> deeplinksApiProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<NewsNotification.Converter> converterProvider) {
    // Inputs are fetched in argument order: news API, deeplinks API, dispatchers, then converter;
    // each provider call may build its value for the first time.
    return proxyProvideNewsRepository(module, newsApiProvider.get(), deeplinksApiProvider.get(), dispatchersProvider.get(), converterProvider.get());
  }

  public static NewsFeatureModule_ProvideNewsRepositoryFactory create(NewsFeatureModule module,
      Provider<NewsApi> newsApiProvider, Provider<DeeplinksApi> deeplinksApiProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<NewsNotification.Converter> converterProvider) {
    return new NewsFeatureModule_ProvideNewsRepositoryFactory(module, newsApiProvider, deeplinksApiProvider, dispatchersProvider, converterProvider);
  }

  public static NewsRepository proxyProvideNewsRepository(NewsFeatureModule instance,
      NewsApi newsApi, DeeplinksApi deeplinksApi, DispatchersProvider dp, NewsNotification.Converter converter) {
    // The repository must be non-null; a null from the module throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideNewsRepository(newsApi, deeplinksApi, dp, converter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
