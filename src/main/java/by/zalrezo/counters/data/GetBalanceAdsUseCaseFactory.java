/*
 * Creates a GetBalanceAdsUseCase around a LoggedUserInfoRepository. get() resolves the repository
 * provider at call time and delegates to newInstance, so the factory can be built before the
 * repository exists. Callers that already hold a repository can call newInstance directly.
 */
package by.zalrezo.counters.data;

import by.zalrezo.userinfo.backend.LoggedUserInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetBalanceAdsUseCaseFactory implements Factory<GetBalanceAdsUseCase> {
  public final Provider<LoggedUserInfoRepository> loggedUserInfoRepositoryProvider;

  public GetBalanceAdsUseCaseFactory(
      Provider<LoggedUserInfoRepository> loggedUserInfoRepositoryProvider) {
    this.loggedUserInfoRepositoryProvider = loggedUserInfoRepositoryProvider;
  }

  public static GetBalanceAdsUseCaseFactory create(
      Provider<LoggedUserInfoRepository> loggedUserInfoRepositoryProvider) {
    return new GetBalanceAdsUseCaseFactory(loggedUserInfoRepositoryProvider);
  }

  public static GetBalanceAdsUseCase newInstance(
      LoggedUserInfoRepository loggedUserInfoRepository) {
    return new GetBalanceAdsUseCase(loggedUserInfoRepository);
  }

  @Override
  public GetBalanceAdsUseCase get() {
    return newInstance(loggedUserInfoRepositoryProvider.get());
  }
}
