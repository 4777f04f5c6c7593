/*
 * Fills the mediator field of an OpenFilteredListingAction that already exists. injectMembers
 * fetches the Mediator from the stored Provider, and the static injectMediator takes one directly,
 * as the actions component uses it.
 */
package by.zalrezo.actions.listing;

import by.zalrezo.re.mediator.Mediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final  class OpenFilteredListingAction_MembersInjector implements MembersInjector<OpenFilteredListingAction> {
  private final Provider<Mediator> mediatorProvider;

  public OpenFilteredListingAction_MembersInjector(Provider<Mediator> mediatorProvider) {
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<OpenFilteredListingAction> create(Provider<Mediator> mediatorProvider) {
    return new OpenFilteredListingAction_MembersInjector(mediatorProvider);
  }

  @Override
  public void injectMembers(OpenFilteredListingAction instance) {
    // A fresh get on every injection, so sharing depends on what the provider returns.
    injectMediator(instance, mediatorProvider.get());
  }

  public static void injectMediator(OpenFilteredListingAction instance, Mediator mediator) {
    // Any earlier value is overwritten, and no null check is done here.
    instance.mediator = mediator;
  }
}
