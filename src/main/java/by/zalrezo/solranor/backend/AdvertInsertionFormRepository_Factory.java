/*
 * Assembles AdvertInsertionFormRepository from five parts: the advert insertion API, the account
 * interactor, a phone verification helper, delivery integrations and a DefaultValuesRepository.
 * The constructor or create stores one provider per part. get resolves each provider through
 * provideInstance and passes the values to the repository constructor in a fixed order.
 * newAdvertInsertionFormRepository takes the same five values directly.
 */
package by.zalrezo.solranor.backend;

import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.delivery.integrations.DeliveryAIIntegrations;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.alvotia.belarus.phone.verification.util.VerificationHelper;

public final class AdvertInsertionFormRepository_Factory implements Factory<AdvertInsertionFormRepository> {
  private final Provider<AdvertInsertionApi> advertInsertionApiProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  /**
   * Holds the VerificationHelper that the repository constructor takes as its third argument; the
   * field name and the type name differ.
   */
  private final Provider<VerificationHelper> phoneVerificationHelperProvider;

  private final Provider<DeliveryAIIntegrations> deliveryAIIntegrationsProvider;

  /**
   * DefaultValuesRepository_Factory in this package implements Factory of this type, and a Dagger
   * Factory is a Provider, so it can be passed here; the repository then depends on a
   * remote-config-backed default-values source.
   */
  private final Provider<DefaultValuesRepository> defaultValuesRepositoryProvider;

  public AdvertInsertionFormRepository_Factory(Provider<AdvertInsertionApi> advertInsertionApiProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<VerificationHelper> phoneVerificationHelperProvider,
      Provider<DeliveryAIIntegrations> deliveryAIIntegrationsProvider,
      Provider<DefaultValuesRepository> defaultValuesRepositoryProvider) {
    this.advertInsertionApiProvider = advertInsertionApiProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.phoneVerificationHelperProvider = phoneVerificationHelperProvider;
    this.deliveryAIIntegrationsProvider = deliveryAIIntegrationsProvider;
    this.defaultValuesRepositoryProvider = defaultValuesRepositoryProvider;
  }

  /**
   * No caching here: each call makes a new repository and resolves all five providers again.
   */
  @Override
  public AdvertInsertionFormRepository get() {
    return provideInstance(advertInsertionApiProvider, accountInteractorProvider, phoneVerificationHelperProvider, deliveryAIIntegrationsProvider, defaultValuesRepositoryProvider);
  }

  /**
   * The providers are resolved left to right; an exception from one stops the build before later
   * dependencies are created. Keep the get calls in the constructor's parameter order.
   */
  public static AdvertInsertionFormRepository provideInstance(
      Provider<AdvertInsertionApi> advertInsertionApiProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<VerificationHelper> phoneVerificationHelperProvider,
      Provider<DeliveryAIIntegrations> deliveryAIIntegrationsProvider,
      Provider<DefaultValuesRepository> defaultValuesRepositoryProvider) {
    return new AdvertInsertionFormRepository(advertInsertionApiProvider.get(), accountInteractorProvider.get(), phoneVerificationHelperProvider.get(), deliveryAIIntegrationsProvider.get(), defaultValuesRepositoryProvider.get());
  }

  public static AdvertInsertionFormRepository_Factory create(
      Provider<AdvertInsertionApi> advertInsertionApiProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<VerificationHelper> phoneVerificationHelperProvider,
      Provider<DeliveryAIIntegrations> deliveryAIIntegrationsProvider,
      Provider<DefaultValuesRepository> defaultValuesRepositoryProvider) {
    return new AdvertInsertionFormRepository_Factory(advertInsertionApiProvider, accountInteractorProvider, phoneVerificationHelperProvider, deliveryAIIntegrationsProvider, defaultValuesRepositoryProvider);
  }

  /**
   * For callers that already hold the five dependencies, such as tests; the values are passed
   * through unchanged.
   */
  public static AdvertInsertionFormRepository newAdvertInsertionFormRepository(
      AdvertInsertionApi advertInsertionApi, AccountInteractor accountInteractor,
      VerificationHelper phoneVerificationHelper,
      DeliveryAIIntegrations deliveryAIIntegrations,
      DefaultValuesRepository defaultValuesRepository) {
    return new AdvertInsertionFormRepository(advertInsertionApi, accountInteractor, phoneVerificationHelper, deliveryAIIntegrations, defaultValuesRepository);
  }
}
