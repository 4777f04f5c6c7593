/*
 * Creates NewsVM instances from three dependencies: a FeatureProvider, a NewsRepository and a
 * NotificationCenterTracker. get() goes through provideInstance, which resolves each provider once
 * and passes the values in constructor order, so each call yields a fresh view model; newNewsVM
 * does the same from values already in hand.
 */
package by.zalrezo.news.ui;

import app.mediator.FeatureProvider;
import app.notification.NotificationCenterTracker;
import by.zalrezo.news.data.NewsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsVM_Factory implements Factory<NewsVM> {
  private final Provider<FeatureProvider> mediatorProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<NotificationCenterTracker> trackerProvider;

  public NewsVM_Factory(Provider<FeatureProvider> mediatorProvider,
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<NotificationCenterTracker> trackerProvider) {
    this.mediatorProvider = mediatorProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public NewsVM get() {
    return provideInstance(mediatorProvider, newsRepositoryProvider, trackerProvider);
  }

  public static NewsVM provideInstance(Provider<FeatureProvider> mediatorProvider,
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<NotificationCenterTracker> trackerProvider) {
    // Argument order must match the NewsVM constructor: mediator, repository, then tracker;
    // providers are resolved left to right, so a failing repository provider stops before the
    // tracker is asked.
    return new NewsVM(mediatorProvider.get(), newsRepositoryProvider.get(), trackerProvider.get());
  }

  public static NewsVM_Factory create(Provider<FeatureProvider> mediatorProvider,
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<NotificationCenterTracker> trackerProvider) {
    return new NewsVM_Factory(mediatorProvider, newsRepositoryProvider, trackerProvider);
  }

  public static NewsVM newNewsVM(FeatureProvider mediator, NewsRepository newsRepository,
      NotificationCenterTracker tracker) {
    return new NewsVM(mediator, newsRepository, tracker);
  }
}
