/*
 * Assigns a Mediator to an existing AdvertEditAction's mediator field. injectMembers gets the
 * value from the stored Provider, while the static injectMediator takes it directly and is the
 * route the actions component uses.
 */
package by.zalrezo.actions.solranor;

import by.zalrezo.re.mediator.Mediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final  class AdvertEditAction_MembersInjector implements MembersInjector<AdvertEditAction> {
  private final Provider<Mediator> mediatorProvider;

  public AdvertEditAction_MembersInjector(Provider<Mediator> mediatorProvider) {
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<AdvertEditAction> create(Provider<Mediator> mediatorProvider) {
    return new AdvertEditAction_MembersInjector(mediatorProvider);
  }

  @Override
  public void injectMembers(AdvertEditAction instance) {
    // Queries the provider every time, so whether mediators are shared depends on that provider.
    injectMediator(instance, mediatorProvider.get());
  }

  public static void injectMediator(AdvertEditAction instance, Mediator mediator) {
    // Does not check for null and overwrites whatever was set before.
    instance.mediator = mediator;
  }
}
