/*
 * Dagger factory that builds PhoneManager objects from a PhoneInteractor and a UserInfoRepository.
 * get pulls one value from each stored provider and hands both to newInstance, the one place that
 * calls the PhoneManager constructor; create wraps a pair of providers in a new factory.
 */
package by.zalrezo.phone;

import by.zalrezo.search.PhoneInteractor;
import by.zalrezo.userinfo.backend.UserInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PhoneManagerFactory implements Factory<PhoneManager> {
  public final Provider<PhoneInteractor> interactorProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public PhoneManagerFactory(Provider<PhoneInteractor> interactorProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.interactorProvider = interactorProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public PhoneManager get() {
    // Every call builds a new PhoneManager; the interactor provider is queried before the
    // repository provider because Java evaluates arguments left to right.
    return newInstance(interactorProvider.get(), userInfoRepositoryProvider.get());
  }

  public static PhoneManagerFactory create(Provider<PhoneInteractor> interactorProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new PhoneManagerFactory(interactorProvider, userInfoRepositoryProvider);
  }

  public static PhoneManager newInstance(PhoneInteractor interactor,
      UserInfoRepository userInfoRepository) {
    return new PhoneManager(interactor, userInfoRepository);
  }
}
