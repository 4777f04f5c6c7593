/*
 * Builds ContactInfoRepository objects for dependency injection. The constructor stores four
 * providers, and each get() asks every provider for one value and passes the results to
 * newInstance, which calls the repository constructor. Nothing is cached here, so each get()
 * returns a new repository. Whether the dependencies inside it are shared depends on the providers
 * passed in.
 */
package by.zalrezo.settings.data;

import app.account.AccountInfo;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.settings.backend.AccountSettingsApi;
import by.zalrezo.userinfo.backend.LoggedUserInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContactInfoRepositoryFactory implements Factory<ContactInfoRepository> {
  /**
   * Provider fields are read only inside get(). The constructor does not check for null, so a null
   * provider shows up as a NullPointerException on the first get(), not when the factory is built.
   */
  public final Provider<LoggedUserInfoRepository> userInfoRepositoryProvider;

  public final Provider<AccountInfo> localSettingsStorageProvider;

  public final Provider<AccountSettingsApi> accountSettingsApiProvider;

  public final Provider<DispatcherProvider> coroutineDispatchersProvider;

  public ContactInfoRepositoryFactory(Provider<LoggedUserInfoRepository> userInfoRepositoryProvider,
      Provider<AccountInfo> localSettingsStorageProvider,
      Provider<AccountSettingsApi> accountSettingsApiProvider,
      Provider<DispatcherProvider> coroutineDispatchersProvider) {
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.localSettingsStorageProvider = localSettingsStorageProvider;
    this.accountSettingsApiProvider = accountSettingsApiProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public ContactInfoRepository get() {
    // Java evaluates arguments left to right, so get() queries the providers in declaration order,
    // calling each one exactly once.
    return newInstance(userInfoRepositoryProvider.get(), localSettingsStorageProvider.get(), accountSettingsApiProvider.get(), coroutineDispatchersProvider.get());
  }

  public static ContactInfoRepositoryFactory create(
      Provider<LoggedUserInfoRepository> userInfoRepositoryProvider,
      Provider<AccountInfo> localSettingsStorageProvider,
      Provider<AccountSettingsApi> accountSettingsApiProvider,
      Provider<DispatcherProvider> coroutineDispatchersProvider) {
    return new ContactInfoRepositoryFactory(userInfoRepositoryProvider, localSettingsStorageProvider, accountSettingsApiProvider, coroutineDispatchersProvider);
  }

  public static ContactInfoRepository newInstance(LoggedUserInfoRepository userInfoRepository,
      AccountInfo localSettingsStorage, AccountSettingsApi accountSettingsApi,
      DispatcherProvider coroutineDispatchers) {
    return new ContactInfoRepository(userInfoRepository, localSettingsStorage, accountSettingsApi, coroutineDispatchers);
  }
}
