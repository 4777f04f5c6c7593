/*
 * Sets the mediator field of an already built UserAdvertsAction. injectMembers takes the value
 * from the stored Provider, and the static injectMediator takes it directly, which is the path the
 * actions component uses.
 */
package by.zalrezo.actions.listing;

import by.zalrezo.re.mediator.Mediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final  class UserAdvertsAction_MembersInjector implements MembersInjector<UserAdvertsAction> {
  private final Provider<Mediator> mediatorProvider;

  public UserAdvertsAction_MembersInjector(Provider<Mediator> mediatorProvider) {
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<UserAdvertsAction> create(Provider<Mediator> mediatorProvider) {
    return new UserAdvertsAction_MembersInjector(mediatorProvider);
  }

  @Override
  public void injectMembers(UserAdvertsAction instance) {
    // Calls get for each injection, so repeated injections may receive different mediators.
    injectMediator(instance, mediatorProvider.get());
  }

  public static void injectMediator(UserAdvertsAction instance, Mediator mediator) {
    // Plain assignment that replaces any earlier value and does not check for null.
    instance.mediator = mediator;
  }
}
