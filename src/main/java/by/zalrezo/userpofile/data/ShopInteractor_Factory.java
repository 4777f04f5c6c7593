/*
 * Builds a ShopInteractor around a single UserInfoRepository, which is taken from its provider
 * each time get() runs.
 */
package by.zalrezo.userpofile.data;

import by.zalrezo.userinfo.backend.UserInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ShopInteractor_Factory implements Factory<ShopInteractor> {
  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public ShopInteractor_Factory(Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public ShopInteractor get() {
    // Every call yields a new interactor wrapping whatever the provider returns.
    return newInstance(userInfoRepositoryProvider.get());
  }

  public static ShopInteractor_Factory create(
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new ShopInteractor_Factory(userInfoRepositoryProvider);
  }

  /**
   * Direct construction for callers that already hold the repository.
   */
  public static ShopInteractor newInstance(UserInfoRepository userInfoRepository) {
    return new ShopInteractor(userInfoRepository);
  }
}
