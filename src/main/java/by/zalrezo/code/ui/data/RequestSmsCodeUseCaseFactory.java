/*
 * Supplies RequestSmsCodeUseCase objects to Dagger from providers of a LoginSmsRepositoryNew, a
 * BackendExceptionMapper and a DispatcherProvider. get() resolves all three and passes them to
 * newInstance, which calls the use case constructor in that order.
 */
package by.zalrezo.code.ui.data;

import by.zalrezo.code.data.LoginSmsRepositoryNew;
import by.zalrezo.core.common.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import error.mapping.BackendExceptionMapper;

public final class RequestSmsCodeUseCaseFactory implements Factory<RequestSmsCodeUseCase> {
  public final Provider<LoginSmsRepositoryNew> loginRepositoryProvider;

  /**
   * The field is named authProvider, but this provider yields the BackendExceptionMapper that
   * becomes the second constructor argument.
   */
  public final Provider<BackendExceptionMapper> authProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public RequestSmsCodeUseCaseFactory(Provider<LoginSmsRepositoryNew> loginRepositoryProvider,
      Provider<BackendExceptionMapper> authProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.authProvider = authProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static RequestSmsCodeUseCaseFactory create(
      Provider<LoginSmsRepositoryNew> loginRepositoryProvider, Provider<BackendExceptionMapper> authProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new RequestSmsCodeUseCaseFactory(loginRepositoryProvider, authProvider, dispatcherProvider);
  }

  public static RequestSmsCodeUseCase newInstance(LoginSmsRepositoryNew loginRepository,
      BackendExceptionMapper authProvider, DispatcherProvider dispatcherProvider) {
    return new RequestSmsCodeUseCase(loginRepository, authProvider, dispatcherProvider);
  }

  @Override
  public RequestSmsCodeUseCase get() {
    // Each call resolves the three providers left to right and returns a new use case.
    return newInstance(loginRepositoryProvider.get(), authProvider.get(), dispatcherProvider.get());
  }
}
