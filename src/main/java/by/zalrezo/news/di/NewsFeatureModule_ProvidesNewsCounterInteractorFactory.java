package by.zalrezo.news.di;

import by.zalrezo.news.base.backend.NewsCounterApi;
import by.zalrezo.news.base.interactor.NewsCounterInteractor;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsFeatureModule_ProvidesNewsCounterInteractorFactory implements Factory<NewsCounterInteractor> {
  private final NewsFeatureModule module;

  private final Provider<NewsCounterApi> newsCounterApiProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public NewsFeatureModule_ProvidesNewsCounterInteractorFactory(NewsFeatureModule module,
      Provider<NewsCounterApi> newsCounterApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.newsCounterApiProvider = newsCounterApiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public NewsCounterInteractor get() {
    return provideInstance(module, newsCounterApiProvider, dispatchersProvider);
  }

  public static NewsCounterInteractor provideInstance(NewsFeatureModule module,
      Provider<NewsCounterApi> newsCounterApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return proxyProvidesNewsCounterInteractor(module, newsCounterApiProvider.get(), dispatchersProvider.get());
  }

  public static NewsFeatureModule_ProvidesNewsCounterInteractorFactory create(
      NewsFeatureModule module, Provider<NewsCounterApi> newsCounterApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new NewsFeatureModule_ProvidesNewsCounterInteractorFactory(module, newsCounterApiProvider, dispatchersProvider);
  }

  public static NewsCounterInteractor proxyProvidesNewsCounterInteractor(
      NewsFeatureModule instance, NewsCounterApi newsCounterApi,
      DispatchersProvider dispatchersProvider) {
    return Preconditions.checkNotNull(instance.providesNewsCounterInteractor(newsCounterApi, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
