/*
 * Gives a ReplyReminderNotificationParser its Mediator by member injection: create wraps a
 * Provider, and injectMembers resolves it and delegates to injectMediator.
 */
package by.zalrezo.notifications.ui;

import by.zalrezo.re.mediator.Mediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReplyReminderNotificationParser_MembersInjector implements MembersInjector<ReplyReminderNotificationParser> {
  /**
   * Kept unresolved so each injection obtains its Mediator only at injectMembers time.
   */
  private final Provider<Mediator> mediatorProvider;

  public ReplyReminderNotificationParser_MembersInjector(Provider<Mediator> mediatorProvider) {
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<ReplyReminderNotificationParser> create(
      Provider<Mediator> mediatorProvider) {
    return new ReplyReminderNotificationParser_MembersInjector(mediatorProvider);
  }

  @Override
  public void injectMembers(ReplyReminderNotificationParser instance) {
      injectMediator(instance, mediatorProvider.get());
  }

  public static void injectMediator(ReplyReminderNotificationParser instance, Mediator mediator) {
      // Assigns with no null check, so a null from the provider leaves the field null.
      instance.mediator = mediator;
  }
}
