/*
 * Builds NewsCounterVM instances from a NewsCounterInteractor provider. get() delegates to
 * provideInstance, which resolves the interactor and calls the constructor, so every get() yields
 * a new view model; newNewsCounterVM skips the provider when the caller already holds an
 * interactor.
 */
package by.zalrezo.news.ui;

import by.zalrezo.news.base.interactor.NewsCounterInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsCounterVM_Factory implements Factory<NewsCounterVM> {
  private final Provider<NewsCounterInteractor> newsCounterInteractorProvider;

  public NewsCounterVM_Factory(Provider<NewsCounterInteractor> newsCounterInteractorProvider) {
    this.newsCounterInteractorProvider = newsCounterInteractorProvider;
  }

  @Override
  public NewsCounterVM get() {
    return provideInstance(newsCounterInteractorProvider);
  }

  public static NewsCounterVM provideInstance(
      Provider<NewsCounterInteractor> newsCounterInteractorProvider) {
    // The provider is queried once per view model, right before construction.
    return new NewsCounterVM(newsCounterInteractorProvider.get());
  }

  public static NewsCounterVM_Factory create(
      Provider<NewsCounterInteractor> newsCounterInteractorProvider) {
    return new NewsCounterVM_Factory(newsCounterInteractorProvider);
  }

  public static NewsCounterVM newNewsCounterVM(NewsCounterInteractor newsCounterInteractor) {
    return new NewsCounterVM(newsCounterInteractor);
  }
}
