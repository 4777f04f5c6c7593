/*
 * Builds RegisterWithSocialNetworkUseCase objects from a SocialAuthRepository and a
 * DispatcherProvider taken from two providers. get() resolves both and hands them to newInstance,
 * which calls the constructor with the repository first. create() is a plain constructor wrapper,
 * and no dependency is fetched before get().
 */
package by.zalrezo.auth.ui.socialnetworkntf.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.re.auth.data.SocialAuthRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RegisterWithSocialNetworkUseCaseFactory implements Factory<RegisterWithSocialNetworkUseCase> {
  public final Provider<SocialAuthRepository> repositoryProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public RegisterWithSocialNetworkUseCaseFactory(
      Provider<SocialAuthRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RegisterWithSocialNetworkUseCase get() {
    // A fresh use case is made per call, but the repository and dispatcher it receives are
    // whatever their providers return, possibly shared instances.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static RegisterWithSocialNetworkUseCaseFactory create(
      Provider<SocialAuthRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new RegisterWithSocialNetworkUseCaseFactory(repositoryProvider, dispatcherProvider);
  }

  public static RegisterWithSocialNetworkUseCase newInstance(SocialAuthRepository repository,
      DispatcherProvider dispatcher) {
    return new RegisterWithSocialNetworkUseCase(repository, dispatcher);
  }
}
