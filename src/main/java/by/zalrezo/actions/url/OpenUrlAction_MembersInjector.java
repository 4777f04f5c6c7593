/*
 * Supplies an OpenUrlAction with its Mediator after construction: injectMembers takes a value from
 * the provider given at creation and passes it to injectMediator for the field write.
 */
package by.zalrezo.actions.url;

import by.zalrezo.re.mediator.Mediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenUrlAction_MembersInjector implements MembersInjector<OpenUrlAction> {
  private final Provider<Mediator> mediatorProvider;

  public OpenUrlAction_MembersInjector(Provider<Mediator> mediatorProvider) {
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<OpenUrlAction> create(Provider<Mediator> mediatorProvider) {
    return new OpenUrlAction_MembersInjector(mediatorProvider);
  }

  @Override
  public void injectMembers(OpenUrlAction instance) {
    // The provider is resolved at injection time, not when the injector is created, so the
    // mediator is looked up only when this runs.
    injectMediator(instance, mediatorProvider.get());
  }

  public static void injectMediator(OpenUrlAction instance, Mediator mediator) {
    instance.mediator = mediator;
  }
}
