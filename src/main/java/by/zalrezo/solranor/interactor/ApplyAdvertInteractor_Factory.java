/*
 * Builds ApplyAdvertInteractor objects from three providers: an advert insertion API, an app
 * locale and delivery integrations. get() delegates to the static provideInstance, which asks each
 * provider for a value at that moment and constructs a new interactor, so every call yields a
 * distinct instance. create wraps providers into a factory, and newApplyAdvertInteractor is for
 * callers that already hold resolved values.
 */
package by.zalrezo.solranor.interactor;

import by.zalrezo.solranor.backend.AdvertInsertionApi;
import by.zalrezo.delivery.integrations.DeliveryAIIntegrations;
import by.zalrezo.re.core.locale.AppLocale;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyAdvertInteractor_Factory implements Factory<ApplyAdvertInteractor> {
  private final Provider<AdvertInsertionApi> advertInsertionApiProvider;

  private final Provider<AppLocale> appLocaleProvider;

  private final Provider<DeliveryAIIntegrations> deliveryAIIntegrationsProvider;

  /**
   * Only stores the providers and queries none of them, so dependencies are resolved lazily, once
   * per get() call.
   */
  public ApplyAdvertInteractor_Factory(Provider<AdvertInsertionApi> advertInsertionApiProvider,
      Provider<AppLocale> appLocaleProvider,
      Provider<DeliveryAIIntegrations> deliveryAIIntegrationsProvider) {
    this.advertInsertionApiProvider = advertInsertionApiProvider;
    this.appLocaleProvider = appLocaleProvider;
    this.deliveryAIIntegrationsProvider = deliveryAIIntegrationsProvider;
  }

  @Override
  public ApplyAdvertInteractor get() {
    return provideInstance(advertInsertionApiProvider, appLocaleProvider, deliveryAIIntegrationsProvider);
  }

  public static ApplyAdvertInteractor provideInstance(
      Provider<AdvertInsertionApi> advertInsertionApiProvider,
      Provider<AppLocale> appLocaleProvider,
      Provider<DeliveryAIIntegrations> deliveryAIIntegrationsProvider) {
    // Arguments are evaluated left to right, so the API provider is queried first; if any provider
    // throws, no interactor is built.
    return new ApplyAdvertInteractor(advertInsertionApiProvider.get(), appLocaleProvider.get(), deliveryAIIntegrationsProvider.get());
  }

  public static ApplyAdvertInteractor_Factory create(
      Provider<AdvertInsertionApi> advertInsertionApiProvider,
      Provider<AppLocale> appLocaleProvider,
      Provider<DeliveryAIIntegrations> deliveryAIIntegrationsProvider) {
    return new ApplyAdvertInteractor_Factory(advertInsertionApiProvider, appLocaleProvider, deliveryAIIntegrationsProvider);
  }

  public static ApplyAdvertInteractor newApplyAdvertInteractor(AdvertInsertionApi advertInsertionApi,
      AppLocale appLocale, DeliveryAIIntegrations deliveryAIIntegrations) {
    return new ApplyAdvertInteractor(advertInsertionApi, appLocale, deliveryAIIntegrations);
  }
}
