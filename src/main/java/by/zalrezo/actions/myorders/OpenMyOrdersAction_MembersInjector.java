/*
 * Sets the mediator field on an existing OpenMyOrdersAction: injectMembers asks the provider once
 * per call and passes the result to injectMediator, which writes the package-visible field
 * directly.
 */
package by.zalrezo.actions.myorders;

import by.zalrezo.re.mediator.Mediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenMyOrdersAction_MembersInjector implements MembersInjector<OpenMyOrdersAction> {
  private final Provider<Mediator> mediatorProvider;

  public OpenMyOrdersAction_MembersInjector(Provider<Mediator> mediatorProvider) {
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<OpenMyOrdersAction> create(Provider<Mediator> mediatorProvider) {
    return new OpenMyOrdersAction_MembersInjector(mediatorProvider);
  }

  @Override
  public void injectMembers(OpenMyOrdersAction instance) {
    // Each call asks the provider again, so injecting the same action twice can replace its
    // mediator, depending on the provider's scoping.
    injectMediator(instance, mediatorProvider.get());
  }

  public static void injectMediator(OpenMyOrdersAction instance, Mediator mediator) {
    instance.mediator = mediator;
  }
}
