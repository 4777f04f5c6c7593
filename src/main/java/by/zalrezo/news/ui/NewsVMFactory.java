/*
 * Creates NewsVM instances for Dagger from providers of a FeatureProvider, a NewsRepository and a
 * NotificationCenterTracker. The providers are stored at construction and queried only in get. get
 * resolves each provider once per call and forwards the three values, in that order, to
 * newInstance, the one place that calls the NewsVM constructor.
 */
package by.zalrezo.news.ui;

import by.zalrezo.news.data.NewsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.mediator.FeatureProvider;

import app.notification.NotificationCenterTracker;

public final class NewsVMFactory implements Factory<NewsVM> {
    public final Provider<FeatureProvider> trackerProvider;

    public final Provider<NewsRepository> repositoryProvider;

    public final Provider<NotificationCenterTracker> analyticsProvider;

    public NewsVMFactory(Provider<FeatureProvider> trackerProvider,
                         Provider<NewsRepository> repositoryProvider,
                         Provider<NotificationCenterTracker> analyticsProvider) {
        this.trackerProvider = trackerProvider;
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public NewsVM get() {
        return newInstance(
                trackerProvider.get(), repositoryProvider.get(), analyticsProvider.get());
    }

    /**
     * Mirrors the constructor so callers can build the factory without new. No argument is checked
     * here.
     */
    public static NewsVMFactory create(
            Provider<FeatureProvider> trackerProvider,
            Provider<NewsRepository> repositoryProvider,
            Provider<NotificationCenterTracker> analyticsProvider) {
        return new NewsVMFactory(trackerProvider, repositoryProvider, analyticsProvider);
    }

    /**
     * Proxies {@link NewsVM#NewsVM(FeatureProvider, NewsRepository, NotificationCenterTracker)}.
     */
    public static NewsVM newInstance(
            FeatureProvider tracker, NewsRepository repository, NotificationCenterTracker analytics) {
        return new NewsVM(tracker, repository, analytics);
    }
}
