/*
 * Dagger factory for NotificationsRegistrationSettingsViewModel, which takes the same four
 * dependency types as NotificationsSettingsVMFactory: a repository, a DisclaimerMapper, a
 * TopicMapper and an AnalyticsTracker. Here the DisclaimerMapper provider is named togglesProvider
 * and the TopicMapper provider is named mapperProvider, so the field names differ between the two
 * factories even where the types match. get resolves all four providers in declaration order and
 * builds a new view model through newInstance each time.
 */
package by.zalrezo.settings.notifications.ui.registration;

import analytics.AnalyticsTracker;

import by.zalrezo.settings.notifications.data.NotificationsSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import notification.mapping.DisclaimerMapper;
import notification.mapping.TopicMapper;

public final class NotificationsRegistrationSettingsViewModelFactory implements
        Factory<NotificationsRegistrationSettingsViewModel> {
    public final Provider<NotificationsSettingsRepository> repositoryProvider;

    /**
     * Provides the DisclaimerMapper, which is passed second to the view model under the name
     * toggles.
     */
    public final Provider<DisclaimerMapper> togglesProvider;

    public final Provider<TopicMapper> mapperProvider;

    public final Provider<AnalyticsTracker> errorHandlerProvider;

    public NotificationsRegistrationSettingsViewModelFactory(
            Provider<NotificationsSettingsRepository> repositoryProvider,
            Provider<DisclaimerMapper> togglesProvider,
            Provider<TopicMapper> mapperProvider,
            Provider<AnalyticsTracker> errorHandlerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.togglesProvider = togglesProvider;
        this.mapperProvider = mapperProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public NotificationsRegistrationSettingsViewModel get() {
        // Resolution follows the argument list. If a provider throws, construction stops before
        // any later provider is queried.
        return newInstance(repositoryProvider.get(), togglesProvider.get(), mapperProvider.get(),
                errorHandlerProvider.get());
    }

    public static NotificationsRegistrationSettingsViewModelFactory create(
            Provider<NotificationsSettingsRepository> repositoryProvider,
            Provider<DisclaimerMapper> togglesProvider,
            Provider<TopicMapper> mapperProvider,
            Provider<AnalyticsTracker> errorHandlerProvider) {
        return new NotificationsRegistrationSettingsViewModelFactory(repositoryProvider, togglesProvider, mapperProvider,
                errorHandlerProvider);
    }

    /**
     * Keep this parameter order aligned with the view-model constructor it calls.
     */
    public static NotificationsRegistrationSettingsViewModel newInstance(
            NotificationsSettingsRepository repository, DisclaimerMapper toggles, TopicMapper mapper,
            AnalyticsTracker errorHandler) {
        return new NotificationsRegistrationSettingsViewModel(repository, toggles, mapper, errorHandler);
    }
}
