/*
 * Produces LimitsInteractor objects from a single limits integrations provider. get() goes through
 * provideInstance, which queries the provider and constructs a new interactor each time, while
 * newLimitsInteractor takes a value that is already resolved.
 */
package by.zalrezo.solranor.interactor;

import by.zalrezo.vas.limits.integrations.LimitsIntegrations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LimitsInteractor_Factory implements Factory<LimitsInteractor> {
  private final Provider<LimitsIntegrations> limitsIntegrationProvider;

  public LimitsInteractor_Factory(Provider<LimitsIntegrations> limitsIntegrationProvider) {
    this.limitsIntegrationProvider = limitsIntegrationProvider;
  }

  @Override
  public LimitsInteractor get() {
    return provideInstance(limitsIntegrationProvider);
  }

  public static LimitsInteractor provideInstance(
      Provider<LimitsIntegrations> limitsIntegrationProvider) {
    // The provider is queried on every call, so if it returns a new LimitsIntegrations each time,
    // each interactor gets its own.
    return new LimitsInteractor(limitsIntegrationProvider.get());
  }

  public static LimitsInteractor_Factory create(
      Provider<LimitsIntegrations> limitsIntegrationProvider) {
    return new LimitsInteractor_Factory(limitsIntegrationProvider);
  }

  public static LimitsInteractor newLimitsInteractor(LimitsIntegrations limitsIntegration) {
    return new LimitsInteractor(limitsIntegration);
  }
}
