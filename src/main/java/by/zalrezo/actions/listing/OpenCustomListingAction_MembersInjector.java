/*
 * Puts a Mediator into an existing OpenCustomListingAction's mediator field. injectMembers takes
 * the value from the stored Provider, while the static injectMediator takes it as an argument,
 * which is how the actions component calls it.
 */
package by.zalrezo.actions.listing;

import by.zalrezo.re.mediator.Mediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final  class OpenCustomListingAction_MembersInjector implements MembersInjector<OpenCustomListingAction> {
  private final Provider<Mediator> mediatorProvider;

  public OpenCustomListingAction_MembersInjector(Provider<Mediator> mediatorProvider) {
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<OpenCustomListingAction> create(Provider<Mediator> mediatorProvider) {
    return new OpenCustomListingAction_MembersInjector(mediatorProvider);
  }

  @Override
  public void injectMembers(OpenCustomListingAction instance) {
    // The provider is asked on each call, so injected actions share a mediator only if it returns
    // the same one.
    injectMediator(instance, mediatorProvider.get());
  }

  public static void injectMediator(OpenCustomListingAction instance, Mediator mediator) {
    // Assigns with no null check; callers must validate first.
    instance.mediator = mediator;
  }
}
