/*
 * Dagger factory that builds a NotificationsSettingsRepository from a NotificationsSettingsApi, a
 * LoggedUserInfoRepository and a DispatcherProvider. The factory only holds providers, and nothing
 * is resolved until get fetches all three and forwards them to newInstance. create and the
 * constructor take the same arguments in the same order, so either one can build the factory.
 */
package by.zalrezo.settings.notifications.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.settings.notifications.backend.NotificationsSettingsApi;
import by.zalrezo.userinfo.backend.LoggedUserInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationsSettingsRepositoryFactory implements
        Factory<NotificationsSettingsRepository> {
    public final Provider<NotificationsSettingsApi> apiProvider;

    public final Provider<LoggedUserInfoRepository> loggedUserInfoRepositoryProvider;

    public final Provider<DispatcherProvider> dispatchersProvider;

    public NotificationsSettingsRepositoryFactory(Provider<NotificationsSettingsApi> apiProvider,
                                                  Provider<LoggedUserInfoRepository> loggedUserInfoRepositoryProvider,
                                                  Provider<DispatcherProvider> dispatchersProvider) {
        this.apiProvider = apiProvider;
        this.loggedUserInfoRepositoryProvider = loggedUserInfoRepositoryProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public NotificationsSettingsRepository get() {
        // Each call builds a new repository. Whether the api and user-info objects are shared
        // across calls depends on how their providers are bound, not on this factory.
        return newInstance(apiProvider.get(), loggedUserInfoRepositoryProvider.get(), dispatchersProvider.get());
    }

    public static NotificationsSettingsRepositoryFactory create(
            Provider<NotificationsSettingsApi> apiProvider,
            Provider<LoggedUserInfoRepository> loggedUserInfoRepositoryProvider,
            Provider<DispatcherProvider> dispatchersProvider) {
        return new NotificationsSettingsRepositoryFactory(apiProvider, loggedUserInfoRepositoryProvider,
                dispatchersProvider);
    }

    /**
     * Static entry point used by get. The argument order must match the repository constructor.
     */
    public static NotificationsSettingsRepository newInstance(NotificationsSettingsApi api,
                                                              LoggedUserInfoRepository loggedUserInfoRepository,
                                                              DispatcherProvider dispatchers) {
        return new NotificationsSettingsRepository(api, loggedUserInfoRepository, dispatchers);
    }
}
