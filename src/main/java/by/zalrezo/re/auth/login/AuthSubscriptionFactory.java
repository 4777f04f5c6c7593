/*
 * Supplies AuthSubscription objects to Dagger by reading an AccountInfo and a ChallengeStore from
 * its providers on every get() and passing them to the constructor; nothing is cached, so each
 * call builds a new subscription.
 */
package by.zalrezo.re.auth.login;

import app.account.AccountInfo;
import challenge.ChallengeStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthSubscriptionFactory implements Factory<AuthSubscription> {
  public final Provider<AccountInfo> sessionProvider;

  public final Provider<ChallengeStore> eventsProvider;

  public AuthSubscriptionFactory(Provider<AccountInfo> sessionProvider,
      Provider<ChallengeStore> eventsProvider) {
    this.sessionProvider = sessionProvider;
    this.eventsProvider = eventsProvider;
  }

  public static AuthSubscriptionFactory create(Provider<AccountInfo> sessionProvider,
      Provider<ChallengeStore> eventsProvider) {
    return new AuthSubscriptionFactory(sessionProvider, eventsProvider);
  }

  /**
   * Static entry point that bypasses the providers, for callers that already hold both
   * dependencies.
   */
  public static AuthSubscription newInstance(AccountInfo session, ChallengeStore events) {
    return new AuthSubscription(session, events);
  }

  @Override
  public AuthSubscription get() {
    return newInstance(sessionProvider.get(), eventsProvider.get());
  }
}
