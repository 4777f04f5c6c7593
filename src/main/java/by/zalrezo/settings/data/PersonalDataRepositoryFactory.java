/*
 * Produces PersonalDataRepository objects from six providers. Besides the logged-user repository,
 * AccountInfo and dispatchers shared with the other settings factories, it takes a
 * TotalSalesRepository and a PersonalRecommendationSettingsApi. The constructor stores the
 * providers. get() resolves all six in declaration order and passes them through newInstance to
 * the repository constructor, creating a new repository on each call.
 */
package by.zalrezo.settings.data;

import app.account.AccountInfo;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.settings.backend.AccountSettingsApi;
import by.zalrezo.settings.backend.PersonalRecommendationSettingsApi;
import by.zalrezo.totalsalesapi.repository.TotalSalesRepository;
import by.zalrezo.userinfo.backend.LoggedUserInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PersonalDataRepositoryFactory implements Factory<PersonalDataRepository> {
  /**
   * The factory never reads this or the other provider fields outside get(). Replacing a provider
   * therefore affects only repositories built after the change.
   */
  public final Provider<LoggedUserInfoRepository> userInfoRepositoryProvider;

  /**
   * Supplies the TotalSalesRepository passed as the second constructor argument.
   */
  public final Provider<TotalSalesRepository> totalSalesRepositoryProvider;

  public final Provider<AccountSettingsApi> accountSettingsApiProvider;

  /**
   * Supplies the recommendation-settings API. It goes fourth, after the general
   * AccountSettingsApi, so the two API arguments are distinct types and cannot be swapped
   * silently.
   */
  public final Provider<PersonalRecommendationSettingsApi> personalRecommendationSettingsApiProvider;

  public final Provider<AccountInfo> localSettingsStorageProvider;

  public final Provider<DispatcherProvider> coroutineDispatchersProvider;

  public PersonalDataRepositoryFactory(Provider<LoggedUserInfoRepository> userInfoRepositoryProvider,
      Provider<TotalSalesRepository> totalSalesRepositoryProvider,
      Provider<AccountSettingsApi> accountSettingsApiProvider,
      Provider<PersonalRecommendationSettingsApi> personalRecommendationSettingsApiProvider,
      Provider<AccountInfo> localSettingsStorageProvider,
      Provider<DispatcherProvider> coroutineDispatchersProvider) {
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.totalSalesRepositoryProvider = totalSalesRepositoryProvider;
    this.accountSettingsApiProvider = accountSettingsApiProvider;
    this.personalRecommendationSettingsApiProvider = personalRecommendationSettingsApiProvider;
    this.localSettingsStorageProvider = localSettingsStorageProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public PersonalDataRepository get() {
    // Six provider lookups run in field order, once each. A provider that throws aborts the call,
    // and the providers after it are never asked.
    return newInstance(userInfoRepositoryProvider.get(), totalSalesRepositoryProvider.get(), accountSettingsApiProvider.get(), personalRecommendationSettingsApiProvider.get(), localSettingsStorageProvider.get(), coroutineDispatchersProvider.get());
  }

  /**
   * create forwards all six providers unchanged to the constructor.
   */
  public static PersonalDataRepositoryFactory create(
      Provider<LoggedUserInfoRepository> userInfoRepositoryProvider,
      Provider<TotalSalesRepository> totalSalesRepositoryProvider,
      Provider<AccountSettingsApi> accountSettingsApiProvider,
      Provider<PersonalRecommendationSettingsApi> personalRecommendationSettingsApiProvider,
      Provider<AccountInfo> localSettingsStorageProvider,
      Provider<DispatcherProvider> coroutineDispatchersProvider) {
    return new PersonalDataRepositoryFactory(userInfoRepositoryProvider, totalSalesRepositoryProvider, accountSettingsApiProvider, personalRecommendationSettingsApiProvider, localSettingsStorageProvider, coroutineDispatchersProvider);
  }

  /**
   * This lets callers that already hold resolved dependencies build the repository without
   * providers. The argument order must match the repository constructor exactly.
   */
  public static PersonalDataRepository newInstance(LoggedUserInfoRepository userInfoRepository,
      TotalSalesRepository totalSalesRepository, AccountSettingsApi accountSettingsApi,
      PersonalRecommendationSettingsApi personalRecommendationSettingsApi,
      AccountInfo localSettingsStorage, DispatcherProvider coroutineDispatchers) {
    return new PersonalDataRepository(userInfoRepository, totalSalesRepository, accountSettingsApi, personalRecommendationSettingsApi, localSettingsStorage, coroutineDispatchers);
  }
}
