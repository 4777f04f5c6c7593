/*
 * Fills the mediator field of an OpenMyAdsAction built elsewhere: injectMembers takes one Mediator
 * from the stored provider and hands it to the static injectMediator, which assigns it.
 */
package by.zalrezo.actions.myads;

import by.zalrezo.re.mediator.Mediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenMyAdsAction_MembersInjector implements MembersInjector<OpenMyAdsAction> {
  private final Provider<Mediator> mediatorProvider;

  public OpenMyAdsAction_MembersInjector(Provider<Mediator> mediatorProvider) {
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<OpenMyAdsAction> create(Provider<Mediator> mediatorProvider) {
    return new OpenMyAdsAction_MembersInjector(mediatorProvider);
  }

  @Override
  public void injectMembers(OpenMyAdsAction instance) {
    injectMediator(instance, mediatorProvider.get());
  }

  /**
   * Static, so a caller already holding a Mediator can set the field without a provider; any
   * earlier value is overwritten.
   */
  public static void injectMediator(OpenMyAdsAction instance, Mediator mediator) {
    instance.mediator = mediator;
  }
}
