/*
 * Assembles ApplyAdvertInteractor from eight dependencies: the AdvertInsertionApi, the locale
 * source, both delivery types, dispatchers, string resources, draft storage and the anonymous id
 * source. The constructor or create stores the providers. Each get resolves all eight and forwards
 * them to newInstance in one fixed order, which must match the interactor constructor. The only
 * state is the final provider fields, so one factory can serve any number of get calls.
 */
package by.zalrezo.solranor.interactor;

import by.zalrezo.solranor.backend.AdvertInsertionApi;
import by.zalrezo.core.network.interceptor.HeadersInterceptor.AnonymousIdProvider;
import by.zalrezo.delivery.legacy.SyveTraRepository;
import by.zalrezo.delivery.legacy.integrations.DeliveryAIIntegrations;

import solranor.draft.AdvertDraftStorage;
import app.device.LocaleSource;
import app.resources.StringProvider;
import by.zalrezo.core.common.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplyAdvertInteractorFactory implements Factory<ApplyAdvertInteractor> {
    public final Provider<AdvertInsertionApi> apiProvider;

    public final Provider<LocaleSource> regionRepositoryProvider;

    public final Provider<DeliveryAIIntegrations> deliveryIntegrationsProvider;

    /**
     * SyveTraRepository is injected alongside the DeliveryAIIntegrations binding, and both
     * reach the interactor as separate arguments.
     */
    public final Provider<SyveTraRepository> deliveryRepositoryProvider;

    public final Provider<DispatcherProvider> dispatcherProvider;

    /**
     * Supplies the StringProvider handed to the interactor as its sixth argument, right after the
     * dispatchers.
     */
    public final Provider<StringProvider> deliveryCalculatorProvider;

    public final Provider<AdvertDraftStorage> apiConfigProvider;

    /**
     * Supplies the AnonymousIdProvider nested in HeadersInterceptor, which is passed last.
     */
    public final Provider<AnonymousIdProvider> authInterceptorProvider;

    /**
     * The constructor performs no checks, so a null provider is only noticed when get calls it.
     */
    public ApplyAdvertInteractorFactory(Provider<AdvertInsertionApi> apiProvider,
            Provider<LocaleSource> regionRepositoryProvider,
            Provider<DeliveryAIIntegrations> deliveryIntegrationsProvider,
            Provider<SyveTraRepository> deliveryRepositoryProvider,
            Provider<DispatcherProvider> dispatcherProvider,
            Provider<StringProvider> deliveryCalculatorProvider,
            Provider<AdvertDraftStorage> apiConfigProvider,
            Provider<AnonymousIdProvider> authInterceptorProvider) {
        this.apiProvider = apiProvider;
        this.regionRepositoryProvider = regionRepositoryProvider;
        this.deliveryIntegrationsProvider = deliveryIntegrationsProvider;
        this.deliveryRepositoryProvider = deliveryRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.deliveryCalculatorProvider = deliveryCalculatorProvider;
        this.apiConfigProvider = apiConfigProvider;
        this.authInterceptorProvider = authInterceptorProvider;
    }

    /**
     * Takes the same parameters in the same order as the constructor, which it simply calls.
     */
    public static ApplyAdvertInteractorFactory create(Provider<AdvertInsertionApi> apiProvider,
            Provider<LocaleSource> regionRepositoryProvider,
            Provider<DeliveryAIIntegrations> deliveryIntegrationsProvider, Provider<SyveTraRepository> deliveryRepositoryProvider, Provider<DispatcherProvider> dispatcherProvider,
            Provider<StringProvider> deliveryCalculatorProvider,
            Provider<AdvertDraftStorage> apiConfigProvider,
            Provider<AnonymousIdProvider> authInterceptorProvider) {
        return new ApplyAdvertInteractorFactory(apiProvider, regionRepositoryProvider, deliveryIntegrationsProvider, deliveryRepositoryProvider, dispatcherProvider, deliveryCalculatorProvider, apiConfigProvider, authInterceptorProvider);
    }

    /**
     * Direct construction path for callers that already hold the eight values. The order api,
     * locale, integrations, SyveTraRepository, dispatchers, strings, draft storage, id source is
     * the one get relies on.
     */
    public static ApplyAdvertInteractor newInstance(AdvertInsertionApi api,
            LocaleSource regionRepository,
            DeliveryAIIntegrations deliveryIntegrations,
            SyveTraRepository deliveryRepository,
            DispatcherProvider dispatcherProvider, StringProvider deliveryCalculator,
            AdvertDraftStorage apiConfig,
            AnonymousIdProvider authInterceptor) {
        return new ApplyAdvertInteractor(api, regionRepository, deliveryIntegrations, deliveryRepository, dispatcherProvider, deliveryCalculator, apiConfig, authInterceptor);
    }

    @Override
    public ApplyAdvertInteractor get() {
        // Evaluates the eight provider calls left to right, so a failure in one stops the rest and
        // no interactor is built. All eight types differ, so a misordered argument is a compile
        // error.
        return newInstance(apiProvider.get(), regionRepositoryProvider.get(), deliveryIntegrationsProvider.get(), deliveryRepositoryProvider.get(), dispatcherProvider.get(), deliveryCalculatorProvider.get(), apiConfigProvider.get(), authInterceptorProvider.get());
    }
}
