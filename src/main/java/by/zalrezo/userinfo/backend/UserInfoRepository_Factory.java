/*
 * Produces UserInfoRepository instances from a UserInfoApi provider and a DispatcherProvider
 * provider. get() reads both providers and hands the values to newInstance, which calls the
 * two-argument constructor. create() only stores the providers.
 */
package by.zalrezo.userinfo.backend;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.userinfo.backend.api.UserInfoApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserInfoRepository_Factory implements Factory<UserInfoRepository> {
  public final Provider<UserInfoApi> userInfoApiProvider;

  public final Provider<DispatcherProvider> coroutineDispatchersProvider;

  public UserInfoRepository_Factory(Provider<UserInfoApi> userInfoApiProvider,
      Provider<DispatcherProvider> coroutineDispatchersProvider) {
    this.userInfoApiProvider = userInfoApiProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public UserInfoRepository get() {
    // A new repository is constructed on every call. The API provider is read before the
    // dispatcher provider.
    return newInstance(userInfoApiProvider.get(), coroutineDispatchersProvider.get());
  }

  public static UserInfoRepository_Factory create(Provider<UserInfoApi> userInfoApiProvider,
      Provider<DispatcherProvider> coroutineDispatchersProvider) {
    return new UserInfoRepository_Factory(userInfoApiProvider, coroutineDispatchersProvider);
  }

  /**
   * Lets callers that already hold both values build a repository without providers.
   */
  public static UserInfoRepository newInstance(UserInfoApi userInfoApi,
      DispatcherProvider coroutinesDispatcher) {
    return new UserInfoRepository(userInfoApi, coroutinesDispatcher);
  }
}
