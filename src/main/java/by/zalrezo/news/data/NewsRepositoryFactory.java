/*
 * Builds a NewsRepository for Dagger from four providers: an API client, a deeplinks repository, a
 * dispatcher provider and a NewsNotificationMapper. The constructor and create only store the
 * providers, and nothing is resolved until get runs. get pulls one value from each provider and
 * hands them to newInstance, which is the single call to the NewsRepository constructor. A change
 * to that constructor's parameters must be mirrored in newInstance, in get's argument list and in
 * the fields.
 */
package by.zalrezo.news.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.deeplinks.base.DeeplinksRepository;
import by.zalrezo.news.base.backend.NewsApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.news.notifications.NewsNotification.NewsNotificationMapper;

public final class NewsRepositoryFactory implements Factory<NewsRepository> {
    public final Provider<NewsApi> apiProvider;

    public final Provider<DeeplinksRepository> deeplinksRepositoryProvider;

    public final Provider<DispatcherProvider> coroutineDispatchersProvider;

    /**
     * Supplies the NewsNotificationMapper, which newInstance passes as the repository's fourth
     * argument under the parameter name navigator.
     */
    public final Provider<NewsNotificationMapper> navigatorProvider;

    public NewsRepositoryFactory(Provider<NewsApi> apiProvider,
                                 Provider<DeeplinksRepository> deeplinksRepositoryProvider,
                                 Provider<DispatcherProvider> coroutineDispatchersProvider,
                                 Provider<NewsNotificationMapper> navigatorProvider) {
        this.apiProvider = apiProvider;
        this.deeplinksRepositoryProvider = deeplinksRepositoryProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public NewsRepository get() {
        return newInstance(
                apiProvider.get(),
                deeplinksRepositoryProvider.get(),
                coroutineDispatchersProvider.get(),
                navigatorProvider.get());
    }

    /**
     * Equivalent to calling the constructor and checks none of its arguments. A null provider
     * fails only later, when get dereferences it.
     */
    public static NewsRepositoryFactory create(Provider<NewsApi> apiProvider,
                                               Provider<DeeplinksRepository> deeplinksRepositoryProvider,
                                               Provider<DispatcherProvider> coroutineDispatchersProvider,
                                               Provider<NewsNotificationMapper> navigatorProvider) {
        return new NewsRepositoryFactory(
                apiProvider,
                deeplinksRepositoryProvider,
                coroutineDispatchersProvider,
                navigatorProvider);
    }

    /**
     * Proxies {@link NewsRepository#NewsRepository(NewsApi, DeeplinksRepository, DispatcherProvider,
     * NewsNotificationMapper)}.
     */
    public static NewsRepository newInstance(NewsApi api,
                                             DeeplinksRepository deeplinksRepository,
                                             DispatcherProvider coroutineDispatchers,
                                             NewsNotificationMapper navigator) {
        return new NewsRepository(api, deeplinksRepository, coroutineDispatchers, navigator);
    }
}
