/*
 * Builds ForgetPasswordUseCase objects from a ResetPasswordRepository and a DispatcherProvider
 * taken from two providers. get() resolves both and hands them to newInstance, which calls the
 * constructor with the repository first. create() is a plain constructor wrapper, and no
 * dependency is fetched before get().
 */
package by.zalrezo.auth.ui.forgetpassword.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.re.auth.data.ResetPasswordRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ForgetPasswordUseCaseFactory implements Factory<ForgetPasswordUseCase> {
  public final Provider<ResetPasswordRepository> repositoryProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public ForgetPasswordUseCaseFactory(Provider<ResetPasswordRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ForgetPasswordUseCase get() {
    // A fresh use case is made per call, but the repository and dispatcher it receives are
    // whatever their providers return, possibly shared instances.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static ForgetPasswordUseCaseFactory create(
      Provider<ResetPasswordRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ForgetPasswordUseCaseFactory(repositoryProvider, dispatcherProvider);
  }

  public static ForgetPasswordUseCase newInstance(ResetPasswordRepository repository,
      DispatcherProvider dispatcher) {
    return new ForgetPasswordUseCase(repository, dispatcher);
  }
}
