/*
 * Produces LoggedUserInfoRepository instances from three providers: a UserInfoApi, a PrefsStore
 * and a DispatcherProvider. get() reads one value from each provider in that order and passes them
 * to newInstance, which calls the constructor. create() only stores the providers, so nothing is
 * resolved until get() runs.
 */
package by.zalrezo.userinfo.backend;

import app.account.PrefsStore;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.userinfo.backend.api.UserInfoApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoggedUserInfoRepository_Factory implements Factory<LoggedUserInfoRepository> {
  public final Provider<UserInfoApi> userInfoApiProvider;

  /**
   * Supplies the PrefsStore that reaches the constructor as its second argument,
   * accountPreferences.
   */
  public final Provider<PrefsStore> dispatcherProvider;

  /**
   * Supplies the DispatcherProvider, which the constructor receives third as coroutinesDispatcher.
   */
  public final Provider<DispatcherProvider> coroutineDispatchersProvider;

  public LoggedUserInfoRepository_Factory(Provider<UserInfoApi> userInfoApiProvider,
      Provider<PrefsStore> dispatcherProvider,
      Provider<DispatcherProvider> coroutineDispatchersProvider) {
    this.userInfoApiProvider = userInfoApiProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public LoggedUserInfoRepository get() {
    // Each call builds a new repository from whatever the three providers return at that moment.
    return newInstance(userInfoApiProvider.get(), dispatcherProvider.get(), coroutineDispatchersProvider.get());
  }

  public static LoggedUserInfoRepository_Factory create(Provider<UserInfoApi> userInfoApiProvider,
      Provider<PrefsStore> dispatcherProvider,
      Provider<DispatcherProvider> coroutineDispatchersProvider) {
    return new LoggedUserInfoRepository_Factory(userInfoApiProvider, dispatcherProvider, coroutineDispatchersProvider);
  }

  public static LoggedUserInfoRepository newInstance(UserInfoApi userInfoApi,
      PrefsStore accountPreferences, DispatcherProvider coroutinesDispatcher) {
    return new LoggedUserInfoRepository(userInfoApi, accountPreferences, coroutinesDispatcher);
  }
}
