/*
 * Assembles SimilarAdvertsRepository objects for Dagger from nine providers: the similar-adverts
 * and user-adverts APIs, default search, favorites, preferences, advert history, the advert
 * mapper, a locale source and coroutine dispatchers. Construction and create only store the
 * providers. Each get() resolves all nine left to right in field order and passes the values by
 * position through newInstance into the repository constructor, producing a new repository per
 * call. BuyWithThisProductInteractorFactory takes this repository type as an input, so sharing
 * depends on how that binding is scoped.
 */
package by.zalrezo.adview.data.interactor;

import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository;
import by.zalrezo.adview.backend.advert.SimilarAdvertsApi;
import by.zalrezo.adview.backend.advert.UserAdvertsApi;
import by.zalrezo.adview.ui.data.AdvertAV;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.search.DefaultSearchRepository;
import app.device.LocaleSource;
import preferences.AppPreferencesCheck;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SimilarAdvertsRepositoryFactory implements Factory<SimilarAdvertsRepository> {
    /**
     * Provider for the similar-adverts API, resolved first in get().
     */
    public final Provider<SimilarAdvertsApi> similarAdvertsApiProvider;

    public final Provider<DefaultSearchRepository> defaultSearchRepositoryProvider;

    public final Provider<FavoritesRepository> favoritesRepositoryProvider;

    /**
     * Supplies an AppPreferencesCheck under the name userRepository, and it becomes the fourth
     * constructor argument.
     */
    public final Provider<AppPreferencesCheck> userRepositoryProvider;

    /**
     * AdvertsHistoryRepository provider, passed fifth.
     */
    public final Provider<AdvertsHistoryRepository> advertsHistoryRepositoryProvider;

    public final Provider<AdvertAV.AdvertMapper> advertViewConverterProvider;

    /**
     * Supplies a LocaleSource, passed seventh under the name advertExtrasRepository.
     */
    public final Provider<LocaleSource> advertExtrasRepositoryProvider;

    /**
     * UserAdvertsApi provider, resolved eighth, after the mapper and locale source rather than
     * next to the other API.
     */
    public final Provider<UserAdvertsApi> userAdvertsApiProvider;

    public final Provider<DispatcherProvider> coroutineDispatchersProvider;

    /**
     * The assignments below can run in any order, but the parameter order of this constructor,
     * create and newInstance must stay matched, since values pass between them by position.
     */
    public SimilarAdvertsRepositoryFactory(Provider<SimilarAdvertsApi> similarAdvertsApiProvider,
        Provider<DefaultSearchRepository> defaultSearchRepositoryProvider,
        Provider<FavoritesRepository> favoritesRepositoryProvider,
        Provider<AppPreferencesCheck> userRepositoryProvider,
        Provider<AdvertsHistoryRepository> advertsHistoryRepositoryProvider,
        Provider<AdvertAV.AdvertMapper> advertViewConverterProvider,
        Provider<LocaleSource> advertExtrasRepositoryProvider,
        Provider<UserAdvertsApi> userAdvertsApiProvider,
        Provider<DispatcherProvider> coroutineDispatchersProvider) {
        this.similarAdvertsApiProvider = similarAdvertsApiProvider;
        this.defaultSearchRepositoryProvider = defaultSearchRepositoryProvider;
        this.favoritesRepositoryProvider = favoritesRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.advertsHistoryRepositoryProvider = advertsHistoryRepositoryProvider;
        this.advertViewConverterProvider = advertViewConverterProvider;
        this.advertExtrasRepositoryProvider = advertExtrasRepositoryProvider;
        this.userAdvertsApiProvider = userAdvertsApiProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    }

    public static SimilarAdvertsRepositoryFactory create(
        Provider<SimilarAdvertsApi> similarAdvertsApiProvider,
        Provider<DefaultSearchRepository> defaultSearchRepositoryProvider,
        Provider<FavoritesRepository> favoritesRepositoryProvider,
        Provider<AppPreferencesCheck> userRepositoryProvider,
        Provider<AdvertsHistoryRepository> advertsHistoryRepositoryProvider,
        Provider<AdvertAV.AdvertMapper> advertViewConverterProvider,
        Provider<LocaleSource> advertExtrasRepositoryProvider,
        Provider<UserAdvertsApi> userAdvertsApiProvider,
        Provider<DispatcherProvider> coroutineDispatchersProvider) {
        return new SimilarAdvertsRepositoryFactory(similarAdvertsApiProvider, defaultSearchRepositoryProvider, favoritesRepositoryProvider, userRepositoryProvider, advertsHistoryRepositoryProvider, advertViewConverterProvider, advertExtrasRepositoryProvider, userAdvertsApiProvider, coroutineDispatchersProvider);
    }

    /**
     * Arguments pass through unchanged and by position, so this list must stay aligned with the
     * SimilarAdvertsRepository constructor's parameters.
     */
    public static SimilarAdvertsRepository newInstance(SimilarAdvertsApi similarAdvertsApi,
        DefaultSearchRepository defaultSearchRepository,
        FavoritesRepository favoritesRepository, AppPreferencesCheck userRepository,
        AdvertsHistoryRepository advertsHistoryRepository, AdvertAV.AdvertMapper advertViewConverter,
        LocaleSource advertExtrasRepository, UserAdvertsApi userAdvertsApi,
        DispatcherProvider coroutineDispatchers) {
        return new SimilarAdvertsRepository(similarAdvertsApi, defaultSearchRepository, favoritesRepository, userRepository, advertsHistoryRepository, advertViewConverter, advertExtrasRepository, userAdvertsApi, coroutineDispatchers);
    }

    @Override
    public SimilarAdvertsRepository get() {
        // Nine provider lookups happen per call. If one throws, the remaining lookups are skipped
        // and no repository is built.
        return newInstance(similarAdvertsApiProvider.get(), defaultSearchRepositoryProvider.get(), favoritesRepositoryProvider.get(), userRepositoryProvider.get(), advertsHistoryRepositoryProvider.get(), advertViewConverterProvider.get(), advertExtrasRepositoryProvider.get(), userAdvertsApiProvider.get(), coroutineDispatchersProvider.get());
    }
}
