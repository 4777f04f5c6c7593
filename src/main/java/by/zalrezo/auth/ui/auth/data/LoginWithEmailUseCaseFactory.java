/*
 * Builds LoginWithEmailUseCase objects from an AuthRepository provider and a DispatcherProvider
 * provider. get resolves both in that order, and newInstance passes them to the constructor. No
 * instance is kept, so each call returns a new use case.
 */
package by.zalrezo.auth.ui.auth.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;

import by.zalrezo.re.auth.data.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginWithEmailUseCaseFactory implements Factory<LoginWithEmailUseCase> {
  /**
   * Takes the same AuthRepository dependency as the SMS and registration factories; only the
   * constructed class differs.
   */
  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public LoginWithEmailUseCaseFactory(Provider<AuthRepository> authRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static LoginWithEmailUseCaseFactory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new LoginWithEmailUseCaseFactory(authRepositoryProvider, dispatcherProvider);
  }

  public static LoginWithEmailUseCase newInstance(AuthRepository authRepository,
      DispatcherProvider dispatcherProvider) {
    return new LoginWithEmailUseCase(authRepository, dispatcherProvider);
  }

  @Override
  public LoginWithEmailUseCase get() {
    return newInstance(authRepositoryProvider.get(), dispatcherProvider.get());
  }
}
