/*
 * Supplies GeneralInfoRepository instances from four stored providers. The constructor only keeps
 * the providers. Each get() resolves all four and forwards them through newInstance to the
 * repository constructor, so each call yields a new object. The dependency types and their order
 * are the same as in the contact-info factory.
 */
package by.zalrezo.settings.data;

import app.account.AccountInfo;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.settings.backend.AccountSettingsApi;
import by.zalrezo.userinfo.backend.LoggedUserInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GeneralInfoRepositoryFactory implements Factory<GeneralInfoRepository> {
  public final Provider<LoggedUserInfoRepository> userInfoRepositoryProvider;

  public final Provider<AccountInfo> localSettingsStorageProvider;

  public final Provider<AccountSettingsApi> accountSettingsApiProvider;

  public final Provider<DispatcherProvider> coroutineDispatchersProvider;

  public GeneralInfoRepositoryFactory(Provider<LoggedUserInfoRepository> userInfoRepositoryProvider,
      Provider<AccountInfo> localSettingsStorageProvider,
      Provider<AccountSettingsApi> accountSettingsApiProvider,
      Provider<DispatcherProvider> coroutineDispatchersProvider) {
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.localSettingsStorageProvider = localSettingsStorageProvider;
    this.accountSettingsApiProvider = accountSettingsApiProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public GeneralInfoRepository get() {
    // Each call resolves every provider again, in the order userInfo, AccountInfo, settings API,
    // dispatchers. Any exception from a provider stops get() before the repository is built.
    return newInstance(userInfoRepositoryProvider.get(), localSettingsStorageProvider.get(), accountSettingsApiProvider.get(), coroutineDispatchersProvider.get());
  }

  /**
   * create only forwards to the constructor, so it gives the same result as calling new with the
   * same four providers.
   */
  public static GeneralInfoRepositoryFactory create(
      Provider<LoggedUserInfoRepository> userInfoRepositoryProvider,
      Provider<AccountInfo> localSettingsStorageProvider,
      Provider<AccountSettingsApi> accountSettingsApiProvider,
      Provider<DispatcherProvider> coroutineDispatchersProvider) {
    return new GeneralInfoRepositoryFactory(userInfoRepositoryProvider, localSettingsStorageProvider, accountSettingsApiProvider, coroutineDispatchersProvider);
  }

  /**
   * Code that already holds the four dependencies can call this directly and skip the providers.
   * The arguments must stay in the order the repository constructor declares.
   */
  public static GeneralInfoRepository newInstance(LoggedUserInfoRepository userInfoRepository,
      AccountInfo localSettingsStorage, AccountSettingsApi accountSettingsApi,
      DispatcherProvider coroutineDispatchers) {
    return new GeneralInfoRepository(userInfoRepository, localSettingsStorage, accountSettingsApi, coroutineDispatchers);
  }
}
