/*
 * Builds SecurityFinishSessionsUseCase objects for Dagger from an AuthRepository and a
 * DispatcherProvider. The factory keeps both providers and reads them only when get runs. get then
 * hands the two values to newInstance, which calls the use case constructor.
 */
package by.zalrezo.security.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.re.auth.data.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SecurityFinishSessionsUseCaseFactory implements Factory<SecurityFinishSessionsUseCase> {
  public final Provider<AuthRepository> authRepository;

  public final Provider<DispatcherProvider> coroutineDispatchers;

  public SecurityFinishSessionsUseCaseFactory(Provider<AuthRepository> authRepository,
      Provider<DispatcherProvider> coroutineDispatchers) {
    this.authRepository = authRepository;
    this.coroutineDispatchers = coroutineDispatchers;
  }

  @Override
  public SecurityFinishSessionsUseCase get() {
    // Java evaluates arguments left to right, so the repository is resolved before the
    // dispatchers. Each call makes a new use case, whether or not the providers return shared
    // objects.
    return newInstance(authRepository.get(), coroutineDispatchers.get());
  }

  public static SecurityFinishSessionsUseCaseFactory create(Provider<AuthRepository> authRepository,
      Provider<DispatcherProvider> coroutineDispatchers) {
    return new SecurityFinishSessionsUseCaseFactory(authRepository, coroutineDispatchers);
  }

  public static SecurityFinishSessionsUseCase newInstance(AuthRepository authRepository,
      DispatcherProvider coroutineDispatchers) {
    return new SecurityFinishSessionsUseCase(authRepository, coroutineDispatchers);
  }
}
