/*
 * Provides RequisitesRepository instances. The constructor keeps four providers, and get()
 * resolves them and passes the values through newInstance to the repository constructor. No
 * repository is stored, so every get() creates a new one. The dependency list and its order match
 * the MelvoTia factory: settings API, AccountInfo, logged-user repository, dispatchers.
 */
package by.zalrezo.settings.data;

import app.account.AccountInfo;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.settings.backend.AccountSettingsApi;
import by.zalrezo.userinfo.backend.LoggedUserInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RequisitesRepositoryFactory implements Factory<RequisitesRepository> {
  public final Provider<AccountSettingsApi> accountSettingsApiProvider;

  public final Provider<AccountInfo> localSettingsStorageProvider;

  public final Provider<LoggedUserInfoRepository> userInfoRepositoryProvider;

  public final Provider<DispatcherProvider> coroutineDispatchersProvider;

  /**
   * Nothing is validated here. A null provider is caught only when get() dereferences it.
   */
  public RequisitesRepositoryFactory(Provider<AccountSettingsApi> accountSettingsApiProvider,
      Provider<AccountInfo> localSettingsStorageProvider,
      Provider<LoggedUserInfoRepository> userInfoRepositoryProvider,
      Provider<DispatcherProvider> coroutineDispatchersProvider) {
    this.accountSettingsApiProvider = accountSettingsApiProvider;
    this.localSettingsStorageProvider = localSettingsStorageProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public RequisitesRepository get() {
    // Evaluation is left to right, so the settings API provider is queried first and the
    // dispatcher provider last, once each.
    return newInstance(accountSettingsApiProvider.get(), localSettingsStorageProvider.get(), userInfoRepositoryProvider.get(), coroutineDispatchersProvider.get());
  }

  public static RequisitesRepositoryFactory create(
      Provider<AccountSettingsApi> accountSettingsApiProvider,
      Provider<AccountInfo> localSettingsStorageProvider,
      Provider<LoggedUserInfoRepository> userInfoRepositoryProvider,
      Provider<DispatcherProvider> coroutineDispatchersProvider) {
    return new RequisitesRepositoryFactory(accountSettingsApiProvider, localSettingsStorageProvider, userInfoRepositoryProvider, coroutineDispatchersProvider);
  }

  /**
   * The four parameters map positionally onto the repository constructor. Because every parameter
   * has a different type, a mismatched order fails to compile rather than swapping values.
   */
  public static RequisitesRepository newInstance(AccountSettingsApi accountSettingsApi,
      AccountInfo localSettingsStorage, LoggedUserInfoRepository userInfoRepository,
      DispatcherProvider coroutineDispatchers) {
    return new RequisitesRepository(accountSettingsApi, localSettingsStorage, userInfoRepository, coroutineDispatchers);
  }
}
