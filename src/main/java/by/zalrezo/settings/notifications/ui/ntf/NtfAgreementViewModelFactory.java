/*
 * Dagger factory that builds an NtfAgreementViewModel from a NotificationsSettingsRepository and
 * an AnalyticsTracker. get resolves the repository provider, then the tracker provider, and passes
 * both to newInstance, so each call yields a new view model.
 */
package by.zalrezo.settings.notifications.ui.ntf;

import analytics.AnalyticsTracker;

import by.zalrezo.settings.notifications.data.NotificationsSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NtfAgreementViewModelFactory implements Factory<NtfAgreementViewModel> {
    public final Provider<NotificationsSettingsRepository> repositoryProvider;

    /**
     * Supplies the AnalyticsTracker that the view model receives under the name errorHandler.
     */
    public final Provider<AnalyticsTracker> errorHandlerProvider;

    public NtfAgreementViewModelFactory(Provider<NotificationsSettingsRepository> repositoryProvider,
                                        Provider<AnalyticsTracker> errorHandlerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public NtfAgreementViewModel get() {
        return newInstance(repositoryProvider.get(), errorHandlerProvider.get());
    }

    public static NtfAgreementViewModelFactory create(
            Provider<NotificationsSettingsRepository> repositoryProvider,
            Provider<AnalyticsTracker> errorHandlerProvider) {
        return new NtfAgreementViewModelFactory(repositoryProvider, errorHandlerProvider);
    }

    /**
     * Usable without providers when both dependencies are already at hand. It calls the
     * constructor with them in the same order.
     */
    public static NtfAgreementViewModel newInstance(NotificationsSettingsRepository repository,
                                                    AnalyticsTracker errorHandler) {
        return new NtfAgreementViewModel(repository, errorHandler);
    }
}
