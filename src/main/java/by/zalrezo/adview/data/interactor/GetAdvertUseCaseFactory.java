/*
 * Supplies GetAdvertUseCase objects to Dagger from eight providers: the advert API, mapper,
 * favorites, preferences, locale source, tracker, phone interactor and dispatchers. Construction
 * only stores the providers. Each get() call resolves all eight in declaration order and passes
 * the values positionally through newInstance into the use case constructor, so every call yields
 * a new use case built from whatever each provider returns at that moment. create is a static
 * alternative to the constructor with the same parameter list.
 */
package by.zalrezo.adview.data.interactor;

import by.zalrezo.adview.analytics.AdViewTracker;
import by.zalrezo.adview.backend.advert.AdvertViewApi;
import by.zalrezo.adview.ui.data.AdvertAV;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.search.PhoneInteractor;
import app.device.LocaleSource;
import preferences.AppPreferencesCheck;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetAdvertUseCaseFactory implements Factory<GetAdvertUseCase> {
    public final Provider<AdvertViewApi> advertViewApiProvider;

    public final Provider<AdvertAV.AdvertMapper> advertViewConverterProvider;

    public final Provider<FavoritesRepository> favoritesRepositoryProvider;

    public final Provider<AppPreferencesCheck> userRepositoryProvider;

    /**
     * Typed as a LocaleSource provider, and its value goes into the fifth constructor slot of
     * GetAdvertUseCase under the name advertExtrasRepository.
     */
    public final Provider<LocaleSource> advertExtrasRepositoryProvider;

    public final Provider<AdViewTracker> adViewTrackerProvider;

    public final Provider<PhoneInteractor> phoneInteractorProvider;

    /**
     * Resolved last in get(), and its value becomes the use case's coroutineDispatchers argument.
     */
    public final Provider<DispatcherProvider> coroutineDispatchersProvider;

    public GetAdvertUseCaseFactory(Provider<AdvertViewApi> advertViewApiProvider,
        Provider<AdvertAV.AdvertMapper> advertViewConverterProvider,
        Provider<FavoritesRepository> favoritesRepositoryProvider,
        Provider<AppPreferencesCheck> userRepositoryProvider, Provider<LocaleSource> advertExtrasRepositoryProvider,
        Provider<AdViewTracker> adViewTrackerProvider,
        Provider<PhoneInteractor> phoneInteractorProvider,
        Provider<DispatcherProvider> coroutineDispatchersProvider) {
        this.advertViewApiProvider = advertViewApiProvider;
        this.advertViewConverterProvider = advertViewConverterProvider;
        this.favoritesRepositoryProvider = favoritesRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.advertExtrasRepositoryProvider = advertExtrasRepositoryProvider;
        this.adViewTrackerProvider = adViewTrackerProvider;
        this.phoneInteractorProvider = phoneInteractorProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    }

    public static GetAdvertUseCaseFactory create(Provider<AdvertViewApi> advertViewApiProvider,
        Provider<AdvertAV.AdvertMapper> advertViewConverterProvider,
        Provider<FavoritesRepository> favoritesRepositoryProvider,
        Provider<AppPreferencesCheck> userRepositoryProvider, Provider<LocaleSource> advertExtrasRepositoryProvider,
        Provider<AdViewTracker> adViewTrackerProvider,
        Provider<PhoneInteractor> phoneInteractorProvider,
        Provider<DispatcherProvider> coroutineDispatchersProvider) {
        return new GetAdvertUseCaseFactory(advertViewApiProvider, advertViewConverterProvider, favoritesRepositoryProvider, userRepositoryProvider, advertExtrasRepositoryProvider, adViewTrackerProvider, phoneInteractorProvider, coroutineDispatchersProvider);
    }

    /**
     * Arguments go through unchanged and by position, so this parameter list must stay in step
     * with the GetAdvertUseCase constructor's parameter order.
     */
    public static GetAdvertUseCase newInstance(AdvertViewApi advertViewApi,
        AdvertAV.AdvertMapper advertViewConverter, FavoritesRepository favoritesRepository,
        AppPreferencesCheck userRepository, LocaleSource advertExtrasRepository,
        AdViewTracker adViewTracker, PhoneInteractor phoneInteractor,
        DispatcherProvider coroutineDispatchers) {
        return new GetAdvertUseCase(advertViewApi, advertViewConverter, favoritesRepository, userRepository, advertExtrasRepository, adViewTracker, phoneInteractor, coroutineDispatchers);
    }

    @Override
    public GetAdvertUseCase get() {
        // Each provider's get() runs once per call, left to right. An exception from any of them
        // propagates out of this method and no use case is created.
        return newInstance(advertViewApiProvider.get(), advertViewConverterProvider.get(), favoritesRepositoryProvider.get(), userRepositoryProvider.get(), advertExtrasRepositoryProvider.get(), adViewTrackerProvider.get(), phoneInteractorProvider.get(), coroutineDispatchersProvider.get());
    }
}
