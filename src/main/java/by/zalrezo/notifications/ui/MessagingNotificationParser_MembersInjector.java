/*
 * Injects a Mediator into a MessagingNotificationParser; the Provider given at construction is
 * only queried when injectMembers runs, not when the injector is built.
 */
package by.zalrezo.notifications.ui;

import by.zalrezo.re.mediator.Mediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagingNotificationParser_MembersInjector implements MembersInjector<MessagingNotificationParser> {
  private final Provider<Mediator> mediatorProvider;

  public MessagingNotificationParser_MembersInjector(Provider<Mediator> mediatorProvider) {
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<MessagingNotificationParser> create(
      Provider<Mediator> mediatorProvider) {
    return new MessagingNotificationParser_MembersInjector(mediatorProvider);
  }

  @Override
  public void injectMembers(MessagingNotificationParser instance) {
      injectMediator(instance, mediatorProvider.get());
  }

  public static void injectMediator(MessagingNotificationParser instance, Mediator mediator) {
      // Plain field write, so the target's mediator field cannot be private; calling this twice
      // simply replaces the earlier mediator.
      instance.mediator = mediator;
  }
}
