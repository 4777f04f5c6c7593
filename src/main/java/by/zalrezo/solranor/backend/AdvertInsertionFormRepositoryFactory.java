/*
 * Builds AdvertInsertionFormRepository instances for Dagger by keeping one provider per
 * constructor dependency and resolving all twelve each time an instance is requested. The wiring
 * code calls create or the constructor once with the providers, then calls get whenever a
 * repository is needed. get hands the resolved values to newInstance, which is the only place here
 * that calls the repository constructor. DefaultValuesRepository and LimitsInteractor are the
 * outputs of DefaultValuesRepositoryFactory and LimitsInteractorFactory. The repository itself is
 * an input to GetCategoriesInteractorFactory and GetRegionsInteractorFactory.
 */
package by.zalrezo.solranor.backend;

import solranor.draft.AdvertDraftStorage;
import app.account.AccountInfo;
import app.device.LocaleSource;

import by.zalrezo.solranor.interactor.LimitsInteractor;
import by.zalrezo.booking.repository.BookingRepository;
import by.zalrezo.catalog.backend.CatalogRepository;
import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.delivery.legacy.integrations.DeliveryAIIntegrations;
import by.zalrezo.mycardsapi.datasource.MyCardsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Every field is final and set once in the constructor, so one factory always resolves from the
 * same twelve providers. Whether the resolved objects are shared or new depends on how each
 * provider was bound, not on this class.
 */
public final class AdvertInsertionFormRepositoryFactory implements Factory<AdvertInsertionFormRepository> {
    public final Provider<AdvertInsertionApi> apiProvider;

    /**
     * Supplies the AccountInfo that newInstance passes as the second repository argument.
     */
    public final Provider<AccountInfo> categoryRepositoryProvider;

    public final Provider<DeliveryAIIntegrations> deliveryIntegrationsProvider;

    public final Provider<DefaultValuesRepository> defaultValuesProvider;

    public final Provider<CatalogRepository> catalogRepositoryProvider;

    public final Provider<DispatcherProvider> dispatcherProvider;

    public final Provider<BookingRepository> bookingRepositoryProvider;

    public final Provider<MyCardsRepository> myCardsRepositoryProvider;

    /**
     * Supplies the AdvertDraftStorage passed ninth, after MyCardsRepository.
     */
    public final Provider<AdvertDraftStorage> apiConfigProvider;

    public final Provider<LimitsInteractor> limitsInteractorProvider;

    public final Provider<LocaleSource> regionRepositoryProvider;

    public final Provider<AppPreferences> preferencesProvider;

    /**
     * Stores the providers without checking them, so a null provider only shows up as a
     * NullPointerException when get calls it.
     */
    public AdvertInsertionFormRepositoryFactory(Provider<AdvertInsertionApi> apiProvider,
            Provider<AccountInfo> categoryRepositoryProvider,
            Provider<DeliveryAIIntegrations> deliveryIntegrationsProvider,
            Provider<DefaultValuesRepository> defaultValuesProvider,
            Provider<CatalogRepository> catalogRepositoryProvider,
            Provider<DispatcherProvider> dispatcherProvider,
            Provider<BookingRepository> bookingRepositoryProvider,
            Provider<MyCardsRepository> myCardsRepositoryProvider,
            Provider<AdvertDraftStorage> apiConfigProvider,
            Provider<LimitsInteractor> limitsInteractorProvider,
            Provider<LocaleSource> regionRepositoryProvider,
            Provider<AppPreferences> preferencesProvider) {
        this.apiProvider = apiProvider;
        this.categoryRepositoryProvider = categoryRepositoryProvider;
        this.deliveryIntegrationsProvider = deliveryIntegrationsProvider;
        this.defaultValuesProvider = defaultValuesProvider;
        this.catalogRepositoryProvider = catalogRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.bookingRepositoryProvider = bookingRepositoryProvider;
        this.myCardsRepositoryProvider = myCardsRepositoryProvider;
        this.apiConfigProvider = apiConfigProvider;
        this.limitsInteractorProvider = limitsInteractorProvider;
        this.regionRepositoryProvider = regionRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Static entry point with the same parameter order as the constructor, which it simply calls,
     * so a change to the parameter list must be made in both places.
     */
    public static AdvertInsertionFormRepositoryFactory create(Provider<AdvertInsertionApi> apiProvider,
            Provider<AccountInfo> categoryRepositoryProvider,
            Provider<DeliveryAIIntegrations> deliveryIntegrationsProvider, Provider<DefaultValuesRepository> defaultValuesProvider, Provider<CatalogRepository> catalogRepositoryProvider,
            Provider<DispatcherProvider> dispatcherProvider,
            Provider<BookingRepository> bookingRepositoryProvider,
            Provider<MyCardsRepository> myCardsRepositoryProvider,
            Provider<AdvertDraftStorage> apiConfigProvider,
            Provider<LimitsInteractor> limitsInteractorProvider,
            Provider<LocaleSource> regionRepositoryProvider,
            Provider<AppPreferences> preferencesProvider) {
        return new AdvertInsertionFormRepositoryFactory(apiProvider, categoryRepositoryProvider, deliveryIntegrationsProvider, defaultValuesProvider, catalogRepositoryProvider, dispatcherProvider, bookingRepositoryProvider, myCardsRepositoryProvider, apiConfigProvider, limitsInteractorProvider, regionRepositoryProvider, preferencesProvider);
    }

    /**
     * Builds the repository from values that are already resolved, so callers that hold the
     * dependencies can skip the providers. Arguments reach the constructor by position, in field
     * order.
     */
    public static AdvertInsertionFormRepository newInstance(AdvertInsertionApi api,
            AccountInfo categoryRepository,
            DeliveryAIIntegrations deliveryIntegrations,
            DefaultValuesRepository defaultValuesRepository,
            CatalogRepository catalogRepository,
            DispatcherProvider dispatcherProvider,
            BookingRepository bookingRepository,
            MyCardsRepository myCardsRepository,
            AdvertDraftStorage apiConfig,
            LimitsInteractor limitsInteractor,
            LocaleSource regionRepository,
            AppPreferences preferences) {
        return new AdvertInsertionFormRepository(api, categoryRepository, deliveryIntegrations, defaultValuesRepository, catalogRepository, dispatcherProvider, bookingRepository, myCardsRepository, apiConfig, limitsInteractor, regionRepository, preferences);
    }

    @Override
    public AdvertInsertionFormRepository get() {
        // Resolves the providers left to right in field order, so apiProvider is asked first; if
        // any get throws, the later providers are not asked and no repository is built. The twelve
        // types here are all different, so swapping two arguments fails to compile instead of
        // passing a dependency to the wrong slot.
        return newInstance(apiProvider.get(), categoryRepositoryProvider.get(), deliveryIntegrationsProvider.get(), defaultValuesProvider.get(), catalogRepositoryProvider.get(), dispatcherProvider.get(), bookingRepositoryProvider.get(), myCardsRepositoryProvider.get(), apiConfigProvider.get(), limitsInteractorProvider.get(), regionRepositoryProvider.get(), preferencesProvider.get());
    }
}
