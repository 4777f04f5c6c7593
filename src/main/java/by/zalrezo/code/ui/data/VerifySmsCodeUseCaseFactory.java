/*
 * Supplies VerifySmsCodeUseCase objects to Dagger. It needs the same three dependency types as
 * RequestSmsCodeUseCaseFactory: a LoginSmsRepositoryNew, a BackendExceptionMapper and a
 * DispatcherProvider. get() resolves them and passes them to newInstance, which calls the
 * constructor.
 */
package by.zalrezo.code.ui.data;

import by.zalrezo.code.data.LoginSmsRepositoryNew;
import by.zalrezo.core.common.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import error.mapping.BackendExceptionMapper;

public final class VerifySmsCodeUseCaseFactory implements Factory<VerifySmsCodeUseCase> {
  public final Provider<LoginSmsRepositoryNew> loginRepositoryProvider;

  /**
   * The field is named authProvider, but this provider yields the BackendExceptionMapper passed as
   * the second constructor argument.
   */
  public final Provider<BackendExceptionMapper> authProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public VerifySmsCodeUseCaseFactory(Provider<LoginSmsRepositoryNew> loginRepositoryProvider,
      Provider<BackendExceptionMapper> authProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.authProvider = authProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static VerifySmsCodeUseCaseFactory create(
      Provider<LoginSmsRepositoryNew> loginRepositoryProvider, Provider<BackendExceptionMapper> authProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new VerifySmsCodeUseCaseFactory(loginRepositoryProvider, authProvider, dispatcherProvider);
  }

  public static VerifySmsCodeUseCase newInstance(LoginSmsRepositoryNew loginRepository,
      BackendExceptionMapper authProvider, DispatcherProvider dispatcherProvider) {
    return new VerifySmsCodeUseCase(loginRepository, authProvider, dispatcherProvider);
  }

  @Override
  public VerifySmsCodeUseCase get() {
    // The three providers are queried left to right, and a new use case is returned on every call.
    return newInstance(loginRepositoryProvider.get(), authProvider.get(), dispatcherProvider.get());
  }
}
