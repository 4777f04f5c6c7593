/*
 * Creates AuthorizationChecker objects for Dagger from eight providers. On each get(), seven of
 * them are resolved at once and their values passed to the constructor, while the AccountObserver
 * set provider is passed on wrapped rather than resolved. create and the constructor only store
 * providers, so no dependency is fetched until get() runs. No checker is cached, so each get()
 * builds a new one.
 */
package by.zalrezo.re.auth.login;

import android.content.Context;

import app.account.AccountInfo;
import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.core.common.AuthEvents;
import challenge.ChallengeStore;
import account2.AccountObserver;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Set;

public final class LoginFactory implements Factory<AuthorizationChecker> {
  public final Provider<Context> contextProvider;

  /**
   * Supplies the navigator that the checker receives as its dependencies argument.
   */
  public final Provider<AuthorizationChecker.LoginScreenNavigator> dependenciesProvider;

  public final Provider<ChallengeStore> eventSourceProvider;

  public final Provider<AccountInfo> tokenProvider;

  /**
   * get() never calls this provider directly; it hands the provider to DoubleCheck, so the set is
   * resolved lazily.
   */
  public final Provider<Set<AccountObserver>> interceptorsProvider;

  public final Provider<AuthEvents> authEventsProvider;

  public final Provider<AuthSubscription> subscriptionProvider;

  public final Provider<AppPreferences> preferencesProvider;

  public LoginFactory(Provider<Context> contextProvider,
      Provider<AuthorizationChecker.LoginScreenNavigator> dependenciesProvider,
      Provider<ChallengeStore> eventSourceProvider,
      Provider<AccountInfo> tokenProvider,
      Provider<Set<AccountObserver>> interceptorsProvider,
      Provider<AuthEvents> authEventsProvider,
      Provider<AuthSubscription> subscriptionProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.eventSourceProvider = eventSourceProvider;
    this.tokenProvider = tokenProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.authEventsProvider = authEventsProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Only stores the providers, so setting up the graph does not force any dependency to be
   * created.
   */
  public static LoginFactory create(Provider<Context> contextProvider,
      Provider<AuthorizationChecker.LoginScreenNavigator> dependenciesProvider,
      Provider<ChallengeStore> eventSourceProvider,
      Provider<AccountInfo> tokenProvider,
      Provider<Set<AccountObserver>> interceptorsProvider,
      Provider<AuthEvents> authEventsProvider,
      Provider<AuthSubscription> subscriptionProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new LoginFactory(contextProvider, dependenciesProvider, eventSourceProvider, tokenProvider, interceptorsProvider, authEventsProvider, subscriptionProvider, preferencesProvider);
  }

  /**
   * The interceptors parameter is a javax.inject.Provider rather than a Set. The checker therefore receives a
   * handle and builds the observer set only when it first asks for it.
   */
  public static AuthorizationChecker newInstance(Context context,
      AuthorizationChecker.LoginScreenNavigator dependencies, ChallengeStore eventSource, AccountInfo token,
      javax.inject.Provider<Set<AccountObserver>> interceptors, AuthEvents authEvents,
      AuthSubscription subscription, AppPreferences preferences) {
    return new AuthorizationChecker(context, dependencies, eventSource, token, interceptors, authEvents, subscription, preferences);
  }

  @Override
  public AuthorizationChecker get() {
    // DoubleCheck.provider memoizes the set after its first computation, so later lookups through
    // that handle return the same set. A new wrapper is made on every get(), so each checker keeps
    // its own cached set instead of sharing one. The other arguments are resolved left to right,
    // in the constructor's parameter order.
    return newInstance(contextProvider.get(), dependenciesProvider.get(), eventSourceProvider.get(), tokenProvider.get(), DoubleCheck.provider(interceptorsProvider), authEventsProvider.get(), subscriptionProvider.get(), preferencesProvider.get());
  }
}
