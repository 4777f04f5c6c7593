/*
 * Builds RegistrationUseCase objects from an AuthRepository provider and a DispatcherProvider
 * provider. get resolves the repository first and the dispatcher provider second, and newInstance
 * forwards both to the constructor. Each call yields a new use case.
 */
package by.zalrezo.auth.ui.auth.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;

import by.zalrezo.re.auth.data.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RegistrationUseCaseFactory implements Factory<RegistrationUseCase> {
  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public RegistrationUseCaseFactory(Provider<AuthRepository> authRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static RegistrationUseCaseFactory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new RegistrationUseCaseFactory(authRepositoryProvider, dispatcherProvider);
  }

  /**
   * Bypasses the stored providers; it is used by get and is also callable with dependencies built
   * elsewhere.
   */
  public static RegistrationUseCase newInstance(AuthRepository authRepository,
      DispatcherProvider dispatcherProvider) {
    return new RegistrationUseCase(authRepository, dispatcherProvider);
  }

  @Override
  public RegistrationUseCase get() {
    return newInstance(authRepositoryProvider.get(), dispatcherProvider.get());
  }
}
