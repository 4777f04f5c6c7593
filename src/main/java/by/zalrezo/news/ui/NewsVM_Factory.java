package by.zalrezo.news.ui;

import by.zalrezo.news.analytics.NewsTracker;
import by.zalrezo.news.base.interactor.NewsCounterInteractor;
import by.zalrezo.news.data.NewsRepository;
import by.zalrezo.re.mediator.Mediator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsVM_Factory implements Factory<NewsVM> {
  private final Provider<Mediator> mediatorProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<NewsTracker> trackerProvider;

  private final Provider<NewsCounterInteractor> newsCounterInteractorProvider;

  public NewsVM_Factory(Provider<Mediator> mediatorProvider,
      Provider<NewsRepository> newsRepositoryProvider, Provider<NewsTracker> trackerProvider,
      Provider<NewsCounterInteractor> newsCounterInteractorProvider) {
    this.mediatorProvider = mediatorProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.trackerProvider = trackerProvider;
    this.newsCounterInteractorProvider = newsCounterInteractorProvider;
  }

  @Override
  public NewsVM get() {
    return provideInstance(mediatorProvider, newsRepositoryProvider, trackerProvider, newsCounterInteractorProvider);
  }

  public static NewsVM provideInstance(Provider<Mediator> mediatorProvider,
      Provider<NewsRepository> newsRepositoryProvider, Provider<NewsTracker> trackerProvider,
      Provider<NewsCounterInteractor> newsCounterInteractorProvider) {
    return new NewsVM(mediatorProvider.get(), newsRepositoryProvider.get(), trackerProvider.get(), newsCounterInteractorProvider.get());
  }

  public static NewsVM_Factory create(Provider<Mediator> mediatorProvider,
      Provider<NewsRepository> newsRepositoryProvider, Provider<NewsTracker> trackerProvider,
      Provider<NewsCounterInteractor> newsCounterInteractorProvider) {
    return new NewsVM_Factory(mediatorProvider, newsRepositoryProvider, trackerProvider, newsCounterInteractorProvider);
  }

  public static NewsVM newNewsVM(Mediator mediator, NewsRepository newsRepository,
      NewsTracker tracker, NewsCounterInteractor newsCounterInteractor) {
    return new NewsVM(mediator, newsRepository, tracker, newsCounterInteractor);
  }
}
