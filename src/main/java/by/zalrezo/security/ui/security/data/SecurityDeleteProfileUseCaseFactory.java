/*
 * Builds SecurityDeleteProfileUseCase objects for Dagger from an AccountRepository and a
 * DispatcherProvider. get resolves both providers only when it is called and passes the results to
 * newInstance, which calls the use case constructor.
 */
package by.zalrezo.security.ui.security.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.userinfo.backend.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SecurityDeleteProfileUseCaseFactory implements Factory<SecurityDeleteProfileUseCase> {
  public final Provider<AccountRepository> accountRepository;

  public final Provider<DispatcherProvider> coroutineDispatchers;

  public SecurityDeleteProfileUseCaseFactory(Provider<AccountRepository> accountRepository,
      Provider<DispatcherProvider> coroutineDispatchers) {
    this.accountRepository = accountRepository;
    this.coroutineDispatchers = coroutineDispatchers;
  }

  @Override
  public SecurityDeleteProfileUseCase get() {
    // The account repository is resolved before the dispatchers because arguments are evaluated
    // left to right. Each call returns a newly constructed use case.
    return newInstance(accountRepository.get(), coroutineDispatchers.get());
  }

  public static SecurityDeleteProfileUseCaseFactory create(
      Provider<AccountRepository> accountRepository,
      Provider<DispatcherProvider> coroutineDispatchers) {
    return new SecurityDeleteProfileUseCaseFactory(accountRepository, coroutineDispatchers);
  }

  /**
   * Lets a caller construct the use case directly from resolved dependencies, skipping the
   * providers; get also goes through here.
   */
  public static SecurityDeleteProfileUseCase newInstance(AccountRepository accountRepository,
      DispatcherProvider coroutineDispatchers) {
    return new SecurityDeleteProfileUseCase(accountRepository, coroutineDispatchers);
  }
}
