/*
 * Gives an OpenResetPasswordAction its Mediator after construction: injectMembers resolves one
 * from the provider held since create or the constructor, then the static injectMediator assigns
 * it to the instance's field.
 */
package by.zalrezo.actions.user;

import by.zalrezo.re.mediator.Mediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenResetPasswordAction_MembersInjector implements MembersInjector<OpenResetPasswordAction> {
  private final Provider<Mediator> mediatorProvider;

  public OpenResetPasswordAction_MembersInjector(Provider<Mediator> mediatorProvider) {
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<OpenResetPasswordAction> create(Provider<Mediator> mediatorProvider) {
    return new OpenResetPasswordAction_MembersInjector(mediatorProvider);
  }

  @Override
  public void injectMembers(OpenResetPasswordAction instance) {
    injectMediator(instance, mediatorProvider.get());
  }

  /**
   * Usable without a provider, for example when a test already holds a Mediator; no check is made,
   * so null is stored unchanged.
   */
  public static void injectMediator(OpenResetPasswordAction instance, Mediator mediator) {
    instance.mediator = mediator;
  }
}
