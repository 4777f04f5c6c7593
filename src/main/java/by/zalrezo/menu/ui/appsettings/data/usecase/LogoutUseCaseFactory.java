/*
 * Dagger Factory that builds a LogoutUseCase from an AuthRepository and a DispatcherProvider.
 * create only wraps the providers. get reads one value from each stored provider, the repository
 * first, and forwards both through newInstance to the constructor.
 */
package by.zalrezo.menu.ui.appsettings.data.usecase;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.re.auth.data.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LogoutUseCaseFactory implements Factory<LogoutUseCase> {
  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public LogoutUseCaseFactory(Provider<AuthRepository> authRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static LogoutUseCaseFactory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new LogoutUseCaseFactory(authRepositoryProvider, dispatcherProvider);
  }

  public static LogoutUseCase newInstance(AuthRepository authRepository,
      DispatcherProvider dispatcherProvider) {
    return new LogoutUseCase(authRepository, dispatcherProvider);
  }

  @Override
  public LogoutUseCase get() {
    // Creates a new LogoutUseCase per call. Whether the repository is shared depends on how its
    // provider is bound.
    return newInstance(authRepositoryProvider.get(), dispatcherProvider.get());
  }
}
