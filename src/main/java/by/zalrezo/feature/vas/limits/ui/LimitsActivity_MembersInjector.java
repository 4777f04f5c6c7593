/*
 * Fills the two injectable fields of a LimitsActivity from providers. injectMembers takes one
 * value from each Provider and passes it to a static setter that writes the activity field
 * directly. The static create factory and the per-field setters let callers build the injector or
 * set a single field without the full pass.
 */
package by.zalrezo.feature.vas.limits.ui;

import by.zalrezo.re.mediator.Mediator;
import by.zalrezo.vas.limits.integrations.LimitsIntegrations;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LimitsActivity_MembersInjector implements MembersInjector<LimitsActivity> {
  private final Provider<LimitsIntegrations> limitsIntegrationsProvider;

  private final Provider<Mediator> mediatorProvider;

  public LimitsActivity_MembersInjector(
      Provider<LimitsIntegrations> limitsIntegrationsProvider,
      Provider<Mediator> mediatorProvider) {
    this.limitsIntegrationsProvider = limitsIntegrationsProvider;
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<LimitsActivity> create(
      Provider<LimitsIntegrations> limitsIntegrationsProvider,
      Provider<Mediator> mediatorProvider) {
    return new LimitsActivity_MembersInjector(limitsIntegrationsProvider, mediatorProvider);
  }

  @Override
  public void injectMembers(LimitsActivity instance) {
    // The order is fixed: limitsIntegrations is set before mediator, and each provider is asked
    // for a value once per injectMembers call.
    injectLimitsIntegrations(instance, limitsIntegrationsProvider.get());
    injectMediator(instance, mediatorProvider.get());
  }

  public static void injectLimitsIntegrations(LimitsActivity instance,
      LimitsIntegrations limitsIntegrations) {
    // Assigns the field directly, so the field must stay visible to this package and must not be
    // private or final.
    instance.limitsIntegrations = limitsIntegrations;
  }

  public static void injectMediator(LimitsActivity instance, Mediator mediator) {
    instance.mediator = mediator;
  }
}
