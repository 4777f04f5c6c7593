/*
 * Dagger factory for NotificationsSettingsVM, which takes a repository, a DisclaimerMapper, a
 * TopicMapper and an AnalyticsTracker. analyticsProvider supplies the TopicMapper and
 * errorHandlerProvider supplies the AnalyticsTracker, so when changing the wiring, go by the
 * declared types. get resolves all four providers in order on each call and passes them through
 * newInstance to the view-model constructor.
 */
package by.zalrezo.settings.notifications.ui;

import analytics.AnalyticsTracker;

import by.zalrezo.settings.notifications.data.NotificationsSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import notification.mapping.DisclaimerMapper;
import notification.mapping.TopicMapper;

public final class NotificationsSettingsVMFactory implements Factory<NotificationsSettingsVM> {
    public final Provider<NotificationsSettingsRepository> repositoryProvider;

    public final Provider<DisclaimerMapper> mapperProvider;

    /**
     * Holds the TopicMapper provider. Its value is passed as the third constructor argument, named
     * analytics in newInstance.
     */
    public final Provider<TopicMapper> analyticsProvider;

    public final Provider<AnalyticsTracker> errorHandlerProvider;

    public NotificationsSettingsVMFactory(Provider<NotificationsSettingsRepository> repositoryProvider,
                                          Provider<DisclaimerMapper> mapperProvider,
                                          Provider<TopicMapper> analyticsProvider,
                                          Provider<AnalyticsTracker> errorHandlerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.mapperProvider = mapperProvider;
        this.analyticsProvider = analyticsProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public NotificationsSettingsVM get() {
        // A new view model is built on each call, with arguments in the order repository,
        // DisclaimerMapper, TopicMapper, tracker.
        return newInstance(repositoryProvider.get(), mapperProvider.get(), analyticsProvider.get(),
                errorHandlerProvider.get());
    }

    public static NotificationsSettingsVMFactory create(
            Provider<NotificationsSettingsRepository> repositoryProvider, Provider<DisclaimerMapper> mapperProvider,
            Provider<TopicMapper> analyticsProvider, Provider<AnalyticsTracker> errorHandlerProvider) {
        return new NotificationsSettingsVMFactory(repositoryProvider, mapperProvider, analyticsProvider,
                errorHandlerProvider);
    }

    /**
     * The parameter order mirrors the NotificationsSettingsVM constructor.
     */
    public static NotificationsSettingsVM newInstance(NotificationsSettingsRepository repository,
                                                      DisclaimerMapper mapper,
                                                      TopicMapper analytics,
                                                      AnalyticsTracker errorHandler) {
        return new NotificationsSettingsVM(repository, mapper, analytics, errorHandler);
    }
}
