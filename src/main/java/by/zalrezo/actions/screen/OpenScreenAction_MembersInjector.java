/*
 * Completes an OpenScreenAction after construction by writing its mediator field: injectMembers
 * resolves the Mediator through the provider and delegates the assignment to the static
 * injectMediator.
 */
package by.zalrezo.actions.screen;

import by.zalrezo.re.mediator.Mediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenScreenAction_MembersInjector implements MembersInjector<OpenScreenAction> {
  private final Provider<Mediator> mediatorProvider;

  public OpenScreenAction_MembersInjector(Provider<Mediator> mediatorProvider) {
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<OpenScreenAction> create(Provider<Mediator> mediatorProvider) {
    return new OpenScreenAction_MembersInjector(mediatorProvider);
  }

  @Override
  public void injectMembers(OpenScreenAction instance) {
    injectMediator(instance, mediatorProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible within this package; a null mediator
   * is stored as is.
   */
  public static void injectMediator(OpenScreenAction instance, Mediator mediator) {
    instance.mediator = mediator;
  }
}
