/*
 * Builds AuthSessionManager objects for Dagger: the factory keeps three providers, and each get()
 * call pulls one value from each and passes them in a fixed order to the AuthSessionManager
 * constructor. No instance is cached here, so every get() yields a new manager, and any scoping
 * must be applied by whatever wraps this factory.
 */
package by.zalrezo.re.auth.data;

import by.zalrezo.userinfo.backend.LoggedUserInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import auth4.LoginHandler;
import app.preferences2.PreferencesStore;

public final class AuthSessionManagerFactory implements Factory<AuthSessionManager> {
  public final Provider<PreferencesStore> sessionStoreProvider;

  public final Provider<LoggedUserInfoRepository> userInfoRepositoryProvider;

  public final Provider<LoginHandler> dataSourceProvider;

  public AuthSessionManagerFactory(Provider<PreferencesStore> sessionStoreProvider,
      Provider<LoggedUserInfoRepository> userInfoRepositoryProvider,
      Provider<LoginHandler> dataSourceProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static AuthSessionManagerFactory create(
      Provider<PreferencesStore> sessionStoreProvider,
      Provider<LoggedUserInfoRepository> userInfoRepositoryProvider,
      Provider<LoginHandler> dataSourceProvider) {
    return new AuthSessionManagerFactory(sessionStoreProvider, userInfoRepositoryProvider, dataSourceProvider);
  }

  public static AuthSessionManager newInstance(PreferencesStore sessionStore,
      LoggedUserInfoRepository userInfoRepository, LoginHandler dataSource) {
    return new AuthSessionManager(sessionStore, userInfoRepository, dataSource);
  }

  @Override
  public AuthSessionManager get() {
    // Providers are queried left to right in constructor order: preferences store, logged-user
    // repository, then login handler. If one of them throws, the later ones are not queried and no
    // manager is built.
    return newInstance(sessionStoreProvider.get(), userInfoRepositoryProvider.get(), dataSourceProvider.get());
  }
}
