/*
 * Builds LoginWithSmsUseCase objects from an AuthRepository provider and a DispatcherProvider
 * provider. get resolves the repository, then the dispatcher provider, and newInstance passes both
 * to the constructor. A fresh use case is created on every call.
 */
package by.zalrezo.auth.ui.auth.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;

import by.zalrezo.re.auth.data.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginWithSmsUseCaseFactory implements Factory<LoginWithSmsUseCase> {
  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public LoginWithSmsUseCaseFactory(Provider<AuthRepository> authRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static LoginWithSmsUseCaseFactory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new LoginWithSmsUseCaseFactory(authRepositoryProvider, dispatcherProvider);
  }

  /**
   * Static construction path that skips the providers, so callers must supply both dependencies
   * themselves.
   */
  public static LoginWithSmsUseCase newInstance(AuthRepository authRepository,
      DispatcherProvider dispatcherProvider) {
    return new LoginWithSmsUseCase(authRepository, dispatcherProvider);
  }

  @Override
  public LoginWithSmsUseCase get() {
    return newInstance(authRepositoryProvider.get(), dispatcherProvider.get());
  }
}
