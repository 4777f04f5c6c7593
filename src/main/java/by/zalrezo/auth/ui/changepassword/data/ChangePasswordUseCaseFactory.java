/*
 * Builds ChangePasswordUseCase objects from a ResetPasswordRepository and a DispatcherProvider
 * taken from two providers. get() resolves both and hands them to newInstance, which calls the
 * constructor with the repository first. create() is a plain constructor wrapper, and no
 * dependency is fetched before get().
 */
package by.zalrezo.auth.ui.changepassword.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.re.auth.data.ResetPasswordRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChangePasswordUseCaseFactory implements Factory<ChangePasswordUseCase> {
  public final Provider<ResetPasswordRepository> repositoryProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public ChangePasswordUseCaseFactory(Provider<ResetPasswordRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ChangePasswordUseCase get() {
    // A fresh use case is made per call, but the repository and dispatcher it receives are
    // whatever their providers return, possibly shared instances.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static ChangePasswordUseCaseFactory create(
      Provider<ResetPasswordRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ChangePasswordUseCaseFactory(repositoryProvider, dispatcherProvider);
  }

  public static ChangePasswordUseCase newInstance(ResetPasswordRepository repository,
      DispatcherProvider dispatcher) {
    return new ChangePasswordUseCase(repository, dispatcher);
  }
}
