/*
 * Fills the mediator field of a MarketingNotificationParser: injectMembers takes a Mediator from
 * the Provider passed to create or the constructor and hands it to the static injectMediator.
 */
package by.zalrezo.notifications.ui;

import by.zalrezo.re.mediator.Mediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketingNotificationParser_MembersInjector implements MembersInjector<MarketingNotificationParser> {
  private final Provider<Mediator> mediatorProvider;

  public MarketingNotificationParser_MembersInjector(Provider<Mediator> mediatorProvider) {
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<MarketingNotificationParser> create(
      Provider<Mediator> mediatorProvider) {
    return new MarketingNotificationParser_MembersInjector(mediatorProvider);
  }

  @Override
  public void injectMembers(MarketingNotificationParser instance) {
      // Calls get on every injection, so each instance receives whatever the provider returns at
      // that moment.
      injectMediator(instance, mediatorProvider.get());
  }

  public static void injectMediator(MarketingNotificationParser instance, Mediator mediator) {
      instance.mediator = mediator;
  }
}
