/*
 * Writes a Mediator into a VasAction after construction: injectMembers gets the value from its
 * provider and delegates to injectMediator, which sets the action's field.
 */
package by.zalrezo.actions.vas;

import by.zalrezo.re.mediator.Mediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VasAction_MembersInjector implements MembersInjector<VasAction> {
  private final Provider<Mediator> mediatorProvider;

  public VasAction_MembersInjector(Provider<Mediator> mediatorProvider) {
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<VasAction> create(Provider<Mediator> mediatorProvider) {
    return new VasAction_MembersInjector(mediatorProvider);
  }

  @Override
  public void injectMembers(VasAction instance) {
    // One provider lookup per call; repeated injection of one action assigns whatever the provider
    // returns that time.
    injectMediator(instance, mediatorProvider.get());
  }

  public static void injectMediator(VasAction instance, Mediator mediator) {
    instance.mediator = mediator;
  }
}
