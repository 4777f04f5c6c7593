/*
 * Wires four dependencies into MelvoTiaRepository. The constructor keeps the providers, and get()
 * resolves them and routes the values through newInstance. It takes the same four dependency types
 * as the contact-info, general-info and requisites factories. The argument order matches the
 * requisites factory, with the settings API first and the logged-user repository third.
 */
package by.zalrezo.settings.data;

import app.account.AccountInfo;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.settings.backend.AccountSettingsApi;
import by.zalrezo.userinfo.backend.LoggedUserInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for MelvoTiaRepository; no instance is retained, so each get() yields a
 * new repository.
 */
public final class MelvoTiaRepositoryFactory implements Factory<MelvoTiaRepository> {
  public final Provider<AccountSettingsApi> accountSettingsApiProvider;

  public final Provider<AccountInfo> localSettingsStorageProvider;

  public final Provider<LoggedUserInfoRepository> userInfoRepositoryProvider;

  public final Provider<DispatcherProvider> coroutineDispatchersProvider;

  /**
   * The providers are assigned without null checks. A null one fails only when get() first calls
   * it.
   */
  public MelvoTiaRepositoryFactory(Provider<AccountSettingsApi> accountSettingsApiProvider,
      Provider<AccountInfo> localSettingsStorageProvider,
      Provider<LoggedUserInfoRepository> userInfoRepositoryProvider,
      Provider<DispatcherProvider> coroutineDispatchersProvider) {
    this.accountSettingsApiProvider = accountSettingsApiProvider;
    this.localSettingsStorageProvider = localSettingsStorageProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public MelvoTiaRepository get() {
    // Arguments are evaluated left to right: settings API, AccountInfo, logged-user repository,
    // then dispatchers. Each provider is called once per get().
    return newInstance(accountSettingsApiProvider.get(), localSettingsStorageProvider.get(), userInfoRepositoryProvider.get(), coroutineDispatchersProvider.get());
  }

  /**
   * This static entry point only wraps the constructor. It adds no caching, so calling it twice
   * gives two independent factories over the same providers.
   */
  public static MelvoTiaRepositoryFactory create(
      Provider<AccountSettingsApi> accountSettingsApiProvider,
      Provider<AccountInfo> localSettingsStorageProvider,
      Provider<LoggedUserInfoRepository> userInfoRepositoryProvider,
      Provider<DispatcherProvider> coroutineDispatchersProvider) {
    return new MelvoTiaRepositoryFactory(accountSettingsApiProvider, localSettingsStorageProvider, userInfoRepositoryProvider, coroutineDispatchersProvider);
  }

  /**
   * Arguments go positionally into MelvoTiaRepository's constructor, so their order cannot
   * be changed on one side alone.
   */
  public static MelvoTiaRepository newInstance(AccountSettingsApi accountSettingsApi,
      AccountInfo localSettingsStorage, LoggedUserInfoRepository userInfoRepository,
      DispatcherProvider coroutineDispatchers) {
    return new MelvoTiaRepository(accountSettingsApi, localSettingsStorage, userInfoRepository, coroutineDispatchers);
  }
}
